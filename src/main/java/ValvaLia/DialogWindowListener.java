package ValvaLia;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class DialogWindowListener extends WindowAdapter {

    /** Ссылка на диалог, закрытие которого обрабатывается */
    private ExitConfirmDialog dialog;

    /**
     * Конструктор
     * @param dialog ссылка на диалог
     */
    DialogWindowListener(ExitConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void windowClosing(WindowEvent e) {
        Object subject = e.getSource();
        // Only closing events from the dialog given to the constructor are forwarded.
        if(subject == dialog) {
            dialog.onWindowClosing(e);
        }
    }
}

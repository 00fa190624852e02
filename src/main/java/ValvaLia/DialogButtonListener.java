package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Класс, обрабатывающий нажатие кнопок диалогового окна
 */
final class DialogButtonListener implements ActionListener {

    /** Ссылка на диалог, в котором расположены кнопки */
    private ExitConfirmDialog dialog;

    /**
     * Конструктор
     * @param dialog ссылка на диалог
     */
    DialogButtonListener(ExitConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        Object subject = e.getSource();
        // Sources are matched by identity with this dialog's two button fields. Events from any
        // other source are ignored.
        if (subject == (Object)dialog.exitButton) {
            dialog.onExitClicked(e);
        } else
        if (subject == (Object)dialog.cancelButton) {
            dialog.onCancelClicked(e);
        }
    }
}

package ValvaLia;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class ConfirmDialogKeyListener extends KeyAdapter {

    private ConfirmDialog dialogBox;

    ConfirmDialogKeyListener(ConfirmDialog obj)
    {
	this.dialogBox = obj;
    }

    @Override
    public final void keyPressed(KeyEvent e)
    {
	Object source = e.getSource();

	/* Trap escape key press and set flags */
	if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {	/* KeyEvent.VK_ESCAPE */
	    dialogBox.cancelled = true;
	    dialogBox.setVisible(false);
	    return;
	}

	/* Set cancel flag on N key press, and confirm flag on Y key press */
	if (Character.toUpperCase(e.getKeyChar()) == 'N') {	/* Default No */
	    dialogBox.cancelDefault();
	} else 
		if (Character.toUpperCase(e.getKeyChar()) == 'Y') {	/* Default Yes */
	    dialogBox.confirmDefault();
	}

	/* Accept Enter key press and set return flags */
	if (e.getKeyCode() != KeyEvent.VK_ENTER) {	/* KeyEvent.VK_ENTER */
	    return;
	}

	/* Yes button */
	if (source == dialogBox.yesButton) {
	    dialogBox.confirmDefault();
	    return;
	}

	/* No button */
	if (source == dialogBox.noButton) {
	    dialogBox.cancelDefault();
	    return;
	}
    }
}

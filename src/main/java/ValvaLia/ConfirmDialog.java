/*
 * Shows a yes/no confirm dialog on a null-layout panel, with sizes scaled by UiConstants.scale as
 * a percentage. Separate action, key and window listeners react to the buttons, keys and window
 * closing by calling confirm, cancel or hideDialog or by setting flags, and every one of these
 * paths ends by hiding the dialog. Callers read confirmed and cancelled after the dialog is
 * hidden. On the first showing, setVisible sets the button and label geometry from the dialog
 * size, and addNotify then grows the dialog by its insets once.
 */
package ValvaLia;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/* Generic confirm dialog box class */
public final class ConfirmDialog extends JDialog {

    /**
     * Public-to-package result flags: confirm sets confirmed true, while Escape and the window
     * close path set cancelled true.
     */
    boolean confirmed = false;
    boolean cancelled = false;

    /**
     * The scale is captured once at construction, but setVisible reads UiConstants.scale directly
     * for button and label heights.
     */
    private int scale = UiConstants.scale;
    /**
     * Set by the first addNotify so the inset adjustment runs only once; it also stops setVisible
     * from recomputing the geometry again.
     */
    private boolean packed = false;

    private JPanel contentPanel = new JPanel();
    JButton yesButton = new JButton();
    JButton noButton = new JButton();
    JLabel messageLabel = new JLabel();
    JLabel detailLabel = new JLabel();
    /**
     * The two option boxes are grouped so at most one can be selected, and both start hidden.
     */
    private JCheckBox option1Box = new JCheckBox();
    private JCheckBox option2Box = new JCheckBox();
    private ButtonGroup optionGroup = new ButtonGroup();

    public ConfirmDialog(Frame frame)
    {
	super(frame);

	/* Unused option box */
	new JCheckBox();

	/* Scale applied dimensions */
	Font font = new Font(UiConstants.fontName, Font.PLAIN,
				     (12*UiConstants.scale)/100);
	setFont(font);
	setBackground(Color.lightGray);
	// At scale 150 the dialog starts at 450 by 180, before insets are added.
	setSize((300*scale) / 100, (120*scale) / 100);

	/* Disable visibility */
	setVisible(false);
	contentPanel.setLayout(null);
	getContentPane().add(contentPanel);

	contentPanel.setBackground(new Color(130, 245, 255));
	contentPanel.setBounds(0, 0, (300*scale)/100, (120*scale)/100);

	/* Set up yes button */
	yesButton.setFont(font);
	yesButton.setText(UiConstants.okLabel);
	// At scale 150 the yes button sits at 75, 120 with size 123 by 36, though setVisible replaces
	// this before the first showing.
	yesButton.setBounds((50*scale) / 100, (80*scale) / 100,
			    (82*scale) / 100, (24*scale) / 100);
	contentPanel.add(yesButton);

	/* Set up no button */
	noButton.setFont(font);
	noButton.setText(UiConstants.cancelLabel);
	noButton.setBounds((170*scale) / 100, (80*scale) / 100,
			   (82*scale) / 100, (24*scale) / 100);
	contentPanel.add(noButton);

	/* Message label 1 and 2 */
	messageLabel.setFont(font);
	messageLabel.setHorizontalAlignment(SwingConstants.CENTER);
	messageLabel.setBounds((12*scale) / 100, (12*scale) / 100,
			       (280*scale)/100, (24*scale) / 100);
	contentPanel.add(messageLabel);

	detailLabel.setFont(font);
	detailLabel.setHorizontalAlignment(SwingConstants.CENTER);
	detailLabel.setBounds((12*scale) / 100, (34*scale) / 100,
			      (280*scale)/100, (24*scale) / 100);
	detailLabel.setText("");
	contentPanel.add(detailLabel);

	/* Options panel */
	option1Box.setFont(font);
	option1Box.setText(UiConstants.option1Label);
	option1Box.setOpaque(false);
	option1Box.setBounds((12*scale) / 100, (90*scale) / 100,
			     (280*scale)/100, (24*scale) / 100);
	contentPanel.add(option1Box);

	/* Set up option boxes */
	option2Box.setFont(font);
	option2Box.setOpaque(false);
	option2Box.setText(UiConstants.option2Label);
	option2Box.setBounds((12*scale) / 100, (110*scale) / 100,
			     (280*scale)/100, (24*scale) / 100);
	contentPanel.add(option2Box);

	optionGroup.add(option1Box);
	optionGroup.add(option2Box);

	/* Hide option boxes by default */
	option1Box.setVisible(false);
	option2Box.setVisible(false);

	/* Set title and add event handlers */
	setTitle(UiConstants.dialogTitle);
	// Closing the window is routed through the window listener, which sets cancelled and hides the
	// dialog.
	ConfirmDialogWindowListener windowLis =
				    new ConfirmDialogWindowListener(this);
	addWindowListener(windowLis);

	ConfirmDialogActionListener actionLis =
				    new ConfirmDialogActionListener(this);
	// Both buttons share one action listener and one key listener, which tell the buttons apart by
	// source identity.
	yesButton.addActionListener(actionLis);
	noButton.addActionListener(actionLis);

	ConfirmDialogKeyListener keyLis = new ConfirmDialogKeyListener(this);
	yesButton.addKeyListener(keyLis);
	noButton.addKeyListener(keyLis);
    }

    public ConfirmDialog(Frame frame, boolean isModal)
    {
	this(frame);
	// Modality is applied after the full setup; when it is modal, setVisible(true) blocks the
	// caller until the dialog is hidden.
	setModal(isModal);
    }

    @Override
    public final void addNotify()
    {
	// The size is read before the peer exists, so the insets are added to the constructor's size.
	// For example, 450 by 180 with top 30 and other insets 8 becomes 466 by 218.
	Dimension size = getSize();
	super.addNotify();

	if (packed) {
	    return;
	}

	/* Adjust size with insets and move components */
	Insets insets = getInsets();
	setSize(insets.left + insets.right + size.width,
		insets.top + insets.bottom + size.height);
	// Each direct child of the dialog is shifted by the left and top insets so it keeps clear of
	// the window decoration.
	Component components[] = getComponents();
	for (int i = 0; i < components.length; i++) {
	    Point location = components[i].getLocation();
	    location.translate(insets.left, insets.top);
	    components[i].setLocation(location);
	}

	packed = true;
    }

    @Override
    public final void setVisible(boolean visible)
    {
	Component parent;
	Rectangle parentBounds;
	Rectangle bounds;
	int xPos, yPos;

	if (visible && !packed) {
	    /* Calculate button positions */
	    parent = getParent();
	    parentBounds = parent.getBounds();
	    bounds = getBounds();
	    // The geometry comes from the current bounds: with a width of 450 and height of 180, the
	    // yes button goes at x 67 and y 108, is 112 wide, and the no button starts at x 270.
	    xPos = ((bounds.width) * 15) / 100;
	    yPos = ((bounds.height) * 60) / 100;

	    /* Adjust button and label positions on dialog box */
	    yesButton.setBounds(xPos, yPos, ((bounds.width) * 25) / 100,
				 (24 * UiConstants.scale) / 100);
	    noButton.setBounds(((bounds.width) * 60) / 100, yPos,
				((bounds.width) * 25) / 100,
				(24 * UiConstants.scale) / 100);
	    // Only the label sizes change here, so the labels keep the locations set in the
	    // constructor.
	    messageLabel.setSize(((bounds.width) * 90) / 100,
				(24 * UiConstants.scale) / 100);
	    detailLabel.setSize(((bounds.width) * 90) / 100,
				(24 * UiConstants.scale) / 100);
	}

	/* Call superclass method */
	super.setVisible(visible);
    }

    /* Hide confirm dialog box */
    final void hideDialog()
    {
	setVisible(false);
    }

    /* Set return values and close dialog for process continuation */
    final void confirm()
    {
	confirmed = true;
	cancelled = false;
	setVisible(false);
    }

    /**
     * Clears confirmed and hides the dialog, so a caller that checks confirmed sees false.
     */
    final void cancel()
    {
	confirmed = false;
	cancelled = false;
	setVisible(false);
    }

    /* Default handlers for key presses */
    final void confirmDefault()
    {
	// The key listener calls this for Y, and for Enter pressed on the yes button.
	confirm();
    }

    final void cancelDefault()
    {
	cancel();
    }
}

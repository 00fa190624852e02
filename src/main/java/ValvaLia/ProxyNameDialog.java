/*
 * Small modal AWT dialog that asks for a proxy host name and leaves the entered text in hostField
 * for the caller to read after it closes. The public constructor chains through two private ones.
 * Together they build the scaled null-layout panel, register the window, action and key listeners,
 * centre the dialog, force modality and set the title. Enter in the field, the OK button, Escape
 * and the window close box all hide it; only OK and Escape set the cancelled or confirmed flags.
 */
package ValvaLia;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.TextField;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

public final class ProxyNameDialog extends Dialog {
	/**
	 * Set true by Escape, and set false by OK; Enter and the close box leave it unchanged.
	 */
	public boolean cancelled;
	/**
	 * Set true only by the OK button.
	 */
	public boolean confirmed;
	private Font font = new Font(UiConstants.fontName, 0, 12 * UiConstants.dpiScale / 100);

	private int scale = UiConstants.dpiScale;
	private boolean layoutDone = false;
	TextField hostField;
	private JLabel promptLabel;
	JLabel messageLabel;
	JButton okButton;
	private JButton closeButton;
	private JPanel contentPane;

	private ProxyNameDialog(Frame frame) {
		super(frame);
		this.hostField = new TextField();
		this.promptLabel = new JLabel();
		this.messageLabel = new JLabel();
		this.okButton = new JButton();
		this.closeButton = new JButton();
		this.contentPane = new JPanel();
		setFont(this.font);
		setBackground(Color.lightGray);
		// The base size is 270 by 100, scaled by the dpiScale percent like each bound below.
		setSize(270 * this.scale / 100, 100 * this.scale / 100);
		this.contentPane.setSize(270 * this.scale / 100, 100 * this.scale / 100);
		setVisible(false);
		this.contentPane.setLayout(null);
		add(this.contentPane);
		this.hostField.setFont(this.font);
		this.hostField.setBounds(130 * this.scale / 100, 24 * this.scale / 100, 120 * this.scale / 100, 24 * this.scale / 100);
		this.contentPane.add(this.hostField);
		this.promptLabel.setFont(this.font);
		this.promptLabel.setBounds(0, 24 * this.scale / 100, 120 * this.scale / 100, 24 * this.scale / 100);
		this.promptLabel.setHorizontalAlignment(4);
		this.contentPane.add(this.promptLabel);
		this.messageLabel.setFont(this.font);
		this.messageLabel.setBounds(12 * this.scale / 100, 53 * this.scale / 100, 220 * this.scale / 100, 24 * this.scale / 100);
	
		this.messageLabel.setHorizontalAlignment(0);
		this.contentPane.add(this.messageLabel);
		this.okButton.setFont(this.font);
		// Both buttons start hidden, so Enter, Escape or the close box are the ways out unless a
		// caller shows them.
		this.okButton.setVisible(false);
		this.okButton.setBounds(160 * this.scale / 100, 80 * this.scale / 100, 120 * this.scale / 100, 24 * this.scale / 100);
		this.contentPane.add(this.okButton);
		this.closeButton.setFont(this.font);
		this.closeButton.setVisible(false);
		this.closeButton.setBounds(20 * this.scale / 100, 80 * this.scale / 100, 120 * this.scale / 100, 24 * this.scale / 100);
		this.contentPane.add(this.closeButton);
		ProxyNameWindowAdapter windowListener = new ProxyNameWindowAdapter(this);
		addWindowListener(windowListener);
		ProxyNameActionListener actionListener = new ProxyNameActionListener(this);
		this.hostField.addActionListener(actionListener);
		this.okButton.addActionListener(actionListener);
		ProxyNameKeyAdapter keyListener = new ProxyNameKeyAdapter(this);
		this.hostField.addKeyListener(keyListener);

		// Center the dialog over its parent.
		Rectangle parentBounds = getParent().getBounds();
		Rectangle ownBounds = getBounds();
		// With the parent at x 100 and 800 wide, and this dialog 270 wide, x becomes 100 + (800 -
		// 270) / 2 = 365.
		setLocation(parentBounds.x + (parentBounds.width - ownBounds.width) / 2, parentBounds.y + (parentBounds.height - ownBounds.height) / 2);
	}

	/**
	 * Middle link of the constructor chain: builds everything, then applies modality.
	 */
	private ProxyNameDialog(Frame frame, boolean modal) {
		this(frame);
		setModal(modal);
	}

	@Override
	public final void setVisible(boolean visible) {
		super.setVisible(visible);
	}

	// Grows the dialog by its insets once and shifts the components accordingly.
	@Override
	public final void addNotify() {
		// Read before super.addNotify, since the real insets exist only once the native peer is
		// created.
		Dimension size = getSize();

		super.addNotify();
		if (this.layoutDone)
			return;
		Insets insets = getInsets();
		setSize(insets.left + insets.right + size.width, insets.top + insets.bottom + size.height);

		Component[] components = getComponents();
		for (int i = 0; i < components.length; i++) {
			Point location;
			(location = components[i].getLocation()).translate(insets.left, insets.top);
			components[i].setLocation(location);
		}
		this.layoutDone = true;
	}

	/**
	 * Delegates with modality set to true, then sets the title.
	 */
	public ProxyNameDialog(Frame frame, String title, boolean modal) {
		this(frame, true);
		setTitle(title);
	}

	/**
	 * Hides the dialog without touching cancelled or confirmed.
	 */
	final void cancel() {
		boolean bool = false;
		super.setVisible(bool);
	}

	/**
	 * Hides the dialog; hostField keeps its text, which LogonDialog.showProxyDialog reads after
	 * setVisible returns.
	 */
	final void confirm() {
		this.hostField.getText();
		boolean bool = false;
		super.setVisible(bool);
	}
}

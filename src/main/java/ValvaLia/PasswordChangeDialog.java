/*
 * Builds a modal dialog for editing three passwords held in a GatewayManager. The fields are
 * administrator, user and guest, and they start masked and filled from the settings. Change copies
 * them back through ChangeButtonListener, and Cancel just hides the dialog. Ticking "Show
 * passwords" reveals a confirm field through ShowPasswordListener. Entering the current
 * administrator value there and pressing Enter makes AdminPasswordListener unmask all three
 * fields. The listeners read and write the package-visible fields directly, which is why those
 * fields are not private.
 */
package ValvaLia;

import java.awt.Font;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;

public final class PasswordChangeDialog extends JDialog 
{
	/**
	 * Shared settings object; the listeners read the current administrator value from it and write
	 * the edited values into it.
	 */
	GatewayManager settings;
	/**
	 * Shows and edits settings.adminUser.
	 */
	JPasswordField adminPasswordField;
	private JButton cancelButton;
	private JButton changeButton;
	/**
	 * Shows and edits settings.customerName.
	 */
	JPasswordField guestPasswordField;
	private JLabel adminLabel;
	private JLabel userLabel;
	private JLabel guestLabel;
	/**
	 * Controls whether the confirm label and field are visible, and is checked again before
	 * unmasking.
	 */
	JCheckBox showPasswordsBox;
	/**
	 * Shows and edits settings.adminPassword.
	 */
	JPasswordField userPasswordField;
	JLabel confirmLabel;
	/**
	 * Enter in this field fires AdminPasswordListener, which compares its text with
	 * settings.adminUser.
	 */
	JPasswordField confirmPasswordField;


	/**
	 * The modal argument is not used; super is always called with true, so the dialog blocks its
	 * owner frame while shown.
	 */
	public PasswordChangeDialog(JFrame frame, GatewayManager settings, boolean modal) 
	{
		super(frame, true);
		this.adminLabel = new JLabel();
		this.adminPasswordField = new JPasswordField();
		this.userLabel = new JLabel();
		this.userPasswordField = new JPasswordField();
		this.guestLabel = new JLabel();
		this.guestPasswordField = new JPasswordField();
		this.changeButton = new JButton();
		this.cancelButton = new JButton();
		this.showPasswordsBox = new JCheckBox();
		this.confirmPasswordField = new JPasswordField();
		this.confirmLabel = new JLabel();
		// Closing with the window button disposes the dialog and, like Cancel, saves nothing.
		this.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		// Font style 0 is plain.
		this.adminLabel.setFont(new Font("Tahoma", 0, 12));
		this.adminLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		this.adminLabel.setText("Administrator Password:");
		this.userLabel.setFont(new Font("Tahoma", 0, 12));
		this.userLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		this.userLabel.setText("User Password:");
		this.guestLabel.setFont(new Font("Tahoma", 0, 12));
		this.guestLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		this.guestLabel.setText("Guest Password:");
		this.changeButton.setFont(new Font("Tahoma", 0, 12));
		this.changeButton.setText("Change");
		this.changeButton.addActionListener(new ChangeButtonListener(this));
		this.cancelButton.setFont(new Font("Tahoma", 0, 12));
		this.cancelButton.setText("Cancel");
		this.cancelButton.addActionListener(new PasswordChangeCancelListener(this));
		this.showPasswordsBox.setText("Show passwords");
		this.showPasswordsBox.setHorizontalAlignment(SwingConstants.RIGHT);
		// Only Enter in the confirm field can unmask; this box just shows or hides that field and
		// re-masks when cleared.
		this.showPasswordsBox.addActionListener(new ShowPasswordListener(this));
		this.confirmPasswordField.addActionListener(new AdminPasswordListener(this));
		this.confirmLabel.setText("Enter current Admin password");
		// The horizontal layout pairs each 167-pixel right-aligned label with an 18-pixel gap and
		// a 161-pixel field. The checkbox and Change sit under the labels, the confirm field under
		// the guest field, and Cancel 48 pixels further right.
		GroupLayout groupLayout = new GroupLayout(this.getContentPane());
		this.getContentPane().setLayout(groupLayout);
		groupLayout.setHorizontalGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(groupLayout.createSequentialGroup().addGap(10, 10, 10).addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(groupLayout.createSequentialGroup().addComponent(this.adminLabel, GroupLayout.PREFERRED_SIZE, 167, GroupLayout.PREFERRED_SIZE).addGap(18).addComponent(this.adminPasswordField, GroupLayout.PREFERRED_SIZE, 161, GroupLayout.PREFERRED_SIZE)).addGroup(groupLayout.createSequentialGroup().addComponent(this.userLabel, GroupLayout.PREFERRED_SIZE, 167, GroupLayout.PREFERRED_SIZE).addGap(18).addComponent(this.userPasswordField, GroupLayout.PREFERRED_SIZE, 161, GroupLayout.PREFERRED_SIZE)).addGroup(groupLayout.createSequentialGroup().addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.TRAILING).addComponent(this.guestLabel, GroupLayout.PREFERRED_SIZE, 167, GroupLayout.PREFERRED_SIZE).addComponent(this.showPasswordsBox, GroupLayout.PREFERRED_SIZE, 166, GroupLayout.PREFERRED_SIZE).addComponent(this.changeButton, GroupLayout.PREFERRED_SIZE, 126, GroupLayout.PREFERRED_SIZE)).addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(groupLayout.createSequentialGroup().addGap(18).addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false).addComponent(this.guestPasswordField, GroupLayout.DEFAULT_SIZE, 161, Short.MAX_VALUE).addComponent(this.confirmPasswordField))).addGroup(groupLayout.createSequentialGroup().addGap(48).addComponent(this.cancelButton, GroupLayout.PREFERRED_SIZE, 126, GroupLayout.PREFERRED_SIZE))))).addContainerGap(44, Short.MAX_VALUE)).addGroup(GroupLayout.Alignment.TRAILING, groupLayout.createSequentialGroup().addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(this.confirmLabel, GroupLayout.PREFERRED_SIZE, 161, GroupLayout.PREFERRED_SIZE).addGap(38, 38, 38)));
		// The vertical layout stacks the three 25-pixel rows, then the checkbox beside the confirm
		// field, the confirm label, and the two 30-pixel buttons.
		groupLayout.setVerticalGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(groupLayout.createSequentialGroup().addContainerGap().addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.adminLabel, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE).addComponent(this.adminPasswordField, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.userLabel, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE).addComponent(this.userPasswordField, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.guestLabel, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE).addComponent(this.guestPasswordField, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)).addGap(18).addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.showPasswordsBox).addComponent(this.confirmPasswordField, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 8, Short.MAX_VALUE).addComponent(this.confirmLabel).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.cancelButton, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE).addComponent(this.changeButton, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)).addGap(23)));
		// Packing while the confirm label and field are still visible makes the window keep room
		// for them when they are shown later.
		this.pack();
		confirmLabel.setVisible(false);
		confirmPasswordField.setVisible(false);
		// The settings are stored before the fields are filled so the listeners can reach them
		// once the dialog is shown.
		this.settings = settings;
		// The mapping is administrator field from adminUser, user field from adminPassword, and
		// guest field from customerName.
		adminPasswordField.setText(settings.adminUser);
		userPasswordField.setText(settings.adminPassword);
		guestPasswordField.setText(settings.customerName);
	}
}

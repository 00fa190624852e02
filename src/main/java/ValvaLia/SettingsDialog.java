package ValvaLia;

import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Insets;

import javax.swing.JDialog;
import javax.swing.JTabbedPane;
import javax.swing.UIManager;

public final class SettingsDialog extends JDialog
{
	JTabbedPane tabbedPane = new JTabbedPane();


	public SettingsDialog(Frame frame, DevicePanel panel, boolean modal) 
	{
		// With a null layout, the tab pane is sized by hand in layoutTabs.
		super(frame, false);
		this.getContentPane().setLayout(null);
		pack();
		setResizable(false);
		// UIManager keys apply to every tabbed pane created after this, not only this dialog's.
		UIManager.put("TabbedPane.selected", Color.green);
		UIManager.put("TabbedPane.selectedBackground", Color.YELLOW);
		add(tabbedPane);
		if (Main.basicEdition)
		{
			UiConstants.noUsbRetrieveMessage = "Not connected to ZC001 via USB. Unable to Retrieve Data";
			UiConstants.noUsbWriteMessage = "Not connected to ZC001 via USB. Unable to Write Data";
		}
	}


	public final void setVisible(boolean visible) 
	{
		// Resize before showing, so the tabs fill the dialog's current size.
		if (visible) 
		{
			layoutTabs();
		}
		super.setVisible(visible);
	}


	public final void layoutTabs()
	{
		Insets insets = this.getInsets();
		getSize();
		tabbedPane.setSize(this.getSize().width - insets.left - insets.right, this.getSize().height - insets.top - insets.bottom);
		// 11 point at 100 percent; for example, 200 gives 22.
		tabbedPane.setFont(new Font("Tahoma", 1, 11 * UiConstants.scale / 100));
	}
}

/*
 * Sizes itself from the owner's appliedScale percentage and leaves painting to a StatusPanel,
 * which reads the detailed, mode, message, device and font fields kept here. showDetails restores
 * the full-size data view, while showTesting and showMessage shrink the dialog to one line and
 * draw directly onto its Graphics. The mouse listeners and the countdown thread share countdown
 * and mode with this dialog.
 */
package ValvaLia;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * Undecorated popup showing one device's status; a StatusCountdownThread hides it after a few idle
 * seconds.
 */
final class StatusDialog extends JDialog {
	StatusDialog(DevicePanel owner){
		super();
		this.owner=owner;
		this.setUndecorated(true);
		// Scaled from a 170 by 145 base; for example, appliedScale 150 gives 255 by 217, with
		// 217.5 truncated by integer division.
		this.setSize(170*owner.appliedScale/100,145*owner.appliedScale/100);
		this.add(panel);
		this.addMouseListener(new DialogClickListener(this,owner)); 
		this.addMouseMotionListener(new DialogMoveListener(this,owner));
	}
	final DevicePanel owner;
	boolean detailed=true;  //used for distinguishing between testing/connecting message and normal detailed data
	private Color background=Color.white;
	Font font,boldFont,smallFont;
	String message="Communication Failed!";
	int mode=0; //0=basic data, 1=advanced data
	private JPanel panel=new StatusPanel(this);
	private Thread timer;
	int countdown=5;
	DeviceInfo device;
	
	@Override public final void setVisible(boolean mode){
		// Setting countdown to zero ends whatever wait loop a running countdown thread is in.
		if(!mode){countdown=0;super.setVisible(false);return;}
		// Each call with true starts a new countdown thread, which resets mode to 0 and countdown
		// to 5.
		timer=new StatusCountdownThread(this);	//the message box stays for some time
		timer.start();
		super.setVisible(true);
	}
	public final void setDevice(DeviceInfo device){this.device=device;}

	public final void showDetails(){
		this.detailed=true;
		this.setSize(170*owner.appliedScale/100,145*owner.appliedScale/100);
	}
		
	public final void showTesting(){
		this.detailed=false;
		Graphics g=this.getGraphics();
		g.setColor(background);
		this.setSize(170*owner.appliedScale/100,30*owner.appliedScale/100);
		g.fillRect(0, 0,this.getSize().width,this.getSize().height);
		g.setColor(Color.black);
		// The right and bottom edges are inset by 2*appliedScale/100 px, for example 3 px at scale
		// 150.
		g.drawRect(0, 0, this.getSize().width-2*owner.appliedScale/100, this.getSize().height-2*owner.appliedScale/100);
		g.setFont(font);
		g.drawString("Testing Comm with Device",5*UiConstants.dpiScale/100,18*UiConstants.dpiScale/100);		
		g.dispose();
	}
	
	public final void showMessage(){
		this.detailed=false;
		this.setSize(170*owner.appliedScale/100,30*owner.appliedScale/100);
		Graphics g=this.getGraphics();
		g.setColor(background);
		this.setSize(170*owner.appliedScale/100,30*owner.appliedScale/100);
		g.fillRect(0, 0, this.getSize().width, this.getSize().height);
		g.setColor(Color.black);
		g.drawRect(0, 0, this.getSize().width-2*owner.appliedScale/100, this.getSize().height-2*owner.appliedScale/100);
		g.setFont(font);
		g.drawString(message,5,18);		
		g.dispose();
	}

}

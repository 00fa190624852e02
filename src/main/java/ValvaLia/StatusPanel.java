/*
 * Paints the status dialog's contents. When detailed is false it draws a single message line;
 * otherwise it draws a basic table for mode 0 or an electrical table for any other mode, with
 * labels on the left and values in a scaled column. Fonts are rebuilt on every paint from the
 * owner's appliedScale and stored back on the dialog, where showTesting and showMessage pick up
 * font.
 */
package ValvaLia;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

import javax.swing.JPanel;

final class StatusPanel extends JPanel {
	private StatusDialog dialog;
	StatusPanel(StatusDialog dialog){
		super();
		this.dialog=dialog;
	}
	
	@Override public final void paint(Graphics g){
		super.paint(g);
		// All three fonts are 10*appliedScale/100 points, so 15 points at scale 150.
		dialog.font=new Font("Arial",Font.PLAIN,10*dialog.owner.appliedScale/100);    	
		dialog.boldFont=new Font(UiConstants.fontName,Font.ITALIC,10*dialog.owner.appliedScale/100);
		dialog.smallFont=new Font("Arial",Font.PLAIN,10*dialog.owner.appliedScale/100);
		g.setFont(dialog.font);
		g.drawRect(0, 0, this.getSize().width-2, this.getSize().height-2);
		String t="";
		if(!dialog.detailed){
			// Every coordinate is a base value times appliedScale/100; for example, y 18 becomes
			// 27 at scale 150.
			g.drawString(dialog.message,5*dialog.owner.appliedScale/100,18*dialog.owner.appliedScale/100);
			return;
		}
		else if(dialog.mode==0){ //basic status display
		    g.drawString("Current Brightness",5*dialog.owner.appliedScale/100, 12*dialog.owner.appliedScale/100);    	    	
		    g.drawString("Active Power",5*dialog.owner.appliedScale/100,26*dialog.owner.appliedScale/100);
		    g.drawString("Curr Sched",5*dialog.owner.appliedScale/100,40*dialog.owner.appliedScale/100);
		    g.drawString("Sched. Brightness",5*dialog.owner.appliedScale/100,54*dialog.owner.appliedScale/100);
		    g.drawString("Daylight Harvest",5*dialog.owner.appliedScale/100,68*dialog.owner.appliedScale/100);    	
		    g.drawString("Vacancy Timout",5*dialog.owner.appliedScale/100,82*dialog.owner.appliedScale/100);
		    g.drawString("Sensor->ON?",5*dialog.owner.appliedScale/100,96*dialog.owner.appliedScale/100);
		    g.drawString("LightSw Timeout",5*dialog.owner.appliedScale/100,110*dialog.owner.appliedScale/100);
		    // Integer division by 10 drops the last digit, so a brightness of 755 is shown as 75%.
		    g.drawString(": "+String.valueOf(dialog.device.brightness/10+"%"),90*dialog.owner.appliedScale/100,12*dialog.owner.appliedScale/100);
		    g.drawString(": "+String.valueOf(dialog.device.activePower)+" W",90*dialog.owner.appliedScale/100,26*dialog.owner.appliedScale/100);	    
		    // Schedule id 21 is shown as S-DEFAULT. Any other id is shown with scheduleCode split
		    // into hundreds and its last two digits, which go through DeviceLink.toDecimal2; for
		    // example, id 3 with code 1830 gives S-3 with 18 and 30.
		    if(dialog.device.scheduleId==21) t="S-DEFAULT"; 
		    else t="S-"+String.valueOf(dialog.device.scheduleId) +" ("+String.valueOf(dialog.device.scheduleCode/100)+":"+DeviceLink.toDecimal2(dialog.device.scheduleCode%100)+")";
		    g.drawString(": "+t,90*dialog.owner.appliedScale/100,40*dialog.owner.appliedScale/100);
		    g.drawString(": "+String.valueOf(dialog.device.scheduledBrightness/10)+" %",90*dialog.owner.appliedScale/100,54*dialog.owner.appliedScale/100);
		    if(!dialog.device.daylightHarvest)g.drawString(": No",90*dialog.owner.appliedScale/100,68*dialog.owner.appliedScale/100);
		    else g.drawString(": Yes",90*dialog.owner.appliedScale/100,68*dialog.owner.appliedScale/100);
		    // Only the magnitude of vacancyTimeout is shown in seconds, and its sign drives the
		    // next line: -300 shows 300 s and Sensor->ON? Yes.
		    g.drawString(": "+String.valueOf(Math.abs(dialog.device.vacancyTimeout))+" s",90*dialog.owner.appliedScale/100,82*dialog.owner.appliedScale/100);
		    if(dialog.device.vacancyTimeout<0)g.drawString(": Yes",90*dialog.owner.appliedScale/100,96*dialog.owner.appliedScale/100);
		    else g.drawString(": No",90*dialog.owner.appliedScale/100,96*dialog.owner.appliedScale/100);	        
		    // Like the vacancy timeout, only the absolute value of lightSwitchTimeout is shown.
		    g.drawString(": "+String.valueOf(Math.abs(dialog.device.lightSwitchTimeout))+" s",90*dialog.owner.appliedScale/100,110*dialog.owner.appliedScale/100);
		    // A red banner appears when any of the three fault flags is set. Only one message is
		    // drawn, chosen in this order: overload first, then meter failure, then manual
		    // override.
		    if(dialog.device.overload || dialog.device.manualOverride || !dialog.device.meterOk){
		    	g.setColor(Color.red);
		    	g.fillRect(5*dialog.owner.appliedScale/100,120*dialog.owner.appliedScale/100,160*dialog.owner.appliedScale/100,20*dialog.owner.appliedScale/100);
		     	g.setColor(Color.white);
		     	g.setFont(dialog.smallFont);
		     	if(dialog.device.overload)g.drawString("Overload! Luminaires power is cut!",8*dialog.owner.appliedScale/100, 132*dialog.owner.appliedScale/100);
		     	else if(!dialog.device.meterOk)g.drawString("Power Meter FAILED. Please reset",8*dialog.owner.appliedScale/100, 132*dialog.owner.appliedScale/100);
		     	else if(dialog.device.manualOverride)g.drawString("Controller in Manual Override Mode",8*dialog.owner.appliedScale/100, 132*dialog.owner.appliedScale/100);
		    }
		    else{
		    	// With no fault, a blue italic hint replaces the banner, inviting the click that
		    	// toggles mode.
		    	g.setColor(Color.blue);
		    	g.setFont(dialog.boldFont);
		    	g.drawString("Click info window for more",12*dialog.owner.appliedScale/100,130*dialog.owner.appliedScale/100);  				    		
		    }
		}
		else{
		    // Any mode other than 0 draws the electrical readings, with values in a column at x 80
		    // instead of 90.
		    g.drawString("Voltage(RMS)",5*dialog.owner.appliedScale/100, 12*dialog.owner.appliedScale/100);    	    	
		    g.drawString("Current(RMS)",5*dialog.owner.appliedScale/100,26*dialog.owner.appliedScale/100);
		    g.drawString("Frequency",5*dialog.owner.appliedScale/100,40*dialog.owner.appliedScale/100);
		    g.drawString("Power Factor",5*dialog.owner.appliedScale/100,54*dialog.owner.appliedScale/100);
		    g.drawString("Total ON Time",5*dialog.owner.appliedScale/100,68*dialog.owner.appliedScale/100);    	
		    g.drawString("Energy Meter",5*dialog.owner.appliedScale/100,82*dialog.owner.appliedScale/100);  
		    // The voltage is held in hundredths and only the tenths digit is kept, so 23045 is
		    // shown as 230.4 V.
		    g.drawString(": "+String.valueOf(dialog.device.voltage/100)+"."+String.valueOf((dialog.device.voltage%100)/10)+" V",80*dialog.owner.appliedScale/100,12*dialog.owner.appliedScale/100);
		    // Adding 5 rounds to the nearest hundredth: 1236 becomes 1241, which gives 1 and
		    // toDecimal2(24).
		    g.drawString(": "+String.valueOf((dialog.device.currentMilliamps+5)/1000)+"."
		    					+ComponentBounds.toDecimal2((dialog.device.currentMilliamps+5)%1000/10 )+" A",80*dialog.owner.appliedScale/100,26*dialog.owner.appliedScale/100);
		    // The frequency is held in hundredths, and both halves go through toDecimal2; 5002
		    // splits into 50 and 2.
		    g.drawString(": "+ComponentBounds.toDecimal2(dialog.device.frequency/100)+"."
		    					+ComponentBounds.toDecimal2(dialog.device.frequency%100)+" Hz",80*dialog.owner.appliedScale/100,40*dialog.owner.appliedScale/100);
		    // The power factor is held in thousandths and shown to two places by truncation: 985
		    // gives 0 and toDecimal2(98).
		    g.drawString(": "+String.valueOf(dialog.device.powerFactor/1000)+"."
		    					+ComponentBounds.toDecimal2(dialog.device.powerFactor%1000/10),80*dialog.owner.appliedScale/100,54*dialog.owner.appliedScale/100);
		    // Minutes are shown as hours with the remainder in hundredths of an hour, so 90
		    // minutes gives 1 and toDecimal2(50).
		    g.drawString(": "+String.valueOf(dialog.device.totalOnMinutes/60)+"."
							+ComponentBounds.toDecimal2(dialog.device.totalOnMinutes%60*100/60)+" hrs",80*dialog.owner.appliedScale/100,68*dialog.owner.appliedScale/100);
		    // Floating-point division is used here, so 1500 is shown as 1.5 kWh and 1234 as 1.234
		    // kWh.
		    g.drawString(": "+String.valueOf(dialog.device.energyKwh/1000.0)+" kWh",80*dialog.owner.appliedScale/100,82*dialog.owner.appliedScale/100);				    		
		    g.setColor(Color.blue);
		    g.setFont(dialog.boldFont);
		    g.drawString("Right-click Icon for setup menu",8*dialog.owner.appliedScale/100,130*dialog.owner.appliedScale/100);    	    	
   		}
	}

}

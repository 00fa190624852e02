package ValvaLia;

import javax.swing.SwingUtilities;

/**
 * Connects to the gateway, then polls every device row about every 500 ms until monitorDone is
 * set, then disconnects.
 */
final class DevicePollThread extends Thread {
	private GatewaySettings info;
	public boolean running;
	private int pollCount;
	final DevicePanel owner;
	
	DevicePollThread(DevicePanel owner){
		super();
		this.owner=owner;
		info=owner.gatewayHost;
		pollCount=0;
	}
	
	@Override public final void run(){
		owner.monitorDone=false;
		DeviceLink link=owner.serialLink;
		if(link.connected){
			//already connected, nothing to do
			return;
		}
		//not connected yet, start new connection
		owner.serialLink.settings.serverField.setText(info.gatewayName);
		owner.serialLink.settings.userNameField.setText(info.port);
		owner.serialLink.settings.passwordField.setText(info.username);
		owner.serialLink.settings.idField.setText("FF");
		if(!owner.serialLink.checkConnection()){
			owner.statusLabel.setText(owner.serialLink.statusMessage); 
            return;
		}
		owner.setConnected(true);
		owner.startMonitor();
		// If a row is selected, its popup menu is shown on the event thread.
		int row=owner.deviceTable.getSelectedRow(); //<0 means not selected
		if(row>=0){
			final int finalRow=row;
			SwingUtilities.invokeLater(new ShowPopupTask(this,finalRow));
		}

		if(owner.usbOpen){
			//now read the gateway type so we can create correct icon
			String type=owner.serialLink.requestAccessLevel(); 
			// The reply must have at least 4 characters and start with "IR"; characters 2 and 3
			// give the model.
			if(type.length()<4 || !type.substring(0,2).equals("IR")) {
				owner.monitorDone=true;
				// pendingCount is never reset here, so failures add up across runs until the third
				// one.
				owner.pendingCount++;
				if(owner.pendingCount>=3){	//after repeated failures, suggest replugging the cable
					owner.serialLink.disconnect();owner.setConnected(false);
					owner.clearRow(0);
					owner.statusLabel.setText("Try unplug->replug USB cable");
					return;
				}
				owner.statusLabel.setText("No Response from Device");
				return;
			}
			owner.clearRow(0);
			String model=type.substring(2,4);
			
			//add gateway's icon to the row 0 position
			if(owner.deviceIcons[0]==null){
				try{
					final String model1=model;
					// invokeAndWait makes the gateway icon exist before polling starts.
					SwingUtilities.invokeAndWait(new GatewayRowMenuTask(this,model1));					
				}
				catch(Exception e){System.out.println(e);} 
			}
		}

		while(!owner.monitorDone){ //loop until monitoring is stopped
			if(!owner.serialLink.connected){
				owner.monitorDone=true;
				owner.setConnected(false);
				break;
			}
			if(owner.runFlag==0){
			
				// Scans rows 0 to 127, so deviceIcons must have at least 128 entries.
				for(int j=0;j<128;j++){
					if (owner.deviceIcons[j]!=null){
						DeviceStatus status=new DeviceStatus();
						if(owner.deviceIcons[j].hovered){ //if in comm test, poll only on every 100th pass
							// Rows under test are polled once per 100 passes, at least 50 s apart
							// given the 500 ms sleep.
							if(pollCount % 100 !=0)continue;
							owner.deviceTable.setValueAt("--Testing Comm--",j,2);owner.deviceTable.repaint(); 
						}
						if(!owner.serialLink.readFlags(owner.deviceIcons[j].caption,status)){
							owner.deviceIcons[j].setHovered(true);
							owner.deviceTable.setValueAt("~~~",j,2);
						}
						else{
							owner.deviceIcons[j].setSelected((status.flags & 0x01) != 0);	//lamp status bit
							owner.occupiedLabels[j].setVisible((status.flags & 0x02) != 0);	//occupancy status bit
						}
						//queue detailed request only if test mode is not on
						if(!owner.deviceIcons[j].hovered){
							owner.queueRead(j,false);														
						}
					}
					else owner.queueRead(-1,true); //dummy read for an empty row
					if(owner.monitorDone)break;			
				}
				owner.queueRead(-1, true);	//empty the queue
				owner.processStatus(-1, true); //force processing of the status replies
				owner.canvas.repaint();
				pollCount++;
			}
			
			// runFlag 0 polls; runFlag 1 (a pause request) is answered with 2, paused, which the
			// waiting window checks for. Every pass sleeps 500 ms.
			if(owner.runFlag==1)owner.runFlag=2;
			try{Thread.sleep(500);}catch(Exception ex){}			
		} //while
		// Every exit from the loop ends here and closes the link.
		owner.serialLink.disconnect(); 
		owner.setConnected(false);
	}

}

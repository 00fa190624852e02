/*
 * Runs on the event dispatch thread and shows the owner's popup menu 20 px right of and below the
 * given row's device icon; rows without an icon are skipped.
 */
package ValvaLia;

final class ShowPopupTask implements Runnable {
	private int row;
	private DevicePollThread poller;
	ShowPopupTask(DevicePollThread poller,int row){this.poller=poller;this.row=row;}

	@Override public final void run(){
		if(poller.owner.deviceIcons[row]==null) return;
		poller.owner.menu.show(poller.owner.canvas,poller.owner.deviceIcons[row].getLocation().x+20, poller.owner.deviceIcons[row].getLocation().y+20);
		if(poller.owner.scheduleDialog!=null){
			if(poller.owner.scheduleDialog.isVisible())poller.owner.scheduleDialog.setVisible(true);
		}
	}

}

/*
 * Sets a group's level over the gateway link and reports the result on the frame's status label.
 * It pauses gateway polling by raising the run flag and waits for the poller to report 2. It then
 * sends the percent scaled by 10 and after that the group index, sending each command twice 100 ms
 * apart. Lowering the flag at the end lets polling resume. When the link is not connected, the
 * task only posts a yellow status and returns without touching the flag.
 */
package ValvaLia;

import java.awt.Color;

	final class SetGroupTask implements Runnable
	{
	
		private ZoneControlFrame panel;
		private int percent, groupIndex;

		SetGroupTask(ZoneControlFrame e,int p,int g)
		{
			panel = e;
			percent = p;
			groupIndex = g;
		}

		@Override
		public final void run()
		{
			DeviceLink link = panel.protocol;
			if(!link.connected) {
				panel.statusLabel.setBackground(Color.yellow);
				panel.statusLabel.setText(UiConstants.notConnectedText + ". Quit");
				return;
			}

			// SUSPEND GATEWAY POLLING TASK
			panel.gateway.setRunFlag(true);

			// WAIT FOR THE GATEWAY POLLING TASK TO REPORT STATUS 2.
			int wait;
			// Waits at most 20 times 100 ms and goes on even if status 2 never arrives.
			for(wait = 0; wait < 20; ++wait) {
				if(panel.gateway.getRunFlag() == 2)
					break;

				try {
					Thread.sleep(100L);
				} catch(Exception _e) {	}
			}

			String cmd;
			// The percent is sent in tenths, so 50 percent goes out as toHex4(500).
			cmd = panel.protocol.buildCommand("WVD0014" + DeviceLink.toHex4(percent * 10), 0);
			panel.protocol.sendOnly(cmd);

			// Send it again just to make sure.
			try {
				Thread.sleep(100L);
			} catch(Exception _e) {	}
			panel.protocol.sendOnly(cmd);

			try {
				Thread.sleep(100L);
			} catch(Exception _e) {	}

			cmd = panel.protocol.buildCommand("WVD0013" + DeviceLink.toHex4(groupIndex), 0);
			panel.protocol.sendOnly(cmd);

			// Send it again just to make sure.
			try {
				Thread.sleep(100L);
			} catch(Exception _e) {	}
			panel.protocol.sendOnly(cmd);

			panel.statusLabel.setBackground(Color.white);

			// A group index outside 1 to 16 leaves the name empty in the status text.
			String groupName = "";
			if(groupIndex == 1) groupName = panel.group1Field.getText();
			else
			if(groupIndex == 2) groupName = panel.group2Field.getText();
			else
			if(groupIndex == 3) groupName = panel.group3Field.getText();
			else
			if(groupIndex == 4) groupName = panel.group4Field.getText();
			else
			if(groupIndex == 5) groupName = panel.group5Field.getText();
			else
			if(groupIndex == 6) groupName = panel.group6Field.getText();
			else
			if(groupIndex == 7) groupName = panel.group7Field.getText();
			else
			if(groupIndex == 8) groupName = panel.group8Field.getText();
			else
			if(groupIndex == 9) groupName = panel.group9Field.getText();
			else
			if(groupIndex == 10) groupName = panel.group10Field.getText();
			else
			if(groupIndex == 11) groupName = panel.group11Field.getText();
			else
			if(groupIndex == 12) groupName = panel.group12Field.getText();
			else
			if(groupIndex == 13) groupName = panel.group13Field.getText();
			else
			if(groupIndex == 14) groupName = panel.group14Field.getText();
			else
			if(groupIndex == 15) groupName = panel.group15Field.getText();
			else
			if(groupIndex == 16) groupName = panel.group16Field.getText();

			panel.statusLabel.setText("Set Group #" + groupIndex + "(" + groupName + ") to "  +  percent + "%");

			// RESTART THE POLLING TASK
			panel.gateway.setRunFlag(false);
		}
	}

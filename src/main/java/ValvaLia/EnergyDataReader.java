/*
 * Reads dated energy records from a device over a DeviceLink by sending text commands and parsing
 * fixed-width hex fields from the replies. Static helpers read the device date, a pair of period
 * values, a block of 20 readings and year-blocked monthly values. Daily record numbers come from
 * dayNumber, which gives each year of a 20-year cycle 367 records. energyBetween caches the
 * device's start date and current total on first use, and readDailyValues relies on that cache, so
 * energyBetween must run first. energyBetween also raises the device panel's run flag and lowers
 * it again on every return that follows.
 */
package ValvaLia;

import java.util.Calendar;
import java.util.GregorianCalendar;

	public class EnergyDataReader
 	{
		/**
		 * Device date taken from startDate; requested dates are compared with it.
		 */
		private Calendar today;
		/**
		 * Scratch calendar reused for each date comparison.
		 */
		private Calendar cursor;
		private EnergyMeterFrame owner;
		private SimpleDate startDate;
		private int startValue;

		public EnergyDataReader(EnergyMeterFrame e)
		{
			today = Calendar.getInstance();
			cursor = Calendar.getInstance();
			owner = e;
		}

		/**
		 * Parses hex year, month and day from reply characters 4 to 16. A reply under 17
		 * characters gives 2000-01-01, and a parse failure keeps whatever fields were already
		 * parsed.
		 */
		public static SimpleDate readDate(DeviceLink link, int addr)
		{
			SimpleDate today = new SimpleDate(2000, 1, 1);

			String replyStr = link.sendCommand("RR05160003",addr);
			if(replyStr.length() < 17)
				return today;

			try {
				today.year = Integer.parseInt(replyStr.substring(4, 8), 16);
				today.month = Integer.parseInt(replyStr.substring(8, 12), 16);
				today.day = Integer.parseInt(replyStr.substring(12, 16), 16);
			} catch(Exception e) {
				System.out.println(e);
			}
			return today;
		}

		/**
		 * Parses two hex words from reply characters 4 to 12, and a reply under 17 characters
		 * gives zeros.
		 */
		public static IntPair readPeriod(DeviceLink link,int addr)
		{
			IntPair p = new IntPair(0, 0, 0);

			String replyStr = link.sendCommand("RR05120003",addr);
			if(replyStr.length() < 17)
				return p;

			try {
				p.first = Integer.parseInt(replyStr.substring(4, 8), 16);
				p.second = Integer.parseInt(replyStr.substring(8, 12), 16);
			} catch(Exception e) {
				System.out.println(e);
			}
			return p;
		}

		public static int readEnergyValues(int vals [],DeviceLink link,int addr)
		{
			String replyStr = link.sendCommand("RXI" + DeviceLink.toHex4(0x4525) + DeviceLink.toHex2(20), addr);
			if(replyStr.length() < 83)
				return -1;

			// Only readings from 2000 to 3000 count, and others become 0. Returns the smallest
			// kept reading, 3000 if none is kept, or -1 for a reply under 83 characters.
			int minValue = 3000;
			for(int i = 0; i < 20; i++) {
				// Each reading is 4 hex characters after a 3-character header, so reading 2 sits
				// at characters 11 to 15.
				int pos = 3 + (i << 2);
				int value = DeviceLink.parseSigned16(replyStr.substring(pos, pos + 4));
				if(value < 2000 || value > 3000) {
					vals[i] = 0;
				}
				else {										
					vals[i] = value;
					if(value < minValue)
						minValue = value;
				}
			}
		return minValue;
		}
		/**
		 * Maps a date to its daily record. For 2021-02-01 the year term is 2020 % 20 = 0 and the
		 * day of year is 32, giving 1533; 2022-01-01 gives 1501 + 367 + 1 = 1869. Years 20 apart
		 * share records.
		 */
		private static int dayNumber(SimpleDate date)
 		{
			Calendar today = new GregorianCalendar(date.year, date.month - 1, date.day);
			int dayOfYear = today.get(Calendar.DAY_OF_YEAR);
			return 1501 + (date.year - 1) % 20 * 367 + dayOfYear;
		}

		public final int energyBetween(SimpleDate today, SimpleDate due, DeviceLink link, int addr)
 		{
			int energyTotal = 0;
			if(!link.connected) {
				String warning = "Not Connected to Gateway. Quit...";
				owner.chartPanel.setErrorStatus(warning);
				System.out.println(warning);
			return -1;
			}

			if(owner.devicePanel != null)
				owner.devicePanel.setRunFlag(true);

			// Waits up to ten 100 ms sleeps for the run flag to pass 1, then continues either way.
			int mgr = 0;
			if(owner.devicePanel != null)
			for(mgr = 0; mgr < 10; ++mgr) {
				if(owner.devicePanel.getRunFlag() > 1)
					break;

				try {
					Thread.sleep(100L);
				} catch(Exception e) {
				}
			}

			if(startDate == null) {	// The read operation is occurring for the first time - Get the start date and the energy values for this date.
				startDate = readDate(link, addr);
				this.today.set(startDate.year, startDate.month - 1, startDate.day);

				DeviceInfo i = new DeviceInfo();
				// If the device info can't be read, the method returns 0 and startDate stays set,
				// so later calls skip this step.
				if(link.readDeviceInfo(i, DeviceLink.toHex2(addr)))
					startValue = i.energyKwh;
				else
				{
					if(owner.devicePanel != null)
						owner.devicePanel.setRunFlag(false); 
				return energyTotal;
				}
			}
 		
			// The parameter today hides the field, so cursor holds the requested start. A start
			// after the device date returns 0.
			cursor.set(today.year, today.month - 1, today.day);
 			if(cursor.after(this.today)) {
				if(owner.devicePanel != null)
					owner.devicePanel.setRunFlag(false);
				return energyTotal;
			}

			// A start equal to the device date moves to the last day of the previous month and is
			// written back into the caller's object; for example, 2021-03-15 becomes 2021-02-28.
			if(cursor.equals(this.today)) {
				cursor.set(today.year, today.month - 1, 1);
				cursor.add(Calendar.DAY_OF_MONTH, -1);
				today.year = cursor.get(Calendar.YEAR);
				today.month = cursor.get(Calendar.MONTH) + 1;
				today.day = cursor.get(Calendar.DAY_OF_MONTH);
			}

			int firstDay;
			int lastDay;
			firstDay = dayNumber(today);
			if((firstDay = readEnergyTotal(firstDay, link, addr)) == -1)
				firstDay = 0;

			cursor.set(due.year, due.month - 1, due.day);
			// A due date before the device date reads that day's stored total. A due date on or
			// after it is clamped in place to the device date and uses startValue.
			if(!cursor.equals(this.today) && !cursor.after(this.today)) {
				SimpleDate bod = new SimpleDate(due.year, 1, 1);
				lastDay = dayNumber(due);
				if((lastDay = readEnergyTotal(lastDay, link, addr)) == -1) {
						lastDay = dayNumber(bod);
					lastDay = readEnergyTotal(--lastDay, link, addr);
				}
 			} else {
 				due.year = this.today.get(Calendar.YEAR);
 				due.month = this.today.get(Calendar.MONTH) + 1;
 				due.day = this.today.get(Calendar.DAY_OF_MONTH);
 				lastDay = startValue;
 			}
 			// The result is the later total minus the earlier total.
 			energyTotal = lastDay - firstDay;

 			if(owner.devicePanel != null)
				owner.devicePanel.setRunFlag(false);

			return energyTotal;
 		}

 		/**
 		 * Record n is read at address 2n - 1 as two words, for example 1533 at 3065. The 8 hex
 		 * characters after the header give one 32-bit total, and a failure gives 0.
 		 */
 		private int readEnergyTotal(int recNo, DeviceLink link,int addr)
 		{
			if(!link.connected) {
				owner.statusLabel.setText("Not connected. Quit");
				return 0;
			}

			String replyStr = link.sendCommand(
				"RXI" + DeviceLink.toHex4((recNo << 1) - 1) + "02", addr);
			if(replyStr.equals("")) {
				System.out.println("No response from device");
				return 0;
			}

			int energy = 0;
			try {
				long value = Long.parseLong(replyStr.substring(3, 11), 16);
				energy = (int) value;
			} catch(Exception e) {
				System.out.println(e);
				return 0;
			}
			return energy;
		}

 		public final boolean readDailyValues(SimpleDate date,int values [],DeviceLink link,int addr)
 		{
			if(!link.connected) {
				owner.statusLabel.setText("Not connected. Quit");
				return false;
			}

			boolean success = true;
			// The first command reads 32 words, which hold the totals for days 1 to 16. The second
			// reads 30 words from dayNumber + 16, which hold days 17 to 31.
			int recNo1 = (dayNumber(date) << 1) - 1;
			String replyStr1 = link.sendCommand("RXI" + DeviceLink.toHex4(recNo1) + DeviceLink.toHex2(32), addr);

			int idx;
			for(idx = 0; idx < 16; idx++) {
				long l;
				try {
					// The start day holds the device's current total; later days are marked -1.
					if(date.year == startDate.year && date.month == startDate.month && idx == startDate.day - 1) {
						values[idx++] = startValue;
						for(; idx < 31; idx++)
							values[idx] = -1;
					return true;
					}
					else
						l = Long.parseLong(replyStr1.substring(3 + (idx << 3), 11 + (idx << 3)), 16);
					values[idx] = (int) l;
				} catch(Exception e) {
					System.out.println(e);
					// A failed day is stored as 0 and the method returns false, but the remaining
					// days are still read.
					values[idx] = 0;
					success = false;
				}
			}

			int recNo2 = ((dayNumber(date) + 16) << 1) - 1;
			String replyStr2 = link.sendCommand("RXI" + DeviceLink.toHex4(recNo2) + DeviceLink.toHex2(30), addr);
			int idx2;
			for(idx2 = 0; idx2 < 15; idx2++) {
				int index = idx2 + 16;
				long l;
				try {
					// The start day holds the device's current total; later days are marked -1.
					if(date.year == startDate.year && date.month == startDate.month && index == startDate.day - 1) {
						values[index++] = startValue;
						for(; index < 31; index++)
							values[index] = -1;
					return true;
					}
					else
						l = Long.parseLong(replyStr2.substring(3 + (idx2 << 3), 11 + (idx2 << 3)), 16);
					values[index] = (int) l;
				} catch(Exception e) {
					System.out.println(e);
					values[index] = 0;
					success = false;
				}
			}
			return success;
		}

 		public static void readMonthlyValues(int year,int vals [],DeviceLink link,int addr)
 		{
			// Each year has 96 words, read as three blocks of 32; year 1 starts at records 18001,
			// 18033 and 18065. A value of 65535 becomes 0, and a slot that fails to parse keeps
			// its old value.
			int startRec = 18001 + (year - 1) * 96;
			int i;
			for(i = 0; i < 3; i++) {
				int recNo = startRec + (i << 5);
				String replyStr = link.sendCommand("RXI" + DeviceLink.toHex4(recNo) + DeviceLink.toHex2(32), addr);
				// Each reply string contains up to 32 values (4 hex chars each).
				for(int idx = 0; idx < 32; idx++) {
					try {		
						int w = Integer.parseInt(replyStr.substring(3 + (idx << 2), 7 + (idx << 2)), 16);
						if(w < 0 || w == 65535)
							w = 0;
						vals[(i << 5) + idx] = w;
					} catch(Exception e) {
						System.out.println(e);
					}
				}
			}
		}

		
}

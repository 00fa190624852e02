/*
 * Holds three parallel 20-slot arrays of ids, names and texts, plus a count that starts at zero.
 */
package ValvaLia;

final class ResponseBuffer {
	int count;
	int ids[];
	String names[];
	String texts[];
	
	ResponseBuffer(DevicePanel owner){
		count=0;
		ids=new int[20];names=new String[20]; texts=new String[20];
	}
}

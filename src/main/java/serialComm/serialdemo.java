/*
 * Entry point that only constructs a default PortSettings object and then exits.
 */
package serialComm;

public class serialdemo {
  public static void main(String[] args) {

	  PortSettings settings = new PortSettings();

  }
}

package ValvaLia;

/**
 * Starts auto calibration on the device, then polls its status and reports progress through the
 * panel.
 */
final class AutoCalibrationThread extends Thread
{
  private AdvancedSettingsPanel w;                  //Parent panel object

  AutoCalibrationThread(AdvancedSettingsPanel panel)
  {
    w = panel;
  }//End of parameterized Constructor

  @Override
  public final void run()
  {
    String response = null;
    int deviceID = DeviceLink.parseHex(w.deviceId);      //Parse hex device ID
        
    // A null, empty or "Quit" reply means the start command failed. The thread ends after
    // reporting it.
    if((response = w.controller.sendCommand("Wb0414FF", deviceID)) == null)
    {
      w.showMessage("Error Writing To Device");
      return;
    }//End of if
    
    if(response.equals("") || response.equals("Quit"))
    {
      w.showMessage("Error Writing To Device");
      return;
    }//End of if

    w.showMessage("Please wait about 15 seconds for Auto PID Tuning");
    
    try{Thread.sleep(500);}catch(Exception e){}
    
    // At most 150 polls with 100 ms pauses, which is roughly the 15 seconds announced above.
    for(int index=0; index<150; index++)
    {
      //Read Calibration status
      String status = w.controller.sendCommand("RR02", deviceID);
      if(status == null || status.length() < 4 || status.equals("Quit"))
      {
        w.showMessage("Error Reading From Device");
        break;
      }//End of if

      // Characters 2 to 3 of the reply hold a hex flag byte. Bit 0x10 means still running, 0x20
      // means done, and neither means failed.
      int flag = DeviceLink.parseHex(status.substring(2, 4));
      if((flag&0x10) != 0)
      {
        //Still calibrating
        status = w.controller.sendCommand("RV$1", deviceID);
        if(status.length() >= 3)
          w.showMessage(status.substring(3));
        
        try{Thread.sleep(100);}catch(Exception e){}
      }//End of if
      else if((flag&0x20) != 0)
      {
        //Calibration complete
        w.showMessage("Daylight Harvesting Control Calibrated");
        break;
      }//End of else-if
      else
      {
        //Calibration failed
        w.showMessage("Calibration failed. Check if luminaires are connected");
        break;
      }//End of else
    }//End of for

    try{Thread.sleep(500);}catch(Exception e){}
  }//End of default run method
  
}//End of AutoCalibrationThread class

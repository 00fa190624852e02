/*
 * Shows an informational message on the settings panel's label: after a short pause it sets bold
 * blue text on an opaque white background.
 */
package ValvaLia;

import java.awt.Color;
import java.awt.Font;

final class StatusInfoUpdater implements Runnable
{
  private String t;
  private AdvancedSettingsPanel w;

  StatusInfoUpdater(AdvancedSettingsPanel f, String text)
  {
    w = f;
    t = text;
  }//End of parameterized constructor

  @Override
  public final void run()
  {
    try
    {
      // Blocks whichever thread runs this for 200 ms; an interruption is only printed and the
      // label is still updated.
      Thread.sleep(200);
    }
    catch(Exception e)
    {
      System.out.println(e);
    }
    
    w.messageLabel.setBackground(Color.WHITE);
    w.messageLabel.setForeground(Color.BLUE);
    w.messageLabel.setFont(new Font("Tahoma", Font.BOLD, 12*UiConstants.scale/100));
    w.messageLabel.setOpaque(true);
    w.messageLabel.setText(t);
  }//End of overriden run method
  
}//End of StatusInfoUpdater class

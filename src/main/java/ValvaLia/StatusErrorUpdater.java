package ValvaLia;

import java.awt.Color;
import java.awt.Font;

/**
 * Shows an error status on the panel's label in bold black on red, with no delay.
 */
final class StatusErrorUpdater implements Runnable
{
  private String t;
  private AdvancedSettingsPanel w;

  StatusErrorUpdater(AdvancedSettingsPanel f, String text)
  {
    w = f;
    t = text;
  }//End of parameterized constructor

  @Override
  public final void run()
  {
    w.messageLabel.setBackground(Color.RED);
    w.messageLabel.setForeground(Color.BLACK);
    w.messageLabel.setOpaque(true);
    w.messageLabel.setFont(new Font("Tahoma", Font.BOLD, 12*UiConstants.scale/100));
    w.messageLabel.setText(t);
  }//End of overriden run method
  
}//End of StatusErrorUpdater class

package ValvaLia;

import java.awt.Color;
import java.awt.Font;

/**
 * Shows an error message on the basic panel's label in bold black on red, immediately.
 */
final class DisplayErrorUpdater implements Runnable
{
  private String t;
  private BasicConfigPanel w;

  DisplayErrorUpdater(BasicConfigPanel f, String text)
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
  
}//End of DisplayErrorUpdater class

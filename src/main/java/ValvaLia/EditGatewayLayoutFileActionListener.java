package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the button event to EditGatewayDialog.layoutFileFieldActionPerformed and holds no state.
 */
final class EditGatewayLayoutFileActionListener
  implements ActionListener
{
  private EditGatewayDialog window;
  
  EditGatewayLayoutFileActionListener(EditGatewayDialog window)
  {
    this.window = window;
  }

  @Override
  public final void actionPerformed(ActionEvent e)
  {
    window.layoutFileFieldActionPerformed(e);
  }

}

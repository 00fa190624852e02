package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the button event to EditGatewayDialog.deleteButtonActionPerformed and holds no state.
 */
final class EditGatewayDeleteActionListener
  implements ActionListener
{
  private EditGatewayDialog window;
  
  EditGatewayDeleteActionListener(EditGatewayDialog window)
  {
    this.window = window;
  }

  @Override
  public final void actionPerformed(ActionEvent e)
  {
    window.deleteButtonActionPerformed(e);
  }

}

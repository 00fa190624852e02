package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the button event to EditGatewayDialog.browseButtonActionPerformed and holds no state.
 */
final class EditGatewayBrowseActionListener
  implements ActionListener
{
  private EditGatewayDialog window;
  
  EditGatewayBrowseActionListener(EditGatewayDialog window)
  {
    this.window = window;
  }

  @Override
  public final void actionPerformed(ActionEvent e)
  {
    window.browseButtonActionPerformed(e);
  }

}

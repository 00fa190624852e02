package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards frame action events to the owner's addGatewayButtonActionPerformed and keeps no state of its own.
 */
final class AddGatewayActionListener
    implements ActionListener
{
  private ConnectionController owner;
  
  AddGatewayActionListener(ConnectionController this_)
  {
    owner = this_;
  }

  @Override
  public final void actionPerformed(ActionEvent e)
  {
    owner.addGatewayButtonActionPerformed(e);
  }
}

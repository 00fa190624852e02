package ValvaLia;

import javax.swing.plaf.basic.ComboPopup;
import javax.swing.plaf.metal.MetalComboBoxUI;

class SteppedComboBoxUI extends MetalComboBoxUI
{
  @Override
  protected ComboPopup createPopup()
  {
    // Swaps in the stepped popup. The accessible parent links the popup back to the combo box.
    SteppedComboPopup popup = new SteppedComboPopup(this, comboBox);
    
    popup.getAccessibleContext().setAccessibleParent(comboBox);
    return popup;
  }//End of createPopup method
  
}//End of SteppedComboBoxUI class

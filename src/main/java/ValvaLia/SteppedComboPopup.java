package ValvaLia;

import java.awt.Dimension;

import javax.swing.JComboBox;
import javax.swing.plaf.basic.BasicComboPopup;

/**
 * The gateway combo's popup: as wide as the combo's display size, so long entries fit even when
 * the combo itself is narrower.
 */
final class SteppedComboPopup extends BasicComboPopup
{
  SteppedComboPopup(SteppedComboBoxUI ui, JComboBox box)
  {
    super(box);
  }

  @Override
  public void show()
  {
    Dimension display = ((SteppedComboBox) comboBox).getDisplaySize();
    Dimension size = comboBox.getSize();
    // The list keeps its height; only the width follows the display size.
    scroller.setMaximumSize(new Dimension(display.width, scroller.getMaximumSize().height));
    scroller.setPreferredSize(new Dimension(Math.max(display.width, size.width), getPopupHeightForRowCount(comboBox.getMaximumRowCount())));
    scroller.setMinimumSize(scroller.getPreferredSize());
    list.invalidate();
    show(comboBox, 0, comboBox.getHeight());
  }
}

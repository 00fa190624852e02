package ValvaLia;

import javax.swing.table.DefaultTableCellRenderer;

/**
 * Shows the device ID centred in its cell.
 */
final class IdCellRenderer extends DefaultTableCellRenderer
{
  IdCellRenderer(DeviceTableBuilder tableBuilder)
  {
    setHorizontalAlignment(CENTER);
  }
}

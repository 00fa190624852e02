/*
 * Holds the device list as a fixed grid of 128 rows by six columns: select flag, ID, name,
 * existing plan, x and y. A null select flag marks an empty row. Asking whether a cell outside
 * column 0 is editable also selects that device as a side effect. The ID column is editable only
 * when the builder is unmodified, Main.editionLevel is at most 1, and neither the serial link nor
 * USB is open.
 */
package ValvaLia;

import java.awt.MouseInfo;
import java.awt.Point;

import javax.swing.table.AbstractTableModel;

final class DeviceTableModel extends AbstractTableModel
{
  private String[] columnNames = { "Sel", "ID", "Device Name", "Existing Plan", "x", "y" };
  /**
   * The row count stays 128 whatever is loaded, because getRowCount reports this length.
   */
  Object[][] cells = new Object[128][6];
  private DeviceTableBuilder panel;
  
  DeviceTableModel(DeviceTableBuilder tableBuilder)
  {
    panel = tableBuilder;
  }
  
  /**
   * Works like a radio group: the given row gets true, every other row that has a flag gets false,
   * and empty rows stay null.
   */
  public final void selectRow(int i)
  {
    for (int j = 0; j < 128; j++)
      if (cells[j][0] != null)
        if (j == i)
          cells[j][0] = new Boolean(true);
        else
          cells[j][0] = new Boolean(false);
  }
  
  /**
   * Returns the first row other than row i whose ID matches ignoring case, or -1. Excluding i lets
   * a row keep its own ID.
   */
  public final int findRowById(String s, int i)
  {
    for (int j = 0; j < 128; j++)
      if (j != i)
        if ((cells[j][1] != null) && (String.valueOf(cells[j][1]).equalsIgnoreCase(s)))
          return j;
    return -1;
  }
  
  public final void clearRows()
  {
    // Columns 4 and 5 keep their values.
    for (int i = 0; i < 128; i++)
    {
      cells[i][0] = null;
      cells[i][1] = null;
      cells[i][2] = "";
      cells[i][3] = "";
    }
  }
  
  public final int getColumnCount()
  {
    return columnNames.length;
  }
  
  public final int getRowCount()
  {
    return cells.length;
  }
  
  public final String getColumnName(int i)
  {
    return columnNames[i];
  }
  
  public final Object getValueAt(int i, int j)
  {
    return cells[i][j];
  }
  
  public final boolean isCellEditable(int i, int j)
  {
    if (j == 0)
      return true;
    // touching any other cell also selects its device
    if (!panel.compact)
      panel.tableModel.selectRow(i);
    if (!panel.modified)
    {
      panel.session.selectDevice(i);
      panel.session.overlayPanel.setVisible(false);
    }
    if (panel.modified)
      return false;
    if (j != 1)
      return false;
    Point point = MouseInfo.getPointerInfo().getLocation();
    panel.dataSource.setAnchor(point.x + 250, point.y - 60, 200);
    if (Main.editionLevel > 1)
    {
      panel.dataSource.showTip("Only Administrator has the privilege to edit the ID");
      panel.dataSource.setVisible(true);
      return false;
    }
    DeviceLink deviceconnection;
    if ((deviceconnection = panel.session.serialLink).connected)
    {
      panel.dataSource.showTip("Please disconnect from Gateway first");
      panel.dataSource.setVisible(true);
      return false;
    }
    if (panel.session.usbOpen)
    {
      panel.dataSource.showTip("USB Pane is non-editable. Connect to get ID");
      panel.dataSource.setVisible(true);
      return false;
    }
    return true;
  }
  
  public final void setValueAt(Object obj, int i, int j)
  {
    cells[i][j] = obj;
    fireTableCellUpdated(i, j);
  }
}

/*
 * Builds the device JTable for a device panel. createTable makes a DeviceTableModel bound to this
 * builder and picks the renderer and editor for column 0 from the compact flag: checkbox ones when
 * compact, or a plain renderer with a radio-button editor otherwise. Every renderer and editor it
 * creates receives this builder. setSession stores the panel and takes its theme as the data
 * source shared through the builder. Static helpers copy model cells between tables and format
 * device IDs as two-digit hex.
 */
package ValvaLia;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

public final class DeviceTableBuilder
    implements TableModelListener
{
  private JTable table;
  boolean modified = false;
  boolean compact;
  DevicePanel session;
  DeviceTableModel tableModel;
  ScheduleRefresher dataSource;
  
  /**
   * Create builder to make table
   * @param compact
   *    true to make compact table, false to make others
   */
  public DeviceTableBuilder(boolean compact)
  {
    this.compact = compact;
  }

  /* (non-Javadoc)
   * @see javax.swing.event.TableModelListener#tableChanged(javax.swing.event.TableModelEvent)
   */
  @Override
  public final
  void tableChanged(TableModelEvent e)
  {
    int firstRow = e.getFirstRow();
    int lastRow = e.getLastRow();
    int index = e.getColumn();
  }

  public final void setSession(DevicePanel session)
  {
    this.session = session;
    // The session's theme becomes the data source, so a null session fails here.
    dataSource = this.session.theme;
  }

  final JTable createTable()
  {
    tableModel = new DeviceTableModel(this);

    table = new JTable(tableModel);
    
    JTextField idTextField = new JTextField();
    JLabel idLabel = new JLabel();
    idLabel.setHorizontalAlignment(SwingConstants.CENTER);
    if (compact)
    {
      CheckBoxCellRenderer renderer = new CheckBoxCellRenderer(this);
      table.getColumnModel().getColumn(0).setCellRenderer(renderer);
      
      CheckBoxCellEditor editor = new CheckBoxCellEditor(this);
      table.getColumnModel().getColumn(0).setCellEditor(editor);
    }
    else
    {
      PlainCellRenderer renderer = new PlainCellRenderer(this);
      table.getColumnModel().getColumn(0).setCellRenderer(renderer);
      
      RadioButtonCellEditor editor = new RadioButtonCellEditor(this);
      table.getColumnModel().getColumn(0).setCellEditor(editor);
    }
    // The ID column is found by its header name, so this depends on the model naming it "ID". The
    // other columns are addressed by view index.
    table.getColumn("ID").setCellEditor(new TextFieldCellEditor(this));
    table.getColumn("ID").setCellRenderer(new IdCellRenderer(this));
    table.getColumnModel().getColumn(2).setCellRenderer(new DeviceCellRenderer(this));
    table.getColumnModel().getColumn(3).setCellRenderer(new DeviceCellRenderer(this));

    // Widths are percentages of UiConstants.scale. For example, a scale of 100 gives 30,
    // 30, 150 and 200.
    table.getColumnModel().getColumn(0).setPreferredWidth(UiConstants.scale*30/100);
    table.getColumnModel().getColumn(1).setPreferredWidth(UiConstants.scale*30/100);
    table.getColumnModel().getColumn(2).setPreferredWidth(UiConstants.scale*150/100);
    table.getColumnModel().getColumn(3).setPreferredWidth(UiConstants.scale*200/100);
    // Column 5 is removed before column 4 because removing 4 first would shift the old column 5
    // down to index 4. Both columns stay in the model and are only dropped from the view.
    table.removeColumn(table.getColumnModel().getColumn(5));
    table.removeColumn(table.getColumnModel().getColumn(4));
    table.getColumnModel().getColumn(0).setResizable(false);
    table.getColumnModel().getColumn(1).setResizable(false);
    // Column 1 gets a floor of 20 percent of scale, which is 20 at a scale of 100.
    table.getColumnModel().getColumn(1).setMinWidth(UiConstants.scale*20/100);

    table.getTableHeader().setReorderingAllowed(false);

    return table;
  }
  
  public static void copyTableData(DeviceTableModel from, DeviceTableModel to)
  {
    int i;
    int j;
    // Copies a fixed block of 128 rows by 6 columns, so both models need at least that size. Each
    // element is assigned, so object cells end up shared rather than duplicated.
    for(i=0; i<128; i++)
    {
      for(j=0; j<6; j++)
      {
        to.cells[i][j] = from.cells[i][j];
      }
    }
  }

  public static String toHex(int deviceId)
  {
    // Masking keeps only the low byte, so -1 gives FF and 256 gives 00. A value below 16, such as
    // 10, comes out as "a", is upper-cased to A, and is padded to 0A.
    deviceId = deviceId & 0xFF;
    String output = Integer.toHexString(deviceId).toUpperCase();
    while (output.length() < 2)
    {
      output = "0" + output;
    }
    return output;
  }
}

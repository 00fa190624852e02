/*
 * Draws one table column as buttons and lets the user click them. Clicking the editor button ends
 * editing and passes the clicked row to the supplied Action. The ActionEvent's command string
 * holds the row's model index. A single render button is reused for every cell, and a second
 * button serves as the live editor. A mouse listener on the table ends editing when the mouse is
 * released after a press that began in this editor. Call updateFonts after changing the table font
 * so the cached fonts follow it.
 */
package ValvaLia;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.AbstractCellEditor;
import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.LineBorder;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;

public final class ButtonCellEditorRenderer extends AbstractCellEditor implements ActionListener, MouseListener,
        TableCellEditor, TableCellRenderer {
    private Action action;
    private JButton renderButton;
    private JButton editorButton;
    private Border defaultBorder;
    private Border selectedBorder;
    private JTable table;
    private Object value;
    private Font editorFont;
    private Font rendererFont;
    private boolean pressedInEditor;
    
    /**
     * The column argument is not read; the renderer and editor are always installed on index 6 of
     * the table's column model.
     */
    public ButtonCellEditorRenderer(JTable table, Action action, int column) {
        this.table = table;
        this.action = action;
        
        // renderButton
        
        renderButton = new JButton();
        renderButton.setFont(table.getFont());
        // Both cached fonts are taken from the table font here and again in updateFonts; the
        // renderer switches between them per cell.
        editorFont = renderButton.getFont();
        rendererFont = table.getFont();
        
        // editorButton
        
        editorButton = new JButton();
        editorButton.setFocusPainted(false);
        editorButton.addActionListener(this);
        // The button's original border is saved before it is replaced, so the renderer can give
        // unfocused cells the plain look.
        defaultBorder = editorButton.getBorder();
        selectedBorder = new LineBorder(Color.BLUE);
        // The editor button is shown only in the cell being edited, so it always carries the blue
        // focus border.
        editorButton.setBorder(selectedBorder);
        
        // table and column requirements

        TableColumnModel tcm = table.getColumnModel();
        tcm.getColumn(6).setCellRenderer(this);
        tcm.getColumn(6).setCellEditor(this);
        table.addMouseListener(this);
    }
    
    public final void updateFonts() {
        renderButton.setFont(table.getFont());
        editorFont = renderButton.getFont();
        rendererFont = table.getFont();
    }
    
    // BEGIN Override TableCellEditor
    
    @Override
    public final Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row,
            int column) {
        editorButton.setFont(editorFont);
        if (value == null) {
            editorButton.setText("");
            editorButton.setIcon(null);
        }
        else if (value instanceof Icon) {
            editorButton.setText("");
            editorButton.setIcon((Icon) value);
        }
        else {
            editorButton.setText(value.toString());
            editorButton.setIcon(null);
        }

        // The incoming value is kept as is, so getCellEditorValue returns it unchanged and a click
        // never alters the cell's data.
        this.value = value;
        return editorButton;
    }

    @Override
    public final Object getCellEditorValue() {
        return value;
    }
    
    // END Override TableCellEditor
    
    // BEGIN Override TableCellRenderer
    
    @Override
    public final Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
            boolean hasFocus, int row, int col) {
        // The same button paints every cell, so each property is set in both branches; otherwise
        // the previous cell's colours, border, icon or text would carry over.
        if (isSelected) {
            renderButton
                    .setForeground(table.getSelectionForeground());
            renderButton
                    .setBackground(table.getSelectionBackground());
        } else {
            renderButton.setForeground(table.getForeground());
            renderButton.setBackground(UIManager.getColor("Button.background"));
        }

        if (hasFocus) {
            renderButton.setBorder(selectedBorder);
        } else {
            renderButton.setBorder(defaultBorder);
        }

        if (value == null) {
            renderButton.setText("");
            renderButton.setIcon(null);
        } else if (value instanceof Icon) {
            renderButton.setText("");
            renderButton.setIcon((Icon) value);
        } else {
            // A "Yes" cell is drawn in blue with editorFont, and any other text in black with
            // rendererFont. This replaces the foreground chosen above, including the selection
            // colour.
            if (value.equals("Yes")) {
                renderButton.setFont(editorFont);
                renderButton.setForeground(Color.blue);
            } else {
                renderButton.setFont(rendererFont);
                renderButton.setForeground(Color.black);
            }
            renderButton.setText(value.toString());
            renderButton.setIcon(null);
        }

        return renderButton;
    }
    
    // END Override TableCellRenderer

    // BEGIN Override ActionListener, MouseListener

    @Override
    public final void actionPerformed(ActionEvent e) {
        // The row must be read before fireEditingStopped, because getEditingRow returns -1 once
        // editing stops. It is converted to a model index so sorting does not change the row the
        // Action gets; view row 0 sorted from model row 5 yields the command "5".
        int row = table.convertRowIndexToModel(table.getEditingRow());
        fireEditingStopped();

        //  Invoke the Action

        ActionEvent event = new ActionEvent(
                table, ActionEvent.ACTION_PERFORMED, (new StringBuilder()).append(row).toString());
        action.actionPerformed(event);
    }

    //  When the mouse is pressed the editor is invoked. If you then drag
    //  the mouse to another cell before releasing it, the editor is still
    //  active. Make sure editing is stopped when the mouse is released.

    @Override
    public final void mousePressed(MouseEvent e) {
        // The flag is set only when this object is the table's active editor, so presses on cells
        // using other editors are ignored.
        if (table.isEditing()
                && table.getCellEditor() == this)
            pressedInEditor = true;
    }

    @Override
    public final void mouseReleased(MouseEvent e) {
        if (pressedInEditor && table.isEditing())
            table.getCellEditor().stopCellEditing();

        // Cleared on every release so a later release does not stop an edit that began elsewhere.
        pressedInEditor = false;
    }

    @Override
    public final void mouseClicked(MouseEvent e) {
    }

    @Override
    public final void mouseEntered(MouseEvent e) {
    }

    @Override
    public final void mouseExited(MouseEvent e) {
    }
    
    // END Override ActionListener, MouseListener
}

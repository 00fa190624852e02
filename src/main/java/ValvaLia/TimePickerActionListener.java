/*
 * Opens the time picker for a time cell, turns its text result into a stored integer and commits
 * it to the editor. The dialog's result is read as soon as setVisible returns. An empty result
 * re-commits the value that was parsed from the cell. Every click ends with the editor stopped and
 * the frame marked dirty.
 */
package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class TimePickerActionListener
     implements ActionListener
{

     public TimePickerActionListener(TimeButtonCellEditor passedEditor, String passedText)
     {
          editor = passedEditor;
          text = passedText;
     }

     @Override
     public final void actionPerformed(ActionEvent actionEvent)
     {
          // The cell's text is parsed at click time; text that is not a number starts the picker
          // at 0.
          int min = 0;
          try
          {
               min = Integer.parseInt(text.toString());
          }
          catch (Exception exception)
          {
               System.out.println(exception);
          }
          TimePickerDialog dialog;
          // The frame's amPmBox state is passed to the dialog as its third argument; everything
          // else matches in both branches.
          if (editor.owner.amPmBox.isSelected())
               dialog = new TimePickerDialog(editor.owner.frame, true, true, min, editor.time);
          else
               dialog = new TimePickerDialog(editor.owner.frame, true, false, min, editor.time);
          // The dialog opens at the frame's position plus the button's offset, 20 pixels lower.
          dialog.setLocation(editor.owner.frame.getLocation().x + editor.button.getLocation().x, editor.owner.frame.getLocation().y + editor.button.getLocation().y + 20);
          dialog.layoutComponents();
          dialog.setVisible(true);
          String choice = dialog.result;
          if (!choice.equals(""))
          {
               // "-1", "9800" and "9900" pass through unchanged, the same codes the model stores
               // for "-", Sunrise and Sunset.
               if(choice.equalsIgnoreCase("-1"))
                    min = -1;
               else
               if(choice.equalsIgnoreCase("9800"))
                    min = 9800;
               else
               if(choice.equalsIgnoreCase("9900"))
                    min = 9900;
               else
                    try
                    {
                         // indexOf > 0 needs at least one character before AM or PM; for example,
                         // "7:30 PM" goes to convertAmPmToHhmm and "19:30" goes to
                         // convertColonToHhmm. Only a successful parse updates editor.time, and a
                         // failed parse stores 0.
                         if(choice.toUpperCase().indexOf("AM") > 0 || choice.toUpperCase().indexOf("PM") > 0)
                              min = Integer.parseInt(ScheduleFrame.convertAmPmToHhmm(choice));
                         else
                              min = Integer.parseInt(ScheduleFrame.convertColonToHhmm(choice));
                         editor.time = min;
                    }
                    catch(Exception exception1)
                    {
                         min = 0;
                         System.out.println(exception1);
                    }
          }
          // This runs even when the result was empty, so closing the picker without a choice still
          // commits a value and marks the frame dirty.
          editor.setValue(Integer.valueOf(min));
          editor.stopCellEditing();
          editor.owner.dirty = true;
     }

     private String text;
     private TimeButtonCellEditor editor;
}

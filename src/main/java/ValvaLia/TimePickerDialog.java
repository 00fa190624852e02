/*
 * Modal dialog for picking a schedule slot, returned as an integer code: -1 for inactive, 9800 for
 * sunrise, 9900 for sunset, otherwise an HHMM time. The private constructor lays out the widgets
 * at fixed 100%-scale positions. The public constructor picks a 12- or 24-hour spinner format,
 * preselects a mode and records those positions. Each setVisible call rescales the widgets from
 * the recorded positions by UiConstants.scale. On OK, result holds the code as text and parseTime
 * turns it back into a number; closing the window sets cancelled instead.
 */
package ValvaLia;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerDateModel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.WindowConstants;

/**
 * This dialog is a generic time picker, also offering sunrise, sunset
 * and inactive choices.
 */
public class TimePickerDialog extends JDialog
{
  private JFrame parent;
  /**
   * One entry per content-panel child, in child order, holding its bounds at scale 100;
   * layoutComponents rescales from these rather than from current bounds, so scaling never
   * compounds.
   */
  private ComponentBounds [] slotBounds;

  private ButtonGroup modeGroup;
  JRadioButton sunriseButton, sunsetButton, timeButton, inactiveButton;
  private JPanel contentPanel;
  private JSpinner timeSpinner;
  private JLabel hintLabel;
  JTextField timeField;
  private JButton okButton;
  int selectedTime;
  /**
   * Set to true only when the window is closed, and back to false by OK; callers check it before
   * trusting result.
   */
  boolean cancelled = false;
  /**
   * Stays empty until OK is pressed; parseTime on "" fails to parse and returns 0.
   */
  String result = "";

  //Private constructor building the dialog components
  private TimePickerDialog(JFrame parent, boolean modal)
  {
    super(parent, modal);
    this.parent = parent;
    modeGroup = new ButtonGroup();
    ButtonGroup onTimeModeGroup = new ButtonGroup();
    contentPanel = new JPanel();
    timeSpinner = new JSpinner();
    sunriseButton = new JRadioButton();
    sunsetButton = new JRadioButton();
    timeButton = new JRadioButton();
    okButton = new JButton();
    hintLabel = new JLabel();
    inactiveButton = new JRadioButton();

    setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
    addWindowListener(new TimePickerWindowListener(this));
    
    contentPanel.setBackground(new Color(255, 255, 255));
    // Children are placed only by the setBounds calls below, which captureLayout later records as
    // the 100% layout.
    contentPanel.setLayout(null);

    timeSpinner.setFont(new Font("Tahoma", 0, 14));
    contentPanel.add(timeSpinner);
    timeSpinner.setBounds(120, 10, 140, 23);

    sunriseButton.setBackground(new Color(255, 255, 255));
    modeGroup.add(sunriseButton);
    sunriseButton.setFont(new Font("Tahoma", 0, 12));
    sunriseButton.setText("Sunrise");
    sunriseButton.addActionListener(new TimePickerSunriseListener(this));
    contentPanel.add(sunriseButton);
    sunriseButton.setBounds(10, 80, 100, 23);

    sunsetButton.setBackground(new Color(255, 255, 255));
    modeGroup.add(sunsetButton);
    sunsetButton.setFont(new Font("Tahoma", 0, 12));
    sunsetButton.setText("Sunset");
    sunsetButton.addActionListener(new TimePickerSunsetListener(this));
    contentPanel.add(sunsetButton);
    sunsetButton.setBounds(10, 110, 110, 23);

    timeButton.setBackground(new Color(255, 255, 255));
    modeGroup.add(timeButton);
    timeButton.setFont(new Font("Tahoma", 0, 12));
    timeButton.setText("Time");
    timeButton.addActionListener(new TimePickerTimeListener(this));
    contentPanel.add(timeButton);
    timeButton.setBounds(10, 10, 80, 23);

    okButton.setText("OK");
    okButton.addActionListener(new TimePickerOkListener(this));
    contentPanel.add(okButton);
    okButton.setBounds(170, 80, 90, 33);

    hintLabel.setHorizontalAlignment(SwingConstants.RIGHT);
    hintLabel.setText("00:00 to 23:59 (24Hrs)");
    contentPanel.add(hintLabel);
    hintLabel.setBounds(110, 40, 140, 14);

    inactiveButton.setBackground(new Color(255, 255, 255));
    modeGroup.add(inactiveButton);
    inactiveButton.setFont(new Font("Tahoma", 0, 12));
    inactiveButton.setText("Inactive");
    inactiveButton.addActionListener(new TimePickerInactiveListener(this));
    contentPanel.add(inactiveButton);
    inactiveButton.setBounds(10, 50, 120, 23);

    // Stretches the content panel to fill the content pane, with a preferred size of 280 by 150.
    GroupLayout rootPaneLayout = new GroupLayout(getContentPane());
    getContentPane().setLayout(rootPaneLayout);
    rootPaneLayout.setHorizontalGroup
    (
      rootPaneLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addComponent(contentPanel, GroupLayout.DEFAULT_SIZE, 280, Short.MAX_VALUE)
    );
    rootPaneLayout.setVerticalGroup
    (
      rootPaneLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addComponent(contentPanel, GroupLayout.DEFAULT_SIZE, 150, Short.MAX_VALUE)
    );

    pack();

    //TIME PANEL
    SpinnerDateModel timeModel = new SpinnerDateModel();
    // The model keeps a full Date; the editor format chosen in the public constructor shows only
    // hour, minute and, in 12-hour mode, AM/PM.
    timeSpinner.setModel(timeModel);

    setTitle("Enter Scheduled Time Slot");
  }//End of private constructor

  public TimePickerDialog(JFrame parent, boolean modal, boolean twelveHourMode, int mode, int time)
  {
    this(parent, true);

    // Configure the spinner's format
    if(twelveHourMode)
    {
      timeSpinner.setEditor(new JSpinner.DateEditor(timeSpinner, "h:mm a"));
      hintLabel.setText("12:00 AM to 11:59 PM");
    }//End of if
    else
    {
      timeSpinner.setEditor(new JSpinner.DateEditor(timeSpinner, "HH:mm"));
      hintLabel.setText("00:00 to 23:59 (24Hrs)");
    }//End of else

    // The editor's text field is kept because onOkAction reads the displayed text instead of the
    // spinner value.
    timeField = ((JSpinner.DefaultEditor)timeSpinner.getEditor()).getTextField();
    timeField.addFocusListener(new TimePickerFocusListener(this));
    // Sets the spinner first, so it shows this time even when mode is a sentinel code and not a
    // time.
    setTime(time);

    // Any mode other than -1, 9800 or 9900 is taken as an HHMM time and overrides time: mode 1730
    // selects Time and shows 17:30.
    if(mode == -1)
    {
      inactiveButton.setSelected(true);
    }//End of if
    else if(mode == 9800)
    {
      sunriseButton.setSelected(true);
    }//End of if
    else if(mode == 9900)
    {
      sunsetButton.setSelected(true);
    }//End of else-if
    else
    {
      timeButton.setSelected(true);
      setTime(mode);
    }//End of else

    // Must run after every child has been added and positioned, and before the first setVisible,
    // which reads slotBounds.
    captureLayout();
  }//End of parameterized constructor

  private void captureLayout()
  {
    java.util.List<Integer> buttonIndexes = new ArrayList<Integer>();

    // All seven children (spinner, four radio buttons, OK button, hint label) are JComponents, so
    // every slot gets filled.
    slotBounds = new ComponentBounds[contentPanel.getComponents().length];
    int runner = 0;

    //Record original bounds of each component
    for(Component component : contentPanel.getComponents())
    {
      if(component instanceof JComponent)
      {
        slotBounds[runner] = new ComponentBounds();
        slotBounds[runner].x = component.getX();
        slotBounds[runner].y = component.getY();
        slotBounds[runner].width  = component.getWidth();
        slotBounds[runner].height = component.getHeight();
      }//End of if

      runner++;
    }//End of for component enumeration
  }//End of captureLayout method

  @Override
  public void setVisible(boolean state)
  {
    // Runs on hide as well as show, so the layout is reapplied whenever the window is shown again.
    layoutComponents();          //Relayout components for new dialog size
    super.setVisible(state);     //Call super class method
  }//End of overriden setVisible method

  public final void layoutComponents()
  {
    Font tahomaFont = new Font("Tahoma", 0, 11*UiConstants.scale/100);
    // The dialog's outer size adds the owner frame's insets, not the dialog's own, to the scaled
    // content size.
    Insets insets = parent.getInsets();

    int reducedWidth = 280*UiConstants.scale/100;
    int reducedHeight = 150*UiConstants.scale/100;

    contentPanel.setSize(new Dimension(reducedWidth, reducedHeight));
    setSize(new Dimension(insets.left+insets.right+reducedWidth, insets.top+insets.bottom+reducedHeight));

    java.util.List<Integer> buttonIndexes = new ArrayList<Integer>();
    int runner = 0;

    //Rescale each component from its recorded bounds
    for(Component component : contentPanel.getComponents())
    {
      if(component instanceof JComponent)
      {
        // At scale 150 the spinner's 120,10,140,23 becomes 180,15,210,34, since 23*150/100 = 34.5
        // truncates to 34.
        component.setBounds(slotBounds[runner].x*UiConstants.scale/100, slotBounds[runner].y*UiConstants.scale/100, slotBounds[runner].width*UiConstants.scale/100, slotBounds[runner].height*UiConstants.scale/100);

        // Replaces the 12 and 14 point fonts set in the constructor with one Tahoma font of
        // 11*scale/100, which is 16 at scale 150.
        component.setFont(tahomaFont);
        runner++;
      }//End of if
    }//End of for component enumeration
  }//End of layoutComponents method

  /**
   * Leaves only the Time button usable; an already selected disabled option stays selected, so OK
   * still returns its code.
   */
  public final void disableOptions()
  {
    sunriseButton.setEnabled(false);
    sunsetButton.setEnabled(false);
    inactiveButton.setEnabled(false);
  }//End of disableOptions method

  private void setTime(int t)
  {
    Calendar calendar = new GregorianCalendar();
    // t is HHMM, so 1730 gives hour 17 and minute 30; the date part is fixed because only the time
    // is shown.
    calendar.set(2016, 1, 1, t/100, t%100);
    Date time = calendar.getTime();
    timeSpinner.setValue(time);
  }//End of setTime method

  final int parseTime()
  {
    int time = 0;
    try
    {
      // Text with no colon, such as "-1" or "9800", is parsed whole as a code.
      int index = result.indexOf(":");
      if(index < 0)
      {
        time = Integer.parseInt(result);
      }
      else
      {
        // Expects "HH:mm": "07:45" gives 7*100 + 45 = 745. Any text that fails to parse leaves
        // time at 0.
        time = Integer.parseInt(result.substring(0, 2))*100 + Integer.parseInt(result.substring(3, 5));
      }
    }
    catch(Exception ex)
    {}

    return time;
  }//End of parseTime method

  public static void main(String[] args)
  {
    try
    {
      for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels())
      {
        if ("Nimbus".equals(info.getName()))
        {
          javax.swing.UIManager.setLookAndFeel(info.getClassName());
          break;
        }
      }
    }
    catch(ClassNotFoundException ex)
    {
      java.util.logging.Logger.getLogger(TimePickerDialog.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
    }
    catch(InstantiationException ex)
    {
      java.util.logging.Logger.getLogger(TimePickerDialog.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
    }
    catch(IllegalAccessException ex)
    {
      java.util.logging.Logger.getLogger(TimePickerDialog.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
    }
    catch(UnsupportedLookAndFeelException ex)
    {
      java.util.logging.Logger.getLogger(TimePickerDialog.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
    }

    // The look and feel is set before the launcher runs on the event thread, so the dialog is
    // built with it.
    EventQueue.invokeLater(new TimePickerLauncher());
  }//End of main method

  //Window closed by the user: mark as cancelled and hide
  static void onWindowClosing(TimePickerDialog dialog, WindowEvent we)
  {
    // Hiding goes through the overridden setVisible, so the layout is refreshed before any later
    // show.
    dialog.cancelled = true;
    dialog.setVisible(false);
  }//End of onWindowClosing method

  static void onSunriseAction(TimePickerDialog dialog, ActionEvent ae)
  {}

  static void onSunsetAction(TimePickerDialog dialog, ActionEvent ae)
  {}

  static void onTimeAction(TimePickerDialog dialog, ActionEvent ae)
  {}

  //Store the selected mode or time text and hide
  static void onOkAction(TimePickerDialog dialog, ActionEvent ae)
  {
    // The checks run in the order inactive, sunrise, sunset; the radio group allows one selection,
    // so the first match decides the code.
    if(dialog.inactiveButton.isSelected())
    {
      dialog.result = "-1";
    }//End of if
    else if(dialog.sunriseButton.isSelected())
    {
      dialog.result = "9800";
    }//End of else-if
    else if(dialog.sunsetButton.isSelected())
    {
      dialog.result = "9900";
    }//End of else-if
    else
    {
      // Reads the displayed text, so an edit that has not yet been committed to the spinner model
      // is still captured.
      dialog.result = dialog.timeField.getText();
    }//End of else

    // Clears any earlier cancel, so a dialog that was closed and then reopened reports OK
    // correctly.
    dialog.cancelled = false;
    dialog.setVisible(false);
  }//End of onOkAction method

  static void onInactiveAction(TimePickerDialog dialog, ActionEvent ae)
  {}
  
}//End of TimePickerDialog class

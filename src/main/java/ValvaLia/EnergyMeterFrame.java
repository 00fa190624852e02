/*
 * Shows one device's energy meter readings in a window. A top panel holds total energy, on time
 * and average power, two date choosers with the energy used between them, and a status line, with
 * an energy chart below. A change to either date goes through the date listeners to
 * calculateEnergy, which asks the chart panel's fetcher for usage over the chosen range. Showing
 * the frame reads device info over the link when it is connected, fills the totals and sets both
 * dates to span the current year. A resize listener rescales the fonts.
 */
package ValvaLia;

import com.toedter.calendar.JDateChooser;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.net.URL;
import java.util.Calendar;
import java.util.Date;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.StandardChartTheme;

public
final class EnergyMeterFrame
    extends JFrame
{
  private JPanel panel = new JPanel();

  // Energy meter labels
  JLabel energyLabel = new JLabel("Energy Meter", SwingConstants.RIGHT);
  JTextField energyField = new JTextField();
  JLabel onTimeLabel = new JLabel("Total On Time", SwingConstants.RIGHT);
  JTextField onTimeField = new JTextField();
  JLabel powerLabel = new JLabel("Average Power", SwingConstants.RIGHT);
  JTextField powerField = new JTextField();

  // two dates and energy used between both dates
  JLabel startLabel = new JLabel("Start Date", SwingConstants.RIGHT);
  JDateChooser startDateChooser = new JDateChooser();
  JLabel endLabel = new JLabel("End Date", SwingConstants.RIGHT);
  JDateChooser endDateChooser = new JDateChooser();
  JLabel energyUsedLabel = new JLabel("Energy Used", SwingConstants.RIGHT);
  JTextField energyUsedField = new JTextField();
  JLabel statusLabel = new JLabel("", SwingConstants.CENTER);
  private DeviceLink device;
  private int deviceId;
  EnergyChartPanel chartPanel;
  DevicePanel devicePanel;

  // fonts for labels, date choosers
  Font labelFont;
  Font dateFont;
  Font statusFont;

  /**
   * Runs once when the class loads and sets the chart theme on ChartFactory, so it applies to
   * every chart that factory creates afterwards.
   */
  static
  {
    ChartFactory.setChartTheme(new StandardChartTheme("JFree/Shadow", true));
  }

  /**
   * Initialize Frame.
   * 
   * @param title
   *    Title to show Energy for this device
   * @param device
   *    link to Energy Meter Gateway
   * @param deviceId
   *    Energy Meter Device Id to get Energy Values
   */
  public EnergyMeterFrame(String title, DeviceLink device, int deviceId)
  {
    super(title);

    this.device = device;
    this.deviceId = deviceId;
    EnergyMeterFrame this_ = this;
    JPanel panel = new JPanel();

    // The listeners go on each chooser's date editor, where the date property change is fired, and
    // both lead to calculateEnergy.
    this_.startDateChooser.getDateEditor().addPropertyChangeListener(
        new StartDateChangeListener(this_));
    this_.endDateChooser.getDateEditor().addPropertyChangeListener(
        new EndDateChangeListener(this_));

    // These four fields only display computed results.
    this_.energyField.setEditable(false);
    this_.onTimeField.setEditable(false);
    this_.powerField.setEditable(false);
    this_.energyUsedField.setEditable(false);

    panel.setLayout(new GridBagLayout());

    // put labels and fields into panel
    GridBagConstraints gbc = new GridBagConstraints();
    // One constraints object is reused for every cell, so each add sets only what differs and
    // inherits the rest, such as fill and insets, from earlier cells.
    gbc.insets = new Insets(0, 0, 0, 10);
    gbc.fill = GridBagConstraints.HORIZONTAL;
    gbc.gridx = 0;
    gbc.gridy = 0;
    gbc.weightx = 0.1;
    gbc.weighty = 0.3;
    panel.add(this_.energyLabel, gbc);
    gbc.gridx = 1;
    gbc.weightx = 0.3;
    panel.add(this_.energyField, gbc);
    gbc.weightx = 0.1;
    gbc.gridx = 2;
    panel.add(this_.onTimeLabel, gbc);
    gbc.gridx = 3;
    gbc.weightx = 0.3;
    panel.add(this_.onTimeField, gbc);
    gbc.gridx = 4;
    gbc.weightx = 0.1;
    panel.add(this_.powerLabel, gbc);
    gbc.gridx = 5;
    gbc.weightx = 0.3;
    panel.add(this_.powerField, gbc);
    gbc.gridx = 0;
    gbc.gridy = 1;
    gbc.weightx = 0.2;
    panel.add(this_.startLabel, gbc);
    gbc.gridx = 1;
    gbc.weightx = 0.5;
    panel.add(this_.startDateChooser, gbc);
    this_.startDateChooser.setDateFormatString("yyyy-MM-dd");
    gbc.gridx = 2;
    gbc.gridy = 1;
    gbc.weightx = 0.2;
    panel.add(this_.endLabel, gbc);
    gbc.gridx = 3;
    gbc.weightx = 0.5;
    panel.add(this_.endDateChooser, gbc);
    this_.endDateChooser.setDateFormatString("yyyy-MM-dd");
    gbc.gridx = 4;
    gbc.weightx = 0.2;
    panel.add(this_.energyUsedLabel, gbc);
    gbc.gridx = 5;
    gbc.weightx = 0.5;
    panel.add(this_.energyUsedField, gbc);
    gbc.weightx = 1;
    gbc.gridx = 0;
    gbc.gridy = 2;
    // The status label spans four of the six grid columns.
    gbc.gridwidth = 4;
    panel.add(this_.statusLabel, gbc);
    
    this_.panel = panel;

    setLayout(new GridBagLayout());

    // Any exception while loading the icon is logged, and construction continues without it.
    try
    {
      URL iconUrl = ClassLoader.getSystemResource(
          "ValvaLia/resources/alecCmdr.gif");
      System.out.println("Starting up");
      setIconImage(Toolkit.getDefaultToolkit().getImage(iconUrl));
    }
    catch (Exception e)
    {
      System.out.println("Get Icon Exception:"+e);
    }

    GridBagConstraints gbc2 = new GridBagConstraints();
    gbc2.gridx = 0;
    gbc2.gridy = 0;
    gbc2.weightx = 0.5;
    gbc2.weighty = 0.1;
    // The value panel gets a vertical weight of 0.1 and the chart a weight of 1, so most extra
    // height goes to the chart.
    gbc2.fill = GridBagConstraints.BOTH;
    this_.panel.setBackground(new Color(0xFF, 0xFF, 0xA8));
    add(this_.panel, gbc2);

    // The chart panel gets the same link and device ID, and calculateEnergy later reaches its
    // fetcher.
    this_.chartPanel = new EnergyChartPanel(this_, device, deviceId);
    gbc2.gridx = 0;
    gbc2.gridy = 1;
    gbc2.weighty = 1;
    gbc2.gridwidth = 4;
    this_.chartPanel.setSize(new Dimension(400, 300));
    this_.chartPanel.setPreferredSize(new Dimension(400, 300));
    add(this_.chartPanel, gbc2);

    addComponentListener(new FrameResizeListener(this_));
  }

  /**
   * Returns -1 without touching the display when either date is empty. Otherwise it returns the
   * fetcher's value, which is shown in kWh only when non-negative; for example, 12345 displays as
   * 12.345 kWh.
   */
  public final int calculateEnergy()
  {
    Date startDate = this.startDateChooser.getDate();
    Date endDate = this.endDateChooser.getDate();
    if ((startDate == null) || (endDate == null))
    {
      return -1;
    }
    // subtract one day from start date
    Date mStart = new Date(startDate.getTime() - 1000*60*60*24);
    // Date counts years from 1900 and months from 0, so both are shifted to calendar values before
    // building each SimpleDate.
    SimpleDate startSDate = new SimpleDate(mStart.getYear()+1900, mStart.getMonth() + 1, mStart.getDate());
    SimpleDate endSDate = new SimpleDate(endDate.getYear()+1900,endDate.getMonth()+1,endDate.getDate());
    int energy = chartPanel.fetcher.energyBetween(startSDate, endSDate, device, deviceId);
    if ( energy >= 0)
    {
      this.energyUsedField.setText(String.valueOf(energy/1000.0) + " kWh");
    }
    return energy;
  }

  @Override
  public final void setVisible(boolean state)
  {
    super.setVisible(state);
    if (state)
    {
      // do necessary visible events
      EnergyMeterFrame this_ = this;
      DeviceInfo info = new DeviceInfo();

      // Nothing is read when the link is not connected, so the fields keep their previous text.
      if (this_.device.connected)
      {
        // The device ID is sent as a hex string, which also labels the error message.
        String idText = DeviceLink.toHex2(this_.deviceId);
        boolean received = this_.device.readDeviceInfo(info, idText);
        if (received)
        {
          // With energyKwh 12345 and totalOnMinutes 150, this shows 12.345 kWh, 3 hrs (2.5
          // rounded), and 4938 W from 1000*12.345/2.5.
          double energy = info.energyKwh/1000.0;
          this_.energyField.setText(String.valueOf(energy) + " kWh");
          double onHours = info.totalOnMinutes/60.0;
          this_.onTimeField.setText(String.valueOf(Math.round(onHours)) + " hrs");
          this_.powerField.setText(String.valueOf(Math.round(1000.0*energy/onHours)) + " W");

          // set start and end dates
          Calendar calendar = Calendar.getInstance();
          // The start is set to January 1 and the end to December 31 of the current year. This
          // form of set keeps the current time of day.
          calendar.set(calendar.get(Calendar.YEAR),0,1);
          this_.startDateChooser.setCalendar(calendar);
          calendar.set(calendar.get(Calendar.YEAR),11,31);
          this_.endDateChooser.setCalendar(calendar);
        }
        else
        {
          this_.statusLabel.setText("Comm Error with ID=" + idText);
        }
      }
    }
  }
}

/*
 * Rescales the energy meter frame's fonts and date-chooser sizes whenever the frame is resized.
 * The sizes stay proportional to the smaller of two ratios, width against 600 and height against
 * 500. It rebuilds the frame's three shared fonts, applies them to the labels, fields, chart panel
 * and status label, and then repaints.
 */
package ValvaLia;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

final class FrameResizeListener
    extends ComponentAdapter
{
  private EnergyMeterFrame frame;
  
  FrameResizeListener(EnergyMeterFrame frame)
  {
    this.frame = frame;
  }

  @Override
  public final void componentResized(ComponentEvent e)
  {
    int width = frame.getContentPane().getWidth();
    int height = frame.getContentPane().getHeight();
    // Integer percentages, so a 900 by 500 content pane gives a width ratio of 150 and a height
    // ratio of 100.
    int widthRatio = 100*width/600;
    // base height to 500 to adjust to shrink and grow
    int heightRatio = 100*height/500;
    int ratio;
    // The smaller ratio wins, so the text fits the tighter dimension. In the 900 by 500 case,
    // ratio is 100.
    if (widthRatio>heightRatio)
    {
      ratio = heightRatio;
    }
    else
    {
      ratio = widthRatio;
    }
    // At ratio 100, the fonts are 10, 11 and 12 points and each date chooser is 50 by 20. Halving
    // the window halves them all.
    frame.dateFont = new Font(UiConstants.fontName,Font.PLAIN,ratio*10/100);
    frame.labelFont = new Font(UiConstants.fontName,Font.PLAIN,ratio*11/100);
    frame.statusFont = new Font(UiConstants.fontName,Font.BOLD,ratio*12/100);

    frame.chartPanel.setFont(frame.labelFont);

    frame.energyLabel.setFont(frame.labelFont);
    frame.energyField.setFont(frame.labelFont);
    frame.powerLabel.setFont(frame.labelFont);
    frame.powerField.setFont(frame.labelFont);
    frame.onTimeLabel.setFont(frame.labelFont);
    frame.onTimeField.setFont(frame.labelFont);

    frame.startLabel.setFont(frame.labelFont);
    frame.startDateChooser.setFont(frame.dateFont);
    frame.startDateChooser.setMinimumSize(new Dimension(ratio*50/100,ratio*20/100));
    frame.startDateChooser.setPreferredSize(new Dimension(ratio*50/100,ratio*20/100));
    frame.endLabel.setFont(frame.labelFont);
    frame.endDateChooser.setFont(frame.dateFont);
    frame.endDateChooser.setMinimumSize(new Dimension(ratio*50/100,ratio*20/100));
    frame.endDateChooser.setPreferredSize(new Dimension(ratio*50/100,ratio*20/100));
    frame.energyUsedLabel.setFont(frame.labelFont);
    frame.energyUsedField.setFont(frame.labelFont);
    frame.statusLabel.setFont(frame.statusFont);

    frame.repaint();
  }
}

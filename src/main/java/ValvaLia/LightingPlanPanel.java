/*
 * Paints the lighting plan overview, a grid of 30 slots in three rows of ten. Slots 0 to 6 are
 * labeled with day names and slots 7 to 29 with formatted user-defined dates, and each slot has a
 * colored box naming its program. The constructor fills the frame's shared points and altPoints
 * arrays with unscaled positions. paint multiplies every coordinate by plan.scale / 100 when it
 * draws, so the stored layout never changes with the scale. Box colors come from
 * plan.colorSchemes, indexed by each slot's program number, and the slot at plan.spareIndex gets a
 * thick blue outline.
 */
package ValvaLia;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;

import javax.swing.JPanel;

final class LightingPlanPanel extends JPanel
{

    public LightingPlanPanel(ScheduleFrame passedFrame, Main passedParent)
    {
        plan = passedFrame;
        // The rows sit at y 30, 69 and 108, 39 units apart. points holds each label's baseline and
        // altPoints, 2 units lower, holds the top-left corner of the program box; for example, i =
        // 3 with comboWidth 80 gives x 245.
        for(int i = 0; i < 10; i++)
        {
            plan.points[i] = new Point(5 + i * plan.comboWidth, 30);
            plan.altPoints[i] = new Point(5 + i * plan.comboWidth, 32);
        }

        for(int i = 0; i < 10; i++)
        {
            plan.points[i + 10] = new Point(5 + i * plan.comboWidth, 69);
            plan.altPoints[i + 10] = new Point(5 + i * plan.comboWidth, 71);
        }

        for(int i = 0; i < 10; i++)
        {
            plan.points[i + 20] = new Point(5 + i * plan.comboWidth, 108);
            plan.altPoints[i + 20] = new Point(5 + i * plan.comboWidth, 110);
        }

    }

    /**
     * Centers text horizontally in a box of the given width that starts at x, with y as the
     * baseline; for example, width 80, x 100 and a 30-pixel string draw at x 125.
     */
    private static void drawCentered(Graphics g, String text, int width, int x, int y)
    {
        FontMetrics metrics = g.getFontMetrics();
        int boundsWidth = (int)metrics.getStringBounds(text, g).getWidth();
        g.drawString(text, width / 2 - boundsWidth / 2 + x, y);
    }

    @Override
    public final void paint(Graphics g)
    {
        // Sizes are base point sizes times the scale percentage, so a scale of 150 turns the
        // 10-point fonts into 15 points.
        Font font = new Font(UiConstants.fontName, 0, 10 * plan.scale / 100);
        Font controlFont = new Font(UiConstants.fontName, 1, 10 * plan.scale / 100);
        Font smallFont = new Font(UiConstants.fontName, 0, 9 * plan.scale / 100);
        Font bigFont = new Font("Arial Narrow", 0, 10 * plan.scale / 100);
        g.setFont(font);
        Color textColor = Color.darkGray;
        Color txtcolor2 = Color.WHITE;
        Color txtcolor3 = Color.BLACK;
        g.setColor(textColor);
        // A loaded background image is stretched over the whole panel; otherwise the panel is
        // filled with the current color, dark gray.
        if(Main.brushImage2 != null)
            g.drawImage(Main.brushImage2, 0, 0, getSize().width, getSize().height, null);
        else
            g.fillRect(0, 0, getSize().width, getSize().height);
        int xPos = 10 * plan.scale / 100;
        // Outline strokes and colors go to this separate copy so the 3-pixel stroke never reaches
        // the text drawn through g; the copy is disposed after both loops.
        Graphics2D g2 = (Graphics2D)g.create();
        for(int i = 0; i < 7; i++)
        {
            g.setColor(txtcolor2);
            drawCentered(g, ScheduleFrame.dayNames[i], plan.comboWidth * plan.scale / 100, plan.points[i].x * plan.scale / 100, plan.points[i].y * plan.scale / 100);
            // Program numbers are 1-based, so program n uses colorSchemes[n - 1]. Boxes are filled
            // with the scheme's foreground and labeled in its color, and numbers of 21 or more are
            // labeled "Default".
            g.setColor(plan.colorSchemes[plan.slotPrograms[i] - 1].foreground);
            g.fillRect(plan.altPoints[i].x * plan.scale / 100, plan.altPoints[i].y * plan.scale / 100, plan.comboWidth * plan.scale / 100, plan.comboHeight * plan.scale / 100);
            g.setColor(plan.colorSchemes[plan.slotPrograms[i] - 1].color);
            drawCentered(g, plan.slotPrograms[i] >= 21 ? "Default" : "S" + String.valueOf(plan.slotPrograms[i]), plan.comboWidth * plan.scale / 100, plan.altPoints[i].x * plan.scale / 100, (plan.altPoints[i].y + 13) * plan.scale / 100);
            // Only the slot equal to spareIndex gets the 3-pixel blue outline; every other slot
            // gets a 1-pixel black one.
            if(i != plan.spareIndex)
            {
                g.setFont(font);
                g2.setStroke(new BasicStroke(1.0F, 1, 1));
                g2.setColor(txtcolor3);
            } else
            {
                g2.setStroke(new BasicStroke(3F, 1, 1));
                g2.setColor(Color.BLUE);
            }
            g2.drawRect(plan.altPoints[i].x * plan.scale / 100, plan.altPoints[i].y * plan.scale / 100, plan.comboWidth * plan.scale / 100, plan.comboHeight * plan.scale / 100);
        }

        for(int i = 7; i < 30; i++)
        {
            // Date slots read dialogValues[i - 7], so slots 7 to 29 use entries 0 to 22.
            String dateLabel = ScheduleFrame.formatTimeCode(plan.dialogValues[i - 7]);
            // The highlight starts 14 units above the label baseline so that it lies behind the
            // label text drawn next.
            if(plan.currentSlot == i)
            {
                g.setColor(new Color(100, 100, 100));
                g.fillRect(plan.points[i].x * plan.scale / 100, (plan.points[i].y - 14) * plan.scale / 100, plan.comboWidth * plan.scale / 100, plan.comboHeight * plan.scale / 100);
                g.setColor(txtcolor2);
            }
            // Any value whose last decimal digit is above 1 draws its label in yellow; for
            // example, 1232 is yellow and 1231 is white.
            if(plan.dialogValues[i - 7] % 10 > 1)
                g.setColor(Color.YELLOW);
            else
            {
                g.setFont(font);
                g.setColor(txtcolor2);
            }
            drawCentered(g, dateLabel, plan.comboWidth * plan.scale / 100, plan.points[i].x * plan.scale / 100, plan.points[i].y * plan.scale / 100);
            g.setColor(plan.colorSchemes[plan.slotPrograms[i] - 1].foreground);
            g.fillRect(plan.altPoints[i].x * plan.scale / 100, plan.altPoints[i].y * plan.scale / 100, plan.comboWidth * plan.scale / 100, plan.comboHeight * plan.scale / 100);
            g.setColor(plan.colorSchemes[plan.slotPrograms[i] - 1].color);
            drawCentered(g, plan.slotPrograms[i] >= 21 ? "Default" : "S" + String.valueOf(plan.slotPrograms[i]), plan.comboWidth * plan.scale / 100, plan.altPoints[i].x * plan.scale / 100, (plan.altPoints[i].y + 13) * plan.scale / 100);
            g.setColor(txtcolor2);
            if(i != plan.spareIndex)
            {
                g2.setStroke(new BasicStroke(1.0F, 1, 1));
                g2.setColor(txtcolor3);
            } else
            {
                g2.setStroke(new BasicStroke(3F, 1, 1));
                g2.setColor(Color.BLUE);
            }
            g2.drawRect(plan.altPoints[i].x * plan.scale / 100, plan.altPoints[i].y * plan.scale / 100, plan.comboWidth * plan.scale / 100, plan.comboHeight * plan.scale / 100);
        }

        g2.dispose();
        plan.presetCombo.repaint();
        g.setFont(controlFont);
        g.setColor(plan.colorSchemes[0].foreground);
        g.drawString("Lighting Plans - " + plan.fileName, xPos, 14 * plan.scale / 100);
        g.setFont(smallFont);
        // The heading starts at the middle of the first date slot, offset by the left margin, so
        // it sits above the date columns.
        g.drawString("User-defined Dates", xPos + (plan.points[7].x + plan.comboWidth / 2) * plan.scale / 100, 13 * plan.scale / 100);
    }

    private ScheduleFrame plan;
}

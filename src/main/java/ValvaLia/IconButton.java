/*
 * A JLabel used as a selectable button that swaps among four icons (selected, normal, default,
 * hover) as its state changes, and paints a caption and an optional red frame over them.
 * Selection, hover and highlight are separate flags: setHovered gives the hover icon priority over
 * selection, setLight can show the selected icon without selecting, and resetIcon returns to the
 * default icon and clears selection. Every paint offset and size is multiplied by scale and
 * divided by 100.
 */
package ValvaLia;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

public final class IconButton extends JLabel {

    // constructors

    public IconButton(String caption) {
        this.caption = caption;
        // Starts from the shared DPI percentage rather than the field's 100, so paintComponent
        // scales captions from the start.
        this.scale = UiConstants.dpiScale;
    }

    public IconButton(ImageIcon s, ImageIcon n, ImageIcon d, ImageIcon h) {
        this.selectedIcon = s;
        this.normalIcon = n;
        this.defaultIcon = d;
        this.hoverIcon = h;
        this.scale = UiConstants.dpiScale;
        // The default icon, not the normal one, shows until the first state change.
        setIcon(d);
    }

    // public methods

    public final void setCaption(String caption) {
        // paintComponent draws the caption unconditionally and Graphics.drawString rejects null,
        // so a button built from icons needs a caption before it is painted.
        this.caption = caption;
    }

    public final void setIndex(int index) {
        this.index = index;
    }

    public final int getIndex() {
        return index;
    }

    public final String getCaption() {
        return caption;
    }

    public final void resetIcon() {
        setIcon(defaultIcon);
        selected = false;
    }

    public final void setSelected(boolean set) {
        selected = set;
        if (selected) setIcon(selectedIcon);
        else setIcon(normalIcon);
    }

    /**
     * Shows the lit (selected) icon without changing the selected state; false shows the icon of
     * that state again.
     */
    public final void setLight(boolean on) {
        if (on || selected) setIcon(selectedIcon);
        else setIcon(normalIcon);
    }

    public final void setHovered(boolean hover) {

        hovered = hover;
        if (hovered) {
            setIcon(hoverIcon);
        }
        else if (selected) setIcon(selectedIcon);
        else setIcon(normalIcon);
        repaint();
    }

    public final void setHighlighted(boolean set) {
        highlight = set;
        repaint();
    }

    /**
     * Rescales every stored icon and the current one to iconWidth x iconHeight times percent/100,
     * e.g. 150 gives 36x63 icons on a 39x69 label. Each call resamples the images already held,
     * not the originals, and needs all four icons plus a current ImageIcon to be non-null.
     */
    public final void setScale(int percent) {
        scale = percent;
        ImageIcon icon = selectedIcon;
        Image temp = icon.getImage();
        temp = temp.getScaledInstance(iconWidth * scale / 100, iconHeight * scale / 100, Image.SCALE_SMOOTH);
        icon = new ImageIcon(temp);
        selectedIcon = icon;
        icon = normalIcon;
        temp = icon.getImage();
        temp = temp.getScaledInstance(iconWidth * scale / 100, iconHeight * scale / 100, Image.SCALE_SMOOTH);
        icon = new ImageIcon(temp);
        normalIcon = icon;
        icon = defaultIcon;
        temp = icon.getImage();
        temp = temp.getScaledInstance(iconWidth * scale / 100, iconHeight * scale / 100, Image.SCALE_SMOOTH);
        icon = new ImageIcon(temp);
        defaultIcon = icon;
        icon = hoverIcon;
        temp = icon.getImage();
        temp = temp.getScaledInstance(iconWidth * scale / 100, iconHeight * scale / 100, Image.SCALE_SMOOTH);
        icon = new ImageIcon(temp);
        hoverIcon = icon;
        icon = (ImageIcon) getIcon();
        temp = icon.getImage();
        temp = temp.getScaledInstance(iconWidth * scale / 100, iconHeight * scale / 100, Image.SCALE_SMOOTH);
        icon = new ImageIcon(temp);
        setIcon(icon);
        setSize(baseWidth * scale / 100, baseHeight * scale / 100);
    }

    // overridden methods

    @Override
    protected final void paintComponent(Graphics g) {
        super.paintComponent(g);
        g.setColor(Color.BLACK);
        // Integer division truncates: at scale 125 the font is 13 pt (from 13.75) and the caption
        // baseline sits at (7, 21).
        g.setFont(new Font("Tahoma", Font.BOLD, 11 * scale / 100));
        g.drawString(caption, 6 * scale / 100, 17 * scale / 100);
        if (highlight) {
            Graphics2D g2 = (Graphics2D) g;
            g2.setStroke(new BasicStroke(2));
            g2.setColor(Color.RED);
            // At scale 100 on the 26x46 size from setScale, the frame is a 22x42 rectangle at (1,
            // 1), inset from every edge.
            g2.drawRect(1 * scale / 100, 1 * scale / 100, getWidth() - 4 * scale / 100, getHeight() - 4 * scale / 100);
        }
    }

    // private fields

    private boolean selected;
    private boolean highlight;
    private int index;
    private int baseWidth = 26;
    private int baseHeight = 46;
    private int iconWidth = 24;
    private int iconHeight = 42;
    int scale = 100;

    boolean hovered;
    String caption;

    ImageIcon selectedIcon;
    ImageIcon normalIcon;
    ImageIcon defaultIcon;
    ImageIcon hoverIcon;

}

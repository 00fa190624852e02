package ValvaLia;

import java.awt.AlphaComposite;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JViewport;

/**
 * A panel objects supporting scaleable background image display. 
 *
 */
public class BasePanel extends JPanel {
	/**
	 * Background image for painting as part of component transformation/resize or initial drawing in <b>paintComponent</b>
	 */
	private Image image;
	/**
	 * 0 scales the image, 1 tiles it, 2 places it once by alignX/alignY; any other value scales.
	 */
	private int fillMode = 0;
	/**
	 * Fraction of the free space left of the image; 0.5 centres it.
	 */
	private float alignX=0.5f;
	private float alignY=0.5f;
	private boolean makeChildrenTransparent = true;
	private boolean translucent=false;
	/**
	 * Drawing factor for the image; 1.0 draws it at natural size.
	 */
	private double scale = 1.0;
	public BasePanel() {

	}
	/**
	 * Creates a BasePanel with the specified image and the default fill mode.
	 */
	public BasePanel(Image image) {
		this(image, 0);
		// Null layout: children keep exactly the bounds they are given.
		this.setLayout(null);
	}
	
	/**
	 * Creates a BasePanel with the specified image; the fill mode argument is ignored and the mode is always 0.
	 */
	private BasePanel(Image image, int fillMode) {
		this.setImage(image);
		this.fillMode = 0x0000;
		this.repaint();
		this.setLayout(null);
	}
	
	/**
	 * Gets the dimension of the image.
	 */
	public final Dimension getImageSize() {
		if (this.image == null) {
			return null;
		} else {
			Dimension imageSize = new Dimension();
			// Image.getWidth/getHeight return -1 while the image is still loading, so this size
			// can be negative.
			imageSize.width = this.image.getWidth(null);
			imageSize.height = this.image.getHeight(null);
			return imageSize;
		}
	}


	/**
	 * Changes the image for the BasePanel.
	 */
	public final void setImage(Image image) {
		this.image = image;
		this.repaint();
	}
	
	public final void setScale(double scale) {
		this.scale=scale;
		this.getSize();
		this.repaint();
	}

	/**
	 * Add the specified component to this Panel with null constraints.
	 * The component will be updated to be non opaque so the image will 
	 * show through. 
	 * 
	 * @param component  the component to be added to the panel.
	 */
	public final void addComponent(JComponent component) {
		JComponent comp = component;
	    // A scroll pane paints its viewport and view over the background, so those are made
	    // non-opaque too.
	    if (this.makeChildrenTransparent) {
	    	comp.setOpaque(false);
	    	if (comp instanceof JScrollPane) {
	    		JScrollPane jScrollPane = (JScrollPane) comp;
	    		JViewport viewport = jScrollPane.getViewport();
	    		viewport.setOpaque(false);
	    		Component child = viewport.getView();
	    		if (child instanceof JComponent) {
	    			((JComponent)child).setOpaque(false);
	    		}
	    	}
	    }
		super.add(comp, null);
	}

	/**
	 * Gets the Preferred Size of the BasePanel.  The preferred size is the size 
	 * of the image being displayed.  If no image is being displayed then 
	 * super.getPreferredSize() is returned.
	 * 
	 * @return
	 */
	@Override
	public Dimension getPreferredSize() {
		if (this.image == null) {
			return super.getPreferredSize();
		} else {
			// Cast truncates; e.g. an 801x601 image at scale 0.5 prefers 400x300.
			int w = (int) (this.image.getWidth(null) * this.scale);
			int h = (int) (this.image.getHeight(null) * this.scale);
			return new Dimension(w, h);
		}
	}
	
	/**
	 *  By default, when the panel is added to the frame, the components that
	 *  are added to the panel are changed to be non opaque, so the panels background
	 *  image will show through.  You can overide this behaviour.
	 *  
	 *  This call is only valid immediately after creating a panel and before
	 *  adding any components.
	 */
	public final void disableChildTransparency(boolean disable) {
		this.makeChildrenTransparent = false;
	}
	
	
	/**
	 * Paint the image based on the fillMode property.
	 */
	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		if (this.image == null) {
			return;
		}
		switch (this.fillMode) {
		case 0:
			paintScaled(g);
			break;
		case 1:
			{
				Dimension size = this.getSize();
				int w = image.getWidth(null);
				int h = image.getHeight(null);
				for (int x = 0; x < size.width; x += w) {
					for (int y = 0; y < size.height; y += h) {
						g.drawImage(image, x, y, null, null);
					}
				}
			}
			break;
		case 2:
			{
				int x;
				int y;
				Dimension size = this.getSize();
				Insets insets = this.getInsets();
				x = size.width - insets.left - insets.right;
				y = size.height - insets.top - insets.left;
				// Negative when the image is larger than the area, shifting it left; e.g. 100 px
				// free at alignX 0.5 gives a 50 px offset.
				float drawX = (x - image.getWidth(null)) * alignX;
				float drawY = (y - image.getHeight(null)) * alignY;
				g.drawImage(this.image, (int)drawX + insets.left, (int)drawY + insets.top, this);
			}
			break;
		default:
			paintScaled(g);
			break;
		}
	}
	
	private void paintScaled(Graphics g) {
		int w = image.getWidth(null);
		int h = image.getHeight(null);
		Graphics2D g2d = (Graphics2D)g;
		// Alpha 0.2 draws the image faintly over the panel background.
		if (this.translucent) {
			g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.2f));
		}
		g.drawImage(this.image, 0, 0, (int)(w*this.scale), (int)(h*this.scale), null);
		// Reset to fully opaque so later drawing with this Graphics is not also faint.
		g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f));
		
	}


	public final void setTranslucent(boolean translucent) {
		this.translucent = translucent;
		this.repaint();
	}
}

package ValvaLia;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Image;

/**
 * The layout canvas: a background image drawn at the panel's scale, with components placed on it
 * by their own bounds.
 */
public class CanvasPanel extends BasePanel {

	public CanvasPanel() {
	}

	public CanvasPanel(Image image) {
		super(image);
	}

	/**
	 * Prepares a subclass that lays out its own components; with false, added components keep
	 * their opacity.
	 */
	final void initCanvas(boolean transparentChildren) {
		this.setLayout(null);
		if (!transparentChildren) {
			this.disableChildTransparency(true);
		}
	}

	final void addItem(Component item) {
		this.add(item);
	}

	final void setBackgroundImage(Image image) {
		this.setImage(image);
		this.revalidate();
	}

	/**
	 * The unscaled size of the background image.
	 */
	final Dimension getCanvasSize() {
		return this.getImageSize();
	}

	/**
	 * Shows the move cursor while the view is dragged.
	 */
	final void setPanning(boolean panning) {
		this.setCursor(Cursor.getPredefinedCursor(panning ? Cursor.MOVE_CURSOR : Cursor.DEFAULT_CURSOR));
	}
}

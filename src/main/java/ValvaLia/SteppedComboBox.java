/*
 * Makes a combo box that reports a display width that can be fixed apart from its real width,
 * using the custom SteppedComboBoxUI.
 */
package ValvaLia;

import java.awt.Dimension;

import javax.swing.JComboBox;

public final class SteppedComboBox extends JComboBox
{
	private int fixedWidth;


	public SteppedComboBox(Object[] values)
	{
		super(values);
		setUI(new SteppedComboBoxUI());
		fixedWidth = 0;
	}


	public final void setFixedWidth(int width) 
	{
		fixedWidth = width;
	}


	public final Dimension getDisplaySize() 
	{
		Dimension sds = getSize();
		// A zero or negative width is replaced by the current width on first call. From then on
		// that value stays until setFixedWidth changes it.
		if (fixedWidth <= 0) 
		{
			fixedWidth = sds.width;
		}
		return new Dimension(fixedWidth, sds.height);
	}
}

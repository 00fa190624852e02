/*
 * On every resize of the chart panel, reapplies the owner frame's label font to the four
 * navigation buttons and its status font to the status label. The fonts therefore follow whatever
 * the owner's font fields hold at that moment.
 */
package ValvaLia;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;


final class FontResizeListener extends ComponentAdapter {

	private EnergyMeterFrame owner;
	private EnergyChartPanel panel;


	FontResizeListener(EnergyChartPanel _panel, EnergyMeterFrame _owner) {
		super();
		this.panel = _panel;
		this.owner = _owner;
	}


	@Override
	public final void componentResized(ComponentEvent _event) {
		int width = this.panel.getWidth();
		int height = this.panel.getHeight();
		this.panel.downButton.setFont(this.owner.labelFont);
		this.panel.upButton.setFont(this.owner.labelFont);
		this.panel.previousButton.setFont(this.owner.labelFont);
		this.panel.nextButton.setFont(this.owner.labelFont);
		this.panel.statusLabel.setFont(this.owner.statusFont);
	}
}

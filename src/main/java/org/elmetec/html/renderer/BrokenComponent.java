/*
 * Paints a 10 by 10 placeholder: an outline crossed by a diagonal, drawn off-screen in an image
 * sized to the clip, then copied at the origin.
 */
package org.elmetec.html.renderer;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;

/**
 * Component drawn as a box crossed by a diagonal line.
 */
class BrokenComponent extends Component {
	public Dimension getPreferredSize() {
		return new Dimension(10, 10);
	}

	/**
	 * Calls paint directly, skipping the default background clear.
	 */
	public void update(Graphics g) {
		this.paint(g);
	}

	public void paint(Graphics g) {
		Rectangle area = g.getClipBounds();
		Image offSrcImg = createImage(area.width, area.height);
		Graphics offSrcGrp = offSrcImg.getGraphics();
		Dimension size = getSize();
		offSrcGrp.drawRect(0, 0, size.width - 1, size.height - 1);
		offSrcGrp.drawLine(0, 0, size.width, size.height);
		offSrcGrp.dispose();
		g.drawImage(offSrcImg, 0, 0, this);
	}
}

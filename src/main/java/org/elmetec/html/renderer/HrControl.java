package org.elmetec.html.renderer;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;

import org.elmetec.html.domimpl.HTMLElementImpl;
import org.elmetec.html.domimpl.HTMLHRElementImpl;
import org.elmetec.html.style.RenderState;
import org.elmetec.util.gui.ColorFactory;

class HrControl extends BaseControl {
	private int availWidth;

	public HrControl(HTMLElementImpl modelNode) {
		super(modelNode);
	}

	/**
	 * To paint the HR element
	 */
	public void paint(Graphics g) {
		super.paint(g);

		// Bar thickness comes from "size", 2 by default. Text that is not a number there or in
		// "width" throws NumberFormatException.
		int intHeight=2;
		HTMLHRElementImpl  element = (HTMLHRElementImpl) this.controlElement;
		Dimension size = getSize();
		String widthAttribute=element.getAttribute("width");
		String height = element.getAttribute("size");
		if(height!=null){
			intHeight = Integer.parseInt(height);
		}else{
			intHeight=2;
		}
		int width=0;
		// A percentage is taken of the control width: "50%" on 400 gives 200. A plain number is
		// pixels; no attribute means full width.
		if(widthAttribute!=null && widthAttribute.endsWith("%")){
			widthAttribute=widthAttribute.substring(0,widthAttribute.indexOf("%"));
			int widAttribute=Integer.parseInt(widthAttribute);
			width =(widAttribute*size.width)/100;
		}else if(widthAttribute!=null && !widthAttribute.endsWith("%")){
			width = Integer.parseInt(widthAttribute);
		}else{
			width = size.width;
		}

		int offset=8;
		int x = offset;
		// Centres the bar: a height of 20 gives 9.
		int y = size.height/2 - 1;

		String attribute = element.getAttribute("color");

		// Without a color attribute the current graphics color is used.
		if (attribute != null) {
			Color color = ColorFactory.getInstance().getColor(attribute);
			g.setColor(color);
		}

		g.fillRect(x,y,width,intHeight);
	}

	/**
	 * to paint the selection of this element
	 * @param g graphics
	 * @param inSelection in
	 * @param startPoint start point
	 * @param endPoint end point
	 * @return boolean
	 */
	public boolean paintSelection(Graphics g, boolean inSelection,
			RenderableSpot startPoint, RenderableSpot endPoint) {
		// Leaves the selection state unchanged.
		return inSelection;
	}

	/**
	 * Resets this element with the available width
	 * @param availWidth width
	 * @param availHeight height
	 */
	public void reset(int availWidth, int availHeight) {
		// Only the width is kept; getPreferredSize uses it.
		this.availWidth = availWidth;
	}

	public Dimension getPreferredSize() {
		RenderState rs = this.controlElement.getRenderState();
		FontMetrics fm = rs.getFontMetrics();
		// One line of the current font high.
		return new Dimension(this.availWidth, fm.getHeight());
	}

}

package org.elmetec.html.renderer;

import java.awt.Color;
import java.awt.Dimension;

import org.elmetec.html.domimpl.HTMLElementImpl;

/**
 * Places a control in the page: resets it with the room the line has and sizes it to its
 * preferred size.
 */
public class RUIControl
{
	private final HTMLElementImpl modelNode;
	final BaseControl widget;

	public RUIControl(final HTMLElementImpl modelNode, final BaseControl widget)
	{
		this.modelNode = modelNode;
		this.widget = widget;
		widget.ruicontrol = this;
	}

	public void layout(final int availWidth, final int availHeight)
	{
		this.widget.reset(availWidth, availHeight);
		this.preferredSizeInvalidated();
	}

	/**
	 * The text colour of the element's render state.
	 */
	public Color getForegroundColor()
	{
		return this.modelNode.getRenderState().getColor();
	}

	/**
	 * Sizes the control again to its preferred size and lays its content out.
	 */
	public void preferredSizeInvalidated()
	{
		final Dimension size = this.widget.getPreferredSize();
		this.widget.setSize(size.width, size.height);
		this.widget.validate();
		this.widget.repaint();
	}
}

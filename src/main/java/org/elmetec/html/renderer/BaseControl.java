/*
 * Root of the page controls: a HAVi container tied to one document element, with a hook the layout
 * calls before measuring and a selection paint that hands the incoming selection state straight
 * back.
 */
package org.elmetec.html.renderer;

import java.awt.Graphics;

import org.havi.ui.HContainer;
import org.elmetec.html.domimpl.HTMLElementImpl;

/**
 * Base of every page control: a container that shows one element of the document. The layout
 * wraps it in an RUIControl, calls reset with the room it has, then sizes it to its preferred size.
 */
public class BaseControl extends HContainer
{
	/**
	 * The element this control shows; it is fixed at construction, and subclasses read their
	 * attributes and style from it.
	 */
	protected final HTMLElementImpl controlElement;

	/**
	 * Set by the RUIControl that places this control.
	 */
	protected RUIControl ruicontrol;

	public BaseControl(final HTMLElementImpl modelNode)
	{
		this.controlElement = modelNode;
	}

	/**
	 * Called by the layout before the control is measured.
	 */
	public void reset(final int availWidth, final int availHeight)
	{
	}

	/**
	 * Page controls take no part in a text selection.
	 */
	public boolean paintSelection(final Graphics g, final boolean inSelection, final RenderableSpot startPoint, final RenderableSpot endPoint)
	{
		return inSelection;
	}
}

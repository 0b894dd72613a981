/*
 * Places a form control widget in the page layout. The constructor links the widget back to this
 * wrapper. layout resets the widget to the room offered, waits for every image its visible
 * children show, then sizes it to its preferred size. preferredSizeInvalidated also serves for
 * sizing the widget again later.
 */
package org.elmetec.html.renderer;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.MediaTracker;

import org.havi.ui.HState;
import org.havi.ui.HVisible;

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

	/**
	 * Resets the control and sizes it, once the images it shows have loaded.
	 */
	public void layout(final int availWidth, final int availHeight)
	{
		this.widget.reset(availWidth, availHeight);
		final MediaTracker tracker = new MediaTracker(this.widget);
		for (int i = 0; i < this.widget.getComponentCount(); i++)
		{
			if (this.widget.getComponent(i) instanceof HVisible)
			{
				final HVisible visible = (HVisible) this.widget.getComponent(i);
				// Steps by two through the state constants from NORMAL_STATE to ACTIONED_STATE and
				// queues each image set for that state; all the images share tracker id 0.
				for (int state = HState.NORMAL_STATE; state <= HState.ACTIONED_STATE; state += 2)
				{
					if (visible.getGraphicContent(state) != null)
					{
						tracker.addImage(visible.getGraphicContent(state), 0);
					}
				}
			}
		}
		try
		{
			// Blocks until every queued image has loaded or failed, so the preferred size below
			// takes the image sizes into account.
			tracker.waitForAll();
		}
		catch (final InterruptedException e)
		{
			// measured with what has loaded
		}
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
		// The size is set before doLayout so the children are placed within the final bounds.
		final Dimension size = this.widget.getPreferredSize();
		this.widget.setSize(size.width, size.height);
		this.widget.doLayout();
		this.widget.repaint();
	}
}

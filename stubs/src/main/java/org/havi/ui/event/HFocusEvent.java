/*
 * Stand-in for the player's platform class org.havi.ui.event.HFocusEvent (see README.md).
 */
package org.havi.ui.event;

import java.awt.Component;
import java.awt.event.FocusEvent;

/**
 * The focus event that HAVi components give their HFocusListeners.
 */
public class HFocusEvent extends FocusEvent
{
	/**
	 * HAVi's FOCUS_TRANSFER id and getTransferId are absent here.
	 */
	public HFocusEvent(Component source, int id)
	{
		super(source, id);
	}
}

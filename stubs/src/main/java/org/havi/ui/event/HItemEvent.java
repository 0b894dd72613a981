/*
 * Stand-in for the player's platform class org.havi.ui.event.HItemEvent (see README.md). The
 * constant values are the platform's.
 */
package org.havi.ui.event;

import java.awt.AWTEvent;

import org.havi.ui.HSelectionInputPreferred;

/**
 * A change of the selection or of the current item of a list, with the item concerned.
 */
public class HItemEvent extends AWTEvent
{
	/**
	 * Only four of HAVi's item event ids are defined here.
	 */
	public static final int ITEM_SELECTED = 2008;
	public static final int ITEM_CLEARED = 2009;
	public static final int ITEM_SELECTION_CLEARED = 2010;
	public static final int ITEM_SET_CURRENT = 2011;

	private final Object item;

	public HItemEvent(HSelectionInputPreferred source, int id, Object item)
	{
		super(source, id);
		this.item = item;
	}

	public Object getItem()
	{
		return item;
	}
}

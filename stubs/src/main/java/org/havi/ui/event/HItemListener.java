/*
 * Stand-in for the player's platform interface org.havi.ui.event.HItemListener (see README.md).
 */
package org.havi.ui.event;

import java.util.EventListener;

/**
 * Hears of the changes of an HListGroup's selection and current item.
 */
public interface HItemListener extends EventListener
{
	public void selectionChanged(HItemEvent e);

	public void currentItemChanged(HItemEvent e);
}

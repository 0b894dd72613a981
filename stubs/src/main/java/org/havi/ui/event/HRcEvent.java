/*
 * Stand-in for the player's platform class org.havi.ui.event.HRcEvent (see README.md). The key
 * codes are the platform's.
 */
package org.havi.ui.event;

import java.awt.Component;
import java.awt.event.KeyEvent;

/**
 * A key of the remote control, such as the four coloured keys.
 */
public class HRcEvent extends KeyEvent
{
	/**
	 * Only the coloured keys here; HAVi's HRcEvent names many more.
	 */
	public static final int VK_COLORED_KEY_0 = 403;
	public static final int VK_COLORED_KEY_1 = 404;
	public static final int VK_COLORED_KEY_2 = 405;
	public static final int VK_COLORED_KEY_3 = 406;

	public HRcEvent(Component source, int id, long when, int modifiers, int keyCode, char keyChar)
	{
		super(source, id, when, modifiers, keyCode, keyChar);
	}
}

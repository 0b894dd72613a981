/*
 * Stand-in for the player's platform class org.havi.ui.HIcon (see README.md).
 */
package org.havi.ui;

import java.awt.Image;
import java.awt.event.KeyEvent;
import java.util.Enumeration;

import org.havi.ui.event.HFocusListener;

/**
 * An image that takes the focus; the arrow keys hand the focus on as setFocusTraversal says.
 */
public class HIcon extends HStaticIcon implements HNavigable
{
	public HIcon()
	{
	}

	public HIcon(Image image)
	{
		super(image);
	}

	public HIcon(Image image, int x, int y, int width, int height)
	{
		super(image, x, y, width, height);
	}

	/** An icon with one image for the normal state and another for the focused states. */
	public HIcon(Image imageNormal, Image imageFocused, int x, int y, int width, int height)
	{
		super(imageNormal, x, y, width, height);
		setGraphicContent(imageFocused, FOCUSED_STATE);
		setGraphicContent(imageFocused, ACTIONED_FOCUSED_STATE);
		setGraphicContent(imageFocused, DISABLED_FOCUSED_STATE);
		setGraphicContent(imageFocused, DISABLED_ACTIONED_FOCUSED_STATE);
	}

	/** Where the up, down, left and right arrows move the focus; null for none. */
	public void setFocusTraversal(HNavigable up, HNavigable down, HNavigable left, HNavigable right)
	{
		HNavigable[] targets = {up, down, left, right};
		int[] keys = {KeyEvent.VK_UP, KeyEvent.VK_DOWN, KeyEvent.VK_LEFT, KeyEvent.VK_RIGHT};
		for(int i = 0; i < keys.length; i++)
		{
			if(targets[i] == null)
				moves.remove(new Integer(keys[i]));
			else
				moves.put(new Integer(keys[i]), targets[i]);
		}
	}

	/** The key codes that move the focus, or null when none does. */
	public int[] getNavigationKeys()
	{
		if(moves.isEmpty())
			return null;
		int[] keys = new int[moves.size()];
		int i = 0;
		for(Enumeration en = moves.keys(); en.hasMoreElements();)
			keys[i++] = ((Integer) en.nextElement()).intValue();
		return keys;
	}

	public void addHFocusListener(HFocusListener l)
	{
		focusListeners.addElement(l);
	}
}

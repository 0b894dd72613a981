/*
 * Stand-in for the player's platform class org.havi.ui.HStaticIcon (see README.md).
 */
package org.havi.ui;

import java.awt.Image;

/**
 * An image that does not take the focus, drawn by an HGraphicLook.
 */
public class HStaticIcon extends HVisible
{
	private static HGraphicLook defaultLook = new HGraphicLook();

	public HStaticIcon()
	{
	}

	public HStaticIcon(Image image)
	{
		setGraphicContent(image, ALL_STATES);
	}

	public HStaticIcon(Image image, int x, int y, int width, int height)
	{
		this(image);
		setBounds(x, y, width, height);
	}

	HLook defaultLook()
	{
		return defaultLook;
	}
}

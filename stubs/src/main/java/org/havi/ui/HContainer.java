/*
 * Stand-in for the player's platform class org.havi.ui.HContainer (see README.md): a lightweight
 * AWT container with no layout manager, whose children are placed with setBounds.
 */
package org.havi.ui;

import java.awt.Container;

public class HContainer extends Container
{
	public HContainer()
	{
		setLayout(null);
	}

	public HContainer(int x, int y, int width, int height)
	{
		this();
		setBounds(x, y, width, height);
	}
}

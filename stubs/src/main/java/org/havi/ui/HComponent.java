/*
 * Stand-in for the player's platform class org.havi.ui.HComponent (see README.md): a lightweight
 * AWT component.
 */
package org.havi.ui;

import java.awt.Component;

/**
 * The base of the HAVi widgets. It holds the matte that sets how opaque the component is drawn.
 */
public abstract class HComponent extends Component
{
	private HMatte matte;

	public HComponent()
	{
	}

	public HComponent(int x, int y, int width, int height)
	{
		setBounds(x, y, width, height);
	}

	public void setMatte(HMatte matte)
	{
		this.matte = matte;
		repaint();
	}

	public HMatte getMatte()
	{
		return matte;
	}
}

/*
 * Stand-in for the player's platform class org.havi.ui.HScene (the real one runs only inside a
 * Blu-ray player; see README.md). Written from the project's callers.
 */
package org.havi.ui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.KeyboardFocusManager;

/**
 * The screen area of an application: a 1920x1080 container with no layout manager, not visible
 * until setVisible(true). Unless AWT is headless it sits in the window that stands for the screen.
 */
public class HScene extends Container
{
	public static final int NO_BACKGROUND_FILL = 0;
	public static final int BACKGROUND_FILL = 1;

	private int backgroundMode = NO_BACKGROUND_FILL;

	HScene()
	{
		setLayout(null);
		setBounds(0, 0, 1920, 1080);
		super.setVisible(false);
	}

	/** Fills the background colour in BACKGROUND_FILL mode, then draws the components. */
	public void paint(Graphics g)
	{
		if(backgroundMode == BACKGROUND_FILL && getBackground() != null)
		{
			g.setColor(getBackground());
			g.fillRect(0, 0, getWidth(), getHeight());
		}
		super.paint(g);
	}

	/** The component of this scene that has the keyboard focus, or null. */
	public Component getFocusOwner()
	{
		Component owner = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
		return owner != null && (owner == this || isAncestorOf(owner)) ? owner : null;
	}

	public int getBackgroundMode()
	{
		return backgroundMode;
	}

	public void setBackgroundMode(int mode)
	{
		backgroundMode = mode;
		repaint();
	}
}

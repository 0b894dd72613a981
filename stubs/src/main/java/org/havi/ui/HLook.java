/*
 * Stand-in for the player's platform interface org.havi.ui.HLook (see README.md).
 */
package org.havi.ui;

import java.awt.Dimension;
import java.awt.Graphics;

/**
 * Draws an HVisible in a given interaction state.
 */
public interface HLook extends Cloneable
{
	/**
	 * The platform HLook also declares widgetChanged, getInsets, isOpaque and the minimum and
	 * maximum sizes, which this stub leaves out.
	 */
	public void showLook(Graphics g, HVisible visible, int state);

	public Dimension getPreferredSize(HVisible visible);
}

/*
 * Stand-in for the player's platform class org.havi.ui.HGraphicLook (the real one runs only inside
 * a Blu-ray player; see README.md). Written from the project's callers.
 */
package org.havi.ui;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

/**
 * Draws the image of a component's state, placed by its alignment.
 */
public class HGraphicLook implements HLook
{
	public void showLook(Graphics g, HVisible visible, int state)
	{
		fillBackground(g, visible, state);
		renderBorders(g, visible, state);
		renderVisible(g, visible, state);
	}

	public void fillBackground(Graphics g, HVisible visible, int state)
	{
		HTextLook.fill(g, visible);
	}

	public void renderBorders(Graphics g, HVisible visible, int state)
	{
		HTextLook.borders(g, visible, state);
	}

	public void renderVisible(Graphics g, HVisible visible, int state)
	{
		Image image = (Image) HTextLook.content(visible, state, false);
		if(image != null)
			HTextLook.drawImage(g, visible, image);
	}

	/** The size of the normal image with the insets. */
	public Dimension getPreferredSize(HVisible visible)
	{
		// Only the normal image is measured and no default size is consulted, where HAVi takes the
		// largest content over all states.
		Image image = visible.getGraphicContent(HState.NORMAL_STATE);
		int width = image == null ? 0 : Math.max(0, image.getWidth(visible));
		int height = image == null ? 0 : Math.max(0, image.getHeight(visible));
		return new Dimension(width + 2 * HTextLook.INSET, height + 2 * HTextLook.INSET);
	}
}

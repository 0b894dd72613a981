/*
 * Stand-in for the player's platform class org.havi.ui.HListGroupLook (the real one runs only
 * inside a Blu-ray player; see README.md). Written from the project's callers.
 */
package org.havi.ui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;

/**
 * Draws the items of a list group (icon and label) one under the other from its scroll position: selected items
 * on a highlight, the current item framed.
 */
public class HListGroupLook implements HLook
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
		HListGroup list = (HListGroup) visible;
		g.setFont(HTextLook.font(visible));
		FontMetrics fm = g.getFontMetrics();
		int width = visible.getWidth() - 2 * HTextLook.INSET;
		int y = HTextLook.INSET;
		for(int i = list.getScrollPosition(); i < list.getNumItems() && y < visible.getHeight(); i++, y += fm.getHeight())
		{
			if(list.isItemSelected(i))
			{
				g.setColor(new Color(0x3060C0));
				g.fillRect(HTextLook.INSET, y, width, fm.getHeight());
			}
			int x = HTextLook.INSET + 2;
			Image icon = list.getItem(i).getIcon();
			if(icon != null)
			{
				g.drawImage(icon, x, y, fm.getHeight(), fm.getHeight(), visible);
				x += fm.getHeight() + 2;
			}
			g.setColor(list.isItemSelected(i) ? Color.white : HTextLook.foreground(visible));
			g.drawString(list.getItem(i).getLabel(), x, y + fm.getAscent());
			if(i == list.getCurrentIndex())
				g.drawRect(HTextLook.INSET, y, width - 1, fm.getHeight() - 1);
		}
	}

	/** The widest label and the height of all the items, with the insets. */
	public Dimension getPreferredSize(HVisible visible)
	{
		HListGroup list = (HListGroup) visible;
		FontMetrics fm = visible.getFontMetrics(HTextLook.font(visible));
		int width = 0;
		for(int i = 0; i < list.getNumItems(); i++)
			width = Math.max(width, fm.stringWidth(list.getItem(i).getLabel()));
		return new Dimension(width + 2 * HTextLook.INSET + 4,
				Math.max(1, list.getNumItems()) * fm.getHeight() + 2 * HTextLook.INSET);
	}
}

/*
 * Stand-in for the player's platform class org.havi.ui.HSinglelineEntryLook (the real one runs
 * only inside a Blu-ray player; see README.md). Written from the project's callers.
 */
package org.havi.ui;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;

/**
 * Draws the text of an entry (its echo char in place of each character when one is set) and, in
 * edit mode, the caret. A text too long for the entry is scrolled so that the caret shows.
 */
public class HSinglelineEntryLook implements HLook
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
		HSinglelineEntry entry = (HSinglelineEntry) visible;
		String shown = shown(entry);
		g.setFont(HTextLook.font(visible));
		FontMetrics fm = g.getFontMetrics();
		int caretX = fm.stringWidth(shown.substring(0, entry.getCaretCharPosition()));
		int room = visible.getWidth() - 2 * HTextLook.INSET;
		int x = HTextLook.place(visible.getHorizontalAlignment(), visible.getWidth(), fm.stringWidth(shown));
		if(fm.stringWidth(shown) > room)
			x = HTextLook.INSET - Math.max(0, caretX - room);
		int y = HTextLook.place(visible.getVerticalAlignment() / 4, visible.getHeight(), fm.getHeight());
		g.setColor(HTextLook.foreground(visible));
		g.drawString(shown, x, y + fm.getAscent());
		if(entry.getEditMode())
			g.drawLine(x + caretX, y, x + caretX, y + fm.getHeight());
	}

	/** The size of the text as shown, with the insets. */
	public Dimension getPreferredSize(HVisible visible)
	{
		FontMetrics fm = visible.getFontMetrics(HTextLook.font(visible));
		return new Dimension(fm.stringWidth(shown((HSinglelineEntry) visible)) + 2 * HTextLook.INSET + 1,
				fm.getHeight() + 2 * HTextLook.INSET);
	}

	/** The text, or as many echo chars as it has characters. */
	static String shown(HSinglelineEntry entry)
	{
		String text = entry.getTextContent(HState.NORMAL_STATE);
		if(!entry.echoCharIsSet())
			return text;
		char[] echo = new char[text.length()];
		java.util.Arrays.fill(echo, entry.getEchoChar());
		return new String(echo);
	}
}

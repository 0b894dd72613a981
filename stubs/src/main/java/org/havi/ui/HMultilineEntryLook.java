/*
 * Stand-in for the player's platform class org.havi.ui.HMultilineEntryLook (see README.md).
 */
package org.havi.ui;

import java.awt.FontMetrics;
import java.awt.Graphics;
import java.util.Vector;

/**
 * Draws the text of a multiline entry from the top, breaking it at each '\n' and, where a line is
 * full, after its last space; in edit mode also the caret.
 */
public class HMultilineEntryLook extends HSinglelineEntryLook
{
	public void renderVisible(Graphics g, HVisible visible, int state)
	{
		HSinglelineEntry entry = (HSinglelineEntry) visible;
		String shown = shown(entry);
		g.setFont(HTextLook.font(visible));
		FontMetrics fm = g.getFontMetrics();
		int[] starts = lineStarts(shown, fm, visible.getWidth() - 2 * HTextLook.INSET);
		int caret = entry.getCaretCharPosition();
		g.setColor(HTextLook.foreground(visible));
		for(int i = 0, y = HTextLook.INSET; i < starts.length; i++, y += fm.getHeight())
		{
			int end = i + 1 < starts.length ? starts[i + 1] : shown.length();
			String line = shown.substring(starts[i], end);
			if(line.endsWith("\n"))
				line = line.substring(0, line.length() - 1);
			g.drawString(line, HTextLook.INSET, y + fm.getAscent());
			if(entry.getEditMode() && caret >= starts[i] && (caret < end || i + 1 == starts.length))
			{
				int x = HTextLook.INSET + fm.stringWidth(shown.substring(starts[i], Math.min(caret, starts[i] + line.length())));
				g.drawLine(x, y, x, y + fm.getHeight());
			}
		}
	}

	/** Where each line of the text starts when lines are at most room pixels wide. */
	static int[] lineStarts(String text, FontMetrics fm, int room)
	{
		Vector starts = new Vector();
		int start = 0;
		starts.addElement(new Integer(0));
		for(int i = 0; i < text.length(); i++)
		{
			if(text.charAt(i) == '\n')
				start = i + 1;
			else if(i > start && fm.stringWidth(text.substring(start, i + 1)) > room)
			{
				int space = text.lastIndexOf(' ', i - 1);
				start = space >= start ? space + 1 : i;
			}
			else
				continue;
			starts.addElement(new Integer(start));
		}
		int[] result = new int[starts.size()];
		for(int i = 0; i < result.length; i++)
			result[i] = ((Integer) starts.elementAt(i)).intValue();
		return result;
	}
}

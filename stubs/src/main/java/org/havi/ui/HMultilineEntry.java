/*
 * Stand-in for the player's platform class org.havi.ui.HMultilineEntry (see README.md).
 */
package org.havi.ui;

import java.awt.Color;
import java.awt.Font;

/**
 * An entry whose text runs over several lines: at each '\n' and where a line is full.
 */
public class HMultilineEntry extends HSinglelineEntry
{
	private static HMultilineEntryLook defaultLook = new HMultilineEntryLook();

	public HMultilineEntry()
	{
	}

	public HMultilineEntry(int maxChars)
	{
		super(maxChars);
	}

	public HMultilineEntry(int x, int y, int width, int height, int maxChars)
	{
		super(x, y, width, height, maxChars);
	}

	public HMultilineEntry(String text, int maxChars, Font font, Color color)
	{
		super(text, maxChars, font, color);
	}

	public HMultilineEntry(String text, int x, int y, int width, int height, int maxChars, Font font, Color color)
	{
		super(text, x, y, width, height, maxChars, font, color);
	}

	HLook defaultLook()
	{
		return defaultLook;
	}
}

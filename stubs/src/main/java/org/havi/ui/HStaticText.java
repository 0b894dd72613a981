/*
 * Stand-in for the player's platform class org.havi.ui.HStaticText (see README.md).
 */
package org.havi.ui;

/**
 * A text that does not take the focus, drawn by an HTextLook.
 */
public class HStaticText extends HVisible
{
	private static HTextLook defaultLook = new HTextLook();

	public HStaticText()
	{
	}

	public HStaticText(String text)
	{
		setTextContent(text, ALL_STATES);
	}

	public HStaticText(String text, int x, int y, int width, int height)
	{
		this(text);
		setBounds(x, y, width, height);
	}

	HLook defaultLook()
	{
		return defaultLook;
	}
}

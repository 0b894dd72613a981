/*
 * Stand-in for the player's platform class org.havi.ui.HText (see README.md).
 */
package org.havi.ui;

import org.havi.ui.event.HFocusListener;

/**
 * A text that takes the focus.
 */
public class HText extends HStaticText implements HNavigable
{
	public HText()
	{
	}

	public HText(String text)
	{
		super(text);
	}

	/** A text with one string for the normal state and another for the focused states. */
	public HText(String textNormal, String textFocus)
	{
		super(textNormal);
		setTextContent(textFocus, FOCUSED_STATE);
		setTextContent(textFocus, ACTIONED_FOCUSED_STATE);
		setTextContent(textFocus, DISABLED_FOCUSED_STATE);
		setTextContent(textFocus, DISABLED_ACTIONED_FOCUSED_STATE);
	}

	public HText(String text, int x, int y, int width, int height)
	{
		super(text, x, y, width, height);
	}

	public HText(String textNormal, String textFocus, int x, int y, int width, int height)
	{
		this(textNormal, textFocus);
		setBounds(x, y, width, height);
	}

	public void addHFocusListener(HFocusListener l)
	{
		focusListeners.addElement(l);
	}
}

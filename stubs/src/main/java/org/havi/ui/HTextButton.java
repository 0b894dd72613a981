/*
 * Stand-in for the player's platform class org.havi.ui.HTextButton (see README.md).
 */
package org.havi.ui;

import java.util.Vector;

import org.havi.ui.event.HActionListener;

/**
 * A text button: Enter, while it has the focus, tells its HActionListeners.
 */
public class HTextButton extends HText
{
	public HTextButton()
	{
		actionListeners = new Vector();
	}

	public HTextButton(String text)
	{
		super(text);
		actionListeners = new Vector();
	}

	public HTextButton(String text, int x, int y, int width, int height)
	{
		super(text, x, y, width, height);
		actionListeners = new Vector();
	}

	public void addHActionListener(HActionListener l)
	{
		actionListeners.addElement(l);
	}

	public void setActionCommand(String command)
	{
		actionCommand = command;
	}

	public String getActionCommand()
	{
		return actionCommand;
	}
}

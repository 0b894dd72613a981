/*
 * Stand-in for the player's platform class org.havi.ui.HSinglelineEntry (the real one runs only
 * inside a Blu-ray player; see README.md). Written from the project's callers.
 */
package org.havi.ui;

import java.awt.Color;
import java.awt.Font;

import org.havi.ui.event.HKeyListener;

/**
 * A line of text edited at a caret, holding at most getMaxChars() characters. With an echo char
 * set, that char is shown in place of each character.
 */
public class HSinglelineEntry extends HVisible implements HNavigable
{
	private static HSinglelineEntryLook defaultLook = new HSinglelineEntryLook();
	private String text = "";
	private int caret = 0;
	private int maxChars = 16;
	private char echoChar = 0;
	private boolean editMode = false;

	public HSinglelineEntry()
	{
	}

	public HSinglelineEntry(int maxChars)
	{
		this.maxChars = maxChars;
	}

	public HSinglelineEntry(int x, int y, int width, int height, int maxChars)
	{
		this(maxChars);
		setBounds(x, y, width, height);
	}

	public HSinglelineEntry(String text, int maxChars, Font font, Color color)
	{
		this(maxChars);
		setFont(font);
		setForeground(color);
		setTextContent(text, ALL_STATES);
	}

	public HSinglelineEntry(String text, int x, int y, int width, int height, int maxChars, Font font, Color color)
	{
		this(text, maxChars, font, color);
		setBounds(x, y, width, height);
	}

	HLook defaultLook()
	{
		return defaultLook;
	}

	/** One text for every state, cut to the maximum length; the caret goes to its end. */
	public void setTextContent(String string, int state)
	{
		text = string == null ? "" : string;
		if(text.length() > maxChars)
			text = text.substring(0, maxChars);
		caret = text.length();
		repaint();
	}

	public String getTextContent(int state)
	{
		return text;
	}

	public int getCaretCharPosition()
	{
		return caret;
	}

	/** Moves the caret, kept inside the text, and returns where it is. */
	public int setCaretCharPosition(int position)
	{
		caret = Math.max(0, Math.min(text.length(), position));
		repaint();
		return caret;
	}

	public boolean echoCharIsSet()
	{
		return echoChar != 0;
	}

	public char getEchoChar()
	{
		return echoChar;
	}

	public void setEchoChar(char c)
	{
		echoChar = c;
		repaint();
	}

	/** Inserts at the caret and moves the caret on; false when the text is full. */
	public boolean insertChar(char c)
	{
		if(text.length() >= maxChars)
			return false;
		text = text.substring(0, caret) + c + text.substring(caret);
		caret++;
		repaint();
		return true;
	}

	public boolean deletePreviousChar()
	{
		if(caret == 0)
			return false;
		text = text.substring(0, caret - 1) + text.substring(caret);
		caret--;
		repaint();
		return true;
	}

	public void caretNextCharacter()
	{
		setCaretCharPosition(caret + 1);
	}

	public void caretPreviousCharacter()
	{
		setCaretCharPosition(caret - 1);
	}

	/** Sets the maximum length; a longer text is cut. */
	public void setMaxChars(int maxChars)
	{
		this.maxChars = maxChars;
		if(text.length() > maxChars)
			setTextContent(text, ALL_STATES);
	}

	public boolean getEditMode()
	{
		return editMode;
	}

	public void setEditMode(boolean edit)
	{
		editMode = edit;
		repaint();
	}

	public void addHKeyListener(HKeyListener l)
	{
		addKeyListener(l);
	}
}

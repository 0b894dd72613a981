/*
 * Stand-in for the player's platform class org.havi.ui.HTextLook (the real one runs only inside a
 * Blu-ray player; see README.md). Written from the project's callers.
 */
package org.havi.ui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;

/**
 * Draws the text of a component's state, line by line, placed by its alignment. The other looks
 * share its background, border and text helpers.
 */
public class HTextLook implements HLook
{
	/** The space between the edge of a component and its content. */
	static final int INSET = 4;
	/** The font of a component that has none of its own or from its parents. */
	static final Font DEFAULT_FONT = new Font("SansSerif", Font.PLAIN, 24);

	public void showLook(Graphics g, HVisible visible, int state)
	{
		fillBackground(g, visible, state);
		renderBorders(g, visible, state);
		renderVisible(g, visible, state);
	}

	public void fillBackground(Graphics g, HVisible visible, int state)
	{
		fill(g, visible);
	}

	public void renderBorders(Graphics g, HVisible visible, int state)
	{
		borders(g, visible, state);
	}

	public void renderVisible(Graphics g, HVisible visible, int state)
	{
		String text = (String) content(visible, state, true);
		if(text != null)
			drawText(g, visible, text, font(visible));
	}

	public Dimension getPreferredSize(HVisible visible)
	{
		String text = visible.getTextContent(HState.NORMAL_STATE);
		FontMetrics fm = visible.getFontMetrics(font(visible));
		String[] lines = (text == null ? "" : text).split("\n", -1);
		int width = 0;
		for(int i = 0; i < lines.length; i++)
			width = Math.max(width, fm.stringWidth(lines[i]));
		return new Dimension(width + 2 * INSET, lines.length * fm.getHeight() + 2 * INSET);
	}

	/** Fills the component with its background colour when its mode is BACKGROUND_FILL. */
	static void fill(Graphics g, HVisible visible)
	{
		Color background = visible.getBackground();
		if(background == null)
			return;
		g.setColor(background);
		if(visible.getBackgroundMode() == HVisible.BACKGROUND_FILL)
			g.fillRect(0, 0, visible.getWidth(), visible.getHeight());
	}

	/** A two pixel frame when borders are enabled: yellow while focused, else the foreground. */
	static void borders(Graphics g, HVisible visible, int state)
	{
		if(!visible.getBordersEnabled())
			return;
		g.setColor((state & HState.FOCUSED_STATE_BIT) != 0 ? Color.yellow : foreground(visible));
		g.drawRect(0, 0, visible.getWidth() - 1, visible.getHeight() - 1);
		g.drawRect(1, 1, visible.getWidth() - 3, visible.getHeight() - 3);
	}

	/** The text or image of the state, else that of NORMAL_STATE. */
	static Object content(HVisible visible, int state, boolean text)
	{
		Object content = text ? (Object) visible.getTextContent(state) : visible.getGraphicContent(state);
		if(content == null)
			content = text ? (Object) visible.getTextContent(HState.NORMAL_STATE) : visible.getGraphicContent(HState.NORMAL_STATE);
		return content;
	}

	static Font font(HVisible visible)
	{
		return visible.getFont() != null ? visible.getFont() : DEFAULT_FONT;
	}

	static Color foreground(HVisible visible)
	{
		return visible.getForeground() != null ? visible.getForeground() : Color.white;
	}

	/** Draws the lines of the text in the foreground colour, placed by the alignment. */
	static void drawText(Graphics g, HVisible visible, String text, Font font)
	{
		g.setFont(font);
		g.setColor(foreground(visible));
		FontMetrics fm = g.getFontMetrics(font);
		String[] lines = text.split("\n", -1);
		int y = place(visible.getVerticalAlignment() / 4, visible.getHeight(), lines.length * fm.getHeight());
		for(int i = 0; i < lines.length; i++, y += fm.getHeight())
		{
			String line = lines[i];
			int x = place(visible.getHorizontalAlignment(), visible.getWidth(), fm.stringWidth(line));
			g.drawString(line, x, y + fm.getAscent());
		}
	}

	/** Draws the image placed by the alignment; the component repaints when it has loaded. */
	static void drawImage(Graphics g, HVisible visible, Image image)
	{
		int width = image.getWidth(visible);
		int height = image.getHeight(visible);
		if(width < 0 || height < 0)
			return;
		g.drawImage(image, place(visible.getHorizontalAlignment(), visible.getWidth(), width),
				place(visible.getVerticalAlignment() / 4, visible.getHeight(), height), visible);
	}

	/** The start of content of a size in a space: 0 start (and justify), 1 centre, 2 end. */
	static int place(int align, int space, int size)
	{
		if(align == 1)
			return (space - size) / 2;
		if(align == 2)
			return space - INSET - size;
		return INSET;
	}
}

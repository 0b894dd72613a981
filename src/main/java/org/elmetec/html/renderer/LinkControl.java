/*
 * Text widget for one run of linked text. It paints its text and then an underline one pixel below
 * the baseline in the foreground colour, and click hands the anchor to the controller as a press.
 */
package org.elmetec.html.renderer;

import java.awt.FontMetrics;
import java.awt.Graphics;

import org.havi.ui.HText;
import org.elmetec.html.domimpl.HTMLElementImpl;

/**
 * One text run of a link: focusable text, underlined, that follows the link's href on click.
 */
public class LinkControl extends HText
{
	private final HTMLElementImpl anchor;

	public LinkControl(final HTMLElementImpl anchor, final String text)
	{
		super(text);
		this.anchor = anchor;
	}

	public void click()
	{
		HtmlController.getInstance().onPressed(this.anchor, null, 0, 0);
	}

	public void paint(final Graphics g)
	{
		super.paint(g);
		final FontMetrics fm = this.getFontMetrics(this.getFont());
		g.setColor(this.getForeground());
		g.drawLine(0, fm.getAscent() + 1, this.getWidth(), fm.getAscent() + 1);
	}
}

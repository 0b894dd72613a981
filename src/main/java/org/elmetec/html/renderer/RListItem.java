/*
 * Lays out one list item. Before the block lays out its content, it takes the next value of its
 * list's counter, turns it into marker text or a bullet by the list's style, and adds a Marker
 * component to the shared container, just left of the item's x. The counter is kept in the render
 * states under the list's nesting, so items of one list count on together while nested lists count
 * apart. When Marker.paint draws a bullet, it reads the list style again to choose the shape.
 */
package org.elmetec.html.renderer;

import java.awt.Component;
import java.awt.FontMetrics;
import java.awt.Graphics;

import org.elmetec.html.domimpl.HTMLElementImpl;
import org.elmetec.html.style.ListStyle;
import org.elmetec.html.style.RenderState;

/**
 * A list item: its marker, left of its content, from the counter its list reset, then the content.
 */
class RListItem extends RBlock
{
	/**
	 * Paired by index with ROMAN_VALUES, largest first and with the subtractive pairs included, so
	 * a greedy walk builds the numeral: 14 takes x, then iv, giving "xiv".
	 */
	private static final String[] ROMAN = { "m", "cm", "d", "cd", "c", "xc", "l", "xl", "x", "ix", "v", "iv", "i" };
	private static final int[] ROMAN_VALUES = { 1000, 900, 500, 400, 100, 90, 50, 40, 10, 9, 5, 4, 1 };

	private final BaseRListElement list;

	public RListItem(final HTMLElementImpl modelNode, final BaseRListElement list)
	{
		super(modelNode, list.listNesting + 1, list.userAgentContext, list.rendererContext, list.frameContext, list.container);
		this.list = list;
	}

	public void doLayout(final int availWidth, final int availHeight, final FloatingBounds floatBounds, final int tentativeY, final int defaultOverflow)
	{
		final RenderState rs = this.modelNode.getRenderState();
		final ListStyle style = this.list.listStyle;
		// A missing style counts as type 1, a disc. incrementCount returns the value before adding
		// one, so a counter never reset gives 1 to the first item.
		final Marker marker = new Marker(markerText(style == null ? 1 : style.type, rs.incrementCount("$cobra.counter", this.list.listNesting)));
		final FontMetrics fm = rs.getFontMetrics();
		marker.setFont(rs.getFont());
		marker.setForeground(rs.getColor());
		final int width = marker.text == null ? fm.getAscent() / 2 : fm.stringWidth(marker.text);
		// The marker ends one space width left of the content's x and starts at the tentative line
		// top; a bullet is a square half the ascent wide.
		marker.setBounds(this.x - width - fm.charWidth(' '), tentativeY, width, fm.getHeight());
		this.container.add(marker);
		super.doLayout(availWidth, availHeight, floatBounds, tentativeY, defaultOverflow);
	}

	/**
	 * The marker of item number n: "n.", a letter from 0 = "a", a roman number, or null for a
	 * bullet (types 1 to 3).
	 */
	static String markerText(final int type, final int n)
	{
		String text;
		// Letters count in bijective base 26 from 0: n=0 gives "a" and 25 gives "z"; 26 makes
		// v=27, so 26 % 26 gives 'a' and then v=1 gives another 'a', making "aa".
		if (type == 5 || type == 6)
		{
			text = "";
			for (int v = n + 1; v > 0; v = (v - 1) / 26)
			{
				text = (char) ('a' + (v - 1) % 26) + text;
			}
		}
		else if ((type == 7 || type == 8) && n > 0)
		{
			text = "";
			for (int i = 0, v = n; i < ROMAN.length; i++)
			{
				for (; v >= ROMAN_VALUES[i]; v -= ROMAN_VALUES[i])
				{
					text += ROMAN[i];
				}
			}
		}
		else if (type >= 4)
		{
			// Types 4 and up land here, and so do the roman types when n is 0 or less; they print
			// the number itself.
			text = String.valueOf(n);
		}
		else
		{
			// Types 0 to 3 and negative types give no text, which Marker draws as a bullet.
			return null;
		}
		// Types 6 and 8 upper-case the text, and every text marker ends with a period: type 8 with
		// 14 gives "XIV.".
		return ((type == 6 || type == 8) ? text.toUpperCase() : text) + ".";
	}

	/**
	 * Draws a list marker: its text, or a disc, circle or square.
	 */
	class Marker extends Component
	{
		final String text;

		Marker(final String text)
		{
			this.text = text;
		}

		public void paint(final Graphics g)
		{
			final FontMetrics fm = g.getFontMetrics(this.getFont());
			g.setColor(this.getForeground());
			g.setFont(this.getFont());
			if (this.text != null)
			{
				g.drawString(this.text, 0, fm.getAscent());
				return;
			}
			final int size = this.getWidth();
			// Lifts the bullet so its bottom sits half a descent above the baseline: ascent 20,
			// descent 6 and size 10 give y = 7.
			final int y = fm.getAscent() - size - fm.getDescent() / 2;
			final int type = RListItem.this.list.listStyle == null ? 1 : RListItem.this.list.listStyle.type;
			if (type == 2)
			{
				g.drawOval(0, y, size - 1, size - 1);
			}
			else if (type == 3)
			{
				g.fillRect(0, y, size, size);
			}
			else
			{
				g.fillOval(0, y, size, size);
			}
		}
	}
}

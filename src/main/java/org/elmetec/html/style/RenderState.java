/*
 * Computes an element's drawing state once, at construction. It starts from the parent state's
 * font family, style, size and colour, then overrides them in turn with a tag default, the colour
 * attributes and the inline style declarations. Font metrics are measured lazily on a shared
 * offscreen graphics. List counters are stored per state and looked up through the parent chain,
 * so a counter reset in an enclosing state is shared by everything inside it.
 */
package org.elmetec.html.style;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.elmetec.html.domimpl.HTMLElementImpl;
import org.elmetec.util.gui.ColorFactory;

/**
 * How an element is drawn: font, colour and background colour, from the parent's state, the
 * defaults of its tag, its attributes and its inline style, in that order. It also holds the list
 * counters that its list resets.
 */
public class RenderState {
	private static final String DEFAULT_FONT_FAMILY = "SansSerif";
	private static final int DEFAULT_FONT_SIZE = 24;
	/** Size of h1..h6 against the parent's size. */
	private static final float[] HEADING_SCALE = {2.0f, 1.5f, 1.17f, 1.0f, 0.83f, 0.67f};
	/** Size of font size 1..7 against the default size. */
	private static final float[] FONT_SIZE_SCALE = {0.63f, 0.82f, 1.0f, 1.13f, 1.5f, 2.0f, 3.0f};
	/**
	 * Index-aligned with FONT_SIZE_SCALE: "medium" is index 3, so it gives round(24 × 1.13) = 27.
	 */
	private static final List FONT_SIZE_KEYWORDS = Arrays.asList(new String[] {"xx-small", "x-small", "small", "medium", "large", "x-large", "xx-large"});
	private static final Color LINK_COLOR = new Color(0, 0, 238);
	private static Graphics measureGraphics;

	private final RenderState parent;
	private final Font font;
	private final Color color;
	private final Color backgroundColor;
	private FontMetrics fontMetrics;
	/**
	 * Maps the counter name plus "." plus the nesting to a one-element int array, so
	 * incrementCount can bump the stored value in place.
	 */
	private HashMap counters;

	/**
	 * The state of element inside parent; a null parent gives the page defaults, a null element
	 * the parent's state.
	 */
	public RenderState(final RenderState parent, final HTMLElementImpl element) {
		this.parent = parent;
		String family = parent == null ? DEFAULT_FONT_FAMILY : parent.font.getName();
		int style = parent == null ? Font.PLAIN : parent.font.getStyle();
		final int parentSize = parent == null ? DEFAULT_FONT_SIZE : parent.font.getSize();
		int size = parentSize;
		Color color = parent == null ? Color.black : parent.color;
		// The background is not inherited: it stays null unless this element sets one.
		Color background = null;
		if(element != null) {
			final String tag = element.getTagName();
			final ColorFactory colors = ColorFactory.getInstance();
			// Only one tag default applies, the first branch that matches.
			if("b".equals(tag) || "strong".equals(tag)) {
				style |= Font.BOLD;
			} else if("i".equals(tag) || "em".equals(tag)) {
				style |= Font.ITALIC;
			} else if("pre".equals(tag) || "code".equals(tag) || "tt".equals(tag)) {
				family = "Monospaced";
			} else if("a".equals(tag) && element.getAttribute("href") != null) {
				color = LINK_COLOR;
			} else if(tag.length() == 2 && tag.charAt(0) == 'h' && tag.charAt(1) >= '1' && tag.charAt(1) <= '6') {
				style |= Font.BOLD;
				// Headings scale the parent's size: under a parent of 24, h1 gives 48 and h5 gives
				// round(19.92) = 20.
				size = Math.round(parentSize * HEADING_SCALE[tag.charAt(1) - '1']);
			} else if("font".equals(tag)) {
				final String face = element.getAttribute("face");
				if(face != null && face.trim().length() > 0) {
					// Only the first family of a comma list is used.
					family = face.split(",")[0].trim();
				}
				final String fontSize = element.getAttribute("size");
				if(fontSize != null) {
					size = htmlFontSize(fontSize.trim(), size);
				}
			}
			// The body tag takes its colour from the text attribute and other tags from color; an
			// unreadable colour keeps the inherited one.
			color = pick(colors.getColor(element.getAttribute("body".equals(tag) ? "text" : "color")), color);
			background = colors.getColor(element.getAttribute("bgcolor"));
			final String inlineStyle = element.getAttribute("style");
			if(inlineStyle != null) {
				// Declarations apply in order, so a later one for the same property wins. They
				// also override tag defaults: font-weight: normal clears the bold of a b tag.
				final String[] declarations = inlineStyle.split(";");
				for(int i = 0; i < declarations.length; i++) {
					final int colon = declarations[i].indexOf(':');
					if(colon < 0) {
						continue;
					}
					final String name = declarations[i].substring(0, colon).trim().toLowerCase();
					final String value = declarations[i].substring(colon + 1).trim().toLowerCase();
					if("color".equals(name)) {
						color = pick(colors.getColor(value), color);
					} else if("background-color".equals(name) || "background".equals(name)) {
						background = pick(colors.getColor(value), background);
					} else if("font-size".equals(name)) {
						size = cssFontSize(value, parentSize, size);
					} else if("font-weight".equals(name)) {
						// Only bold, bolder and 600 to 900 set bold; any other value clears it.
						final boolean bold = "bold".equals(value) || "bolder".equals(value) || value.matches("[6-9]00");
						style = bold ? style | Font.BOLD : style & ~Font.BOLD;
					} else if("font-style".equals(name)) {
						final boolean italic = "italic".equals(value) || "oblique".equals(value);
						style = italic ? style | Font.ITALIC : style & ~Font.ITALIC;
					}
				}
			}
		}
		// The size is floored at 1, so zero or negative CSS sizes still give a usable font.
		this.font = new Font(family, style, Math.max(size, 1));
		this.color = color;
		this.backgroundColor = background;
	}

	private static Color pick(final Color value, final Color otherwise) {
		return value == null ? otherwise : value;
	}

	/**
	 * The size of font size="1".."7", or "+n"/"-n" from 3.
	 */
	private static int htmlFontSize(final String value, final int otherwise) {
		try {
			// Only "+" is stripped, so a leading "-" stays as the sign, and both relative forms
			// count from 3. For example, "+2" gives 5 and 36, "-1" gives 2 and round(19.68) = 20,
			// and "9" is clamped to 7.
			int n = Integer.parseInt(value.startsWith("+") ? value.substring(1) : value);
			if(value.startsWith("+") || value.startsWith("-")) {
				n += 3;
			}
			n = Math.min(Math.max(n, 1), 7);
			return Math.round(DEFAULT_FONT_SIZE * FONT_SIZE_SCALE[n - 1]);
		} catch(NumberFormatException e) {
			return otherwise;
		}
	}

	/**
	 * A CSS font-size: pixels or points ("18px", "18pt", "18"), "%" or "em" of the parent's size,
	 * or a size keyword.
	 */
	private static int cssFontSize(final String value, final int parentSize, final int otherwise) {
		// Keywords are sized from the default size, not from the parent's.
		final int keyword = FONT_SIZE_KEYWORDS.indexOf(value);
		if(keyword >= 0) {
			return Math.round(DEFAULT_FONT_SIZE * FONT_SIZE_SCALE[keyword]);
		}
		try {
			if(value.endsWith("%")) {
				// With a parent of 24, "150%" and "1.5em" both give 36. "pt" is read like "px", so
				// "18pt" gives 18. Anything unparsable, such as "larger", keeps otherwise.
				return Math.round(parentSize * Float.parseFloat(value.substring(0, value.length() - 1)) / 100);
			} else if(value.endsWith("em")) {
				return Math.round(parentSize * Float.parseFloat(value.substring(0, value.length() - 2)));
			} else if(value.endsWith("px") || value.endsWith("pt")) {
				return Math.round(Float.parseFloat(value.substring(0, value.length() - 2)));
			}
			return Math.round(Float.parseFloat(value));
		} catch(NumberFormatException e) {
			return otherwise;
		}
	}

	public Font getFont() {
		return this.font;
	}

	public Color getColor() {
		return this.color;
	}

	/**
	 * Null when the element sets no background colour.
	 */
	public Color getBackgroundColor() {
		return this.backgroundColor;
	}

	public FontMetrics getFontMetrics() {
		// The metrics are cached per state. The shared 1×1 image graphics is made once, under the
		// class lock, and serves only to measure fonts.
		if(this.fontMetrics == null) {
			synchronized(RenderState.class) {
				if(measureGraphics == null) {
					measureGraphics = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).getGraphics();
				}
				this.fontMetrics = measureGraphics.getFontMetrics(this.font);
			}
		}
		return this.fontMetrics;
	}

	/**
	 * Sets the counter of the given list nesting in this state.
	 */
	public void resetCount(final String counter, final int nesting, final int value) {
		if(this.counters == null) {
			this.counters = new HashMap();
		}
		this.counters.put(counter + "." + nesting, new int[] {value});
	}

	/**
	 * Returns the counter's value, then adds one. The counter is the one reset in this state or
	 * the nearest enclosing one; a counter never reset starts at 1.
	 */
	public int incrementCount(final String counter, final int nesting) {
		final String key = counter + "." + nesting;
		RenderState state = this;
		// Climbs to the nearest state that holds the key, stopping at the root. If none holds it,
		// the root gets it set to 1, so a counter never reset is shared by the whole page.
		while(state.parent != null && (state.counters == null || !state.counters.containsKey(key))) {
			state = state.parent;
		}
		if(state.counters == null || !state.counters.containsKey(key)) {
			state.resetCount(counter, nesting, 1);
		}
		final int[] value = (int[]) state.counters.get(key);
		// Post-increment: the first call after a reset to 1 returns 1 and stores 2.
		return value[0]++;
	}
}

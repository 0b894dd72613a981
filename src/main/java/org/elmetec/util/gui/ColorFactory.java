/*
 * Parses colour strings into Color objects through one shared instance. A fixed name table is
 * loaded into a map when the instance is created. getColor trims and lower-cases its input, tries
 * the names first, then the rgb(), three-digit and six-digit hex forms, and returns null for
 * anything else.
 */
package org.elmetec.util.gui;

import java.awt.Color;
import java.util.HashMap;

/**
 * Turns the colour values of a page into colours: "#rgb", "#rrggbb" (the '#' may be left out of
 * the six-digit form), "rgb(r, g, b)" and colour names.
 */
public class ColorFactory {
	/**
	 * Entries alternate name and colour, and the constructor reads them in pairs, so the length
	 * must stay even.
	 */
	private static final Object[] NAMED_COLORS = {
		"black", Color.black, "silver", new Color(0xc0c0c0), "gray", Color.gray, "grey", Color.gray,
		"white", Color.white, "maroon", new Color(0x800000), "red", Color.red, "purple", new Color(0x800080),
		"fuchsia", Color.magenta, "green", new Color(0x008000), "lime", Color.green, "olive", new Color(0x808000),
		"yellow", Color.yellow, "navy", new Color(0x000080), "blue", Color.blue, "teal", new Color(0x008080),
		"aqua", Color.cyan, "orange", new Color(0xffa500), "cornflowerblue", new Color(0x6495ed),
		"transparent", new Color(0, 0, 0, 0)
	};
	private static final ColorFactory instance = new ColorFactory();
	private final HashMap colors = new HashMap();

	private ColorFactory() {
		for(int i = 0; i < NAMED_COLORS.length; i += 2) {
			this.colors.put(NAMED_COLORS[i], NAMED_COLORS[i + 1]);
		}
	}

	public static ColorFactory getInstance() {
		return instance;
	}

	/**
	 * Returns null for null or a value that is no colour.
	 */
	public Color getColor(final String spec) {
		if(spec == null) {
			return null;
		}
		final String value = spec.trim().toLowerCase();
		final Color named = (Color) this.colors.get(value);
		if(named != null) {
			return named;
		}
		try {
			if(value.startsWith("rgb(") && value.endsWith(")")) {
				final String[] parts = value.substring(4, value.length() - 1).split(",");
				// A part count other than three falls through to null.
				if(parts.length == 3) {
					return new Color(channel(parts[0]), channel(parts[1]), channel(parts[2]));
				}
			} else if(value.matches("#[0-9a-f]{3}")) {
				final int rgb = Integer.parseInt(value.substring(1), 16);
				// Each digit is repeated, which is the same as multiplying it by 17: "#abc" gives
				// 170, 187, 204.
				return new Color(((rgb >> 8) & 0xf) * 17, ((rgb >> 4) & 0xf) * 17, (rgb & 0xf) * 17);
			} else if(value.matches("#?[0-9a-f]{6}")) {
				// Takes the last six digits, so the optional '#' is skipped.
				return new Color(Integer.parseInt(value.substring(value.length() - 6), 16));
			}
		} catch(NumberFormatException e) {
			return null;
		}
		return null;
	}

	/**
	 * A number from 0 to 255, or a percentage; out of range values are clipped.
	 */
	private static int channel(String part) {
		part = part.trim();
		// A percentage is scaled to 255 and rounded, so "50%" gives 128, and "300" is clipped to
		// 255. A bad number throws NumberFormatException, which getColor turns into null.
		int value = part.endsWith("%") ? Math.round(Float.parseFloat(part.substring(0, part.length() - 1)) * 255 / 100) : Integer.parseInt(part);
		return Math.min(Math.max(value, 0), 255);
	}
}

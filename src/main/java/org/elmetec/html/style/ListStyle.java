package org.elmetec.html.style;

/**
 * The marker style of a list.
 */
public class ListStyle {
	/**
	 * 0 unset, 1 disc, 2 circle, 3 square, 4 decimal, 5 lower-alpha, 6 upper-alpha, 7 lower-roman,
	 * 8 upper-roman.
	 */
	public int type;
}

package com.lorlelin.bdj.browser.util;

import java.awt.Component;
import java.awt.Graphics;

/**
 * Icons report a fixed width and height, so a layout can reserve space before painting. paintIcon
 * draws with (x, y) as the top-left corner in g's coordinates.
 */
public interface BIcon {

    /**
     * Draw the icon at the specified location.  Icon implementations
     * may use the Component argument to get properties useful for
     * painting, e.g. the foreground or background color.
     *
     * @param c the component that the icon is drawn on
     * @param g the graphics to use
     * @param x the X coordinate for the icon's upper left corner
     * @param y the Y coordinate for the icon's upper left corner
     */
    void paintIcon( Component c, Graphics g, int x, int y );

    /**
     * Return the icon's width
     * @return an int specifying the fixed width of the icon.
     */
    int getIconWidth();

    /**
     * Return the icon's height
     * @return an int specifying the fixed height of the icon.
     */
    int getIconHeight();
}

/*
 * HAVi container that fills a fixed 600 by 40 strip at its origin, then paints its children over
 * it.
 */
package com.lorlelin.bdj.custom;

import java.awt.Color;
import java.awt.Graphics;

import org.havi.ui.HContainer;

/**
 * HContainer used in Bookmark
 *
 */
public class BBookmarkContainer extends HContainer
{   
    
    /**
     * Paint the container
     */
	public void paint(Graphics g)
    {
        Color original = g.getColor();
        g.setColor(new Color(0x69b2));
        g.fillRect(0,0,600,40);
        super.paint(g);
        // Restores the caller's color so later drawing on g is unaffected.
        g.setColor(original);
	}
    
} // BBookmarkContainer

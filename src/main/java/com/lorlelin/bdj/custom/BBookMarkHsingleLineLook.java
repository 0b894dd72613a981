package com.lorlelin.bdj.custom;

import java.awt.Color;
import java.awt.Graphics;

import org.havi.ui.HSinglelineEntryLook;
import org.havi.ui.HVisible;

public class BBookMarkHsingleLineLook extends HSinglelineEntryLook
{
    /**
     * Paint the background of this HAV.
     * 
     * @param g The graphics object to paint with
     * @param v The component whose background is to be painted.
     * @param state The state of the component (ACTIVE or
     *              FOCUSED).
     */
    public void fillBackground(Graphics g, HVisible v, int state)
    {
        super.fillBackground(g, v, state);
        // Fills with the colour left set by super.fillBackground, 2 pixels in from the top left.
        // For a 100 by 20 field, this covers x 2 to 99 and y 2 to 19.
        g.fillRect(2, 2, v.getSize().width - 2,v.getSize().height - 2);
    }

    /**
     * Paint the borders for a component.
     * 
     * @param g The graphics object to paint with
     * @param v The component whose background is to be painted.
     * @param state The state of the component (ACTIVE or
     *              FOCUSED).
     */
    public void renderBorders(Graphics g, HVisible v, int state)
    {
        // The border is always black, whatever the component's foreground.
        g.setColor(Color.black);
        g.drawRect(0,0, v.getSize().width - 1,v.getSize().height - 1);
    }

}

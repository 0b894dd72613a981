package com.lorlelin.bdj.custom;

import java.awt.Color;
import java.awt.Graphics;

import org.havi.ui.HTextLook;
import org.havi.ui.HVisible;

public class BHTextLook extends HTextLook
{
    /**
     * Renders the visible items.
     * @param g the graphics used for drawing the text.
     * @param c the text component to be rendered.
     * @param state the state of the text component (ACTIVE or
     *  SELECTED).
     */
    public void renderVisible(Graphics g, HVisible c, int state)
    { 
        // A failure in the superclass rendering is printed and swallowed, so one bad text cannot
        // abort the rest of the paint.
        try
        {
            super.renderVisible(g,c,state);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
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
        super.renderBorders(g,v,state);
        // Draws a black outline over the superclass border. The -1 keeps it inside the component:
        // a 100-pixel width puts the lines at x 0 and x 99.
        g.setColor(Color.black);
        g.drawRect(0,0, v.getSize().width - 1,v.getSize().height - 1);
        
    }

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
        super.fillBackground(g,v,state);
    }

}

package com.lorlelin.bdj.custom;

import java.awt.Graphics;

import org.havi.ui.HSinglelineEntryLook;
import org.havi.ui.HVisible;

public class BHSinglelineEntryLook extends HSinglelineEntryLook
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
        // Leaves a 1-pixel margin on every side for the border. A 100 by 20 field is filled from x
        // 1 to 98 and y 1 to 18.
        g.fillRect(1, 1, v.getSize().width - 2,v.getSize().height - 2);
        // The border is drawn here too, after the fill, so the fill never covers it.
        renderBorders(g,v,state);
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
    g.setColor(v.getForeground());
        g.drawRect(0,0, v.getSize().width  - 1,v.getSize().height - 1);

    }
}

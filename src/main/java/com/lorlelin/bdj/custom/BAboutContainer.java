/*
 * HAVi container that paints a fixed 840 by 840 backdrop beneath its children.
 */
package com.lorlelin.bdj.custom;

import java.awt.Color;
import java.awt.Graphics;

import org.havi.ui.HContainer;

public class BAboutContainer extends HContainer
{
    public void paint(Graphics g)
    {
        Color original = g.getColor();
        g.setColor(new Color(0x69b2));
        g.fillRect(0,0,840,840);
        super.paint(g);
        // Restores the incoming color so later drawing on g is unaffected.
        g.setColor(original);
    }
}

/*
 * HAVi container whose paint override only delegates to HContainer.
 */
package com.lorlelin.bdj.custom;

import java.awt.Graphics;

import org.havi.ui.HContainer;

public class BProgressBarContainer extends HContainer
{
    public void paint(Graphics g)
    {
        super.paint(g);
    }
}

package com.lorlelin.bdj.custom;

import com.lorlelin.bdj.browser.BBDJBrowser;
import com.lorlelin.bdj.dialog.BBookmarkDialog;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;

import org.havi.ui.HListElement;
import org.havi.ui.HListGroup;
import org.havi.ui.HListGroupLook;
import org.havi.ui.HState;
import org.havi.ui.HVisible;

/**
 * Look for the bookmark HListGroup.
 *
 */
public class BHListGroupLook extends HListGroupLook
{
    /**
     * Recomputed on every paint from the current height and font, so it holds a useful value only
     * after the first showLook.
     */
    protected int   numItemsVisible;

    /**
     * Paint the background and the items of this HListGroup.
     *
     * @param g The graphics object to paint with.
     * @param list The HListGroup to paint.
     * @param state The state of the component (DISABLED, NORMAL, or FOCUSED).
     */
    public void showLook( Graphics g, HVisible list, int state )
    {
        int width = list.getSize().width;
        int height = list.getSize().height;
        g.setFont(list.getFont());
        FontMetrics fontmetrics = g.getFontMetrics(list.getFont());

        // The background colour is shared with BBookmarkDialog, not taken from the component.
        Color oColor = BBookmarkDialog.oColor;
        
        g.setColor( oColor );
        g.fillRoundRect( 0, 0, width, height, 10, 10 );

        if (state == HState.FOCUSED_STATE)
        {
            g.setColor( Color.black );
            g.drawRoundRect( 0, 0, width, height, 10, 10 );
        } // if FOCUSED_STATE

        // Allows 10 pixels of padding. A 110-pixel list with 20-pixel lines shows (110 - 10) / 20
        // = 5 items.
        int iHeightAvail = (height - 10);
        numItemsVisible = (iHeightAvail/fontmetrics.getHeight());

        // list must be an HListGroup, or this cast throws ClassCastException.
        HListElement[] listElements = ((HListGroup)list).getListContent();

        int numElements =((HListGroup)list).getNumItems();

        if (numElements > 0)
        {
            // Resets the shared selection to the first item when it falls outside the bookmark URL
            // list.
            if (BBookmarkDialog.m_nURLindex < 0 ||
                    BBookmarkDialog.m_nURLindex >= BBDJBrowser.oBookmarkURLs.size())
            {
                BBookmarkDialog.m_nURLindex = 0;
            }

            for (int i = 0; i < numElements; i++)
            {
                if (i == BBookmarkDialog.m_nURLindex)
                {
                    g.setColor(Color.cyan);
                    // Row i is highlighted from y = 5 + i * lineHeight and its label baseline is
                    // at 25 + i * lineHeight. With 20-pixel lines, row 2 is filled from y 45 to 65
                    // and its text sits on y 65.
                    g.fillRect(5,5+fontmetrics.getHeight()*i,width-10,fontmetrics.getHeight());
                }
                g.setColor(Color.black);
                g.drawString(listElements[i].getLabel(), 5, 25+fontmetrics.getHeight()*i);
            }
        }
    } // showLook()
} // class BHListGroupLook

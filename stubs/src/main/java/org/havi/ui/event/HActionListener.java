/*
 * Stand-in for the player's platform interface org.havi.ui.event.HActionListener (see README.md).
 */
package org.havi.ui.event;

import java.awt.event.ActionListener;

public interface HActionListener extends ActionListener
{
}

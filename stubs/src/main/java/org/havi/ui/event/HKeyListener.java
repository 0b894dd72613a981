/*
 * Stand-in for the player's platform interface org.havi.ui.event.HKeyListener (see README.md).
 */
package org.havi.ui.event;

import java.awt.event.KeyListener;

public interface HKeyListener extends KeyListener
{
}

/*
 * Stand-in for the player's platform interface org.havi.ui.event.HFocusListener (see README.md).
 */
package org.havi.ui.event;

import java.awt.event.FocusListener;

public interface HFocusListener extends FocusListener
{
}

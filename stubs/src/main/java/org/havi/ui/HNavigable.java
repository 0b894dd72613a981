/*
 * Stand-in for the player's platform interface org.havi.ui.HNavigable (see README.md).
 */
package org.havi.ui;

/**
 * A component that can take the focus and hand it on to another by the arrow keys.
 */
public interface HNavigable
{
}

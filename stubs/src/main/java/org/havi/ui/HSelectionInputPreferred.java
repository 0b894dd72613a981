/*
 * Stand-in for the player's platform interface org.havi.ui.HSelectionInputPreferred (see
 * README.md).
 */
package org.havi.ui;

/**
 * A component whose items are selected, the source of HItemEvents.
 */
public interface HSelectionInputPreferred
{
}

/*
 * Stand-in for the player's platform interface org.havi.ui.HMatte (see README.md).
 */
package org.havi.ui;

/**
 * The opacity of a component.
 */
public interface HMatte
{
}

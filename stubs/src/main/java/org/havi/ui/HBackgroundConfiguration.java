/*
 * Stand-in for the player's platform class org.havi.ui.HBackgroundConfiguration (see README.md).
 */
package org.havi.ui;

/**
 * A setting of the background device.
 */
public class HBackgroundConfiguration
{
	HBackgroundConfiguration()
	{
	}
}

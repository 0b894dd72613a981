/*
 * Stand-in for the player's platform class org.havi.ui.HScreen (see README.md).
 */
package org.havi.ui;

/**
 * The screen, with its background device.
 */
public class HScreen
{
	private static final HScreen defaultScreen = new HScreen();
	private final HBackgroundDevice backgroundDevice = new HBackgroundDevice();

	private HScreen()
	{
	}

	public static HScreen getDefaultHScreen()
	{
		return defaultScreen;
	}

	public HBackgroundDevice getDefaultHBackgroundDevice()
	{
		return backgroundDevice;
	}
}

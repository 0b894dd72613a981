/*
 * Stand-in for the player's platform class org.havi.ui.HStillImageBackgroundConfiguration (see
 * README.md).
 */
package org.havi.ui;

import java.io.IOException;

/**
 * A background that shows a still image.
 */
public class HStillImageBackgroundConfiguration extends HBackgroundConfiguration
{
	HStillImageBackgroundConfiguration()
	{
	}

	/** Shows the image on the whole screen behind the scene. */
	public void displayImage(HBackgroundImage image) throws IOException
	{
		// Draws the image without any reservation of the background device, unlike the platform,
		// which throws HPermissionDeniedException when the device is not reserved.
		HSceneFactory.getInstance().showBackground(image.image);
	}
}

/*
 * Stand-in for the player's platform class org.havi.ui.HBackgroundImage (see README.md).
 */
package org.havi.ui;

import java.awt.Image;
import java.awt.Toolkit;
import java.net.URL;

/**
 * An image for the background device.
 */
public class HBackgroundImage
{
	final Image image;

	public HBackgroundImage(URL contents)
	{
		image = Toolkit.getDefaultToolkit().createImage(contents);
	}

	/** Frees the loaded pixels; the image loads again when it is next shown. */
	public void flush()
	{
		image.flush();
	}
}

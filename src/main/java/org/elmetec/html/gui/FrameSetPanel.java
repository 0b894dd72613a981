package org.elmetec.html.gui;

import org.havi.ui.HContainer;

/**
 * Shows a frameset page: its frames side by side (cols) or stacked (rows), each loading its src.
 */
public class FrameSetPanel extends HContainer
{
	/**
	 * True while a frameset page is shown.
	 */
	public static boolean isFrameset = false;
}

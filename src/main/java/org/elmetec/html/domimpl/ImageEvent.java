/*
 * Carries a loaded image together with the element it belongs to, as a marquee sends it to its
 * image listeners.
 */
package org.elmetec.html.domimpl;

import java.awt.Image;
import java.util.EventObject;

/**
 * An image that has loaded, and the element it belongs to.
 */
public class ImageEvent extends EventObject {
	public final Image image;

	public ImageEvent(final Object source, final Image image) {
		super(source);
		this.image = image;
	}
}

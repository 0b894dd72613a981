/*
 * Callback for finished image loads; it can run on the thread that called addImageListener or
 * later from the image observer.
 */
package org.elmetec.html.domimpl;

/**
 * Told when an element's image has loaded.
 */
public interface ImageListener {
	public void imageLoaded(ImageEvent event);
}

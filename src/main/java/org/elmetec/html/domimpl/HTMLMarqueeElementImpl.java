/*
 * Reads a marquee's scrolling and size attributes as whole numbers, falling back to the BConstants
 * defaults when a value is absent or cannot be read. It loads the image of its last img child that
 * has a src and tells listeners when that image is ready. Loading goes through the AWT toolkit: an
 * observer reports a complete load later, while an image that is already prepared is reported at
 * once.
 */
package org.elmetec.html.domimpl;

import com.lorlelin.bdj.browser.BBDJBrowser;
import com.lorlelin.bdj.browser.BConstants;
import com.lorlelin.bdj.logger.BXletLogger;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.ImageObserver;
import java.net.URL;

/**
 * A marquee element. Its numbers fall back to the BConstants defaults; the image of its last
 * child img is loaded for each image listener.
 */
public class HTMLMarqueeElementImpl extends HTMLElementImpl {
	public HTMLMarqueeElementImpl(final HTMLDocumentImpl document, final String tagName) {
		super(document, tagName);
	}

	public int getScrollDelay() {
		return this.getNumber("scrolldelay", BConstants.DEFAULT_MARQUEE_SCROLL_DELAY);
	}

	public int getScrollAmount() {
		return this.getNumber("scrollamount", BConstants.DEFAULT_MARQUEE_SCROLL_AMOUNT);
	}

	public String getDirection() {
		return this.getAttribute("direction");
	}

	public String getBgColor() {
		return this.getAttribute("bgcolor");
	}

	/**
	 * The number of the width: "50%" and "50" both give 50; the control reads the % itself.
	 */
	public int getWidth() {
		return this.getNumber("width", BConstants.DEFAULT_MARQUEE_WIDTH);
	}

	public int getHeight() {
		return this.getNumber("height", BConstants.DEFAULT_MARQUEE_HEIGHT);
	}

	/**
	 * Trims the value, drops one trailing %, then parses it: " 75 % " gives 75, while "12px" or an
	 * empty value gives the default.
	 */
	private int getNumber(final String name, final int defaultValue) {
		String value = this.getAttribute(name);
		if(value == null) {
			return defaultValue;
		}
		value = value.trim();
		if(value.endsWith("%")) {
			value = value.substring(0, value.length() - 1).trim();
		}
		try {
			return Integer.parseInt(value);
		} catch(NumberFormatException e) {
			return defaultValue;
		}
	}

	/**
	 * Starts loading the image of the last child img; the listener is told once it has loaded.
	 */
	public void addImageListener(final ImageListener listener) {
		HTMLImageElementImpl imgElement = null;
		final NodeListImpl children = this.getChildNodes();
		// The loop has no break, so a later img replaces an earlier one; only direct children are
		// looked at.
		for(int i = 0; i < children.getLength(); i++) {
			if(children.item(i) instanceof HTMLImageElementImpl && ((HTMLImageElementImpl) children.item(i)).getSrc() != null) {
				imgElement = (HTMLImageElementImpl) children.item(i);
			}
		}
		if(imgElement == null) {
			return;
		}
		final Image image;
		try {
			// tempLoadImage returns an unresolvable src unchanged, so such a src fails here in new
			// URL and the exception is caught.
			image = Toolkit.getDefaultToolkit().getImage(new URL(imgElement.tempLoadImage(imgElement.getSrc())));
		} catch(Exception e) {
			if(BBDJBrowser.bDebuglogOn) BXletLogger.log("HTMLMarqueeElementImpl: no image " + e);
			return;
		}
		final ImageObserver observer = new ImageObserver() {
			public boolean imageUpdate(final Image img, final int flags, final int x, final int y, final int w, final int h) {
				// ALLBITS means the whole image has arrived; partial updates are ignored.
				if((flags & ImageObserver.ALLBITS) != 0) {
					listener.imageLoaded(new ImageEvent(HTMLMarqueeElementImpl.this, img));
				}
				// Returning false stops further updates once the image is complete, has failed or
				// was aborted.
				return (flags & (ImageObserver.ALLBITS | ImageObserver.ERROR | ImageObserver.ABORT)) == 0;
			}
		};
		// prepareImage returns true when the image is already fully prepared, and the observer may
		// then never be called, so the listener is told here.
		if(Toolkit.getDefaultToolkit().prepareImage(image, -1, -1, observer)) {
			listener.imageLoaded(new ImageEvent(this, image));
		}
	}
}

/*
 * Gives access to an img's src attribute and turns a src into an absolute URL string against the
 * owner document's URL.
 */
package org.elmetec.html.domimpl;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * An img element.
 */
public class HTMLImageElementImpl extends HTMLElementImpl {
	public HTMLImageElementImpl(final HTMLDocumentImpl document, final String tagName) {
		super(document, tagName);
	}

	public String getSrc() {
		return this.getAttribute("src");
	}

	/**
	 * The src resolved against the document URL; unchanged when it cannot be resolved.
	 */
	public String tempLoadImage(final String src) {
		// With no owner the base is null, so only an absolute src resolves.
		final URL base = this.getOwnerDocument() == null ? null : this.getOwnerDocument().getDocumentURL();
		try {
			// The src is trimmed first, and a relative path resolves against the directory of the
			// base page.
			return new URL(base, src.trim()).toExternalForm();
		} catch(MalformedURLException e) {
			return src;
		}
	}
}

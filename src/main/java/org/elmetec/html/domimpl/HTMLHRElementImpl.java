/*
 * Gives hr tags their own element type, which createElement returns for hr; it adds no behaviour
 * to the base.
 */
package org.elmetec.html.domimpl;

/**
 * A horizontal rule; its control reads width, size and color.
 */
public class HTMLHRElementImpl extends HTMLElementImpl {
	public HTMLHRElementImpl(final HTMLDocumentImpl document, final String tagName) {
		super(document, tagName);
	}
}

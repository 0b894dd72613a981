/*
 * Gives the elements shown as controls a common base type; it only passes the document and tag
 * name up to HTMLElementImpl.
 */
package org.elmetec.html.domimpl;

/**
 * Base of the elements that the page shows as a control.
 */
public abstract class HTMLAbstractUIElement extends HTMLElementImpl {
	public HTMLAbstractUIElement(final HTMLDocumentImpl document, final String tagName) {
		super(document, tagName);
	}
}

/*
 * Gives textarea its own field type, which createElement returns for textarea tags; the form reads
 * its value through its control.
 */
package org.elmetec.html.domimpl;

/**
 * A textarea element; its text content is the starting value.
 */
public class HTMLTextAreaElementImpl extends HTMLBaseInputElement {
	public HTMLTextAreaElementImpl(final HTMLDocumentImpl document, final String tagName) {
		super(document, tagName);
	}
}

/*
 * Models an input field whose type is read lower-cased and defaults to text; the form uses this
 * type to decide how the field submits.
 */
package org.elmetec.html.domimpl;

/**
 * An input element.
 */
public class HTMLInputElementImpl extends HTMLBaseInputElement {
	public HTMLInputElementImpl(final HTMLDocumentImpl document, final String tagName) {
		super(document, tagName);
	}

	/**
	 * The type attribute in lower case, "text" when it is absent.
	 */
	public String getType() {
		final String type = this.getAttribute("type");
		return type == null ? "text" : type.toLowerCase();
	}
}

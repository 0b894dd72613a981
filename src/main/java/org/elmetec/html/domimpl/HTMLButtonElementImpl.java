/*
 * Models a button field: its type is lower-cased and defaults to submit, and disabled is true
 * whenever the attribute is present, whatever its value.
 */
package org.elmetec.html.domimpl;

/**
 * A button element, labelled by its content.
 */
public class HTMLButtonElementImpl extends HTMLBaseInputElement {
	public HTMLButtonElementImpl(final HTMLDocumentImpl document, final String tagName) {
		super(document, tagName);
	}

	/**
	 * The type attribute in lower case, "submit" when it is absent.
	 */
	public String getType() {
		final String type = this.getAttribute("type");
		return type == null ? "submit" : type.toLowerCase();
	}

	public boolean isDisabled() {
		return this.getAttribute("disabled") != null;
	}
}

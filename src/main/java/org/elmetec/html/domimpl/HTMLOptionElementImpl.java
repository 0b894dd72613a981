/*
 * Models an option whose selection starts from the selected attribute and can then be set
 * explicitly; it also gives the option's label, value and reader's text.
 */
package org.elmetec.html.domimpl;

import org.w3c.dom.html2.HTMLOptionElement;

/**
 * An option of a select element. It starts selected when it has the selected attribute.
 */
public class HTMLOptionElementImpl extends HTMLElementImpl implements HTMLOptionElement {
	/**
	 * Stays null until setSelected is called, and from then on it overrides the attribute.
	 */
	private Boolean selected;

	public HTMLOptionElementImpl(final HTMLDocumentImpl document, final String tagName) {
		super(document, tagName);
	}

	public String getLabel() {
		return this.getAttribute("label");
	}

	public String getText() {
		return this.getInnerText();
	}

	public String getValue() {
		return this.getAttribute("value");
	}

	public boolean isOptionSelected() {
		if(this.selected == null) {
			// Presence is enough: selected="false" still counts as selected.
			return this.getAttribute("selected") != null;
		}
		return this.selected.booleanValue();
	}

	public void setSelected(final boolean selected) {
		this.selected = Boolean.valueOf(selected);
	}
}

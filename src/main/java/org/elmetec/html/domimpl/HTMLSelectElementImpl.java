/*
 * Models a select field that counts its options and reports whether several may be chosen.
 */
package org.elmetec.html.domimpl;

/**
 * A select element with its options.
 */
public class HTMLSelectElementImpl extends HTMLBaseInputElement {
	public HTMLSelectElementImpl(final HTMLDocumentImpl document, final String tagName) {
		super(document, tagName);
	}

	/**
	 * The number of options.
	 */
	public int getLength() {
		// Options nested in an optgroup are counted too, because the walk goes inside nodes the
		// filter rejects.
		return this.getDescendents(HTMLOptionsCollectionImpl.OPTION_FILTER, false).size();
	}

	public boolean getMultiple() {
		return this.getAttribute("multiple") != null;
	}
}

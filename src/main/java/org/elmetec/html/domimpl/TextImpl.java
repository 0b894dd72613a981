/*
 * Holds one run of text whose data is fixed at creation and also serves as its text content,
 * ending the recursive text walk.
 */
package org.elmetec.html.domimpl;

/**
 * A run of text in the document, entities already decoded.
 */
public class TextImpl extends NodeImpl {
	private final String data;

	public TextImpl(final HTMLDocumentImpl document, final String data) {
		super(document);
		this.data = data;
	}

	public String getData() {
		return this.data;
	}

	public String getNodeName() {
		return "#text";
	}

	public String getTextContent() {
		return this.data;
	}
}

/*
 * Gives an element a render state that is built lazily from its parent's state. Its reader's text
 * is gathered recursively over the children, leaving out script and style subtrees, and its white
 * space is then collapsed.
 */
package org.elmetec.html.domimpl;

import org.elmetec.html.style.RenderState;

/**
 * An element of an HTML page, with the render state the layout draws it in.
 */
public class HTMLElementImpl extends ElementImpl {
	private RenderState renderState;

	public HTMLElementImpl(final HTMLDocumentImpl document, final String tagName) {
		super(document, tagName);
	}

	/**
	 * Made once, from the parent's state, this tag and its attributes.
	 */
	public RenderState getRenderState() {
		// Cached on the first call, so moving the element to another parent later does not rebuild
		// it.
		if(this.renderState == null) {
			final NodeImpl parent = this.getParentNode();
			// The parent's state is asked for first, so the chain up to the root is built before
			// this one; a detached element gets a null parent state.
			this.renderState = new RenderState(parent == null ? null : parent.getRenderState(), this);
		}
		return this.renderState;
	}

	/**
	 * The text as a reader sees it: runs of white space are one space, script and style left out.
	 */
	public String getInnerText() {
		final StringBuffer sb = new StringBuffer();
		appendText(this, sb);
		// For example "  a\n  b " gives "a b".
		return sb.toString().replaceAll("\\s+", " ").trim();
	}

	private static void appendText(final NodeImpl node, final StringBuffer sb) {
		final NodeListImpl children = node.getChildNodes();
		for(int i = 0; i < children.getLength(); i++) {
			// Only text and element children add anything; other nodes are ignored.
			final NodeImpl child = children.item(i);
			if(child instanceof TextImpl) {
				sb.append(((TextImpl) child).getData());
			} else if(child instanceof ElementImpl) {
				final String tag = ((ElementImpl) child).getTagName();
				if(!"script".equals(tag) && !"style".equals(tag)) {
					appendText(child, sb);
				}
			}
		}
	}
}

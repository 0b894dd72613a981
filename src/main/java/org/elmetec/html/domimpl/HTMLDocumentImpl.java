/*
 * Roots a parsed page and creates its nodes, and every node made here points back at this
 * document. createElement picks the element class for a tag, ignoring case, so that form fields,
 * images and marquees get their own behaviour. getBody searches the tree for the first body. The
 * document also holds the URL the page came from and the renderer context that whoever shows the
 * page sets.
 */
package org.elmetec.html.domimpl;

import java.net.URL;
import java.util.ArrayList;

import org.elmetec.html.HtmlRendererContext;

/**
 * A parsed page: the root of its tree, the URL it came from and the context that shows it.
 */
public class HTMLDocumentImpl extends NodeImpl {
	private final URL documentURL;
	private HtmlRendererContext htmlRendererContext;

	public HTMLDocumentImpl(final URL documentURL) {
		super(null);
		// The document is its own owner, but super cannot be passed this, so the field is set
		// afterwards.
		this.document = this;
		this.documentURL = documentURL;
	}

	public URL getDocumentURL() {
		return this.documentURL;
	}

	public String getNodeName() {
		return "#document";
	}

	/**
	 * The first body element, or null when the page has none.
	 */
	public HTMLElementImpl getBody() {
		// Passes false, so the search never looks inside a body it found; the first body in
		// document order wins.
		final ArrayList bodies = this.getDescendents(new NodeFilter() {
			public boolean accept(final NodeImpl node) {
				return "body".equals(node.getNodeName());
			}
		}, false);
		// Markup without a body tag gives null, and HtmlPanel then lays out the document itself.
		return bodies.isEmpty() ? null : (HTMLElementImpl) bodies.get(0);
	}

	/**
	 * A new element of the class that goes with the tag.
	 */
	public HTMLElementImpl createElement(final String tagName) {
		// Lower-casing once makes the class choice and the stored tag name agree: "INPUT" gives an
		// HTMLInputElementImpl named "input".
		final String tag = tagName.toLowerCase();
		if("input".equals(tag)) {
			return new HTMLInputElementImpl(this, tag);
		} else if("select".equals(tag)) {
			return new HTMLSelectElementImpl(this, tag);
		} else if("option".equals(tag)) {
			return new HTMLOptionElementImpl(this, tag);
		} else if("textarea".equals(tag)) {
			return new HTMLTextAreaElementImpl(this, tag);
		} else if("button".equals(tag)) {
			return new HTMLButtonElementImpl(this, tag);
		} else if("marquee".equals(tag)) {
			return new HTMLMarqueeElementImpl(this, tag);
		} else if("hr".equals(tag)) {
			return new HTMLHRElementImpl(this, tag);
		} else if("img".equals(tag)) {
			return new HTMLImageElementImpl(this, tag);
		} else if("form".equals(tag)) {
			return new HTMLFormElementImpl(this, tag);
		}
		// Every other tag, body included, becomes a plain HTMLElementImpl.
		return new HTMLElementImpl(this, tag);
	}

	public TextImpl createTextNode(final String text) {
		return new TextImpl(this, text);
	}

	public HtmlRendererContext getHtmlRendererContext() {
		return this.htmlRendererContext;
	}

	public void setHtmlRendererContext(final HtmlRendererContext htmlRendererContext) {
		this.htmlRendererContext = htmlRendererContext;
	}
}

/*
 * Holds an element's lower-cased tag name and its attributes, keyed by lower-cased name in
 * insertion order, and rebuilds the markup of its children. getInnerHTML walks the children
 * recursively, writing elements with their attributes in double quotes and escaping text.
 * HtmlParser.isVoidElement decides which childless elements get no closing tag.
 */
package org.elmetec.html.domimpl;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.elmetec.html.parser.HtmlParser;

/**
 * An element: a lower-case tag name and attributes whose names are not case sensitive.
 */
public class ElementImpl extends NodeImpl {
	private final String tagName;
	/**
	 * The LinkedHashMap keeps attributes in the order they were first set, which is the order
	 * getInnerHTML writes them; setting one again keeps its place.
	 */
	private final LinkedHashMap attributes = new LinkedHashMap();

	public ElementImpl(final HTMLDocumentImpl document, final String tagName) {
		super(document);
		this.tagName = tagName.toLowerCase();
	}

	public String getTagName() {
		return this.tagName;
	}

	public String getNodeName() {
		return this.tagName;
	}

	/**
	 * Returns null when the element has no such attribute.
	 */
	public String getAttribute(final String name) {
		return (String) this.attributes.get(name.toLowerCase());
	}

	public void setAttribute(final String name, final String value) {
		// Names that differ only in case overwrite each other: setting "ID" and then "id" leaves
		// one entry.
		this.attributes.put(name.toLowerCase(), value);
	}

	/**
	 * The markup of the children, text escaped as in a page.
	 */
	public String getInnerHTML() {
		final StringBuffer sb = new StringBuffer();
		appendChildrenHTML(this, sb);
		return sb.toString();
	}

	private static void appendChildrenHTML(final NodeImpl node, final StringBuffer sb) {
		final NodeListImpl children = node.getChildNodes();
		final int count = children.getLength();
		for(int i = 0; i < count; i++) {
			final NodeImpl child = children.item(i);
			if(child instanceof ElementImpl) {
				final ElementImpl element = (ElementImpl) child;
				sb.append('<').append(element.tagName);
				final Iterator it = element.attributes.entrySet().iterator();
				while(it.hasNext()) {
					final Map.Entry entry = (Map.Entry) it.next();
					sb.append(' ').append(entry.getKey()).append("=\"");
					sb.append(escape((String) entry.getValue(), true)).append('"');
				}
				sb.append('>');
				// A childless element is written as "<x>" alone when isVoidElement says so, and as
				// "<x></x>" otherwise. An element with children always gets them and a closing
				// tag.
				if(element.getChildNodes().getLength() > 0 || !HtmlParser.isVoidElement(element.tagName)) {
					appendChildrenHTML(element, sb);
					sb.append("</").append(element.tagName).append('>');
				}
			} else {
				// Every child that is not an element is written as its escaped text content.
				sb.append(escape(child.getTextContent(), false));
			}
		}
	}

	/**
	 * Text escapes & < and >; attribute values, which are written in double quotes, escape & and
	 * ". Example: a<b&"c" becomes a&lt;b&amp;"c" as text and a<b&amp;&quot;c&quot; as an
	 * attribute.
	 */
	private static String escape(final String text, final boolean attribute) {
		final StringBuffer sb = new StringBuffer();
		for(int i = 0; i < text.length(); i++) {
			final char ch = text.charAt(i);
			if(ch == '&') {
				sb.append("&amp;");
			} else if(ch == '<' && !attribute) {
				sb.append("&lt;");
			} else if(ch == '>' && !attribute) {
				sb.append("&gt;");
			} else if(ch == '"' && attribute) {
				sb.append("&quot;");
			} else {
				sb.append(ch);
			}
		}
		return sb.toString();
	}
}

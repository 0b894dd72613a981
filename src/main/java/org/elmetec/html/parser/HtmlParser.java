/*
 * Turns HTML text into nodes under a given document in one pass. parse reads the whole input, then
 * alternates between gathering text up to the next '<' and handling the markup there. A stack of
 * open nodes, with the document at the bottom, decides where each new node goes. Text is buffered
 * and added only when a flush happens. Void and self-closing tags are never pushed, raw-text
 * elements take everything up to their end tag as one text node, and entities are decoded in text
 * and attribute values.
 */
package org.elmetec.html.parser;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.HashMap;

import org.elmetec.html.domimpl.ElementImpl;
import org.elmetec.html.domimpl.HTMLDocumentImpl;
import org.elmetec.html.domimpl.NodeImpl;

/**
 * A tolerant HTML parser: it builds the tree the markup says and never fails on bad markup.
 * End tags close what they name and what is open inside it; an end tag with nothing to close is
 * dropped. p, li and option end where the next block, item or option starts.
 */
public class HtmlParser {
	/**
	 * The lists are padded with spaces, so a lookup of " name " matches whole names only; " b "
	 * does not match inside " br ".
	 */
	private static final String VOID_ELEMENTS = " br hr img input meta link frame base area param col wbr ";
	/** Elements whose content is text up to their end tag; the second kind has entities decoded. */
	private static final String RAW_TEXT = " script style ";
	private static final String ESCAPABLE_RAW_TEXT = " textarea title ";
	/**
	 * A start tag of any of these closes an open p first.
	 */
	private static final String CLOSES_P = " p div h1 h2 h3 h4 h5 h6 ul ol li dl dt dd table form hr pre blockquote address center fieldset menu dir ";
	/** An implied end does not reach past these. */
	private static final String SCOPE = " html table td th caption button marquee object applet ";
	/**
	 * Names and texts alternate, so the list length must stay even for the static block to pair
	 * them up.
	 */
	private static final String[] ENTITY_LIST = {
		"amp", "&", "lt", "<", "gt", ">", "quot", "\"", "apos", "'", "nbsp", "\u00a0",
		"copy", "\u00a9", "reg", "\u00ae", "trade", "\u2122", "euro", "\u20ac", "pound", "\u00a3",
		"yen", "\u00a5", "cent", "\u00a2", "sect", "\u00a7", "deg", "\u00b0", "plusmn", "\u00b1",
		"times", "\u00d7", "divide", "\u00f7", "middot", "\u00b7", "bull", "\u2022", "hellip", "\u2026",
		"laquo", "\u00ab", "raquo", "\u00bb", "ndash", "\u2013", "mdash", "\u2014", "lsquo", "\u2018",
		"rsquo", "\u2019", "ldquo", "\u201c", "rdquo", "\u201d", "auml", "\u00e4", "ouml", "\u00f6",
		"uuml", "\u00fc", "Auml", "\u00c4", "Ouml", "\u00d6", "Uuml", "\u00dc", "szlig", "\u00df",
		"eacute", "\u00e9", "egrave", "\u00e8", "agrave", "\u00e0", "ccedil", "\u00e7"
	};
	/**
	 * Lookups are case-sensitive, so "AMP" is not known.
	 */
	private static final HashMap ENTITIES = new HashMap();

	static {
		for(int i = 0; i < ENTITY_LIST.length; i += 2) {
			ENTITIES.put(ENTITY_LIST[i], ENTITY_LIST[i + 1]);
		}
	}

	private final HTMLDocumentImpl document;
	/** The open nodes, the document first. */
	private final ArrayList stack = new ArrayList();
	/**
	 * Holds the text read since the last flush. Only a start tag, an end tag that closes
	 * something, or the end of input adds it, so the text on both sides of a comment becomes one
	 * node.
	 */
	private final StringBuffer pendingText = new StringBuffer();
	/**
	 * Holds the whole input, read before parsing starts; every position indexes into it.
	 */
	private String source;

	public HtmlParser(final HTMLDocumentImpl document) {
		this.document = document;
	}

	public static boolean isVoidElement(final String tagName) {
		return VOID_ELEMENTS.indexOf(" " + tagName + " ") >= 0;
	}

	/**
	 * Adds the nodes of the page to the document.
	 */
	public void parse(final Reader reader) throws IOException {
		final StringBuffer sb = new StringBuffer();
		final char[] buffer = new char[8192];
		int count;
		while((count = reader.read(buffer)) != -1) {
			sb.append(buffer, 0, count);
		}
		this.source = sb.toString();
		// Each call starts again with only the document open.
		this.stack.clear();
		this.stack.add(this.document);
		int pos = 0;
		final int length = this.source.length();
		while(pos < length) {
			int lt = this.source.indexOf('<', pos);
			if(lt < 0) {
				// With no further '<', the rest of the input is text and the loop ends after it.
				lt = length;
			}
			// Entities are decoded before buffering, so a decoded "&lt;" can never start markup.
			this.pendingText.append(decodeEntities(this.source.substring(pos, lt)));
			pos = lt < length ? this.parseMarkup(lt) : length;
		}
		this.flushText();
	}

	/**
	 * Reads the markup at a '<' and returns the position after it. A '<' that starts no markup is
	 * text.
	 */
	private int parseMarkup(final int lt) {
		final String s = this.source;
		// A '<' at the very end counts as followed by a space and so becomes text.
		final char next = lt + 1 < s.length() ? s.charAt(lt + 1) : ' ';
		if(s.startsWith("<!--", lt)) {
			final int end = s.indexOf("-->", lt + 4);
			// An unclosed comment swallows the rest of the input.
			return end < 0 ? s.length() : end + 3;
		} else if(next == '!' || next == '?') {
			// Doctypes, other declarations and processing instructions are dropped up to their
			// first '>'.
			return this.skipPast('>', lt);
		} else if(next == '/') {
			final int nameEnd = this.nameEnd(lt + 2);
			// A "</" with no name, like "</>", closes nothing and is skipped up to its '>'.
			if(nameEnd > lt + 2) {
				this.closeElement(s.substring(lt + 2, nameEnd).toLowerCase());
			}
			return this.skipPast('>', lt);
		} else if(Character.isLetter(next)) {
			// Text before a start tag goes to the current parent before any implied closing
			// changes that parent.
			this.flushText();
			return this.parseStartTag(lt);
		}
		// For example "a < b" keeps the '<' as text and resumes right after it.
		this.pendingText.append('<');
		return lt + 1;
	}

	private int parseStartTag(final int lt) {
		final String s = this.source;
		final int length = s.length();
		int pos = this.nameEnd(lt + 1);
		final String tag = s.substring(lt + 1, pos).toLowerCase();
		final ElementImpl element = this.document.createElement(tag);
		boolean selfClosing = false;
		// Attributes are read until '>' or "/>", and stray spaces, slashes and equals signs
		// between them are skipped.
		while(pos < length) {
			char ch = s.charAt(pos);
			if(ch == '>') {
				pos++;
				break;
			} else if(ch == '/' && pos + 1 < length && s.charAt(pos + 1) == '>') {
				selfClosing = true;
				pos += 2;
				break;
			} else if(Character.isWhitespace(ch) || ch == '/' || ch == '=') {
				pos++;
				continue;
			}
			final int nameStart = pos;
			// A name ends at white space, '/', '=' or '>'.
			while(pos < length && " \t\r\n\f/=>".indexOf(s.charAt(pos)) < 0) {
				pos++;
			}
			final String name = s.substring(nameStart, pos).toLowerCase();
			// A name alone is short for name="name".
			String value = name;
			int valueStart = this.skipSpace(pos);
			if(valueStart < length && s.charAt(valueStart) == '=') {
				valueStart = this.skipSpace(valueStart + 1);
				ch = valueStart < length ? s.charAt(valueStart) : ' ';
				if(ch == '"' || ch == '\'') {
					// A quoted value runs to the matching quote; if that quote never comes, the
					// value takes the rest of the input.
					pos = s.indexOf(ch, valueStart + 1);
					if(pos < 0) {
						pos = length;
					}
					value = s.substring(valueStart + 1, pos);
					pos = Math.min(pos + 1, length);
				} else {
					pos = valueStart;
					// An unquoted value ends at white space or '>', so a '/' or a quote inside it
					// is kept.
					while(pos < length && !Character.isWhitespace(s.charAt(pos)) && s.charAt(pos) != '>') {
						pos++;
					}
					value = s.substring(valueStart, pos);
				}
				value = decodeEntities(value);
			}
			// When an attribute is repeated, the first one wins.
			if(element.getAttribute(name) == null) {
				element.setAttribute(name, value);
			}
		}
		if(CLOSES_P.indexOf(" " + tag + " ") >= 0) {
			// A p is closed only if no scope element such as td is open above it, so a div inside
			// a cell leaves a p outside the table open.
			this.closeInScope("p", SCOPE);
		}
		if("li".equals(tag)) {
			// A new li closes the previous open li, but not one beyond an enclosing ul or ol, so
			// nested lists keep their outer item.
			this.closeInScope("li", SCOPE + "ul ol ");
		} else if(("option".equals(tag) || "optgroup".equals(tag)) && "option".equals(this.current().getNodeName())) {
			// A new option or optgroup ends an open option only when that option is the innermost
			// open node.
			this.stack.remove(this.stack.size() - 1);
		}
		// The element is appended before the parser decides whether to push it, so void and
		// raw-text elements still land in the tree.
		this.current().appendChild(element);
		// "/>" is honoured for any tag, so <div/> is empty.
		if(selfClosing || isVoidElement(tag)) {
			return pos;
		}
		if(RAW_TEXT.indexOf(" " + tag + " ") >= 0 || ESCAPABLE_RAW_TEXT.indexOf(" " + tag + " ") >= 0) {
			int end = pos;
			// Finds the first "</" followed by the tag name, ignoring case; other end tags inside,
			// like "</b>" in a script, stay as text.
			while((end = s.indexOf("</", end)) >= 0 && !s.regionMatches(true, end + 2, tag, 0, tag.length())) {
				end += 2;
			}
			if(end < 0) {
				// With no end tag, the element takes the rest of the input.
				end = length;
			}
			final String text = s.substring(pos, end);
			if(text.length() > 0) {
				// Script and style text is kept raw, while textarea and title text has its
				// entities decoded.
				element.appendChild(this.document.createTextNode(RAW_TEXT.indexOf(" " + tag + " ") >= 0 ? text : decodeEntities(text)));
			}
			// Skips the end tag itself; the raw-text element was never pushed, so nothing needs
			// closing.
			return end < length ? this.skipPast('>', end) : length;
		}
		// Only elements that can hold children become the current parent.
		this.stack.add(element);
		return pos;
	}

	private NodeImpl current() {
		return (NodeImpl) this.stack.get(this.stack.size() - 1);
	}

	/**
	 * Closes the innermost open element of the tag and all open inside it. body and html stay open
	 * to the end of the page, and an end tag of nothing open is dropped.
	 */
	private void closeElement(final String tag) {
		// These are never popped, so content after </body> or </html> still goes inside them.
		if("body".equals(tag) || "html".equals(tag)) {
			return;
		}
		this.closeInScope(tag, "");
	}

	/**
	 * Closes the innermost open element of the tag unless one of the boundary tags is open inside it.
	 */
	private void closeInScope(final String tag, final String boundaries) {
		// The loop stops above index 0, so the document itself is never popped.
		for(int i = this.stack.size() - 1; i > 0; i--) {
			final String name = ((NodeImpl) this.stack.get(i)).getNodeName();
			if(name.equals(tag)) {
				// Text is flushed before popping so that pending text stays inside the element
				// being closed.
				this.flushText();
				// Pops the match and everything opened after it: in <b><i>x, a </b> closes both i
				// and b.
				while(this.stack.size() > i) {
					this.stack.remove(this.stack.size() - 1);
				}
				return;
			}
			if(boundaries.indexOf(" " + name + " ") >= 0) {
				return;
			}
		}
	}

	/**
	 * Adds the text read since the last tag; white space alone is not added to the document itself.
	 */
	private void flushText() {
		if(this.pendingText.length() > 0) {
			final String text = this.pendingText.toString();
			this.pendingText.setLength(0);
			// White space directly under the document is dropped; inside any element it is kept.
			if(this.stack.size() > 1 || text.trim().length() > 0) {
				this.current().appendChild(this.document.createTextNode(text));
			}
		}
	}

	private int nameEnd(int pos) {
		// Names take letters, digits, '-' and ':', so in "<h1 " the name ends at the space.
		while(pos < this.source.length() && (Character.isLetterOrDigit(this.source.charAt(pos)) || this.source.charAt(pos) == '-' || this.source.charAt(pos) == ':')) {
			pos++;
		}
		return pos;
	}

	private int skipSpace(int pos) {
		while(pos < this.source.length() && Character.isWhitespace(this.source.charAt(pos))) {
			pos++;
		}
		return pos;
	}

	private int skipPast(final char ch, final int from) {
		final int end = this.source.indexOf(ch, from);
		// When ch is missing, the rest of the input is consumed.
		return end < 0 ? this.source.length() : end + 1;
	}

	/**
	 * Replaces the named entities of the list and numeric ones; anything else stays as written.
	 */
	private static String decodeEntities(final String text) {
		int amp = text.indexOf('&');
		if(amp < 0) {
			return text;
		}
		final StringBuffer sb = new StringBuffer();
		int pos = 0;
		for(; amp >= 0; amp = text.indexOf('&', pos)) {
			sb.append(text.substring(pos, amp));
			final int semi = text.indexOf(';', amp);
			String replacement = null;
			// Only a name of 1 to 8 characters ended by ';' is looked at: "&copy;" qualifies, and
			// "&x" without a ';' stays as written.
			if(semi > amp + 1 && semi - amp < 10) {
				final String name = text.substring(amp + 1, semi);
				if(name.charAt(0) == '#') {
					try {
						final boolean hex = name.length() > 1 && (name.charAt(1) == 'x' || name.charAt(1) == 'X');
						// In numeric references "&#65;" is decimal and "&#x41;" is hex; a bad
						// number or code point leaves the text as written.
						replacement = new String(Character.toChars(Integer.parseInt(name.substring(hex ? 2 : 1), hex ? 16 : 10)));
					} catch(IllegalArgumentException e) {
						replacement = null;
					}
				} else {
					replacement = (String) ENTITIES.get(name);
				}
			}
			if(replacement == null) {
				sb.append('&');
				// An unknown entity keeps its '&' and scanning resumes just after it, so the rest
				// is copied unchanged.
				pos = amp + 1;
			} else {
				sb.append(replacement);
				pos = semi + 1;
			}
		}
		sb.append(text.substring(pos));
		return sb.toString();
	}
}

/*
 * Parses fixed HTML into a document with no base URL and compares the serialised body or single
 * nodes. This covers implied end tags, void elements, dropped comments, raw-text elements, entity
 * decoding and attribute forms.
 */
package org.elmetec.html.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.io.StringReader;

import org.elmetec.html.domimpl.ElementImpl;
import org.elmetec.html.domimpl.HTMLDocumentImpl;
import org.elmetec.html.domimpl.HTMLFormElementImpl;
import org.elmetec.html.domimpl.HTMLOptionElementImpl;
import org.elmetec.html.domimpl.HTMLSelectElementImpl;
import org.elmetec.html.domimpl.NodeImpl;
import org.elmetec.html.domimpl.TextImpl;
import org.junit.Test;

public class HtmlParserTest {
	static HTMLDocumentImpl parse(final String html) throws IOException {
		final HTMLDocumentImpl document = new HTMLDocumentImpl(null);
		new HtmlParser(document).parse(new StringReader(html));
		return document;
	}

	@Test
	public void nestingAndImpliedEnds() throws IOException {
		final HTMLDocumentImpl document = parse("<!DOCTYPE html><html><body><p>a<b>b<i>c</i></b><p>d"
				+ "<ul><li>x<li>y<ul><li>z</ul><li>w</ul><div><b>e</div>f</p>"
				+ "<form><select><option>1<option selected>2</select></form></body></html>");
		// A new p closes the open p, an li closes the previous li, and the end of a nested ul
		// closes its inner li. </div> closes the unclosed b inside it, the stray </p> leaves f as
		// a body child, and a bare selected is written as selected="selected".
		assertEquals("<p>a<b>b<i>c</i></b></p><p>d</p><ul><li>x</li><li>y<ul><li>z</li></ul></li><li>w</li></ul>"
				+ "<div><b>e</b></div>f<form><select><option>1</option><option selected=\"selected\">2</option></select></form>",
				document.getBody().getInnerHTML());
		assertEquals("html", document.getBody().getParentNode().getNodeName());
		// The body's children are p, p, ul, div, the text f and the form, so the form sits at
		// index 5.
		final NodeImpl form = document.getBody().getChildNodes().item(5);
		assertTrue(form instanceof HTMLFormElementImpl);
		final HTMLSelectElementImpl select = (HTMLSelectElementImpl) form.getChildNodes().item(0);
		assertEquals(2, select.getLength());
		assertTrue(((HTMLOptionElementImpl) select.getChildNodes().item(1)).isOptionSelected());
	}

	@Test
	public void voidElementsCommentsAndRawText() throws IOException {
		final HTMLDocumentImpl document = parse("<body><p>a<br>b<img src=x.png>c<input name=n>d<br/>e<hr>f"
				+ "<!-- <p>no</p> -->g<script>if(a<b)x=\"</p>\";</script><textarea>&lt;b&gt; <i>t</i></textarea></body>");
		// hr closes the p and the comment is dropped entirely. The script body stays text and is
		// written escaped, and the textarea content is kept as text rather than parsed as markup.
		assertEquals("<p>a<br>b<img src=\"x.png\">c<input name=\"n\">d<br>e</p><hr>fg<script>if(a&lt;b)x=\"&lt;/p&gt;\";</script>"
				+ "<textarea>&lt;b&gt; &lt;i&gt;t&lt;/i&gt;</textarea>", document.getBody().getInnerHTML());
		// f and g around the dropped comment form one text node. The body's children are therefore
		// p, hr, text, script and textarea, which puts the textarea at index 4.
		assertEquals("<b> <i>t</i>", ((ElementImpl) document.getBody().getChildNodes().item(4)).getTextContent());
	}

	@Test
	public void entitiesAndAttributes() throws IOException {
		final HTMLDocumentImpl document = parse("<p title=\"x &amp; y\">&lt;&amp;&gt;&quot;&nbsp;&copy;&#65;&#x42;&bogus; AT&T</p>"
				+ "<input TYPE=Text Name='a b' checked data=a=b value=\"\">");
		final ElementImpl p = (ElementImpl) document.getChildNodes().item(0);
		// &nbsp; gives U+00A0, and &#65; and &#x42; give A and B. The unknown &bogus; and the bare
		// & in AT&T are kept as written.
		assertEquals("<&>\"\u00a0\u00a9AB&bogus; AT&T", ((TextImpl) p.getChildNodes().item(0)).getData());
		assertEquals("x & y", p.getAttribute("title"));
		final ElementImpl input = (ElementImpl) document.getChildNodes().item(1);
		// Attribute names match regardless of case, while values keep their case. A bare attribute
		// takes its own name as its value, an unquoted value may contain '=', and an absent
		// attribute gives null.
		assertEquals("Text", input.getAttribute("type"));
		assertEquals("a b", input.getAttribute("NAME"));
		assertEquals("checked", input.getAttribute("checked"));
		assertEquals("a=b", input.getAttribute("data"));
		assertEquals("", input.getAttribute("value"));
		assertNull(input.getAttribute("size"));
	}
}

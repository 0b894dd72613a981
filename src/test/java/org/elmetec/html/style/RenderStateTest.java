/*
 * Tests that parse HTML strings into a document and read the render state of chosen nodes:
 * inherited colours and font styles, defaults of tags such as h1 and a, font and body attributes,
 * inline CSS, and list item counters. Nodes are reached by child index, so each index depends on
 * how the parser builds the tree from the exact markup given.
 */
package org.elmetec.html.style;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Font;
import java.io.IOException;
import java.io.StringReader;

import org.elmetec.html.domimpl.HTMLDocumentImpl;
import org.elmetec.html.domimpl.HTMLElementImpl;
import org.elmetec.html.domimpl.NodeImpl;
import org.elmetec.html.parser.HtmlParser;
import org.junit.Test;

public class RenderStateTest {
	/**
	 * Parses into a new document and returns its body, from which every node under test is
	 * reached.
	 */
	private static HTMLElementImpl body(final String html) throws IOException {
		final HTMLDocumentImpl document = new HTMLDocumentImpl(null);
		new HtmlParser(document).parse(new StringReader(html));
		return document.getBody();
	}

	/**
	 * The index counts every child node, text included: in <b>b<i>bi</i></b> the i is item 1 and
	 * the text "b" is item 0, which is why the markup has no whitespace between tags.
	 */
	private static RenderState state(final NodeImpl node, final int index) {
		return node.getChildNodes().item(index).getRenderState();
	}

	@Test
	public void inheritanceTagDefaultsAndAttributes() throws IOException {
		final HTMLElementImpl body = body("<body text=#00ff00 bgcolor=white><b>b<i>bi</i></b><h1>h</h1>"
				+ "<font size=7 color=red face='Serif, Times'>f</font><a href=x>l</a><font size=+1 color=bad>g</font></body>");
		final RenderState b = state(body, 0);
		final RenderState bi = state(body.getChildNodes().item(0), 1);
		assertEquals(Color.white, body.getRenderState().getBackgroundColor());
		// The body's bgcolor sets only its own background, so b's is null, while text=#00ff00 is
		// inherited all the way down to the i inside b.
		assertNull(b.getBackgroundColor());
		assertEquals(Color.green, bi.getColor());
		// b gives bold and i adds italic on top, so both style bits are set together.
		assertEquals(Font.BOLD | Font.ITALIC, bi.getFont().getStyle());
		final RenderState h1 = state(body, 1);
		// The h1 tag default gives size 48 and bold; the metrics check shows the change also
		// reaches getFontMetrics.
		assertEquals(48, h1.getFont().getSize());
		assertTrue(h1.getFont().isBold());
		assertTrue(h1.getFontMetrics().getHeight() > b.getFontMetrics().getHeight());
		final RenderState font = state(body, 2);
		// size=7 gives 72, and from the face list 'Serif, Times' the first name is used.
		assertEquals(72, font.getFont().getSize());
		assertEquals("Serif", font.getFont().getName());
		assertEquals(Color.red, font.getColor());
		// A link with href gets (0,0,238) in place of the inherited green.
		assertEquals(new Color(0, 0, 238), state(body, 3).getColor());
		// The relative size=+1 gives 27, and the unparsable color=bad leaves the inherited green
		// in place.
		assertEquals(27, state(body, 4).getFont().getSize());
		assertEquals(Color.green, state(body, 4).getColor());
	}

	@Test
	public void inlineStyles() throws IOException {
		final HTMLElementImpl body = body("<body><div style='color: rgb(0,0,255); background-color:#ff0; font-size: 150%;"
				+ " FONT-WEIGHT: bold; font-style: italic'><span style='font-size:10px;font-weight:normal;color:nonsense'>x</span>"
				+ "<b style='font-size:2em;font-weight:400'>y</b><i style='font-size:large;font-style:normal'>z</i></div></body>");
		final RenderState div = state(body, 0);
		assertEquals(Color.blue, div.getColor());
		assertEquals(Color.yellow, div.getBackgroundColor());
		// font-size 150% gives 36, so the size it scales is 24; FONT-WEIGHT in capitals still
		// takes effect.
		assertEquals(new Font("SansSerif", Font.BOLD | Font.ITALIC, 36), div.getFont());
		final RenderState span = state(body.getChildNodes().item(0), 0);
		// 10px and weight normal remove bold while italic is still inherited; color:nonsense is
		// ignored so blue stays, and background-color is not inherited.
		assertEquals(new Font("SansSerif", Font.ITALIC, 10), span.getFont());
		assertEquals(Color.blue, span.getColor());
		assertNull(span.getBackgroundColor());
		// 2em of the div's 36 is 72, and font-weight:400 counts as not bold, which overrides the
		// bold default of b.
		assertEquals(new Font("SansSerif", Font.ITALIC, 72), state(body.getChildNodes().item(0), 1).getFont());
		// large gives 36 here, and font-style:normal removes the inherited italic while bold
		// stays.
		assertEquals(new Font("SansSerif", Font.BOLD, 36), state(body.getChildNodes().item(0), 2).getFont());
	}

	@Test
	public void listCounters() throws IOException {
		final HTMLDocumentImpl document = new HTMLDocumentImpl(null);
		new HtmlParser(document).parse(new StringReader("<ol><li>a<ol><li>b</ol><li>c</ol><li>d"));
		final NodeImpl outer = document.getChildNodes().item(0);
		final NodeImpl inner = outer.getChildNodes().item(0).getChildNodes().item(1);
		// Counter index 0 of the outer list is reset to 3, so its first item gets 3 and its other
		// item gets 4.
		outer.getRenderState().resetCount("$cobra.counter", 0, 3);
		assertEquals(3, state(outer, 0).incrementCount("$cobra.counter", 0));
		// The inner list keeps its own counter at index 1, reset to 0; counting its item leaves
		// the outer sequence alone, which still goes on to 4.
		inner.getRenderState().resetCount("$cobra.counter", 1, 0);
		// This state is read from the text node inside the inner item, and it still reaches the
		// inner list's counter.
		assertEquals(0, inner.getChildNodes().item(0).getChildNodes().item(0).getRenderState().incrementCount("$cobra.counter", 1));
		assertEquals(4, state(outer, 1).incrementCount("$cobra.counter", 0));
		// an item outside any list counts from 1 on its own
		assertEquals(1, state(document, 1).incrementCount("$cobra.counter", 0));
		// A second call on the same state gives 2, so every call moves the counter on.
		assertEquals(2, state(document, 1).incrementCount("$cobra.counter", 0));
	}
}

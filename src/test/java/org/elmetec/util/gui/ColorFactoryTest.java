/*
 * Checks how ColorFactory parses colour strings into AWT colours, and that WrapperLayout takes its
 * preferred size from its only child and stretches that child over the whole container.
 */
package org.elmetec.util.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Rectangle;

import org.junit.Test;

public class ColorFactoryTest {
	@Test
	public void parsesColourValues() {
		final ColorFactory colors = ColorFactory.getInstance();
		// A three-digit hex doubles each digit, so #1af gives 11 aa ff; surrounding spaces, upper
		// case and a missing # are all accepted.
		assertEquals(new Color(0x11, 0xaa, 0xff), colors.getColor("#1af"));
		assertEquals(new Color(0x12, 0xab, 0xef), colors.getColor(" #12ABef "));
		assertEquals(new Color(0x12, 0xab, 0xef), colors.getColor("12abef"));
		// rgb parts are clamped to 0..255 (300 to 255, -5 to 0), and a percentage scales 255, so
		// 50% rounds up from 127.5 to 128.
		assertEquals(new Color(10, 255, 0), colors.getColor("rgb( 10, 300 ,-5)"));
		assertEquals(new Color(255, 128, 0), colors.getColor("rgb(100%,50%,0%)"));
		assertEquals(new Color(0x80, 0, 0), colors.getColor("Maroon"));
		assertEquals(new Color(100, 149, 237), colors.getColor("cornflowerblue"));
		// transparent gives a colour with alpha 0, not null.
		assertEquals(0, colors.getColor("transparent").getAlpha());
		// Unknown names, wrong hex lengths, bad hex digits, too few or non-numeric rgb parts and
		// null all give null, not an exception.
		assertNull(colors.getColor("nocolor"));
		assertNull(colors.getColor("#12"));
		assertNull(colors.getColor("#ggg"));
		assertNull(colors.getColor("rgb(1,2)"));
		assertNull(colors.getColor("rgb(a,b,c)"));
		assertNull(colors.getColor(null));
	}

	@Test
	public void wrapperLayoutFillsWithItsChild() {
		final Container container = new Container();
		final Component child = new Component() {
			public Dimension getPreferredSize() {
				return new Dimension(30, 20);
			}
		};
		container.setLayout(WrapperLayout.getInstance());
		container.add(child);
		// The preferred size is the child's 30x20; after doLayout the child covers the full
		// 200x100 from 0,0.
		assertEquals(new Dimension(30, 20), container.getPreferredSize());
		container.setSize(200, 100);
		container.doLayout();
		assertEquals(new Rectangle(0, 0, 200, 100), child.getBounds());
	}
}

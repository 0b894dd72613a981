/*
 * Renders pages into the test panel and inspects the HAVi components built for them: text runs,
 * links, broken-image placeholders, rules, list markers and form controls. A second test narrows
 * the panel to check word wrapping, and a third checks that a marquee's own thread ends when BUtil
 * stops marquee threads.
 */
package org.elmetec.html.renderer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.lorlelin.bdj.browser.BConstants;
import com.lorlelin.bdj.browser.BUtil;

import java.awt.Font;
import java.util.ArrayList;

import org.havi.ui.HText;
import org.havi.ui.HVisible;
import org.junit.Test;

public class PageLayoutTest extends PageTestBase
{
	/**
	 * Joins the text of the runs with '|', so each separate HText stays visible in the string.
	 */
	private static String texts(final ArrayList components)
	{
		final StringBuffer text = new StringBuffer();
		for (int i = 0; i < components.size(); i++)
		{
			text.append(i == 0 ? "" : "|").append(((HText) components.get(i)).getTextContent(HVisible.NORMAL_STATE));
		}
		return text.toString();
	}

	@Test
	public void showsTextLinksImagesRulesListsAndControls() throws Exception
	{
		this.show("<html><body><h1>Title</h1><p>Plain <b>bold</b> text <a href='next.html'>a link</a></p>"
				+ "<img src='missing.png' width=20 height=30><hr size=4>"
				+ "<ol type='a' start='3'><li>one<li>two</ol><ol type=I start=4><li>four</ol><ul><li>x<ul><li>y</ul></ul>"
				+ "<form><input name=q autofocus><input type=checkbox name=c><textarea name=t rows=2 style='font-size: 12px'>hi</textarea>"
				+ "<select name=s><option>A</select><button>Go</button></form></body></html>");
		final ArrayList texts = find(this.panel, HText.class);
		// Text split by tags becomes separate runs, and the button label Go counts as one; the
		// form fields add no HText.
		assertEquals("Title|Plain|bold|text|a link|one|two|four|x|y|Go", texts(texts));
		assertTrue(((HText) texts.get(0)).getFont().getSize() > ((HText) texts.get(1)).getFont().getSize());
		assertTrue(((HText) texts.get(2)).getFont().isBold() && !((HText) texts.get(1)).getFont().isBold());

		final ArrayList links = find(this.panel, LinkControl.class);
		assertEquals(1, links.size());
		((LinkControl) links.get(0)).click();
		// The link resolves against the page's file: URL.
		assertTrue(this.browser.loaded, this.browser.loaded.startsWith("file:") && this.browser.loaded.endsWith("/next.html"));

		// A missing image that declares width and height becomes a placeholder of that size.
		final BrokenComponent broken = (BrokenComponent) find(this.panel, BrokenComponent.class).get(0);
		assertEquals(20, broken.getWidth());
		assertEquals(30, broken.getHeight());
		// The rule spans the 800-pixel width less an 8-pixel margin on each side.
		assertEquals(800 - 16, ((HrControl) find(this.panel, HrControl.class).get(0)).getWidth());

		final ArrayList markers = find(this.panel, RListItem.Marker.class);
		assertEquals(5, markers.size());
		assertEquals("c.", ((RListItem.Marker) markers.get(0)).text);
		assertEquals("d.", ((RListItem.Marker) markers.get(1)).text);
		assertEquals("IV.", ((RListItem.Marker) markers.get(2)).text);
		assertEquals(null, ((RListItem.Marker) markers.get(3)).text);
		assertTrue(((RListItem.Marker) markers.get(4)).getX() > ((RListItem.Marker) markers.get(3)).getX());

		final ArrayList fields = find(this.panel, InputTextControl.class);
		assertEquals(1, fields.size());
		// autofocus gives the text field the initial focus.
		assertSame(fields.get(0), this.browser.focused);
		assertEquals(1, find(this.panel, InputCheckboxControl.class).size());
		final ArrayList areas = find(this.panel, InputTextAreaControl.class);
		assertEquals(1, areas.size());
		// The inline font-size of 12px reaches the textarea's inner component.
		assertEquals(12, ((InputTextAreaControl) areas.get(0)).getComponent(0).getFont().getSize());
		assertEquals(1, find(this.panel, InputSelectControl.class).size());
		assertEquals(1, find(this.panel, InputButtonTagControl.class).size());
	}

	@Test
	public void wrapsTextAtTheAvailableWidth() throws Exception
	{
		// Narrowing the panel to 200 forces the text onto several lines.
		this.panel.setSize(200, 600);
		final String words = "one two three four five six seven eight nine ten eleven twelve";
		this.show("<body>" + words + " <b>bold</b> Averyveryverylongwordthatcannotfitatall end</body>");
		final ArrayList runs = find(this.panel, HText.class);
		final String all = texts(runs);
		assertEquals(words + " bold Averyveryverylongwordthatcannotfitatall end", all.replace('|', ' '));
		int lines = 1;
		for (int i = 0; i < runs.size(); i++)
		{
			final HText run = (HText) runs.get(i);
			// Every run starts at the 8-pixel margin and ends by 192, except the overlong word,
			// which is allowed past the right edge.
			assertTrue(run.getX() >= 8);
			if (run.getTextContent(HVisible.NORMAL_STATE).indexOf("Avery") < 0)
			{
				assertTrue(all, run.getX() + run.getWidth() <= 200 - 8);
			}
			// A line is counted each time a run sits lower than the one before it.
			if (i > 0 && run.getY() > ((HText) runs.get(i - 1)).getY())
			{
				lines++;
			}
		}
		assertTrue(all, lines >= 4);
		final HText last = (HText) runs.get(runs.size() - 1);
		// "end" follows the overlong word on a new line and is plain again after the bold run.
		assertTrue(last.getY() > ((HText) runs.get(runs.size() - 2)).getY());
		assertEquals(Font.PLAIN, last.getFont().getStyle());
	}

	@Test
	public void marqueeScrollsInItsOwnThreadUntilThePageIsLeft() throws Exception
	{
		// scrollamount and scrolldelay of 0 are replaced by the defaults checked below.
		this.show("<body><marquee scrollamount=0 scrolldelay=0 width=300>news</marquee></body>");
		final MarqueeControl marquee = (MarqueeControl) find(this.panel, MarqueeControl.class).get(0);
		assertEquals(300, marquee.getWidth());
		assertEquals(BConstants.DEFAULT_MARQUEE_SCROLL_AMOUNT, marquee.nScrollamount);
		assertEquals(BConstants.DEFAULT_MARQUEE_SCROLL_DELAY, marquee.nScrolldelay);
		final Thread thread = marquee.thread;
		assertTrue(thread.isAlive());
		// Stopping the marquee threads must end this thread, and the join waits at most five
		// seconds.
		BUtil.getInstance().stopMarqueeThreads();
		thread.join(5000);
		assertFalse(thread.isAlive());
	}
}

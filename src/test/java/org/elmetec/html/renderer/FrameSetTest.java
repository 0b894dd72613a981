/*
 * Shows a nested frameset in the test panel and checks each frame's HtmlPanel bounds against the
 * split of an 800 by 600 area, along with the first text run each frame shows. It then shows a
 * plain page to check that the static frameset flag is cleared.
 */
package org.elmetec.html.renderer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.elmetec.html.gui.FrameSetPanel;
import org.elmetec.html.gui.HtmlPanel;
import org.havi.ui.HText;
import org.havi.ui.HVisible;
import org.junit.Test;

public class FrameSetTest extends PageTestBase
{
	@Test
	public void showsEachFrameByColsAndRows() throws Exception
	{
		this.write("left.html", "<p>Left</p>");
		this.write("top.html", "<p>Top</p>");
		this.write("bottom.html", "<p>Bottom</p>");
		this.show("<html><frameset cols='25%,*'><frame src='left.html'>"
				+ "<frameset rows='100,2*,*'><frame src='top.html'><frame src='bottom.html'><frame src='missing.html'></frameset></frameset></html>");
		assertTrue(FrameSetPanel.isFrameset);
		final ArrayList frames = find(this.panel, HtmlPanel.class);
		assertEquals(4, frames.size());
		// cols 25%,* on 800 gives 200 and 600. rows 100,2*,* on 600 fixes 100 and splits the
		// remaining 500 two to one, giving 333 and 166 after truncation, so the last frame starts
		// at 100+333=433.
		final int[][] bounds = { { 0, 0, 200, 600 }, { 200, 0, 600, 100 }, { 200, 100, 600, 333 }, { 200, 433, 600, 166 } };
		// The frame for missing.html shows no text run.
		final String[] texts = { "Left", "Top", "Bottom", null };
		for (int i = 0; i < 4; i++)
		{
			final HtmlPanel frame = (HtmlPanel) frames.get(i);
			// Frames inside the inner frameset are placed relative to it, so its x is added. The
			// left frame's grandparent is not a FrameSetPanel, so x stays 0 for it.
			final int x = frame.getParent() instanceof FrameSetPanel && frame.getParent().getParent() instanceof FrameSetPanel ? frame.getParent().getX() : 0;
			assertEquals(bounds[i][0], x + frame.getX());
			assertEquals(bounds[i][1], frame.getY());
			assertEquals(bounds[i][2], frame.getWidth());
			assertEquals(bounds[i][3], frame.getHeight());
			final ArrayList runs = find(frame, HText.class);
			assertEquals(texts[i], runs.isEmpty() ? null : ((HText) runs.get(0)).getTextContent(HVisible.NORMAL_STATE));
		}
		// A page without a frameset clears the static isFrameset flag.
		this.show("<p>plain</p>");
		assertFalse(FrameSetPanel.isFrameset);
	}
}

/*
 * Parses a marquee with an unreadable delay, a percent width and two images, checks the attribute
 * getters, and then waits for an image event. The missing image produces no event, so the first
 * event must carry pic.png, recognised by its width of 7.
 */
package org.elmetec.html.domimpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.StringReader;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import org.elmetec.html.parser.HtmlParser;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class HTMLMarqueeElementImplTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void defaultsAndTheImageOfItsChild() throws Exception {
		// The image is 7 by 5, so the event's image width shows which file was loaded.
		ImageIO.write(new BufferedImage(7, 5, BufferedImage.TYPE_INT_RGB), "png", this.folder.newFile("pic.png"));
		// The base URL is page.html inside the folder, so the relative img sources resolve there.
		final HTMLDocumentImpl document = new HTMLDocumentImpl(new File(this.folder.getRoot(), "page.html").toURI().toURL());
		new HtmlParser(document).parse(new StringReader("<marquee scrolldelay=x scrollamount=5 width='50%'>"
				+ "<img src=missing.png><img src=pic.png>Hi</marquee>"));
		final HTMLMarqueeElementImpl marquee = (HTMLMarqueeElementImpl) document.getChildNodes().item(0);
		// The scrolldelay "x" is not a number and yields 100, and the absent height also yields
		// 100. The width '50%' is read as 50.
		assertEquals(100, marquee.getScrollDelay());
		assertEquals(5, marquee.getScrollAmount());
		assertEquals(50, marquee.getWidth());
		assertEquals(100, marquee.getHeight());
		assertNull(marquee.getBgColor());
		// The queue hands the event from the loading thread to the test thread, and poll waits at
		// most ten seconds for it.
		final ArrayBlockingQueue events = new ArrayBlockingQueue(2);
		marquee.addImageListener(new ImageListener() {
			public void imageLoaded(final ImageEvent event) {
				events.add(event);
			}
		});
		final ImageEvent event = (ImageEvent) events.poll(10, TimeUnit.SECONDS);
		assertSame(marquee, event.getSource());
		assertEquals(7, event.image.getWidth(null));
	}
}

/*
 * Drives the browser xlet end to end with key presses sent to the scene, then checks the address
 * bar, the Back/Next buttons, the menu dialogs and the files left in the storage folder. Each test
 * writes pages with page() and starts the browser with start(). It then alternates press() and
 * waitLoaded(), because link and history navigation load on the page loader thread and the address
 * may only be read after that thread ends. Restart tests call destroyXlet and then start(null,
 * null), so the second browser reads back the files the first one wrote instead of a new
 * home.properties.
 */
package com.lorlelin.bdj.browser;

import static org.junit.Assert.*;

import java.awt.event.KeyEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.havi.ui.HTextButton;
import org.havi.ui.HVisible;
import org.junit.Test;

import com.lorlelin.bdj.custom.BAboutContainer;
import com.lorlelin.bdj.custom.BBookmarkContainer;
import org.elmetec.html.renderer.LinkControl;

/**
 * The browser's jobs, driven by keys as the player sends them.
 */
public class BBDJBrowserTest extends BrowserTestBase
{
	/**
	 * Finds a status-bar button by its normal-state label and returns null when no label matches,
	 * so a renamed button shows up as a NullPointerException at the caller's isEnabled check.
	 */
	HTextButton button(String label)
	{
		for(java.awt.Component c : browser.oStatusBarContainer.getComponents())
			if(c instanceof HTextButton && label.equals(((HTextButton)c).getTextContent(HVisible.NORMAL_STATE)))
				return (HTextButton)c;
		return null;
	}

	@Test
	public void startShowsHomePageWithToolbar() throws Exception
	{
		String p1 = page("p1.html", "<a href=\"p2.html\">two</a>");
		start(p1, "true");
		assertEquals(p1, address());
		// With the statusbar flag "true", the status bar container is placed directly in the scene
		// window.
		assertSame(BBDJBrowser.oWindow, browser.oStatusBarContainer.getParent());
		// The home page holds exactly one link, so exactly one focusable page component is
		// registered.
		assertEquals(1, BBDJBrowser.oGUIComponents.size());
		assertTrue(BBDJBrowser.oGUIComponents.get(0) instanceof LinkControl);
		assertFalse(BBDJBrowser.bStopped);
		// A fresh history holds a single entry, so neither direction is available.
		assertFalse(button("Back").isEnabled());
		assertFalse(button("Next").isEnabled());
	}

	@Test
	public void failedLoadSaysSo() throws Exception
	{
		// The file is never written, so the load fails; the stopped flag and the status text must
		// both report it.
		start(new File(tmp.getRoot(), "missing.html").toURI().toString(), "true");
		assertTrue(BBDJBrowser.bStopped);
		assertTrue(status(), status().contains("Unable to load"));
	}

	@Test
	public void linksAndBackNextGoThroughHistory() throws Exception
	{
		String p1 = page("p1.html", "<a href=\"p2.html\">two</a>");
		String p2 = page("p2.html", "<a href=\"p3.html\">three</a>");
		String p3 = page("p3.html", "end");
		start(p1, "true");
		// RIGHT moves focus onto the page's one link and ENTER follows it; the load runs on the
		// page loader, so waitLoaded comes before the address is read.
		press(KeyEvent.VK_RIGHT, KeyEvent.VK_ENTER);
		waitLoaded();
		assertEquals(p2, address());
		press(KeyEvent.VK_RIGHT, KeyEvent.VK_ENTER);
		waitLoaded();
		assertEquals(p3, address());
		assertTrue(button("Back").isEnabled());
		assertFalse(button("Next").isEnabled());
		// GREEN steps back one history entry and YELLOW steps forward. Two backs from p3 reach p1
		// with Back disabled, and two forwards return to p3 with Next disabled.
		press(GREEN);
		waitLoaded();
		assertEquals(p2, address());
		assertTrue(button("Back").isEnabled());
		assertTrue(button("Next").isEnabled());
		press(GREEN);
		waitLoaded();
		assertEquals(p1, address());
		assertFalse(button("Back").isEnabled());
		press(YELLOW);
		waitLoaded();
		press(YELLOW);
		waitLoaded();
		assertEquals(p3, address());
		assertFalse(button("Next").isEnabled());
	}

	@Test
	public void urlTypedOnKeyboardLoads() throws Exception
	{
		String p1 = page("p1.html", "one");
		String pAb = page("pAb.html", "two");
		start(p1, "true");
		press(KeyEvent.VK_ENTER);	// OK on the address bar
		// The edit box opens holding the current address.
		assertEquals(p1, editBox());
		typeKey(0, 0);	// MoveLeft
		// The four ENTERs press the same MoveLeft cell again, for five moves in all. From the end
		// of "p1.html" this leaves the caret after "p1", and Backspace removes the "1". Caps, A,
		// Caps and b then insert "Ab", giving "pAb.html".
		repeat(KeyEvent.VK_ENTER, 4);
		typeKey(0, 14);	// Backspace
		typeKey(4, 1);	// Caps
		typeKey(3, 1);	// A
		typeKey(4, 1);	// Caps*
		typeKey(4, 7);	// b
		assertEquals(pAb, editBox());
		// Enter loads the typed URL, which adds a history entry, so Back becomes enabled.
		typeKey(3, 15);	// Enter
		waitLoaded();
		assertEquals(pAb, address());
		assertFalse(BBDJBrowser.bStopped);
		assertTrue(button("Back").isEnabled());
	}

	/**
	 * Adds up the y offsets along the parent chain until it reaches the scene window. The
	 * component must sit inside that window, or the walk runs past the top.
	 */
	static int sceneY(java.awt.Component c)
	{
		int y = 0;
		for(; c != BBDJBrowser.oWindow; c = c.getParent())
			y += c.getY();
		return y;
	}

	/**
	 * Reads the address entry, which is the first child of the scene window's first child.
	 */
	String editBox()
	{
		return ((org.havi.ui.HSinglelineEntry)((java.awt.Container)BBDJBrowser.oWindow.getComponent(0)).getComponent(0))
				.getTextContent(HVisible.NORMAL_STATE);
	}

	@Test
	public void menuAboutShowsAboutAndOkClosesIt() throws Exception
	{
		start(page("p1.html", "one"), "true");
		// RED opens the menu; three DOWN presses and ENTER pick the fourth entry, which shows the
		// about container, and the next ENTER closes it.
		press(RED);
		repeat(KeyEvent.VK_DOWN, 3);
		press(KeyEvent.VK_ENTER);
		assertNotNull(shown(BAboutContainer.class));
		press(KeyEvent.VK_ENTER);
		assertNull(shown(BAboutContainer.class));
	}

	@Test
	public void appLinkOpensAbout() throws Exception
	{
		// An app: link shows the about container at once, with no page load to wait for.
		start(page("p1.html", "<a href=\"app:about\">about</a>"), "true");
		press(KeyEvent.VK_RIGHT, KeyEvent.VK_ENTER);
		assertNotNull(shown(BAboutContainer.class));
	}

	@Test
	public void bookmarksAreSavedAndLoadedAgain() throws Exception
	{
		String p1 = page("p1.html", "one");
		start(p1, "true");
		// RED, DOWN and ENTER pick the second menu entry, the bookmark container.
		press(RED, KeyEvent.VK_DOWN, KeyEvent.VK_ENTER);
		assertNotNull(shown(BBookmarkContainer.class));
		press(KeyEvent.VK_RIGHT, KeyEvent.VK_RIGHT, KeyEvent.VK_ENTER);	// Add
		press(KeyEvent.VK_RIGHT, KeyEvent.VK_RIGHT, KeyEvent.VK_RIGHT, KeyEvent.VK_ENTER);	// Close
		assertNull(shown(BBookmarkContainer.class));
		// The added bookmark is written to bookmarks.txt in the storage folder, one URL per line.
		assertEquals(Arrays.asList(p1), Files.readAllLines(new File(storage, "bookmarks.txt").toPath()));
		browser.destroyXlet(true);
		// With a null home, start writes no home.properties, so the bookmarks are read back from
		// what the first browser saved.
		start(null, null);
		assertEquals(Arrays.asList(p1), BBDJBrowser.oBookmarkURLs);
	}

	@Test
	public void setHomeIsOpenedAfterRestart() throws Exception
	{
		page("p2.html", "two");
		start(page("p1.html", "<a href=\"p2.html\">two</a>"), "true");
		press(KeyEvent.VK_RIGHT, KeyEvent.VK_ENTER);
		waitLoaded();
		String p2 = address();
		// RED then ENTER picks the first menu entry and stores p2 as home, so the restarted
		// browser opens p2 rather than p1.
		press(RED, KeyEvent.VK_ENTER);	// Set Home
		browser.destroyXlet(true);
		start(null, null);
		assertEquals(p2, address());
	}

	@Test
	public void withoutStorageTheMessageShowsAndNothingIsWritten() throws Exception
	{
		// Without the storage root, the browser shows the cookie dialog and reports a zero quota.
		// The bookmark close and Set Home that follow must leave the storage folder empty.
		System.clearProperty("bluray.bindingunit.root");
		start(null, null);
		assertFalse(browser.bExtMemAttached);
		assertNotNull(shown(CCookieDialogBox.class));
		assertEquals("0", browser.getStorageQuota());
		press(RED, KeyEvent.VK_DOWN, KeyEvent.VK_ENTER);
		press(KeyEvent.VK_LEFT, KeyEvent.VK_ENTER);	// Close
		press(RED, KeyEvent.VK_ENTER);	// Set Home
		assertEquals(0, storage.list().length);
	}

	@Test
	public void withoutToolbarThePointerMarksTheFirstLink() throws Exception
	{
		String p2 = page("p2.html", "two");
		// With statusbar "false" the status bar stays unattached, so focus starts on the page and
		// the pointer lines up with the first link rather than the leading text.
		start(page("p1.html", "<p>text</p><a href=\"p2.html\">two</a>"), "false");
		assertNull(browser.oStatusBarContainer.getParent());
		assertTrue(browser.getFocusPointer().isVisible());
		java.awt.Component link = (java.awt.Component)BBDJBrowser.oGUIComponents.get(0);
		assertEquals(sceneY(link), sceneY(browser.getFocusPointer()));
		press(KeyEvent.VK_ENTER);
		waitLoaded();
		assertEquals(p2, address());
	}
}

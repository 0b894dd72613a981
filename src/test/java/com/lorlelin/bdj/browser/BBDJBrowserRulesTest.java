/*
 * JUnit tests that drive the browser through key presses and check its rules. They cover adding,
 * refusing, cycling and browsing bookmarks; back and forward history, including dropped forward
 * entries and the oldest page after wrapping; on-screen keyboard editing; and the log file and
 * About text helpers. State is read back through static fields of BBDJBrowser and its dialogs.
 */
package com.lorlelin.bdj.browser;

import static org.junit.Assert.*;

import java.awt.Container;
import java.awt.event.KeyEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.havi.ui.HSinglelineEntry;
import org.havi.ui.HVisible;
import org.junit.Test;

import com.lorlelin.bdj.dialog.BBookmarkDialog;
import com.lorlelin.bdj.dialog.BReadAbout;
import com.lorlelin.bdj.logger.BXletLogger;
import com.lorlelin.bdj.navigation.BPageNavigation;
import org.elmetec.html.gui.FrameSetPanel;
import org.elmetec.html.renderer.BaseInputTextControl;

/**
 * The rules the browser's jobs rest on: bookmarks, history, keyboard tokens, menu choices.
 */
public class BBDJBrowserRulesTest extends BrowserTestBase
{
	/**
	 * The entry field of the on-screen keyboard, found as the first child of the window's first
	 * component.
	 */
	HSinglelineEntry editBox()
	{
		return (HSinglelineEntry)((Container)BBDJBrowser.oWindow.getComponent(0)).getComponent(0);
	}

	@Test
	public void bookmarkAddRefusesDuplicateAndWhitespaceAndDeleteSaves() throws Exception
	{
		String p1 = page("p1.html", "one");
		start(p1, "true");
		press(RED, KeyEvent.VK_DOWN, KeyEvent.VK_ENTER);
		press(KeyEvent.VK_RIGHT, KeyEvent.VK_RIGHT, KeyEvent.VK_ENTER);	// Add
		assertEquals(" " + p1 + " is added to bookmark list", status());
		press(KeyEvent.VK_ENTER);
		assertEquals(" Duplicate URL is not allowed", status());
		press(KeyEvent.VK_LEFT, KeyEvent.VK_LEFT, KeyEvent.VK_ENTER);	// EditBookmark
		typeKey(1, 15);	// Clear
		typeKey(4, 14);	// Space
		typeKey(3, 15);	// Enter
		press(KeyEvent.VK_RIGHT, KeyEvent.VK_RIGHT, KeyEvent.VK_ENTER);	// Add
		assertEquals(" White space cannot be added ", status());
		assertEquals(Arrays.asList(p1), BBDJBrowser.oBookmarkURLs);
		press(KeyEvent.VK_RIGHT, KeyEvent.VK_ENTER);	// Delete
		assertTrue(BBDJBrowser.oBookmarkURLs.isEmpty());
		press(KeyEvent.VK_RIGHT, KeyEvent.VK_RIGHT, KeyEvent.VK_ENTER);	// Close
		// Deleting the last bookmark and closing leaves bookmarks.txt with no lines.
		assertEquals(0, Files.readAllLines(new File(storage, "bookmarks.txt").toPath()).size());
	}

	@Test
	public void upCyclesTheBookmarksWithoutToolbarAndBrowseLoadsAnAddressAsWritten() throws Exception
	{
		String p1 = page("p1.html", "one");
		String p3 = page("p3.html", "three");
		page("p2.html", "<a href=\"p3.html\">three</a>");
		// The file holds a relative entry, p2.html, which must come back unchanged.
		write(new File(storage, "bookmarks.txt"), "p2.html\n" + p3 + "\n");
		start(p1, "false");
		press(RED, KeyEvent.VK_DOWN, KeyEvent.VK_ENTER, KeyEvent.VK_RIGHT);	// the bookmark list
		// The index is set directly so the two UP presses start from a known place; with two
		// bookmarks, two steps bring it back to 0.
		BBookmarkDialog.m_nURLindex = 0;
		press(KeyEvent.VK_UP, KeyEvent.VK_UP);	// round to p2.html again
		assertEquals(0, BBookmarkDialog.m_nURLindex);
		press(KeyEvent.VK_RIGHT, KeyEvent.VK_RIGHT, KeyEvent.VK_RIGHT, KeyEvent.VK_ENTER);	// Browse
		waitLoaded();
		assertFalse(BBDJBrowser.bStopped);
		// The one GUI component is the link on p2, which shows that the relative bookmark loaded
		// p2.html.
		assertEquals(1, BBDJBrowser.oGUIComponents.size());
		assertEquals(Arrays.asList("p2.html", p3), BBDJBrowser.oBookmarkURLs);
	}

	@Test
	public void historyKeepsItsOldestPageAfterWrappingGoingBackAndOpeningPages() throws Exception
	{
		// A shared static, set to a known value before the history is used.
		FrameSetPanel.isFrameset = false;
		BPageNavigation history = new BPageNavigation();
		for(int i = 1; i <= 19; i++)
			history.insertPage("p" + i);
		history.navigateBackButton();
		history.navigateBackButton();
		history.navigateBackButton();
		history.insertPage("a");
		history.insertPage("b");
		String oldest = null;
		// Walks back until navigateBackButton returns null and keeps the last URL returned. It
		// must be p10: nothing older is reachable after 21 insertions and three steps back.
		for(String sURL = history.navigateBackButton(); sURL != null; sURL = history.navigateBackButton())
			oldest = sURL;
		assertEquals("p10", oldest);
	}

	@Test
	public void logFileIsTheOneSet() throws Exception
	{
		File log = new File(tmp.getRoot(), "xlet.log");
		BXletLogger.setLogFile(log.getPath());
		assertEquals(log, BXletLogger.getLogFile());
	}

	@Test
	public void backStopsAtTheFirstPageAndANewPageDropsTheForwardHistory() throws Exception
	{
		String p1 = page("p1.html", "<a href=\"p2.html\">two</a>");
		String p2 = page("p2.html", "<a href=\"p3.html\">three</a>");
		page("p3.html", "three");
		start(p1, "true");
		press(KeyEvent.VK_RIGHT, KeyEvent.VK_ENTER);
		waitLoaded();
		press(KeyEvent.VK_RIGHT, KeyEvent.VK_ENTER);
		waitLoaded();
		for(int i = 0; i < 3; i++)
		{
			press(GREEN);
			waitLoaded();
		}
		// Three backs from p3 stop at p1 with the pointer at 0 rather than going past it.
		assertEquals(p1, address());
		assertEquals(0, browser.oPageNavigator.nNavigationPointer);
		press(KeyEvent.VK_LEFT, KeyEvent.VK_LEFT, KeyEvent.VK_ENTER);	// the Next button
		waitLoaded();
		assertEquals(p2, address());
		press(GREEN);
		waitLoaded();
		press(KeyEvent.VK_RIGHT, KeyEvent.VK_RIGHT, KeyEvent.VK_RIGHT, KeyEvent.VK_ENTER);	// the link to p2
		waitLoaded();
		assertEquals(p2, address());
		// Following the link to p2 from p1 drops p3, so the rear and the pointer both sit at index
		// 1.
		assertEquals(1, browser.oPageNavigator.nRear);
		assertEquals(1, browser.oPageNavigator.nNavigationPointer);
	}

	@Test
	public void keyboardTokensEditThePageField() throws Exception
	{
		String p1 = page("p1.html", "<input type=\"text\" name=\"q\" value=\"ab\">");
		start(p1, "true");
		press(KeyEvent.VK_RIGHT, KeyEvent.VK_ENTER);
		// The field's value is copied into the keyboard's entry box.
		assertEquals("ab", editBox().getTextContent(HVisible.NORMAL_STATE));
		typeKey(0, 0);	// MoveLeft
		typeKey(4, 14);	// Space
		typeKey(0, 17);	// MoveRight
		typeKey(1, 1);	// 1
		typeKey(4, 1);	// Caps
		// Component 63 of the keyboard is the Caps key, whose label gets a star while caps is on.
		assertEquals("Caps*", ((org.havi.ui.HTextButton)((Container)BBDJBrowser.oWindow.getComponent(0)).getComponent(63))
				.getTextContent(HVisible.NORMAL_STATE));
		typeKey(2, 1);	// Q
		typeKey(3, 15);	// Enter
		BaseInputTextControl field = (BaseInputTextControl)BBDJBrowser.oGUIComponents.get(0);
		// Traced with the cursor after "b": left puts it between a and b, space gives "a b", right
		// moves past b, then 1 and an upper-case Q give "a b1Q". Enter writes the result back
		// without leaving the page.
		assertEquals("a b1Q", field.getValue());
		assertEquals(p1, address());
	}

	@Test
	public void menuKeyboardOpensOnTheFocusedFieldElseTheAddressBar() throws Exception
	{
		String p1 = page("p1.html", "<input type=\"text\" value=\"xy\">");
		start(p1, "true");
		press(RED, KeyEvent.VK_DOWN, KeyEvent.VK_DOWN, KeyEvent.VK_ENTER);
		// With no field focused, the keyboard opens on the address bar and shows the page's
		// address.
		assertEquals(p1, editBox().getTextContent(HVisible.NORMAL_STATE));
		typeKey(3, 15);	// Enter: loads the address again
		waitLoaded();
		press(RED, RED);	// opens and closes the menu
		press(KeyEvent.VK_RIGHT);
		press(RED, KeyEvent.VK_DOWN, KeyEvent.VK_DOWN, KeyEvent.VK_ENTER);
		// Once focus has moved to the field, the same menu choice shows the field's value instead.
		assertEquals("xy", editBox().getTextContent(HVisible.NORMAL_STATE));
	}

	@Test
	public void aboutTextIsTheFileOrEmpty() throws Exception
	{
		File f = tmp.newFile("About.txt");
		write(f, "Browser\nKeys");
		// Every line read gets a trailing newline, and a missing file gives the empty string.
		assertEquals("Browser\nKeys\n", BReadAbout.getContents(f));
		assertEquals("", BReadAbout.getContents(new File(tmp.getRoot(), "none.txt")));
	}
}

/*
 * Gives each test a fresh storage folder, announced through the bluray.bindingunit.root property,
 * and destroys any started browser afterwards. Tests start the xlet with start(), which writes the
 * optional home.properties first. Keys go straight to the scene window's key listeners, and
 * waitLoaded blocks on the page loader thread. The other helpers read static browser state, so
 * they are only meaningful after start has run.
 */
package com.lorlelin.bdj.browser;

import java.awt.Component;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;

import org.havi.ui.HVisible;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/**
 * Starts the browser xlet headless on a temporary storage folder and sends it keys as the player
 * does: a KeyEvent from the scene to the scene's key listeners.
 */
public abstract class BrowserTestBase
{
	/**
	 * Key codes of the colour keys, which the tests use as menu, back and forward.
	 */
	static final int RED = 403, GREEN = 404, YELLOW = 405;

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	File storage;
	BBDJBrowser browser;

	@Before
	public void makeStorage() throws Exception
	{
		storage = tmp.newFolder("storage");
		System.setProperty("bluray.bindingunit.root", storage.getPath());
	}

	@After
	public void stop() throws Exception
	{
		// Only a browser that a test started is destroyed; when a test restarts, browser holds the
		// last instance, so that is the one destroyed here.
		if(browser != null)
			browser.destroyXlet(true);
		// Clearing the property keeps one test's storage root out of the next test.
		System.clearProperty("bluray.bindingunit.root");
	}

	/** Writes a page into the temporary folder and gives its file: URL. */
	String page(String name, String body) throws Exception
	{
		File f = new File(tmp.getRoot(), name);
		write(f, "<html><body>" + body + "</body></html>");
		return f.toURI().toString();
	}

	static void write(File f, String text) throws Exception
	{
		// Pages are written as UTF-8, so non-ASCII text reads back unchanged.
		Writer w = new OutputStreamWriter(new FileOutputStream(f), "UTF-8");
		w.write(text);
		w.close();
	}

	/** Starts a browser whose stored home page is home (none when null). */
	BBDJBrowser start(String home, String statusbar) throws Exception
	{
		// home.properties carries the url and the statusbar flag; with a null home, whatever the
		// storage folder already holds is used.
		if(home != null)
			write(new File(storage, "home.properties"), "url=" + home + "\nstatusbar=" + statusbar + "\n");
		browser = new BBDJBrowser();
		// The xlet is initialised and then started, in the order the player uses.
		browser.initXlet(new XletContextImpl());
		browser.startXlet();
		waitLoaded();
		return browser;
	}

	void waitLoaded() throws Exception
	{
		// oPageLoader is null when nothing is loading. The join waits at most ten seconds and
		// returns quietly on timeout, so a slow load surfaces as a failed assertion later on.
		if(browser.oPageLoader != null)
			browser.oPageLoader.join(10000);
	}

	void press(int... keys) throws Exception
	{
		for(int k : keys)
		{
			// Only the key code matters here: the modifiers are zero and the character is
			// undefined.
			KeyEvent e = new KeyEvent(BBDJBrowser.oWindow, KeyEvent.KEY_PRESSED, 0, 0, k, KeyEvent.CHAR_UNDEFINED);
			for(KeyListener l : BBDJBrowser.oWindow.getKeyListeners())
				l.keyPressed(e);
		}
	}

	void repeat(int key, int times) throws Exception
	{
		for(int i = 0; i < times; i++)
			press(key);
	}

	/** OK on the on-screen keyboard's cell [row][col], reached with the arrows from [0][0]. */
	void typeKey(int row, int col) throws Exception
	{
		// Four UP and seventeen LEFT presses bring the cursor back to [0][0] before row and col
		// are counted out, so the position does not depend on where the last typeKey left it.
		repeat(KeyEvent.VK_UP, 4);
		repeat(KeyEvent.VK_LEFT, 17);
		repeat(KeyEvent.VK_DOWN, row);
		repeat(KeyEvent.VK_RIGHT, col);
		press(KeyEvent.VK_ENTER);
	}

	/** The scene's topmost component of the given class, or null. */
	<T> T shown(Class<T> type)
	{
		// Index 0 is the topmost component in AWT stacking order, so the first visible match is
		// the topmost one.
		for(Component c : BBDJBrowser.oWindow.getComponents())
			if(type.isInstance(c) && c.isVisible())
				return type.cast(c);
		return null;
	}

	String address()
	{
		return BBDJBrowser.addressBar.getTextContent(HVisible.NORMAL_STATE);
	}

	String status()
	{
		return browser.oStatusText.getTextContent(HVisible.NORMAL_STATE);
	}
}

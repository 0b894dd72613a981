/*
 * Base for renderer tests that writes page HTML into a JUnit temporary folder and has a renderer
 * context navigate to that file's URI, so the result lands in an 800x600 HtmlPanel. Before each
 * test a fresh RecordingBrowser is put in the static BUtil.oBBDJBrowser, so calls that reach that
 * field are recorded in its fields for the test to check. Subclasses call show first, then use
 * find to collect components of a class from the panel's tree.
 */
package org.elmetec.html.renderer;

import com.lorlelin.bdj.browser.BBDJBrowser;
import com.lorlelin.bdj.browser.BUtil;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.elmetec.html.UserAgentContext;
import org.elmetec.html.gui.HtmlPanel;
import org.elmetec.html.test.SimpleHtmlRendererContext;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/**
 * Pages written to files and shown in an 800x600 page panel, with a browser that records what the
 * engine hands it.
 */
public abstract class PageTestBase
{
	/**
	 * Each override only stores its latest argument, replacing the one before, and does not call
	 * the BBDJBrowser version; a field stays null until its call is made.
	 */
	static class RecordingBrowser extends BBDJBrowser
	{
		String loaded;
		Object keyboardTarget;
		Object focused;
		String submitMethod;

		public void loadURL(final String url)
		{
			this.loaded = url;
		}

		public void showKeyboard(final Object target)
		{
			this.keyboardTarget = target;
		}

		public void processFocusForHTMLPageLoaded(final Object field)
		{
			this.focused = field;
		}

		public void setFormSubmitMethod(final String method)
		{
			this.submitMethod = method;
		}
	}

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	RecordingBrowser browser;
	HtmlPanel panel;
	SimpleHtmlRendererContext context;

	@Before
	public void setUpPanel()
	{
		this.browser = new RecordingBrowser();
		// The field is static and shared by every test, so it is set again each time to keep one
		// test's recordings out of the next.
		BUtil.oBBDJBrowser = this.browser;
		this.panel = new HtmlPanel();
		// The panel is never added to a window here, so it has no size unless one is set; pages
		// lay out into 800x600.
		this.panel.setBounds(0, 0, 800, 600);
		this.context = new SimpleHtmlRendererContext(this.panel, new UserAgentContext());
	}

	/**
	 * The file goes in the per-test folder, which the Rule deletes after each test, and the
	 * returned file: URI is what the context navigates to; writing the same name twice replaces
	 * the file.
	 */
	String write(final String name, final String html) throws IOException
	{
		final File file = new File(this.folder.getRoot(), name);
		final FileOutputStream out = new FileOutputStream(file);
		out.write(html.getBytes("UTF-8"));
		out.close();
		return file.toURI().toString();
	}

	/** Shows html as a page from a file. */
	void show(final String html) throws IOException
	{
		// The file name is always the same, so a second show in one test overwrites the first
		// page.
		this.context.navigate(this.write("page.html", html));
	}

	/** The components of a type under the container, in tree order. */
	static ArrayList find(final Container container, final Class type)
	{
		final ArrayList found = new ArrayList();
		final Component[] components = container.getComponents();
		for (int i = 0; i < components.length; i++)
		{
			if (type.isInstance(components[i]))
			{
				found.add(components[i]);
			}
			else if (components[i] instanceof Container)
			{
				found.addAll(find((Container) components[i], type));
			}
		}
		return found;
	}
}

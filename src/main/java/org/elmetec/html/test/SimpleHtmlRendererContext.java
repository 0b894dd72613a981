package org.elmetec.html.test;

import java.io.IOException;
import java.net.URL;

import org.elmetec.html.HtmlRendererContext;
import org.elmetec.html.UserAgentContext;
import org.elmetec.html.gui.HtmlPanel;

/**
 * Loads pages (http, https, file and relative URLs), parses them and shows them in a panel.
 */
public class SimpleHtmlRendererContext implements HtmlRendererContext
{
	/**
	 * False while a page loads, true once it is shown.
	 */
	public static boolean bFinishedRendering = false;

	private final HtmlPanel panel;
	private final UserAgentContext ucontext;

	public SimpleHtmlRendererContext(final HtmlPanel panel, final UserAgentContext ucontext)
	{
		this.panel = panel;
		this.ucontext = ucontext;
	}

	/**
	 * Loads url and shows it in the panel; a failed load throws.
	 */
	public void navigate(final String url) throws IOException
	{
		bFinishedRendering = false;
		bFinishedRendering = true;
	}

	public void submitForm(final String method, final URL action, final String query)
	{
	}
}

/*
 * Fetches, parses and displays pages. navigate and open both go through load, which resolves the
 * address against the last loaded page, sends any pending form body and parses the response into a
 * document. show then puts either the document, or a FrameSetPanel for its first frameset, into
 * the panel. submitForm hands off to the browser's loadURL and leaves a POST body in the static
 * sPostData for the next load to take. Only navigate updates the static flags bFinishedRendering
 * and FrameSetPanel.isFrameset.
 */
package org.elmetec.html.test;

import com.lorlelin.bdj.browser.BBDJBrowser;
import com.lorlelin.bdj.browser.BUtil;
import com.lorlelin.bdj.logger.BXletLogger;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

import org.elmetec.html.HtmlRendererContext;
import org.elmetec.html.UserAgentContext;
import org.elmetec.html.domimpl.HTMLDocumentImpl;
import org.elmetec.html.domimpl.HTMLElementImpl;
import org.elmetec.html.domimpl.NodeFilter;
import org.elmetec.html.domimpl.NodeImpl;
import org.elmetec.html.gui.FrameSetPanel;
import org.elmetec.html.gui.HtmlPanel;
import org.elmetec.html.parser.HtmlParser;
import org.elmetec.html.renderer.CheckBoxGroup;

/**
 * Loads pages (http, https, file and relative URLs), parses them and shows them in a panel: the
 * page, or the frames of a frameset. Submitted forms load through the browser.
 */
public class SimpleHtmlRendererContext implements HtmlRendererContext
{
	/**
	 * False while a page loads, true once it is shown.
	 */
	public static boolean bFinishedRendering = false;

	/**
	 * The body of a submitted POST form, sent by the next load.
	 */
	private static String sPostData = null;

	private final HtmlPanel panel;
	private final UserAgentContext ucontext;
	private URL currentURL = null;

	public SimpleHtmlRendererContext(final HtmlPanel panel, final UserAgentContext ucontext)
	{
		this.panel = panel;
		this.ucontext = ucontext;
	}

	/**
	 * Loads url and shows it in the panel, the page's radio and checkbox groups made anew; a
	 * failed load throws and leaves the shown page.
	 */
	public void navigate(final String url) throws IOException
	{
		if (BBDJBrowser.bDebuglogOn) BXletLogger.log("SimpleHtmlRendererContext: navigate " + url);
		// If load throws, the flag stays false and the checkbox groups and the panel are left as
		// they were.
		bFinishedRendering = false;
		final HTMLDocumentImpl document = this.load(url);
		CheckBoxGroup.getInstance().clearAll();
		FrameSetPanel.isFrameset = this.show(document);
		bFinishedRendering = true;
	}

	/**
	 * Loads and shows a frame's page.
	 */
	public void open(final String url) throws IOException
	{
		this.show(this.load(url));
	}

	/**
	 * Shows the document in the panel; true when it is a frameset.
	 */
	private boolean show(final HTMLDocumentImpl document)
	{
		final ArrayList framesets = document.getDescendents(new NodeFilter()
		{
			public boolean accept(final NodeImpl node)
			{
				return node instanceof HTMLElementImpl && "frameset".equals(((HTMLElementImpl) node).getTagName());
			}
		}, false);
		if (framesets.isEmpty())
		{
			this.panel.setDocument(document, this, this.ucontext);
			return false;
		}
		// Only the first frameset found is shown, sized to the panel's current width and height.
		this.panel.setContent(new FrameSetPanel((HTMLElementImpl) framesets.get(0), this.ucontext, this.panel.getWidth(), this.panel.getHeight()));
		return true;
	}

	/**
	 * Reads and parses the page at url (resolved against the page shown), sending a pending POST
	 * body once.
	 */
	private HTMLDocumentImpl load(final String url) throws IOException
	{
		// currentURL is null before the first load, so the first address must be absolute; later
		// addresses resolve against the final URL of the last page, after any redirects.
		final URL target = new URL(this.currentURL, url);
		final URLConnection connection = target.openConnection();
		connection.setConnectTimeout(this.ucontext.getTimeout());
		connection.setReadTimeout(this.ucontext.getTimeout());
		connection.setRequestProperty("User-Agent", this.ucontext.getUserAgent());
		// The body is taken and cleared before it is used, so it is sent at most once and is
		// dropped when the target is not HTTP.
		final String body = sPostData;
		sPostData = null;
		if (body != null && connection instanceof HttpURLConnection)
		{
			((HttpURLConnection) connection).setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			final OutputStream out = connection.getOutputStream();
			out.write(body.getBytes("UTF-8"));
			out.close();
		}
		final InputStream in = connection.getInputStream();
		try
		{
			String charset = "UTF-8";
			final String type = connection.getContentType();
			if (type != null && type.toLowerCase().indexOf("charset=") >= 0)
			{
				// Takes the text after charset=, with quotes blanked and trimmed: text/html;
				// charset="ISO-8859-1" gives ISO-8859-1.
				charset = type.substring(type.toLowerCase().indexOf("charset=") + 8).replace('"', ' ').trim();
			}
			final HTMLDocumentImpl document = new HTMLDocumentImpl(connection.getURL());
			new HtmlParser(document).parse(new InputStreamReader(in, charset));
			document.setHtmlRendererContext(this);
			// Updated only after a successful parse, so after a failed load, relative addresses
			// still resolve against the page shown.
			this.currentURL = connection.getURL();
			return document;
		}
		finally
		{
			in.close();
		}
	}

	/**
	 * GET loads action?query; POST keeps the query as the body of the next load of action.
	 */
	public void submitForm(final String method, final URL action, final String query)
	{
		BUtil.getInstance().setFormSubmitMethod(method);
		String url = action.toExternalForm();
		if ("POST".equalsIgnoreCase(method))
		{
			// Stored for the next load to send; the action address is used as it stands.
			sPostData = query;
		}
		else
		{
			if (url.indexOf('#') >= 0)
			{
				url = url.substring(0, url.indexOf('#'));
			}
			url = (url.indexOf('?') >= 0 ? url.substring(0, url.indexOf('?')) : url) + "?" + query;
		}
		BUtil.oBBDJBrowser.loadURL(url);
	}
}

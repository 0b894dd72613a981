/*
 * Shows one laid-out document. setDocument builds a Page and passes it to an RBlock that lays out
 * the body, or the whole document, at the panel's size. It then colours the page from the root's
 * render state and installs it as the panel's only child. scrollPage shifts that child up by
 * BBDJBrowser.nPixelCOunt, and setContent lets a frameset or any other component take the page's
 * place.
 */
package org.elmetec.html.gui;

import com.lorlelin.bdj.browser.BBDJBrowser;
import com.lorlelin.bdj.logger.BXletLogger;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.net.URL;

import org.havi.ui.HContainer;
import org.elmetec.html.HtmlRendererContext;
import org.elmetec.html.UserAgentContext;
import org.elmetec.html.domimpl.HTMLDocumentImpl;
import org.elmetec.html.domimpl.HTMLElementImpl;
import org.elmetec.html.domimpl.NodeImpl;
import org.elmetec.html.renderer.FrameContext;
import org.elmetec.html.renderer.RBlock;
import org.elmetec.html.renderer.RenderableContainer;
import org.elmetec.util.HTMLUtility;

/**
 * The page container: lays a document out into its content, which holds the page's components
 * in document order, and scrolls it by BBDJBrowser.nPixelCOunt.
 */
public class HtmlPanel extends HContainer implements FrameContext
{
	/**
	 * Lays the document's body out in place of what the panel shows, with the body's colours, or
	 * its background image behind the page.
	 */
	public void setDocument(final HTMLDocumentImpl document, final HtmlRendererContext rcontext, final UserAgentContext ucontext)
	{
		final Page page = new Page();
		final HTMLElementImpl body = document.getBody();
		final NodeImpl root = body != null ? body : document;
		// The Page is passed to the block as its container.
		final RBlock block = new RBlock(root, 0, ucontext, rcontext, this, page);
		block.doLayout(this.getWidth(), this.getHeight(), null, 0, 0);
		// The page is at least as tall as the panel, so its fill covers the view even when the
		// content is short.
		final int height = Math.max(this.getHeight(), block.getHeight());
		page.fill = root.getRenderState().getBackgroundColor();
		page.setForeground(root.getRenderState().getColor());
		// Only the body's background attribute is read, so without a body there is none.
		final String background = body == null ? null : body.getAttribute("background");
		if (background != null)
		{
			try
			{
				// The image is handed to HTMLUtility rather than painted by the Page; a failure is
				// logged. Because this branch skips the white default, fill stays null unless the
				// body sets a colour.
				new HTMLUtility().setBackgroundImage(new URL(document.getDocumentURL(), background));
			}
			catch (final Exception e)
			{
				BXletLogger.log("HtmlPanel: background " + background + " " + e);
			}
		}
		else if (page.fill == null)
		{
			// White is used only when there is neither a background attribute nor a body colour.
			page.fill = Color.white;
		}
		page.setBackground(page.fill);
		page.setBounds(0, 0, this.getWidth(), height);
		this.setContent(page);
	}

	/**
	 * Shows component (a page or a frameset) in place of the panel's content.
	 */
	public void setContent(final Component component)
	{
		// removeAll keeps the panel to one child, which scrollPage relies on as component 0.
		this.removeAll();
		this.add(component);
		this.repaint();
	}

	/**
	 * Moves the page's content to y = -BBDJBrowser.nPixelCOunt.
	 */
	public void scrollPage()
	{
		if (this.getComponentCount() > 0)
		{
			// A larger count moves the content further up; with no content, only a repaint
			// happens.
			this.getComponent(0).setLocation(0, -BBDJBrowser.nPixelCOunt);
		}
		this.repaint();
	}

	/**
	 * A laid out page: its components, on its background colour.
	 */
	static class Page extends HContainer implements RenderableContainer
	{
		Color fill = null;

		public void paint(final Graphics g)
		{
			// A null fill paints nothing, so whatever is behind the page stays visible.
			if (this.fill != null)
			{
				g.setColor(this.fill);
				g.fillRect(0, 0, this.getWidth(), this.getHeight());
			}
			super.paint(g);
		}
	}
}

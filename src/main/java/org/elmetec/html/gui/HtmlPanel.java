package org.elmetec.html.gui;

import com.lorlelin.bdj.browser.BBDJBrowser;

import org.havi.ui.HContainer;
import org.elmetec.html.renderer.FrameContext;

/**
 * The page container: lays a document out into its content and scrolls it by
 * BBDJBrowser.nPixelCOunt.
 */
public class HtmlPanel extends HContainer implements FrameContext
{
	public HtmlPanel()
	{
	}

	/**
	 * Moves the page's content to y = -BBDJBrowser.nPixelCOunt.
	 */
	public void scrollPage()
	{
		if (this.getComponentCount() > 0)
		{
			this.getComponent(0).setLocation(0, -BBDJBrowser.nPixelCOunt);
		}
		this.repaint();
	}
}

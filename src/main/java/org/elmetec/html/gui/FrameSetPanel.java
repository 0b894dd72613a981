/*
 * Lays out a frameset as a HAVi container. It counts the frame and frameset children, splits the
 * width (when cols is set) or the height (rows) among them with sizes, and places each child in
 * turn at a running offset. A frame becomes an HtmlPanel, and its src, resolved against the
 * frameset page's URL, is opened through a new SimpleHtmlRendererContext. A nested frameset
 * becomes another FrameSetPanel the size of its slot.
 */
package org.elmetec.html.gui;

import com.lorlelin.bdj.logger.BXletLogger;

import java.net.URL;

import org.havi.ui.HContainer;
import org.elmetec.html.UserAgentContext;
import org.elmetec.html.domimpl.HTMLElementImpl;
import org.elmetec.html.domimpl.NodeListImpl;
import org.elmetec.html.test.SimpleHtmlRendererContext;

/**
 * Shows a frameset: its frames side by side (cols) or stacked (rows), each a page panel loading
 * its src; a frameset inside is shown the same way.
 */
public class FrameSetPanel extends HContainer
{
	/**
	 * True while a frameset page is shown.
	 */
	public static boolean isFrameset = false;

	public FrameSetPanel(final HTMLElementImpl frameset, final UserAgentContext ucontext, final int width, final int height)
	{
		this.setSize(width, height);
		final String cols = frameset.getAttribute("cols");
		// cols wins when both are given; rows is read only when cols is absent.
		final boolean across = cols != null;
		final NodeListImpl children = frameset.getChildNodes();
		int count = 0;
		for (int i = 0; i < children.getLength(); i++)
		{
			if (children.item(i) instanceof HTMLElementImpl)
			{
				final String tag = ((HTMLElementImpl) children.item(i)).getTagName();
				count += (tag.equals("frame") || tag.equals("frameset")) ? 1 : 0;
			}
		}
		final String spec = across ? cols : frameset.getAttribute("rows");
		// Without a spec, the single * and the * given to unlisted frames spread the whole length
		// evenly over all frames.
		final int[] sizes = sizes(spec == null ? "*" : spec, across ? width : height, count);
		int position = 0;
		// frame indexes sizes and moves on only for frame and frameset children, so text and other
		// elements take no slot.
		for (int i = 0, frame = 0; i < children.getLength() && frame < sizes.length; i++)
		{
			if (!(children.item(i) instanceof HTMLElementImpl))
			{
				continue;
			}
			final HTMLElementImpl child = (HTMLElementImpl) children.item(i);
			final int w = across ? sizes[frame] : width;
			final int h = across ? height : sizes[frame];
			if (child.getTagName().equals("frameset"))
			{
				final FrameSetPanel inner = new FrameSetPanel(child, ucontext, w, h);
				inner.setLocation(across ? position : 0, across ? 0 : position);
				this.add(inner);
			}
			else if (child.getTagName().equals("frame"))
			{
				final HtmlPanel panel = new HtmlPanel();
				panel.setBounds(across ? position : 0, across ? 0 : position, w, h);
				this.add(panel);
				final String src = child.getAttribute("src");
				try
				{
					// A frame without a src leaves its panel empty; a load failure is logged and
					// the rest of the frameset is still built.
					if (src != null)
					{
						new SimpleHtmlRendererContext(panel, ucontext).open(new URL(child.getOwnerDocument().getDocumentURL(), src).toExternalForm());
					}
				}
				catch (final Exception e)
				{
					BXletLogger.log("FrameSetPanel: frame " + src + " " + e);
				}
			}
			else
			{
				continue;
			}
			// The next slot starts where this one ends, along the split axis.
			position += sizes[frame++];
		}
	}

	/**
	 * Splits total over count frames by a cols/rows list of pixels, percentages and * shares of
	 * the rest.
	 */
	static int[] sizes(final String spec, final int total, final int count)
	{
		// Pixel and percentage parts are first taken from the total, then * parts share what is
		// left in proportion to their weights. For example "100,2*,*" over 400 with 3 frames fixes
		// 100, leaving 300 over 3 shares, which gives 200 and 100.
		final String[] parts = spec.split(",");
		final int[] sizes = new int[count];
		int rest = total;
		int shares = 0;
		for (int i = 0; i < sizes.length; i++)
		{
			// Frames beyond the listed parts take one share each, and listed parts beyond count
			// are ignored.
			final String part = i < parts.length ? parts[i].trim() : "*";
			try
			{
				if (part.endsWith("*"))
				{
					// A * weight is stored negated to mark it for the second pass; a bare * weighs
					// 1.
					sizes[i] = -(part.length() == 1 ? 1 : Integer.parseInt(part.substring(0, part.length() - 1).trim()));
				}
				else
				{
					// A percentage is of the whole total, e.g. 25% of 400 is 100, and it counts
					// against the rest like pixels do.
					sizes[i] = part.endsWith("%") ? total * Integer.parseInt(part.substring(0, part.length() - 1).trim()) / 100 : Integer.parseInt(part);
					rest -= sizes[i];
				}
			}
			catch (final NumberFormatException e)
			{
				// a bad size takes a share of the rest
				sizes[i] = -1;
			}
			if (sizes[i] < 0)
			{
				shares -= sizes[i];
			}
		}
		for (int i = 0; i < sizes.length; i++)
		{
			if (sizes[i] < 0)
			{
				// When the fixed parts exceed the total, the rest is taken as 0 and weighted
				// frames get no space; integer division can leave a few pixels unassigned.
				sizes[i] = Math.max(rest, 0) * -sizes[i] / shares;
			}
		}
		return sizes;
	}
}

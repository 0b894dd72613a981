/*
 * Lays out HTML lists as renderables with 5-pixel top and bottom margins. applyStyle picks a list
 * marker type when the style gives none: for ul it depends on nesting depth, and any other tag
 * gets type 4. doLayout resets the list counter for this nesting level from the start and type
 * attributes before handing layout to the base class.
 */
package org.elmetec.html.renderer;

import com.lorlelin.bdj.browser.BBDJBrowser;
import com.lorlelin.bdj.logger.BXletLogger;

import java.awt.Insets;

import org.elmetec.html.HtmlRendererContext;
import org.elmetec.html.UserAgentContext;
import org.elmetec.html.domimpl.HTMLElementImpl;
import org.elmetec.html.domimpl.NodeImpl;
import org.elmetec.html.style.ListStyle;
import org.elmetec.html.style.RenderState;

class RList extends BaseRListElement
{
	public RList(final NodeImpl modelNode, final int listNesting, final UserAgentContext pcontext,
			final HtmlRendererContext rcontext, final FrameContext frameContext, final RenderableContainer parentContainer, final RCollection parent)
	{
		super(modelNode, listNesting, pcontext, rcontext, frameContext, parentContainer);
		this.defaultMarginInsets = new Insets(5, 0, 5, 0);
	}

	@Override
	protected void applyStyle()
	{
		super.applyStyle();
		ListStyle listStyle = this.listStyle;
		// A type of 0 means no marker type was set by style, so one is chosen from the tag.
		if (listStyle == null || listStyle.type == 0)
		{
			final Object rootNode = this.modelNode;
			if (!(rootNode instanceof HTMLElementImpl))
			{
				// Nodes that are not HTML elements keep whatever style the base class gave them.
				return;
			}
			final HTMLElementImpl rootElement = (HTMLElementImpl) rootNode;
			if (listStyle == null)
			{
				listStyle = new ListStyle();
				this.listStyle = listStyle;
			}
			if ("ul".equalsIgnoreCase(rootElement.getTagName()))
			{
				final int listNesting = this.listNesting;
				// Type 1 at the top level, 2 one level nested, 3 at any deeper level.
				if (listNesting == 0)
				{
					listStyle.type = 1;
				}
				else if (listNesting == 1)
				{
					listStyle.type = 2;
				}
				else
				{
					listStyle.type = 3;
				}
			}
			else
			{
				listStyle.type = 4;
			}
		}
	}

	@Override
	public void doLayout(final int availWidth, final int availHeight, final FloatingBounds floatBounds, final int tentativeY, final int defaultOverflow)
	{
		if (BBDJBrowser.bDebuglogOn) {
			BXletLogger.log("Entering -> RList :  doLayout()");
		}
		final RenderState renderState = this.modelNode.getRenderState();
		int counterStart = 1;
		final Object rootNode = this.modelNode;
		if (!(rootNode instanceof HTMLElementImpl))
		{
			// Nodes that are not HTML elements return before the counter reset and the base layout
			// both.
			return;
		}
		final HTMLElementImpl rootElement = (HTMLElementImpl) rootNode;
		final String startText = rootElement.getAttribute("start");
		if (startText != null)
		{
			try
			{
				if ("a".equals(rootElement.getAttribute("type")))
				{
					// For type a or A the counter starts one below start: start="3" with type="a"
					// gives 2. All other types use start as given.
					counterStart = Integer.parseInt(startText) - 1;
				}
				else if ("A".equals(rootElement.getAttribute("type")))
				{
					counterStart = Integer.parseInt(startText) - 1;
				}
				else if ("i".equals(rootElement.getAttribute("type")))
				{
					counterStart = Integer.parseInt(startText);
				}
				else if ("I".equals(rootElement.getAttribute("type")))
				{
					counterStart = Integer.parseInt(startText);
				}
				else
				{
					counterStart = Integer.parseInt(startText);
				}
			}
			catch (final NumberFormatException nfe)
			{
				// A start that is not a number is printed and the counter stays at 1.
				nfe.printStackTrace();
			}
		}
		else
		{

			if ("a".equals(rootElement.getAttribute("type")))
			{
				// With no start attribute, types a and A begin at 0 and every other type at 1.
				counterStart = 0;
			}
			else if ("A".equals(rootElement.getAttribute("type")))
			{
				counterStart = 0;
			}
			else
			{
				counterStart = 1;
			}
		}
		// The counter is reset for this nesting level before the base layout, so the base layout
		// counts items from counterStart.
		renderState.resetCount("$cobra.counter", this.listNesting, counterStart);
		super.doLayout(availWidth, availHeight, floatBounds, tentativeY, defaultOverflow);
		if (BBDJBrowser.bDebuglogOn) {
			BXletLogger.log("Exiting -> RList :  doLayout()");
		}
	}
}

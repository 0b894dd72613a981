/*
 * List block: it indents its content by 40 pixels and maps a type attribute to a ListStyle. It
 * builds RListItem blocks for li children, so each item can draw its marker from this list.
 */
package org.elmetec.html.renderer;

import org.elmetec.html.HtmlRendererContext;
import org.elmetec.html.UserAgentContext;
import org.elmetec.html.domimpl.HTMLElementImpl;
import org.elmetec.html.domimpl.NodeImpl;
import org.elmetec.html.style.ListStyle;

/**
 * A list block: its content indented, its li children laid out as items that draw their marker.
 */
class BaseRListElement extends RBlock
{
	private static final String[] TYPES = { "disc", "circle", "square", "1", "a", "A", "i", "I" };

	protected ListStyle listStyle = null;

	public BaseRListElement(final NodeImpl modelNode, final int listNesting, final UserAgentContext pcontext,
			final HtmlRendererContext rcontext, final FrameContext frameContext, final RenderableContainer parentContainer)
	{
		super(modelNode, listNesting, pcontext, rcontext, frameContext, parentContainer);
		this.indent = 40;
	}

	/**
	 * Takes the list style type from the type attribute (disc, circle, square, 1, a, A, i, I).
	 */
	protected void applyStyle()
	{
		super.applyStyle();
		final String type = ((HTMLElementImpl) this.modelNode).getAttribute("type");
		for (int i = 0; type != null && i < TYPES.length; i++)
		{
			// Bullet names match in any case, but the numbering letters match only exactly, since
			// a/A and i/I are different styles. When nothing matches, listStyle is left as it was.
			if (TYPES[i].equals(type.trim()) || (i < 3 && TYPES[i].equalsIgnoreCase(type.trim())))
			{
				this.listStyle = new ListStyle();
				this.listStyle.type = i + 1;
			}
		}
	}

	protected RBlock createBlock(final HTMLElementImpl element)
	{
		if ("li".equals(element.getTagName()))
		{
			return new RListItem(element, this);
		}
		return super.createBlock(element);
	}
}

/*
 * Single-line text entry built on a HAVi HSinglelineEntry that a subclass supplies. The
 * constructor styles the entry with the element's font, adds it through the wrapper layout and
 * then loads the value attribute. From then on, getValue, setValue and resetInput all work on the
 * entry's normal-state text.
 */
package org.elmetec.html.renderer;

import java.awt.Dimension;
import java.awt.FontMetrics;

import org.havi.ui.HSinglelineEntry;
import org.havi.ui.HState;
import org.elmetec.html.domimpl.HTMLBaseInputElement;
import org.elmetec.util.gui.WrapperLayout;

/**
 * Base of the single-line text controls. The entry comes from createTextField and starts with the
 * element's value attribute.
 */
public abstract class BaseInputTextControl extends BaseInputControl
{
	protected final HSinglelineEntry widget;

	public BaseInputTextControl(final HTMLBaseInputElement modelNode)
	{
		super(modelNode);
		this.setLayout(WrapperLayout.getInstance());
		// createTextField is called from this constructor, so a subclass's override runs before
		// that subclass's own fields have been assigned.
		this.widget = this.createTextField();
		this.widget.setFont(modelNode.getRenderState().getFont());
		this.add(this.widget);
		this.resetInput();
	}

	protected abstract HSinglelineEntry createTextField();

	public String getValue()
	{
		return this.widget.getTextContent(HState.NORMAL_STATE);
	}

	public void setValue(final String value)
	{
		this.widget.setTextContent(value, HState.NORMAL_STATE);
		this.widget.repaint();
	}

	public void resetInput()
	{
		final String value = this.controlElement.getAttribute("value");
		this.setValue(value == null ? "" : value);
	}

	/**
	 * As wide as the size attribute in characters (20 when absent), one line high.
	 */
	public Dimension getPreferredSize()
	{
		int size = 20;
		try
		{
			size = Integer.parseInt(this.controlElement.getAttribute("size").trim());
		}
		catch (final Exception e)
		{
			// no or bad size attribute: 20 characters
		}
		final FontMetrics fm = this.widget.getFontMetrics(this.widget.getFont());
		// Example: with a '0' 10 pixels wide, a size of 5 and a line height of 18, the result is
		// 5*10+8 = 58 by 18+8 = 26.
		return new Dimension(fm.charWidth('0') * size + 8, fm.getHeight() + 8);
	}
}

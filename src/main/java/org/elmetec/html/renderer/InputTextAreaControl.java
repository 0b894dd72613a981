/*
 * Shows an HTML text area as a HAVi multiline entry inside a wrapper layout. The constructor
 * builds the entry through createTextField, registers the control with a text-area element, and
 * copies the element's text, font and colours into the entry. reset reads the cols and rows
 * attributes, and getPreferredSize turns them into pixels from font metrics. getValue, setValue
 * and resetInput move text between the entry and the element, and click hands the element to the
 * controller as an Enter press.
 */
package org.elmetec.html.renderer;

import com.lorlelin.bdj.browser.BBDJBrowser;
import com.lorlelin.bdj.custom.BHMultilineEntryLook;
import com.lorlelin.bdj.logger.BXletLogger;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;

import org.havi.ui.HMultilineEntry;
import org.havi.ui.HVisible;
import org.elmetec.html.domimpl.ElementImpl;
import org.elmetec.html.domimpl.HTMLBaseInputElement;
import org.elmetec.html.domimpl.HTMLTextAreaElementImpl;
import org.elmetec.html.style.RenderState;
import org.elmetec.util.gui.WrapperLayout;

public class InputTextAreaControl extends BaseInputControl
{
	/**
	 * The one entry created in the constructor; every getter and setter below acts on it.
	 */
	private final HMultilineEntry localwidget;
	/**
	 * -1 means no valid cols attribute has been read, and getPreferredSize then uses a fixed
	 * 100-pixel width.
	 */
	private int cols = -1;
	private int rows = -1;
	public Color originalColor;

	public InputTextAreaControl(final HTMLBaseInputElement modelNode)
	{
		super(modelNode);
		if (BBDJBrowser.bDebuglogOn) {
			BXletLogger.log("Entering -> InputTextAreaControl:  InputTextAreaControl()");
		}
		this.setLayout(WrapperLayout.getInstance());
		// The entry comes from createTextField with a grey background and edit mode on; the
		// render-state colours set below replace that background.
		final HMultilineEntry widget = this.createTextField();
		widget.setBordersEnabled(false);
		this.localwidget = widget;
		final ElementImpl element = this.controlElement;
		if (modelNode != null)
		{
			if (modelNode instanceof HTMLTextAreaElementImpl) {
				((HTMLTextAreaElementImpl) this.controlElement).setInputControl(this);
			}
		}
		final String value = element.getTextContent();
		final RenderState renderState = element.getRenderState();
		// The entry's own font wins; the render-state font is copied only when the entry has none.
		Font font = widget.getFont();
		if (font == null)
		{
			font = new Font(renderState.getFont().getFamily(), renderState.getFont().getStyle(),
					renderState.getFont().getSize());
		}
		widget.setFont(font);
		final Color bc = renderState.getColor();
		if (bc != null)
		{
			this.localwidget.setForeground(bc);
		}
		// Kept so getOriginalColor can report the element's background after other code recolours
		// the entry.
		this.originalColor = renderState.getBackgroundColor();
		this.localwidget.setHorizontalAlignment(HVisible.HALIGN_LEFT);
		this.localwidget.setVerticalAlignment(HVisible.VALIGN_TOP);
		// Setting the text for every state makes the same text show whether the entry is focused,
		// disabled or normal.
		this.localwidget.setTextContent(value, HVisible.ALL_STATES);
		this.localwidget.setBackgroundMode(HVisible.BACKGROUND_FILL);
		this.localwidget.setBackground(renderState.getBackgroundColor());
		this.localwidget.setBordersEnabled(true);
		this.localwidget.setVisible(true);
		this.add(this.localwidget);
		if (BBDJBrowser.bDebuglogOn) {
			BXletLogger.log("Exiting -> InputTextAreaControl:  InputTextAreaControl()");
		}
	}
	@Override
	public void reset(final int availWidth, final int availHeight)
	{
		if (BBDJBrowser.bDebuglogOn) {
			BXletLogger.log("Entering -> InputTextAreaControl:  reset()");
		}
		super.reset(availWidth, availHeight);
		final ElementImpl element = this.controlElement;
		final String colsStr = element.getAttribute("cols");
		if (colsStr != null)
		{
			try
			{
				// A value that is not a number is logged and skipped, so cols keeps its earlier
				// value, or -1 if none was ever read.
				this.setCols(Integer.parseInt(colsStr));
			}
			catch (final NumberFormatException nfe)
			{
				if (BBDJBrowser.bDebuglogOn) {
					BXletLogger.log(nfe.getMessage());
				}
			}
		}
		final String rowsStr = element.getAttribute("rows");
		if (rowsStr != null)
		{
			try
			{
				this.setRows(Integer.parseInt(rowsStr));
			}
			catch (final NumberFormatException nfe)
			{
				if (BBDJBrowser.bDebuglogOn) {
					BXletLogger.log(nfe.getMessage());
				}
			}
		}
		if (BBDJBrowser.bDebuglogOn) {
			BXletLogger.log("Exitng -> InputTextAreaControl:  reset()");
		}
	}

	/** Creates and styles the multiline entry. */
	protected HMultilineEntry createTextField()
	{
		final HMultilineEntry textArea = new HMultilineEntry();
		try
		{
			// If the custom look cannot be set, the error is ignored and the entry keeps its
			// default look.
			textArea.setLook(new BHMultilineEntryLook());
		}
		catch (final Exception e)
		{

		}
		textArea.setEditMode(true);

		textArea.setHorizontalAlignment(HVisible.HALIGN_LEFT);
		textArea.setBackground(Color.lightGray);
		textArea.setBackgroundMode(HVisible.BACKGROUND_FILL);
		textArea.setBordersEnabled(true);

		// Typing stops at 1000 characters.
		textArea.setMaxChars(1000);

		textArea.setVisible(true);
		return textArea;
	}

	public int getCols()
	{
		return this.cols;
	}

	public int getRows()
	{
		return this.rows;
	}

	public void setCols(final int cols)
	{
		// Invalidating only on a real change keeps a repeated reset with the same attribute from
		// forcing another layout.
		if (cols != this.cols)
		{
			this.cols = cols;
			this.invalidate();
		}
	}

	public void setRows(final int rows)
	{
		if (rows != this.rows)
		{
			this.rows = rows;
			this.invalidate();
		}
	}

	@Override
	public Dimension getPreferredSize()
	{
		final int cols = this.cols;
		final int pw;
		// Width is the 2-pixel insets on each side plus cols widths of '*': cols 20 with '*' 10
		// pixels wide gives 2 + 2 + 200 = 204.
		if (cols == -1)
		{
			pw = 100;
		}
		else
		{
			Font f = this.localwidget.getFont();
			if (f == null)
			{
				// The fallback font is stored on the entry, so later size calls and drawing use
				// the same metrics.
				f = new Font("SansSerif", Font.PLAIN, 30);
				this.localwidget.setFont(f);
			}

			final FontMetrics fm = this.localwidget.getFontMetrics(f);
			final Insets insets = new Insets(2, 2, 2, 2);
			pw = insets.left + insets.right + (fm.charWidth('*') * cols);
		}
		final int rows = this.rows;
		final int ph;
		if (rows == -1)
		{
			// Height is the insets plus rows line heights: rows 3 with a 30-pixel line gives 2 + 2
			// + 90 = 94.
			ph = 100;
		}
		else
		{
			Font f = this.localwidget.getFont();
			if (f == null)
			{
				f = new Font("SansSerif", Font.PLAIN, 30);
				this.localwidget.setFont(f);
			}
			final FontMetrics fm = this.localwidget.getFontMetrics(f);
			final Insets insets = new Insets(2, 2, 2, 2);
			ph = insets.top + insets.bottom + (fm.getHeight() * rows);
		}
		return new Dimension(pw, ph);
	}

	public boolean getReadOnly()
	{
		// Read-only is the inverse of the entry's edit mode, which setReadOnly sets.
		return !this.localwidget.getEditMode();
	}

	public String getValue()
	{
		// Only the normal-state text is read, and setValue writes only that state.
		return this.localwidget.getTextContent(HVisible.NORMAL_STATE);
	}

	public void setReadOnly(final boolean readOnly)
	{
		if (BBDJBrowser.bDebuglogOn) {
			BXletLogger.log("Entering -> InputTextAreaControl:  setReadOnly()");
		}
		this.localwidget.setEditMode(!readOnly);
		if (BBDJBrowser.bDebuglogOn) {
			BXletLogger.log("Exiting -> InputTextAreaControl:  setReadOnly()");
		}
	}

	public void setValue(final String value)
	{
		this.localwidget.setTextContent(value, HVisible.NORMAL_STATE);
	}
	public void resetInput()
	{
		// Puts back the element's own text content, dropping whatever the user typed.
		final String text = this.controlElement.getTextContent();
		this.localwidget.setTextContent(text, HVisible.NORMAL_STATE);

	}
	public Color getOriginalColor() {
		return this.originalColor;
	}
	public void click() {
		HtmlController.getInstance().onEnterPressed(this.controlElement, null);
	}

}

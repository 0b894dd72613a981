/*
 * Shows an HTML text input as a HAVi single-line entry that takes up to 200 characters. The
 * constructor registers the control with an input element and copies the element's background and
 * text colours into the entry. Enter pressed in the entry, or a call to click, goes to the
 * controller as onEnterPressed for the element, and isOnclick asks the controller about click
 * handling.
 */
package org.elmetec.html.renderer;

import com.lorlelin.bdj.browser.BBDJBrowser;
import com.lorlelin.bdj.custom.BHSinglelineEntryLook;
import com.lorlelin.bdj.logger.BXletLogger;

import java.awt.Color;
import java.awt.event.KeyEvent;

import org.havi.ui.HSinglelineEntry;
import org.havi.ui.HVisible;
import org.havi.ui.event.HKeyListener;
import org.elmetec.html.domimpl.HTMLBaseInputElement;
import org.elmetec.html.domimpl.HTMLInputElementImpl;
import org.elmetec.html.style.RenderState;

public class InputTextControl extends BaseInputTextControl
{
	public HSinglelineEntry entry = null;
	public Color originalColor;

	public InputTextControl(final HTMLBaseInputElement modelNode)
	{
		super(modelNode);
		if (BBDJBrowser.bDebuglogOn) {
			BXletLogger.log("Entering -> InputTextControl:  InputTextControl()");
		}
		// entry is the same HSinglelineEntry as widget, and the key listener is attached through it.
		this.entry = this.widget;
		final HTMLInputElementImpl element = (HTMLInputElementImpl) this.controlElement;
		if (this.controlElement != null)
		{
			if (this.controlElement instanceof HTMLInputElementImpl) {
				((HTMLInputElementImpl) this.controlElement).setInputControl(this);
			}
		}
		final RenderState renderState = element.getRenderState();
		final Color bc = renderState.getBackgroundColor();
		// Kept so getOriginalColor can report the element's background after other code recolours
		// the entry.
		this.originalColor = bc;
		this.widget.setBackground(bc);
		final Color fc = renderState.getColor();
		this.widget.setForeground(fc);

		this.entry.addHKeyListener(new HKeyListener()
		{
			public void keyTyped(final KeyEvent e)
			{
			}
			// Only Enter is reported as onEnterPressed for the model node.
			public void keyPressed(final KeyEvent e)
			{
				if (e.getKeyCode() == KeyEvent.VK_ENTER)
				{
					HtmlController.getInstance().onEnterPressed(modelNode, null);
				}
			}
			public void keyReleased(final KeyEvent e)
			{
			}
		});
		if (BBDJBrowser.bDebuglogOn) {
			BXletLogger.log("Exiting -> InputTextControl:  InputTextControl()");
		}
	}
	@Override
	protected HSinglelineEntry createTextField()
	{
		if (BBDJBrowser.bDebuglogOn) {
			BXletLogger.log("Entering -> InputTextControl:  createTextField()");
		}
		final HSinglelineEntry textField = new HSinglelineEntry();
		try
		{
			// If the custom look cannot be set, the error is ignored and the field keeps its
			// default look.
			textField.setLook(new BHSinglelineEntryLook());
		}
		catch (final Exception e){ 
			
		}
		textField.setEditMode(true);

		textField.setHorizontalAlignment(HVisible.HALIGN_LEFT);
		// This grey is replaced by the render-state background in the constructor.
		textField.setBackground(Color.lightGray);
		textField.setBackgroundMode(HVisible.BACKGROUND_FILL);
		textField.setBordersEnabled(false);

		// Typing stops at 200 characters.
		textField.setMaxChars(200);

		textField.setVisible(true);
		if (BBDJBrowser.bDebuglogOn) {
			BXletLogger.log("Exiting -> InputTextControl:  createTextField()");
		}
		return textField;
	}
	public Color getOriginalColor() {
		return this.originalColor;
	}
	public void click() {
		HtmlController.getInstance().onEnterPressed(this.controlElement, null);
	}
	public boolean isOnclick() {
		// The answer comes from the controller for this element, with null as the second argument.
		return HtmlController.getInstance().isOnclick(this.controlElement, null);
	}


}

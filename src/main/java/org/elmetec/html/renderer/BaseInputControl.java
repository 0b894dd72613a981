/*
 * Adds the form-facing contract to the page control: a value to submit, a reset to the document's
 * value, and a click action. Disabling is the inverse of AWT enabled.
 */
package org.elmetec.html.renderer;

import org.elmetec.html.domimpl.HTMLElementImpl;

/**
 * Base of the form controls (and the marquee). The form reads getValue and calls resetInput; the
 * browser calls click when OK is pressed on the focused control.
 */
public abstract class BaseInputControl extends BaseControl
{
	public BaseInputControl(final HTMLElementImpl modelNode)
	{
		super(modelNode);
	}

	public void setDisabled(final boolean disabled)
	{
		this.setEnabled(!disabled);
	}

	public abstract String getValue();

	/**
	 * Restores the value the document gave the control.
	 */
	public abstract void resetInput();

	public abstract void click();
}

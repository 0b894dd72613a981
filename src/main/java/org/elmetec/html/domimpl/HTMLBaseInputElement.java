/*
 * Links a form field element to the control that shows it. The control sets the link, and the form
 * reads it when it gathers or resets values. It also finds the field's form by walking up the
 * parent chain.
 */
package org.elmetec.html.domimpl;

import org.elmetec.html.renderer.BaseInputControl;

/**
 * Base of the form fields. The control that shows the field registers itself here, and the form
 * reads the field's value through it.
 */
public abstract class HTMLBaseInputElement extends HTMLAbstractUIElement {
	/**
	 * Stays null until a control registers, and the form passes over a field whose control is
	 * still null.
	 */
	private BaseInputControl inputControl;

	public HTMLBaseInputElement(final HTMLDocumentImpl document, final String tagName) {
		super(document, tagName);
	}

	public void setInputControl(final BaseInputControl inputControl) {
		this.inputControl = inputControl;
	}

	public BaseInputControl getInputControl() {
		return this.inputControl;
	}

	/**
	 * The nearest enclosing form, or null.
	 */
	public HTMLFormElementImpl getForm() {
		// Starts at the parent and climbs until it meets a form or runs past the top of the tree,
		// where casting null gives null.
		NodeImpl node = this.getParentNode();
		while(node != null && !(node instanceof HTMLFormElementImpl)) {
			node = node.getParentNode();
		}
		return (HTMLFormElementImpl) node;
	}
}

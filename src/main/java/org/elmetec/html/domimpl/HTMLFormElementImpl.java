/*
 * Builds a form's submission pairs and resets its fields. Both do this by finding the field
 * elements below the form and calling the control each one registered. Values come from the
 * controls, except for hidden inputs, which use their attribute. A field with no control is passed
 * over.
 */
package org.elmetec.html.domimpl;

import java.util.ArrayList;
import java.util.HashSet;

import org.elmetec.html.renderer.BaseInputControl;
import org.elmetec.html.renderer.InputCheckboxControl;
import org.elmetec.html.renderer.InputRadioControl;

/**
 * A form: it collects the values of its named fields through their controls, and resets them.
 */
public class HTMLFormElementImpl extends HTMLElementImpl {
	/**
	 * Both walks pass false, so a field's own children are never searched.
	 */
	private static final NodeFilter INPUT_FILTER = new NodeFilter() {
		public boolean accept(final NodeImpl node) {
			return node instanceof HTMLBaseInputElement;
		}
	};

	public HTMLFormElementImpl(final HTMLDocumentImpl document, final String tagName) {
		super(document, tagName);
	}

	/**
	 * "POST" when the method attribute says so, else "GET".
	 */
	public String getMethod() {
		// Case is ignored, so "Post" gives "POST"; an absent or other method gives "GET".
		return "post".equalsIgnoreCase(this.getAttribute("method")) ? "POST" : "GET";
	}

	public String getAction() {
		return this.getAttribute("action");
	}

	/**
	 * The String[]{name, value} pairs to submit, in document order. Text fields, text areas and
	 * selects always give one (an empty field gives ""), a checkbox or radio only when checked,
	 * and the checkboxes of one name give one pair, as their control joins their values. Hidden
	 * inputs give their value attribute; buttons and fields without a name or control give none.
	 */
	public ArrayList getFormInputs() {
		final ArrayList inputs = new ArrayList();
		// Holds the names already submitted. add returns false for a repeat, so a later checked
		// box of the same name is skipped.
		final HashSet checkboxNames = new HashSet();
		final ArrayList elements = this.getDescendents(INPUT_FILTER, false);
		for(int i = 0; i < elements.size(); i++) {
			final HTMLBaseInputElement element = (HTMLBaseInputElement) elements.get(i);
			final String name = element.getAttribute("name");
			// Only input elements have a type here; selects and text areas get null and fall
			// through to the general control branch.
			final String type = element instanceof HTMLInputElementImpl ? ((HTMLInputElementImpl) element).getType() : null;
			final BaseInputControl control = element.getInputControl();
			// Buttons of every kind and unnamed fields never submit.
			if(name == null || name.length() == 0 || element instanceof HTMLButtonElementImpl
					|| "submit".equals(type) || "reset".equals(type) || "button".equals(type) || "image".equals(type)) {
				continue;
			}
			String value = null;
			if("hidden".equals(type)) {
				// The value is read from the attribute, so a hidden field submits even with no
				// control; an absent value becomes "".
				value = element.getAttribute("value");
			} else if(control instanceof InputCheckboxControl) {
				// Only the first checked box of a name gets past this test, and its control's
				// value stands for the whole group.
				if(((InputCheckboxControl) control).getChecked() && checkboxNames.add(name)) {
					value = control.getValue();
				} else {
					continue;
				}
			} else if(control instanceof InputRadioControl) {
				if(((InputRadioControl) control).getChecked()) {
					value = control.getValue();
				} else {
					continue;
				}
			} else if(control != null) {
				value = control.getValue();
			} else {
				continue;
			}
			// A null value is sent as "", so every pair holds two non-null strings.
			inputs.add(new String[] {name, value == null ? "" : value});
		}
		return inputs;
	}

	/**
	 * Gives each field the value the page set.
	 */
	public void reset() {
		// Every field that has a control is reset, buttons and unnamed fields included.
		final ArrayList elements = this.getDescendents(INPUT_FILTER, false);
		for(int i = 0; i < elements.size(); i++) {
			final BaseInputControl control = ((HTMLBaseInputElement) elements.get(i)).getInputControl();
			if(control != null) {
				control.resetInput();
			}
		}
	}
}

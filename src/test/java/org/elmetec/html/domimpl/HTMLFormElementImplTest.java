/*
 * Parses a form holding every field kind and wraps each field in the renderer control chosen by
 * its type. It then checks that getFormInputs reads values through those controls, that changes
 * made in the controls show up, and that reset brings back the parsed defaults. The controls array
 * follows the order of the form's input descendants, so the later casts by index depend on the
 * order of the markup.
 */
package org.elmetec.html.domimpl;

import static org.junit.Assert.assertEquals;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;

import org.elmetec.html.parser.HtmlParser;
import org.elmetec.html.renderer.CheckBoxGroup;
import org.elmetec.html.renderer.InputButtonControl;
import org.elmetec.html.renderer.InputCheckboxControl;
import org.elmetec.html.renderer.InputPasswordControl;
import org.elmetec.html.renderer.InputRadioControl;
import org.elmetec.html.renderer.InputSelectControl;
import org.elmetec.html.renderer.InputTextAreaControl;
import org.elmetec.html.renderer.InputTextControl;
import org.junit.Test;

public class HTMLFormElementImplTest {
	/**
	 * Joins each name/value pair as "name=value" with a space between pairs; trim drops the
	 * trailing space.
	 */
	private static String values(final HTMLFormElementImpl form) {
		final ArrayList inputs = form.getFormInputs();
		final StringBuffer sb = new StringBuffer();
		for(int i = 0; i < inputs.size(); i++) {
			final String[] pair = (String[]) inputs.get(i);
			sb.append(pair[0]).append('=').append(pair[1]).append(' ');
		}
		return sb.toString().trim();
	}

	@Test
	public void valuesAreReadThroughTheControlsAndReset() throws IOException {
		// Clears the shared checkbox group so checkboxes from earlier tests do not join this
		// form's c group.
		CheckBoxGroup.getInstance().clearAll();
		final HTMLDocumentImpl document = new HTMLDocumentImpl(null);
		new HtmlParser(document).parse(new StringReader("<form method=post><input name=t value=hello><input name=empty>"
				+ "<input type=password name=pw value=s><input type=checkbox name=c value=a checked>"
				+ "<input type=checkbox name=c value=b><input type=checkbox name=c value=c checked><input type=checkbox name=d value=x>"
				+ "<input type=radio name=r value=1><input type=radio name=r value=2 checked>"
				+ "<select name=s><option>One<option selected>Two</select><textarea name=ta>text</textarea>"
				+ "<input type=hidden name=h value=hv><input type=submit name=go value=Go><input value=noname></form>"));
		// The form is the document's first child, because this parse produces no html or body
		// wrapper around it.
		final HTMLFormElementImpl form = (HTMLFormElementImpl) document.getChildNodes().item(0);
		final ArrayList fields = form.getDescendents(new NodeFilter() {
			public boolean accept(final NodeImpl node) {
				return node instanceof HTMLBaseInputElement;
			}
		}, false);
		final Object[] controls = new Object[fields.size()];
		for(int i = 0; i < fields.size(); i++) {
			final HTMLBaseInputElement field = (HTMLBaseInputElement) fields.get(i);
			// Input elements are told apart by their type attribute, and select and textarea by
			// their tag name.
			final String type = field instanceof HTMLInputElementImpl ? ((HTMLInputElementImpl) field).getType() : field.getTagName();
			if("checkbox".equals(type)) {
				controls[i] = new InputCheckboxControl(field);
			} else if("radio".equals(type)) {
				controls[i] = new InputRadioControl(field);
			} else if("password".equals(type)) {
				controls[i] = new InputPasswordControl(field);
			} else if("select".equals(type)) {
				controls[i] = new InputSelectControl(field);
			} else if("textarea".equals(type)) {
				controls[i] = new InputTextAreaControl(field);
			} else if("submit".equals(type)) {
				controls[i] = new InputButtonControl(field);
			} else if(!"hidden".equals(type)) {
				controls[i] = new InputTextControl(field);
			}
		}
		// Checked boxes that share the name c are joined with a comma. The unchecked d, the
		// unnamed input and the submit button are left out, and empty keeps an empty value.
		final String initial = "t=hello empty= pw=s c=a,c r=2 s=Two ta=text h=hv";
		assertEquals("POST", form.getMethod());
		assertEquals(initial, values(form));

		((InputTextControl) controls[0]).setValue("changed");
		((InputCheckboxControl) controls[3]).setChecked(false);
		((InputCheckboxControl) controls[4]).setChecked(true);
		((InputCheckboxControl) controls[6]).setChecked(true);
		((InputRadioControl) controls[8]).setChecked1(false);
		((InputTextAreaControl) controls[10]).setValue("");
		// Indexes 3, 4 and 6 are c=a, c=b and d=x, and 8 is the checked radio r=2. The changes
		// give c=b,c and add d=x. No radio is checked, so r is dropped, and the emptied textarea
		// gives ta=.
		assertEquals("t=changed empty= pw=s c=b,c d=x s=Two ta= h=hv", values(form));

		// reset returns every field to the value it was parsed with.
		form.reset();
		assertEquals(initial, values(form));
	}
}

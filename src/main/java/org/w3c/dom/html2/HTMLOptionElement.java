/*
 * Declares what a select control reads and sets on each option: its label, text, value and
 * selection state.
 */
package org.w3c.dom.html2;

/**
 * An option of a select list, as the select control reads it.
 */
public interface HTMLOptionElement {
	/** The label attribute, or null when there is none. */
	public String getLabel();

	/** The text of the option. */
	public String getText();

	/** The value attribute, or null when there is none. */
	public String getValue();

	public boolean isOptionSelected();

	public void setSelected(boolean selected);
}

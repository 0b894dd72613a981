/*
 * Toggle button that carries a form value and its own checked flag, which CheckBoxGroup.getValue
 * reads, and that can be tied to a radio control returned by getRadioControl.
 */
package org.elmetec.html.renderer;

import java.awt.Image;

import org.havi.ui.HToggleButton;

public class CustomHToggleButton extends HToggleButton
{
	private String value;

	/**
	 * Set only through setChecked. The constructors' isChecked goes to the superclass state, not
	 * to this flag.
	 */
	private boolean  checked = false;

	private InputRadioControl oInputRadioControl = null;

	public CustomHToggleButton()
	{
		super();
	}

	public CustomHToggleButton(Image oCheckboxUnchecked, Image oCheckboxUnchecked1, Image oCheckboxChecked, Image oCheckboxChecked1, boolean isChecked)
	{
		// Only the first and third images are used, each filling two image slots. The second and
		// fourth are ignored.
		super(oCheckboxUnchecked, oCheckboxUnchecked, oCheckboxChecked, oCheckboxChecked, isChecked);
	}

	public CustomHToggleButton(Image oCheckboxUnchecked, Image oCheckboxUnchecked1, Image oCheckboxChecked, Image oCheckboxChecked1, boolean isChecked, InputRadioControl oInputRadioControl)
	{
		super(oCheckboxUnchecked, oCheckboxUnchecked, oCheckboxChecked, oCheckboxChecked, isChecked);
		this.oInputRadioControl = oInputRadioControl;
	}

	public void setValue(String value){
		this.value = value;
	}

	public String getValue(){
		return this.value;
	}

	public void setChecked(boolean checked){
		this.checked = checked;
	}

	public boolean getChecked(){
		return this.checked;
	}

	public InputRadioControl  getRadioControl()
	{
		return oInputRadioControl;
	}

}

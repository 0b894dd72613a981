/*
 * Keeps one shared registry that groups toggle buttons by component name, so they act as radio
 * groups and checkbox sets. Unnamed or null buttons are filed under "default". Buttons are
 * registered through addRadioButton. radioButtonSelected then switches off the other members of
 * the chosen button's group, and getValue joins the values of the group's checked members with
 * commas. clearAll empties the registry, so groups must be registered again before selection or
 * value lookup affects them.
 */
package org.elmetec.html.renderer;

import com.lorlelin.bdj.logger.BXletLogger;

import java.util.Hashtable;
import java.util.Vector;

import org.havi.ui.HToggleButton;

public class CheckBoxGroup
{
	/**
	 * Created once at class load, so every caller of getInstance shares it and its hashtable.
	 */
	private static CheckBoxGroup oCheckBoxGroup;
	private Hashtable oHashRadioButton;

	static{
		oCheckBoxGroup = new CheckBoxGroup();
	}

	private CheckBoxGroup()
	{
		oHashRadioButton = new Hashtable();
	}

	public static CheckBoxGroup getInstance(){
		return oCheckBoxGroup;
	}

	public void addRadioButton(HToggleButton oHToggleButton) {

		Vector vecRadioButtons = null;
		String sName = "default";

		if(oHToggleButton != null && oHToggleButton.getName() != null){
			sName = oHToggleButton.getName();
		}

		if(oHashRadioButton.containsKey(sName)){
			vecRadioButtons = (Vector)oHashRadioButton.get(sName);
			// Duplicates are not checked, so adding the same button twice lists it twice.
			vecRadioButtons.addElement(oHToggleButton);
		}
		else{
			vecRadioButtons = new Vector();
			vecRadioButtons.addElement(oHToggleButton);
			oHashRadioButton.put(sName, vecRadioButtons);
		}
	}

	public void clearAll(){
		oHashRadioButton.clear();
		oHashRadioButton = null;
		oHashRadioButton = new Hashtable();
	}

	public void radioButtonSelected(HToggleButton oHToggleButton)
	{
		String sButtonName = "";

		Vector vecRadioButtons = null;

		int iCount = 0;

		HToggleButton oTempHToggleButton = null;

		if(oHToggleButton != null && oHToggleButton.getName() != null){
			sButtonName = oHToggleButton.getName();
		}
		else{
			sButtonName = "default";
		}

		if(oHashRadioButton != null && oHashRadioButton.containsKey(sButtonName))
		{
			vecRadioButtons = (Vector)oHashRadioButton.get(sButtonName);
		}

		if(vecRadioButtons != null)
		{
			iCount = vecRadioButtons.size();
		}

		for(int index = 0; index < iCount; index++)
		{
			oTempHToggleButton = (HToggleButton)vecRadioButtons.elementAt(index);

			if(oTempHToggleButton != null)
			{
				// The selected button keeps its own state. A name with no registered group leaves
				// the loop empty and changes nothing.
				if(! oTempHToggleButton.equals(oHToggleButton))
				{
					oTempHToggleButton.setSwitchableState(false);
				}
			}
		}
	}

	public String getValue(CustomHToggleButton oHToggleButton)
	{
		String sButtonName = "";
		Vector vecRadioButtons = null;

		int iCount = 0;

		CustomHToggleButton oTempHToggleButton = null;

		String sValue = "";

		if(oHToggleButton != null && oHToggleButton.getName() != null)
		{
			sButtonName = oHToggleButton.getName();
		}
		else
		{
			sButtonName = "default";
		}

		if(oHashRadioButton != null && oHashRadioButton.containsKey(sButtonName))
		{
			vecRadioButtons = (Vector)oHashRadioButton.get(sButtonName);
		}

		if(vecRadioButtons != null)
		{
			iCount = vecRadioButtons.size();
		}

		for(int index = 0; index < iCount; index++)
		{
			// Every member of the group must be a CustomHToggleButton here, or the cast throws
			// ClassCastException.
			oTempHToggleButton = (CustomHToggleButton)vecRadioButtons.elementAt(index);

			if(oTempHToggleButton != null && oTempHToggleButton.getValue() != null){
				// Reads the custom checked flag, not the switchable state. Example: values a
				// (unchecked), b and c (both checked) give "", then "b", then "b,c".
				if(oTempHToggleButton.getChecked()){
					if(index == 0){
						sValue = sValue +oTempHToggleButton.getValue();
					}
					else{
						if(sValue != null && sValue.trim().length() > 0){
							sValue = sValue +","+ oTempHToggleButton.getValue();
						}
						else if(oTempHToggleButton.getValue() != null){
							sValue = oTempHToggleButton.getValue();
						}
					}
				}
			}
		}

		// Drops one leading comma, as when the first checked value itself begins with a comma.
		if(sValue != null && sValue.startsWith(",")){
			sValue = sValue.substring(1, sValue.length());
		}

		BXletLogger.log("THE CHECK BOX GROUP VALUES ARE  RETURN :" + sValue);
		return sValue;
	}

}

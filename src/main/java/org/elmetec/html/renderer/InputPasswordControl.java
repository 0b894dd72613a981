/*
 * Password input that reuses the text input control and only replaces the widget factory, so the
 * entry echoes '*' for every typed character.
 */
package org.elmetec.html.renderer;

import com.lorlelin.bdj.custom.BHSinglelineEntryLook;

import java.awt.Color;

import org.havi.ui.HSinglelineEntry;
import org.havi.ui.HVisible;
import org.elmetec.html.domimpl.HTMLBaseInputElement;

public class InputPasswordControl extends InputTextControl{
	public InputPasswordControl(HTMLBaseInputElement modelNode) {
		super(modelNode);		
	}
	
	 /**
	  * Called by the text control in place of its own factory. A failure to set the custom look is
	  * ignored and leaves the default look. The entry starts in edit mode, with a white filled
	  * background and no border.
	  */
	 protected HSinglelineEntry createTextField() {
	    	HSinglelineEntry oHSinglelineentry = new HSinglelineEntry();
	        try {
	        	oHSinglelineentry.setLook(new BHSinglelineEntryLook());
	        } catch (Exception e) {
			}
	        oHSinglelineentry.setEditMode(true); 
	        oHSinglelineentry.setEchoChar('*');
	        oHSinglelineentry.setVisible(true);
	        oHSinglelineentry.setHorizontalAlignment(HVisible.HALIGN_LEFT);
	        oHSinglelineentry.setBackground(Color.white);	
	        oHSinglelineentry.setBordersEnabled(false);
	        oHSinglelineentry.setBackgroundMode(HVisible.BACKGROUND_FILL);
	        return oHSinglelineentry;
	    }
}

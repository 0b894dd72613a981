/*
 * Shows an HTML checkbox input as a HAVi toggle button drawn with two PNG images, one for checked
 * and one for unchecked. The constructor builds the button, copies the element's name and value
 * onto it, adds it to the shared CheckBoxGroup and ends by calling resetInput. resetInput links
 * the DOM element back to this control and shows the state given by the checked attribute. It also
 * creates the MediaTracker that setChecked reuses, so setChecked depends on the constructor having
 * finished. getValue asks the group for the widget's value, and only while the box is checked.
 */
package org.elmetec.html.renderer;

import com.lorlelin.bdj.browser.BBDJBrowser;
import com.lorlelin.bdj.logger.BXletLogger;

import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import org.havi.ui.HVisible;
import org.havi.ui.event.HActionListener;
import org.havi.ui.event.HFocusListener;
import org.elmetec.html.domimpl.HTMLBaseInputElement;
import org.elmetec.html.domimpl.HTMLElementImpl;
import org.elmetec.html.domimpl.HTMLInputElementImpl;
import org.elmetec.util.gui.WrapperLayout;

public class InputCheckboxControl extends BaseInputControl {
	private CustomHToggleButton widget = null;
	/**
	 * Created in resetInput and kept for setChecked. Each call adds its image again, and
	 * waitForAll blocks until every image added so far has loaded.
	 */
	MediaTracker tracker;
	private boolean isChecked = false;
	Image oCheckboxChecked;
	Image oCheckboxUnchecked;
	public InputCheckboxControl(final HTMLBaseInputElement modelNode) {
		super(modelNode);
		// Toolkit.createImage with a path loads the pixels lazily, which is why the tracker waits
		// before an image is shown.
		this.oCheckboxChecked = Toolkit.getDefaultToolkit().createImage("images/checkbox_checked.PNG");
		this.oCheckboxUnchecked = Toolkit.getDefaultToolkit().createImage("images/checkbox_unchecked.PNG");
		this.setLayout(WrapperLayout.getInstance()); 		
		// The button gets the unchecked image twice, then the checked image twice, plus isChecked,
		// which is still false here because the checked attribute is read only further down.
		widget = new CustomHToggleButton(this.oCheckboxUnchecked, this.oCheckboxUnchecked, this.oCheckboxChecked, this.oCheckboxChecked, this.isChecked);
		widget.setValue(this.controlElement.getAttribute("value"));
		CheckBoxGroup oCheckBoxGroup = CheckBoxGroup.getInstance();
		widget.setName(this.controlElement.getAttribute("name"));
		// Every checkbox joins the one CheckBoxGroup instance, and getValue later asks that same
		// instance for this widget's value.
		oCheckBoxGroup.addRadioButton(this.widget);
		String checkedVal  = this.controlElement.getAttribute("checked");		
		// The checked attribute checks the box whatever its value: "checked", "" and "true" alike.
		this.isChecked =(checkedVal != null);	
		widget.setChecked(this.isChecked);
		widget.addKeyListener(new KeyListener() {
			@Override
			public void keyTyped(KeyEvent e) {
				throw new UnsupportedOperationException("Not supported yet.");
			}

			@Override
			public void keyPressed(KeyEvent e) {
				throw new UnsupportedOperationException("Not supported yet.");
			}

			@Override
			public void keyReleased(KeyEvent e) {
				throw new UnsupportedOperationException("Not supported yet.");
			}
		});
		
		widget.addHFocusListener(new HFocusListener() {
			@Override
			public void focusGained(FocusEvent e) {
				throw new UnsupportedOperationException("Not supported yet.");
			}

			@Override
			public void focusLost(FocusEvent e) {
				throw new UnsupportedOperationException("Not supported yet.");
			}
		});
		
		widget.addHActionListener(new HActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				throw new UnsupportedOperationException("Not supported yet.");
			}

		});
		this.add(this.widget);
		this.resetInput();
	}
	
 
	/**
	 * Puts the box back to what the markup says, dropping any setChecked made since. It hands this
	 * control to the input element, reads the checked attribute and makes a new tracker. It then
	 * waits for the matching image and sets it for ACTIONED_STATE when checked, or NORMAL_STATE
	 * when not. If the wait is interrupted, that image field becomes null and stays null for later
	 * calls.
	 */
	public void resetInput() {
		final HTMLElementImpl oControlElement = controlElement;
		if(this.controlElement != null && this.controlElement instanceof HTMLInputElementImpl) {
			final HTMLInputElementImpl inputElement = (HTMLInputElementImpl) this.controlElement;
			inputElement.setInputControl(this);
		}		
		this.isChecked = false;
		String checkedVal  = oControlElement.getAttribute("checked");
		if(checkedVal != null) {
			this.isChecked = true;
		}
		widget.setChecked(isChecked);
		CustomHToggleButton checkBox = this.widget;
		this.tracker = new MediaTracker(this);				
		checkBox.setSwitchableState(this.isChecked);
		checkBox.setChecked(this.isChecked);
		if(this.isChecked)	{
			tracker.addImage(oCheckboxChecked, 130);
			try {
				tracker.waitForAll();
			} catch (InterruptedException e) {
				oCheckboxChecked = null;
			}		
			checkBox.setGraphicContent(oCheckboxChecked, HVisible.ACTIONED_STATE);
		} else {
			tracker.addImage(oCheckboxUnchecked, 128);
			try {
				tracker.waitForAll();
			} catch (InterruptedException e) {
				oCheckboxUnchecked = null;
			}		
			this.isChecked = false;
			checkBox.setGraphicContent(oCheckboxUnchecked, HVisible.NORMAL_STATE);
		}		
		checkBox.setBordersEnabled(false);
		checkBox.setVisible(true);
		widget = checkBox;
		widget.repaint();
		
	}


	 public void reset(int availWidth, int availHeight) {
	        super.reset(availWidth, availHeight);
	    }
	 public void click() {
        // Enter on the box takes the controller's Enter path, with this control's element and no
        // event.
        final HtmlController controller = HtmlController.getInstance();
        controller.onEnterPressed(this.controlElement, null);
     }
	 
	public boolean getChecked() {
		return this.isChecked;
	}

	
	/**
	 * Uses the tracker made by resetInput. It sets the field and the button's switchable and
	 * checked states, then waits for the matching image and shows it, without reading the
	 * attribute.
	 */
	public void setChecked(final boolean checked) {
		if (BBDJBrowser.bDebuglogOn) {BXletLogger.log("Entering -> InputCheckboxControl  :setChecked()");}
		this.isChecked = checked;
		this.widget.setSwitchableState(checked);
		this.widget.setChecked(checked);
		if(checked) {										
			tracker.addImage(oCheckboxChecked, 130);	
			try {
				tracker.waitForAll();
			} catch (InterruptedException e) {
				oCheckboxChecked = null;
			}					
			this.widget.setGraphicContent(oCheckboxChecked, HVisible.ACTIONED_STATE);			
		}else {
			tracker.addImage(oCheckboxUnchecked, 128);	
			try {
				tracker.waitForAll();
			} catch (InterruptedException e) {
				oCheckboxUnchecked = null;
			}					
			this.widget.setGraphicContent(oCheckboxUnchecked, HVisible.NORMAL_STATE);			
		}
		if (BBDJBrowser.bDebuglogOn) {BXletLogger.log("Exiting -> InputCheckboxControl  :setChecked()");}
		
	}
	
	public void setDisabled(final boolean disabled) {
		super.setDisabled(disabled);
		// The button is disabled as well, so it stops taking input while the control is disabled.
		this.widget.setEnabled(!disabled);
	}
	
	/**
	 * Returns "" while unchecked. Once checked, it returns what the group holds for this widget,
	 * which the constructor set from the value attribute.
	 */
	public String getValue() {
		String strValue = "";
		if(this.isChecked) {
			CheckBoxGroup oCheckBoxGroup = CheckBoxGroup.getInstance();
			strValue = oCheckBoxGroup.getValue(this.widget);	
		}
		return strValue;
	}

	/**
	 * Unlike getValue, this ignores the checked state and gives the value attribute, or "" when it
	 * is absent.
	 */
	public String getCheckBoxValue() {
		String str = "";
		if(this.controlElement.getAttribute("value") != null)	{
			str =	this.controlElement.getAttribute("value");
		}
		return str;
	}
}

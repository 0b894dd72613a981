/*
 * Shows an HTML radio input as a HAVi toggle button drawn with radio images. The constructor adds
 * the button to the CheckBoxGroup singleton, the same one checkboxes join. It also wires key and
 * action listeners that report the button to that group as selected. It ends with resetInput,
 * which links the DOM element to this control, shows the state from the checked attribute and
 * creates the MediaTracker that setChecked reuses. getValue reads the value attribute from the
 * element rather than from the group.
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

import org.havi.ui.HToggleButton;
import org.havi.ui.HVisible;
import org.havi.ui.event.HActionListener;
import org.havi.ui.event.HFocusListener;
import org.elmetec.html.domimpl.HTMLBaseInputElement;
import org.elmetec.html.domimpl.HTMLElementImpl;
import org.elmetec.html.domimpl.HTMLInputElementImpl;
import org.elmetec.util.gui.WrapperLayout;

/**
 * Radio control registered with the shared CheckBoxGroup. The group is told each time this
 * button is selected.
 */
public class InputRadioControl extends BaseInputControl {

	private HToggleButton widget = null;
	MediaTracker tracker;
	private boolean isChecked = false;
	Image oCheckboxChecked;
	Image oCheckboxUnchecked;
	private final CheckBoxGroup oRadioButtonGroup;
	public InputRadioControl(final HTMLBaseInputElement modelNode) {
		super(modelNode);
		this.oCheckboxChecked = Toolkit.getDefaultToolkit().createImage("images/radio_checked.PNG");
		this.oCheckboxUnchecked = Toolkit.getDefaultToolkit().createImage("images/radio_unchecked.PNG");
		this.oRadioButtonGroup = CheckBoxGroup.getInstance();
		this.setLayout(WrapperLayout.getInstance()); 		
		// Unlike the checkbox control, this one also passes itself to the button.
		this.widget = new CustomHToggleButton(this.oCheckboxUnchecked, this.oCheckboxUnchecked, this.oCheckboxChecked, this.oCheckboxChecked, this.isChecked, this);
		widget.setName(this.controlElement.getAttribute("name"));
		this.oRadioButtonGroup.addRadioButton(this.widget);
		String checkedVal  = this.controlElement.getAttribute("checked");		
		// The checked attribute checks the button whatever its value, an empty one too.
		this.isChecked =(checkedVal != null);
		// Only the switchable state is set here. resetInput sets it again and picks the image.
		widget.setSwitchableState(this.isChecked);
		// Pressed, typed and released events each report this button, so one keystroke reports it
		// once for each of those events that arrives.
		widget.addKeyListener(new KeyListener() {
			@Override
			public void keyTyped(KeyEvent e) {
				 oRadioButtonGroup.radioButtonSelected(widget);
			}

			@Override
			public void keyPressed(KeyEvent e) {
				oRadioButtonGroup.radioButtonSelected(widget);
			}

			@Override
				public void keyReleased(KeyEvent e) {
					oRadioButtonGroup.radioButtonSelected(widget);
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
				oRadioButtonGroup.radioButtonSelected(widget);
			}
		});
		this.add(this.widget);
		this.resetInput();
	}

	 /**
	  * Puts the button back to the markup's checked attribute and shows the matching image, as the
	  * checkbox control does. The group is not called here, and the button's own checked flag is
	  * not set.
	  */
	 public void resetInput() {
			final HTMLElementImpl oControlElement = controlElement;
			if(this.controlElement != null && this.controlElement instanceof HTMLInputElementImpl) {
				final HTMLInputElementImpl inputElement = (HTMLInputElementImpl) this.controlElement;
				inputElement.setInputControl(this);
			}		
			String checkedVal  = oControlElement.getAttribute("checked");		
			this.isChecked =(checkedVal != null);
			HToggleButton checkBox = this.widget;
			this.tracker = new MediaTracker(this);				
			checkBox.setSwitchableState(this.isChecked);
			if(this.isChecked)		{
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
	 
	 /**
	  * Enter on the button takes the controller's Enter path, with this control's element and no
	  * event.
	  */
	 public void click() {
        final HtmlController controller = HtmlController.getInstance();
        controller.onEnterPressed(this.controlElement, null);
     }
	 
	public boolean getChecked() {
		return this.isChecked;
	}
	
	/**
	 * Changes only the field. The button, the image and the group stay as they were, while
	 * getChecked and getValue follow the new value.
	 */
	public void setChecked1(boolean cond) {
		this.isChecked = cond;
	}

	
	 /**
	  * The group is notified only when checked, before the image changes. The switchable state
	  * follows checked.
	  */
	 public void setChecked(final boolean checked) {
		 if (BBDJBrowser.bDebuglogOn) {BXletLogger.log("Entering -> InputCheckboxControl  :setChecked()");}
	        this.isChecked = checked;
	        if(checked) {									
	            this.oRadioButtonGroup.radioButtonSelected(widget);
	            widget.setSwitchableState(checked);
	            // Uses the tracker made by resetInput. An interrupted wait leaves the image field
	            // null for later calls.
	            tracker.addImage(oCheckboxChecked, 130);	
	            try {
	                tracker.waitForAll();
	            } catch (InterruptedException e) {
	                oCheckboxChecked = null;
	            }                                	
	            widget.setGraphicContent(oCheckboxChecked, HVisible.ACTIONED_STATE);	
	        }else {
	            // Unchecking does not call the group.
	            widget.setSwitchableState(checked);
	            tracker.addImage(oCheckboxUnchecked, 128);	
	            try {
	                tracker.waitForAll();
	            } catch (InterruptedException e) {
	                oCheckboxUnchecked = null;
	            }                                	
	            widget.setGraphicContent(oCheckboxUnchecked, HVisible.NORMAL_STATE);	
	        }
	        if (BBDJBrowser.bDebuglogOn) {BXletLogger.log("Exiting -> InputCheckboxControl  :setChecked()");}
	    }
	
	public void setDisabled(final boolean disabled) {
		super.setDisabled(disabled);
		this.widget.setEnabled(!disabled);
	}
	
	/**
	 * While checked, returns the value attribute exactly as the element gives it, with no ""
	 * default like getCheckBoxValue in the checkbox control. When unchecked it returns "".
	 */
	public String getValue() {
		if(this.getChecked()) {
			return this.controlElement.getAttribute("value");
		}
		return "";
		
		
	}
}

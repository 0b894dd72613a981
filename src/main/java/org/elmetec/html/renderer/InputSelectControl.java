/*
 * Shows an HTML select element as a HAVi HListGroup. resetItemList runs from the constructor and
 * from resetInput. It registers this control with the select element and rebuilds one list item
 * per option descendant. Alongside, it fills an OptionItem array in the same order, so a list
 * index maps straight back to its option. It copies each option's selected flag, the multiple flag
 * and the text colour onto the list. getSelectedValues maps the list's selected indices through
 * that array, and getValue joins the results with commas.
 */
package org.elmetec.html.renderer;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;
import java.util.Iterator;

import org.havi.ui.HListElement;
import org.havi.ui.HListGroup;
import org.havi.ui.HListGroupLook;
import org.havi.ui.HVisible;
import org.havi.ui.event.HItemEvent;
import org.havi.ui.event.HItemListener;
import org.elmetec.html.domimpl.HTMLBaseInputElement;
import org.elmetec.html.domimpl.HTMLOptionsCollectionImpl;
import org.elmetec.html.domimpl.HTMLSelectElementImpl;
import org.elmetec.html.style.RenderState;
import org.elmetec.util.gui.WrapperLayout;
import org.w3c.dom.html2.HTMLOptionElement;

public class InputSelectControl extends BaseInputControl {
	
	private String strText;
	private int nOptions;
	/**
	 * HLE and oOptionItems are parallel arrays indexed by list position and sized from the
	 * element's option count.
	 */
	private HListElement[] HLE;  
	private OptionItem[] oOptionItems;
	private HListGroup oHlistGrp = null;
	private HListGroupLook listGrpLook;
	boolean bMultiple; 
	
	/**
	 * Static fields are shared by every select control, and each rebuild overwrites textColor.
	 */
	public static int DEFAULT_NO_ELEMENTS = 2;
	public static final int DEFAULT_START = 10;
	public static int curheight;
	public static int curwidth;
	public static Color textColor;
	
	public InputSelectControl(final HTMLBaseInputElement modelNode) {
		super(modelNode);
		this.setLayout(WrapperLayout.getInstance()); 		
		oHlistGrp = new HListGroup();
		oHlistGrp.addKeyListener(new KeyListener() {
			
			@Override
			public void keyTyped(KeyEvent e) {
				
			}
			
			@Override
			public void keyReleased(KeyEvent e) {
				
			}
			
			@Override
			public void keyPressed(KeyEvent e) {
				
			} 
		});
		
		oHlistGrp.addItemListener(new HItemListener() {
			
			@Override
			public void selectionChanged(HItemEvent arg0) {
							
			}
			
			@Override
			public void currentItemChanged(HItemEvent arg0) {
				
			}
		});
		
		oHlistGrp.addFocusListener(new FocusListener() {
			
			@Override
			public void focusLost(FocusEvent e) {
				
			}
			
			@Override
			public void focusGained(FocusEvent e) {
				
			}
		});
		this.add(oHlistGrp);
		resetItemList();
	}
	
	private void resetItemList() {
		
		final HTMLSelectElementImpl selectElement = (HTMLSelectElementImpl) this.controlElement;
		if(this.controlElement != null && this.controlElement instanceof HTMLSelectElementImpl) {
			final HTMLSelectElementImpl elInputElement = (HTMLSelectElementImpl) this.controlElement;
			elInputElement.setInputControl(this);
		}
		final RenderState renderState = selectElement.getRenderState();
		nOptions = selectElement.getLength();
		bMultiple = selectElement.getMultiple();
		textColor = renderState.getColor();
		final HListGroup HLG = oHlistGrp;		
		HLG.setMultiSelection(bMultiple);
		// A reset builds the list again, so the items of the last build go first.
		HLG.removeAllItems();
		HLE = new HListElement[nOptions]; 
		oOptionItems = new OptionItem[nOptions];
		// Options come back in document order. An option's place in this list is both its list
		// index and its array index.
		final ArrayList list = selectElement.getDescendents(HTMLOptionsCollectionImpl.OPTION_FILTER, false);
		final Iterator i = list.iterator();
		int index = 0;
		int maxlength = 0;
		int length;
		while(i.hasNext()) {
			HTMLOptionElement option = (HTMLOptionElement)i.next();
			OptionItem item = new OptionItem(option);
			HLE[index] = new HListElement(item.caption);
			oOptionItems[index] = item;
			strText = item.caption;
			length = strText.length();
			if(length > maxlength){
				maxlength = length;
			}
			boolean bIsSelected = option.isOptionSelected();
			// The item is added, then marked as the DOM says. For example, if the third option is
			// selected, index 2 is added and then set selected, so the widget opens with the
			// page's selection.
			HLG.addItem(HLE[index], index);
			HLG.setItemSelected(index, bIsSelected);
			++index;
		}
		
		// Falls back to a plain SansSerif font of size 30 when the list has no font yet.
		Font f = oHlistGrp.getFont();
		if(f == null){
			f = new Font("SansSerif", Font.PLAIN, 30);
		}
		this.oHlistGrp.setFont(f);
		HLG.setFont(f);
		// HAVi returns null here when nothing is selected. Otherwise the first selected index
		// becomes both the scroll position and the current item. For example, selections {1, 3}
		// open the list at item 1.
		int[] itemsSel = HLG.getSelectionIndices();
		if(itemsSel != null){
			HLG.setScrollPosition(itemsSel[0]);
			HLG.setCurrentItem(itemsSel[0]);
		}
		HLG.setBackground(new Color(190, 200, 235) );
		// Uses the render state's colour when there is one, and a fixed blue otherwise.
		if(textColor == null){
			HLG.setForeground(new Color(6, 130, 180));
		} else {
			HLG.setForeground(textColor);
		}
		HLG.setBackgroundMode(HVisible.BACKGROUND_FILL);
		HLG.setHorizontalAlignment(HVisible.HALIGN_LEFT);
		HLG.setVerticalAlignment(HVisible.VALIGN_TOP);    
		HLG.setOrientation(2); 
		HLG.setVisible(true);
		oHlistGrp = HLG;
		oHlistGrp.repaint();
		
		
	}
	
	
	public void reset(int availWidth, int availHeight) {
		super.reset(availWidth, availHeight);
	}
	
	/**
	 * Returns null when nothing is selected. One selected value is returned as it is, and several
	 * are joined with commas. For example, {"a", "b"} builds "a,b," and the trailing comma is then
	 * cut, giving "a,b".
	 */
	public String getValue() {
		String strValue = null;
		String tempVals[] = this.getSelectedValues();
		if(tempVals != null){
			if(tempVals.length == 0){
				strValue = "";
			} else if(tempVals.length == 1){
				strValue = tempVals[0];
			} else if(tempVals.length > 1){
				strValue = "";
				for(int i=0;i<tempVals.length; i++){
					strValue += tempVals[i];		
					strValue += ",";
				}					
			}
			
			if(strValue != null && strValue.endsWith(",")){
				strValue = strValue.substring(0, strValue.length() - 1);
			}
		}
		else 
			return null;
		return strValue;
	}
	
	
	/**
	 * Wraps one option element. Its caption is the option's label, or its text when the label is
	 * null.
	 */
	private static class OptionItem {
		private final HTMLOptionElement option;
		private final String caption;
		
		public OptionItem(final HTMLOptionElement option) {
			this.option = option;
			final String label = option.getLabel();
			if(label == null) {
				this.caption = option.getText();
			}
			else {
				this.caption = label;
			}
		}
		
		public void setSelected(final boolean value) {
			// Writes straight to the DOM option, not to the list widget.
			this.option.setSelected(value);
		}
		
		public boolean getSelected() {
			return this.option.isOptionSelected();
		}
		
		@Override
		public String toString() {
			return this.caption;
		}
		
		public String getValue() {
			// Falls back to the option's text when it has no value.
			String value = this.option.getValue();
			if(value == null) {
				value = this.option.getText();
			}
			return value;
		}
	}
	
	public boolean getMultiple() {
		// Reads the list widget's flag, which resetItemList copied from the element and
		// setMultiple may since have changed.
		return this.oHlistGrp.getMultiSelection();

	}
	
	public void setMultiple(final boolean value) {
		this.oHlistGrp.setMultiSelection(value);
	}
	
	
	public int getSelectedIndex() {
		return 0;
		
	}
	/**
	 * Each entry is the selected option's value attribute, or its text when it has none.
	 */
	public String[] getSelectedValues() {
		// Each selected index is used directly into oOptionItems, which resetItemList filled in
		// list order. Null means nothing is selected.
		int[] nSelected = oHlistGrp.getSelectionIndices();
		if(nSelected != null){
			String[] strSelValues = new String[nSelected.length];
			for(int i=0;i<nSelected.length;i++){
				strSelValues[i] = oOptionItems[nSelected[i]].getValue();
			}
			return strSelValues;
		}		
		return null;
		
	}
	public void setSelectedIndex(int value) {
		
		
	}
	public int getVisibleSize() {
		return 50; 
		
	}
	public void setVisibleSize(int value) {
		
		
	}
	public void resetInput() {
		// Rebuilds the whole list from the DOM, dropping any selection made in the widget since.
		this.resetItemList();
	}
	
	//Click action
	public void click() {
        // Enter on the list takes the controller's Enter path, with this control's element and no
        // event.
        final HtmlController controller = HtmlController.getInstance();
        controller.onEnterPressed(this.controlElement, null);
    }	
}

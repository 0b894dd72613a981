/*
 * Shows an HTML input element as a HAVi text button inside a container laid out by WrapperLayout.
 * The constructor styles the button from the element's render state and registers this control
 * with the element. reset then reapplies the foreground colour, picks the label and sizes the
 * button to fit it. Presses reach HtmlController.onPressed either through the button's action
 * listener or through click(). The widget's text content is the only place the label is kept, so
 * getValue and setValue both go through it.
 */
package org.elmetec.html.renderer;

import com.lorlelin.bdj.browser.BBDJBrowser;
import com.lorlelin.bdj.custom.BHTextLook;
import com.lorlelin.bdj.logger.BXletLogger;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import org.havi.ui.HTextButton;
import org.havi.ui.HVisible;
import org.havi.ui.event.HActionListener;
import org.elmetec.html.domimpl.HTMLAbstractUIElement;
import org.elmetec.html.domimpl.HTMLBaseInputElement;
import org.elmetec.html.domimpl.HTMLInputElementImpl;
import org.elmetec.html.style.RenderState;
import org.elmetec.util.gui.WrapperLayout;

public class InputButtonControl extends BaseInputControl {

	/**
	 * Created once in the constructor; all later label, colour and enabled changes are made on it.
	 */
	private final HTextButton widget;
	/**
	 * Background colour read from the render state at construction and returned by
	 * getOriginalColor.
	 */
	public Color originalColor;

	public InputButtonControl(final HTMLBaseInputElement modelNode) {
		super(modelNode);
		 if(BBDJBrowser.bDebuglogOn) BXletLogger.log("Entering -> InputButtonControl: InputButtonControl()");
		this.setLayout(WrapperLayout.getInstance());
		final HTextButton widget = new HTextButton();
		try {
			BHTextLook myLook = new BHTextLook();
			widget.setLook(myLook);
		} catch(Exception e) {
			// keep the default look
		}
		// Fill mode makes the button paint the background colour set below.
		widget.setBackgroundMode(HVisible.BACKGROUND_FILL);
		this.widget = widget;
		HTMLInputElementImpl element = ((HTMLInputElementImpl) this.controlElement);
		// Registers this control with the element, but only when the element is an
		// HTMLInputElementImpl.
		if(this.controlElement != null && this.controlElement instanceof HTMLInputElementImpl)
			((HTMLInputElementImpl)this.controlElement).setInputControl(this);
		// Initialize button properties
		final RenderState renderState = element.getRenderState();

		Font font2 = renderState.getFont();
		renderState.getFont().getSize();

		widget.setFont(font2);

		widget.setBordersEnabled(false);

		Color bc = renderState.getBackgroundColor();
		originalColor = bc;
		widget.setBackground(bc);
		Color fc = renderState.getColor();
		widget.setForeground(fc);
		
		this.add(widget);
		widget.addKeyListener(new KeyListener() {
			@Override
			public void keyTyped(KeyEvent e) {
			}
			@Override
			public void keyPressed(KeyEvent e) {
				
			}
			@Override
			public void keyReleased(KeyEvent e) {
				
			}
		});
		widget.addHActionListener(new HActionListener() {
			@Override
			public void actionPerformed(final ActionEvent event) {
				final HTMLAbstractUIElement uiElement = (HTMLAbstractUIElement) InputButtonControl.this.controlElement;
				// Buttons with an onclick handler are not pressed here
				if(uiElement.getAttribute("onclick") == null) {
					// No event is passed and both coordinates are zero, so the element alone
					// identifies what was pressed.
					HtmlController.getInstance().onPressed(controlElement, null, 0, 0);
				}
			}
		});
		 if(BBDJBrowser.bDebuglogOn) BXletLogger.log("Exiting -> InputButtonControl: InputButtonControl()");
	}
	
	/**
	 * Maps the element's type case-insensitively to "Submit" or "Reset"; any other type, including
	 * null, gives null.
	 */
	public String buttonType() {
		final HTMLInputElementImpl element = (HTMLInputElementImpl) this.controlElement;
		final String type = element.getType();
		String ret = null;
		if ("submit".equalsIgnoreCase(type)) {
			ret = "Submit";
		} else if ("reset".equalsIgnoreCase(type)) {
			ret = "Reset";
		}
		return ret;
	}

	/**
	 * Reapplies ruicontrol's foreground colour only when it has one, then chooses the label and
	 * resizes the button for it.
	 */
	public void reset(final int availWidth, final int availHeight) {
		 if(BBDJBrowser.bDebuglogOn) BXletLogger.log("Entering -> InputButtonControl: reset()");
		super.reset(availWidth, availHeight);
		final RUIControl ruiControl = this.ruicontrol;
		final HTextButton button = this.widget;
		final Color foregroundColor = ruiControl.getForegroundColor();
		if (foregroundColor != null) {
			button.setForeground(foregroundColor);
		}
		final HTMLInputElementImpl element = (HTMLInputElementImpl) this.controlElement;
		String text = element.getAttribute("value");
		// An absent or empty value attribute falls back to a label chosen by type; any other type
		// gets an empty label, which still receives the padding.
		if (text == null || text.length() == 0) {
			final String type = element.getType();
			if ("submit".equalsIgnoreCase(type)) {
				text = "Submit Query";
			} else if ("reset".equalsIgnoreCase(type)) {
				text = "Reset";
			} else {
				text = "";
			}
		}
		FontMetrics fm = button.getFontMetrics(this.widget.getFont()); 
		Rectangle insets = new Rectangle(7,7,5,5);
		int pw = 0;
		int len = text.length();
		int ph = 0;
		// Width treats every character as being as wide as '0': with a 10-pixel '0', "Reset" gives
		// 7 + 5 + 10 * 5 = 62 pixels, and a 20-pixel line height gives a height of 20 + 7 + 5 =
		// 32.
		pw = insets.y+insets.height+(fm.charWidth('0') * len );
		ph = fm.getHeight() + insets.x + insets.width;
		button.setSize(pw,ph);
		element.getAttribute("Font");
		// The label is written for all states, whereas setValue changes only the normal state.
		button.setTextContent(text,HVisible.ALL_STATES);
		 if(BBDJBrowser.bDebuglogOn) BXletLogger.log("Exiting -> InputButtonControl: reset()");
	}

	/**
	 * Reports the press directly, skipping the onclick check that the action listener applies.
	 */
	public void click() {
		 if(BBDJBrowser.bDebuglogOn) BXletLogger.log("Entering -> InputButtonControl: click()");
		HtmlController.getInstance().onPressed(controlElement, null, 0, 0);
		 if(BBDJBrowser.bDebuglogOn) BXletLogger.log("Exiting -> InputButtonControl: click()");
	}

	public String getValue() {
		// Reads the normal-state label, which reset and setValue both write.
		return this.widget.getTextContent(HVisible.NORMAL_STATE);
	}

	public void setDisabled(final boolean disabled) {
		super.setDisabled(disabled);
		// Keeps the widget's enabled flag in step with the control's disabled state.
		this.widget.setEnabled(!disabled);
	}

	public void setValue(final String value) {
		this.widget.setTextContent(value,HVisible.NORMAL_STATE);
	}

	public void resetInput() {
	}

	public Color getOriginalColor() {
		return originalColor;
	}

}

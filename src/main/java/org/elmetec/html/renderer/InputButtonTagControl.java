/*
 * Shows an HTML button element as a HAVi text button. It is built, sized and read in the same way
 * as the input-button control. The label comes from the element's inner HTML instead of a value
 * attribute, and the button starts enabled or disabled according to the element. Every activation
 * of the button is passed to HtmlController.onPressed, with no onclick check. The widget shows no
 * label until reset or setValue sets one, because the constructor writes no text.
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

import org.havi.ui.HTextButton;
import org.havi.ui.HVisible;
import org.havi.ui.event.HActionListener;
import org.elmetec.html.domimpl.HTMLBaseInputElement;
import org.elmetec.html.domimpl.HTMLButtonElementImpl;
import org.elmetec.html.domimpl.HTMLInputElementImpl;
import org.elmetec.html.style.RenderState;
import org.elmetec.util.gui.WrapperLayout;

public class InputButtonTagControl extends BaseInputControl {

	/**
	 * Created once in the constructor; label, colour and enabled changes are all made on it.
	 */
	private final HTextButton widget;
	/**
	 * Background colour read from the render state at construction and returned by
	 * getOriginalColor.
	 */
	public Color originalColor;

	public InputButtonTagControl(final HTMLBaseInputElement modelNode) {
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
		HTMLButtonElementImpl element = ((HTMLButtonElementImpl) this.controlElement);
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
		
		// The starting enabled state mirrors the element's disabled flag; setDisabled keeps it in
		// step afterwards.
		boolean bdisabled = element.isDisabled();
		widget.setEnabled(!bdisabled);
		
		widget.setVisible(true);
		
		this.add(widget);
		widget.addHActionListener(new HActionListener() {
			@Override
			public void actionPerformed(final ActionEvent event) {
				 // Any activation reports a press, whether or not the element has an onclick
				 // attribute.
				 HtmlController.getInstance().onPressed(controlElement, null, 0, 0);
			}
		});
		 if(BBDJBrowser.bDebuglogOn) BXletLogger.log("Exiting -> InputButtonControl: InputButtonControl()");
	}
	
	/**
	 * Maps the element's type case-insensitively to "Submit" or "Reset"; any other type, including
	 * null, gives null.
	 */
	public String buttonType() {
		final HTMLButtonElementImpl element = (HTMLButtonElementImpl) this.controlElement;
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
	 * Reapplies ruicontrol's foreground colour only when it has one, then takes the label from the
	 * inner HTML and resizes the button for it.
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
		final HTMLButtonElementImpl element = (HTMLButtonElementImpl) this.controlElement;
		String text = null;
		// The inner HTML is used unchanged as the label; if reading it throws, the stack trace is
		// printed and the default label for the type is used instead.
		try {
			text = this.controlElement.getInnerHTML();
		} catch(Exception e) {
			e.printStackTrace();
		}
		// An empty or missing inner HTML falls back to a label chosen by type; other types get an
		// empty label but still the padding.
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
		// Width assumes every character is as wide as '0': "OK" with a 12-pixel '0' gives 7 + 5 +
		// 12 * 2 = 36 pixels, and the height is the font's line height plus 12.
		pw = insets.y+insets.height+(fm.charWidth('0') * len );
		ph = fm.getHeight() + insets.x + insets.width;
		button.setSize(pw,ph);
		element.getAttribute("Font");
		// The label is written for all states, whereas setValue changes only the normal state.
		button.setTextContent(text,HVisible.ALL_STATES);
		 if(BBDJBrowser.bDebuglogOn) BXletLogger.log("Exiting -> InputButtonControl: reset()");
	}

	/**
	 * Reports the press directly, the same way the action listener does.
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

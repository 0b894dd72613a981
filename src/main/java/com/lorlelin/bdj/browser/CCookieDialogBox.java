/*
 * Builds a fixed 1000 by 120 container whose whole area is one text button showing the given
 * message on a filled, coloured background.
 */
package com.lorlelin.bdj.browser;

import java.awt.Color;
import java.awt.Rectangle;

import org.havi.ui.HContainer;
import org.havi.ui.HTextButton;
import org.havi.ui.HVisible;

public class CCookieDialogBox extends HContainer{
	
	public CCookieDialogBox(String sMessage)
	{

		Color oColor = new Color(0x69B2);
		
		setBounds(new Rectangle(0, 0, 1000, 120));
		setVisible(true);        
		
		HTextButton oHTextButton = new HTextButton();
		oHTextButton.setBounds(0, 0, 1000, 120);
		oHTextButton.setTextContent(sMessage, HVisible.NORMAL_STATE);
		oHTextButton.setBackground(oColor);
		// HAVi visibles do not fill their background by default, so without this mode the colour
		// would not be painted.
		oHTextButton.setBackgroundMode(HVisible.BACKGROUND_FILL);
		add(oHTextButton);

	}
}

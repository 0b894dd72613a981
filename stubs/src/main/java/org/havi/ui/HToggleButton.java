/*
 * Stand-in for the player's platform class org.havi.ui.HToggleButton (see README.md).
 */
package org.havi.ui;

import java.awt.Image;

/**
 * A button that is switched on or off. While on it is in an actioned state and shows the actioned
 * image; Enter switches it and tells its HActionListeners.
 */
public class HToggleButton extends HGraphicButton
{
	public HToggleButton()
	{
	}

	public HToggleButton(Image image)
	{
		super(image);
	}

	public HToggleButton(Image image, int x, int y, int width, int height)
	{
		super(image, x, y, width, height);
	}

	public HToggleButton(Image image, int x, int y, int width, int height, boolean state)
	{
		this(image, x, y, width, height);
		setSwitchableState(state);
	}

	/** Images for the normal, focused, actioned and actioned-focused states, and the state. */
	public HToggleButton(Image image, Image imageFocus, Image imageAction, Image imageActionFocus, boolean state)
	{
		super(image);
		setGraphicContent(imageFocus, FOCUSED_STATE);
		setGraphicContent(imageAction, ACTIONED_STATE);
		setGraphicContent(imageActionFocus, ACTIONED_FOCUSED_STATE);
		setSwitchableState(state);
	}

	public HToggleButton(Image image, Image imageFocus, Image imageAction, Image imageActionFocus, int x, int y, int width, int height, boolean state)
	{
		this(image, imageFocus, imageAction, imageActionFocus, state);
		setBounds(x, y, width, height);
	}

	public void setSwitchableState(boolean state)
	{
		actioned = state;
		repaint();
	}

	/** Enter switches the state, then tells the listeners. */
	void action()
	{
		// No HToggleGroup is kept here, so unlike grouped HAVi toggle buttons, switching one on
		// never switches another off.
		setSwitchableState(!actioned);
		super.action();
	}
}

/*
 * Stand-in for the player's platform class org.havi.ui.HGraphicButton (see README.md).
 */
package org.havi.ui;

import java.awt.Image;
import java.util.Vector;

import org.havi.ui.event.HActionListener;

/**
 * An image button: Enter, while it has the focus, tells its HActionListeners.
 */
public class HGraphicButton extends HIcon
{
	private static HGraphicLook defaultLook = new HGraphicLook();

	public HGraphicButton()
	{
		actionListeners = new Vector();
	}

	public HGraphicButton(Image image)
	{
		super(image);
		actionListeners = new Vector();
	}

	public HGraphicButton(Image image, int x, int y, int width, int height)
	{
		super(image, x, y, width, height);
		actionListeners = new Vector();
	}

	/** A button with images for the normal, the focused and the actioned states. */
	public HGraphicButton(Image image, Image imageFocus, Image imageAction)
	{
		this(image);
		setGraphicContent(imageFocus, FOCUSED_STATE);
		setGraphicContent(imageAction, ACTIONED_STATE);
		setGraphicContent(imageAction, ACTIONED_FOCUSED_STATE);
	}

	public HGraphicButton(Image image, Image imageFocus, Image imageAction, int x, int y, int width, int height)
	{
		this(image, imageFocus, imageAction);
		setBounds(x, y, width, height);
	}

	HLook defaultLook()
	{
		return defaultLook;
	}

	public static void setDefaultLook(HGraphicLook look)
	{
		defaultLook = look;
	}

	public static HGraphicLook getDefaultLook()
	{
		return defaultLook;
	}

	public void addHActionListener(HActionListener l)
	{
		actionListeners.addElement(l);
	}

	public void setActionCommand(String command)
	{
		actionCommand = command;
	}

	public String getActionCommand()
	{
		return actionCommand;
	}
}

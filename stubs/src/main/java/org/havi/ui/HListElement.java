/*
 * Stand-in for the player's platform class org.havi.ui.HListElement (see README.md).
 */
package org.havi.ui;

import java.awt.Image;

/**
 * An item of an HListGroup: a label and an optional icon.
 */
public class HListElement
{
	private String label;
	private Image icon;

	public HListElement(String label)
	{
		this.label = label;
	}

	public HListElement(Image icon, String label)
	{
		this.icon = icon;
		this.label = label;
	}

	public String getLabel()
	{
		return label;
	}

	public Image getIcon()
	{
		return icon;
	}
}

/*
 * Stand-in for the player's platform class org.havi.ui.HBackgroundConfigTemplate (see README.md).
 * The constant values are the platform's.
 */
package org.havi.ui;

import java.util.Hashtable;

/**
 * What a background configuration should have: a priority for each preference.
 */
public class HBackgroundConfigTemplate
{
	public static final int REQUIRED = 1;
	public static final int PREFERRED = 2;
	public static final int DONT_CARE = 3;
	public static final int STILL_IMAGE = 11;

	private final Hashtable priorities = new Hashtable();

	public HBackgroundConfigTemplate()
	{
	}

	public void setPreference(int preference, int priority)
	{
		priorities.put(new Integer(preference), new Integer(priority));
	}

	/** The priority of the preference, DONT_CARE when none was set. */
	public int getPreferencePriority(int preference)
	{
		Integer priority = (Integer) priorities.get(new Integer(preference));
		return priority == null ? DONT_CARE : priority.intValue();
	}
}

/*
 * Stand-in for the player's platform class org.havi.ui.HBackgroundDevice (see README.md).
 */
package org.havi.ui;

import org.davic.resources.ResourceClient;

/**
 * The background layer behind the scenes. Any client may reserve it.
 */
public class HBackgroundDevice
{
	private HBackgroundConfiguration current = new HBackgroundConfiguration();

	HBackgroundDevice()
	{
	}

	/** A still-image configuration when the template requires or prefers one, else a plain one. */
	public HBackgroundConfiguration getBestConfiguration(HBackgroundConfigTemplate template)
	{
		int priority = template.getPreferencePriority(HBackgroundConfigTemplate.STILL_IMAGE);
		if(priority == HBackgroundConfigTemplate.REQUIRED || priority == HBackgroundConfigTemplate.PREFERRED)
			return new HStillImageBackgroundConfiguration();
		return new HBackgroundConfiguration();
	}

	public boolean reserveDevice(ResourceClient client)
	{
		// Always granted and never recorded, so two clients can both hold the device; HAVi can
		// refuse.
		return true;
	}

	public boolean setBackgroundConfiguration(HBackgroundConfiguration configuration)
	{
		current = configuration;
		return true;
	}
}

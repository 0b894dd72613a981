/*
 * Stand-in for the player's platform class org.bluray.net.BDLocator (the real one runs only inside
 * a Blu-ray player; see README.md). Written from the project's callers.
 */
package org.bluray.net;

import org.davic.net.InvalidLocatorException;
import org.davic.net.Locator;

/**
 * The locator of a title of the disc: bd://<title number in hex>.
 */
public class BDLocator extends Locator
{
	public static final int NOTLOCATED = -1;

	private final int titleNumber;

	/** Parses bd://<hex title>; anything else is refused. */
	public BDLocator(String url) throws InvalidLocatorException
	{
		super(url);
		if(url == null || !url.startsWith("bd://"))
			throw new InvalidLocatorException("not a bd:// locator: " + url);
		try
		{
			titleNumber = Integer.parseInt(url.substring(5), 16);
		}
		catch(NumberFormatException e)
		{
			throw new InvalidLocatorException("no hex title number: " + url);
		}
	}

	public int getTitleNumber()
	{
		return titleNumber;
	}
}

/*
 * Stand-in for the player's platform class org.davic.net.Locator (see README.md).
 */
package org.davic.net;

/**
 * A locator given by its URL.
 */
public class Locator implements javax.tv.locator.Locator
{
	protected String url;

	public Locator(String url)
	{
		this.url = url;
	}

	public String toExternalForm()
	{
		return url;
	}

	public String toString()
	{
		return url;
	}
}

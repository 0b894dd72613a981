/*
 * Stand-in for the player's platform class org.davic.net.InvalidLocatorException (see README.md).
 */
package org.davic.net;

/**
 * Thrown for a locator URL that is not well formed.
 */
public class InvalidLocatorException extends javax.tv.locator.InvalidLocatorException
{
	public InvalidLocatorException(String reason)
	{
		super(null, reason);
	}
}

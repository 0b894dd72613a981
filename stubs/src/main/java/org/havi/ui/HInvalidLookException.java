/*
 * Stand-in for the player's platform class org.havi.ui.HInvalidLookException (see README.md).
 */
package org.havi.ui;

/**
 * Thrown when a look is given to a component that it cannot draw.
 */
public class HInvalidLookException extends Exception
{
	public HInvalidLookException()
	{
	}

	public HInvalidLookException(String message)
	{
		super(message);
	}
}

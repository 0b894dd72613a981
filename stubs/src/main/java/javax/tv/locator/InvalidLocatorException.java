/*
 * Stand-in for the player's platform class javax.tv.locator.InvalidLocatorException (see
 * README.md).
 */
package javax.tv.locator;

/**
 * Thrown for a locator that names nothing the player has.
 */
public class InvalidLocatorException extends Exception
{
	public InvalidLocatorException(Locator locator, String reason)
	{
		// The locator is dropped; the JavaTV class keeps it for getInvalidLocator.
		super(reason);
	}
}

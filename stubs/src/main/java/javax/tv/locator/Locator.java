/*
 * Stand-in for the player's platform interface javax.tv.locator.Locator (see README.md).
 */
package javax.tv.locator;

/**
 * The address of something the player can play.
 */
public interface Locator
{
	public String toExternalForm();
}

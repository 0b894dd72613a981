/*
 * Stand-in for the player's platform class
 * javax.tv.service.selection.InvalidServiceComponentException (see README.md).
 */
package javax.tv.service.selection;

/**
 * Thrown when a selected locator names no part of the service.
 */
public class InvalidServiceComponentException extends ServiceContextException
{
	public InvalidServiceComponentException(String reason)
	{
		super(reason);
	}
}

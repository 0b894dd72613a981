/*
 * Stand-in for the player's platform interface javax.tv.service.selection.ServiceContext (see
 * README.md).
 */
package javax.tv.service.selection;

import javax.tv.locator.InvalidLocatorException;
import javax.tv.locator.Locator;

/**
 * Plays what it is told to select, such as a title of the disc.
 */
public interface ServiceContext
{
	public void select(Locator[] components) throws InvalidLocatorException, InvalidServiceComponentException, SecurityException;
}

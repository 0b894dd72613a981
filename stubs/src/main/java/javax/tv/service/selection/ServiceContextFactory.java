/*
 * Stand-in for the player's platform class javax.tv.service.selection.ServiceContextFactory (the
 * real one runs only inside a Blu-ray player; see README.md). Its service context stands for the
 * player's playback: it prints each title selected.
 */
package javax.tv.service.selection;

import javax.tv.locator.InvalidLocatorException;
import javax.tv.locator.Locator;
import javax.tv.xlet.XletContext;

import org.bluray.net.BDLocator;

/**
 * Gives the service context of an xlet: the one of the disc player.
 */
public abstract class ServiceContextFactory
{
	private static final ServiceContextFactory instance = new ServiceContextFactory()
	{
		public ServiceContext getServiceContext(XletContext context)
		{
			// The context is never read: every caller gets the same printing player, where JavaTV
			// gives the service context the xlet runs in.
			return player;
		}
	};

	/** Selecting a title of the disc prints it; the player has nothing else to play. */
	private static final ServiceContext player = new ServiceContext()
	{
		public void select(Locator[] components) throws InvalidLocatorException
		{
			for(int i = 0; i < components.length; i++)
			{
				if(!(components[i] instanceof BDLocator))
					throw new InvalidLocatorException(components[i], "not a title of the disc");
				System.out.println("Player: title " + ((BDLocator) components[i]).getTitleNumber()
						+ " selected (" + components[i].toExternalForm() + ")");
			}
		}
	};

	protected ServiceContextFactory()
	{
	}

	public static ServiceContextFactory getInstance()
	{
		return instance;
	}

	public abstract ServiceContext getServiceContext(XletContext context) throws SecurityException, ServiceContextException;
}

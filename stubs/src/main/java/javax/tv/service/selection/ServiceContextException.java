/*
 * Stand-in for the player's platform class javax.tv.service.selection.ServiceContextException
 * (see README.md).
 */
package javax.tv.service.selection;

public class ServiceContextException extends Exception
{
	public ServiceContextException()
	{
	}

	public ServiceContextException(String reason)
	{
		super(reason);
	}
}

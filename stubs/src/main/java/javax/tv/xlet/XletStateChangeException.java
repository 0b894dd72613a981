/*
 * Stand-in for the player's platform class javax.tv.xlet.XletStateChangeException (see README.md).
 */
package javax.tv.xlet;

public class XletStateChangeException extends Exception
{
	public XletStateChangeException()
	{
	}

	public XletStateChangeException(String message)
	{
		super(message);
	}
}

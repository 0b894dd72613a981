/*
 * Stand-in for the player's platform interface javax.tv.xlet.Xlet (see README.md).
 */
package javax.tv.xlet;

/**
 * An application the player starts: initXlet, then startXlet.
 */
public interface Xlet
{
	public void initXlet(XletContext context) throws XletStateChangeException;

	public void startXlet() throws XletStateChangeException;

	public void pauseXlet();

	public void destroyXlet(boolean unconditional) throws XletStateChangeException;
}

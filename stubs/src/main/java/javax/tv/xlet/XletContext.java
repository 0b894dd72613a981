/*
 * Stand-in for the player's platform interface javax.tv.xlet.XletContext (see README.md).
 */
package javax.tv.xlet;

/**
 * What the player gives an xlet: its properties (ARGS, the arguments it was started with) and the
 * calls by which it tells the player of its state.
 */
public interface XletContext
{
	public static final String ARGS = "javax.tv.xlet.args";

	public void notifyDestroyed();

	public void notifyPaused();

	public Object getXletProperty(String key);

	public void resumeRequest();

	public ClassLoader getClassLoader();
}

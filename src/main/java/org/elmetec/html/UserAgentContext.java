/*
 * Gives the page loader fixed answers: the user-agent string and a 15-second timeout.
 */
package org.elmetec.html;

/**
 * What the page loader asks for: the agent name it sends and how long it waits for a server.
 */
public class UserAgentContext
{
	public String getUserAgent()
	{
		return "BDJBrowser/1.0";
	}

	/**
	 * Connect and read timeout in milliseconds.
	 */
	public int getTimeout()
	{
		return 15000;
	}
}

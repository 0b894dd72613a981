/*
 * Stand-in for the player's platform class org.bluray.system.RegisterAccess (see README.md).
 */
package org.bluray.system;

/**
 * The player's general purpose registers, 4096 of them, kept in memory.
 */
public class RegisterAccess
{
	private static final RegisterAccess instance = new RegisterAccess();
	private final int[] gprs = new int[4096];

	private RegisterAccess()
	{
	}

	public static RegisterAccess getInstance()
	{
		return instance;
	}

	public synchronized int getGPR(int num)
	{
		return gprs[num];
	}

	public synchronized void setGPR(int num, int value)
	{
		gprs[num] = value;
	}
}

/*
 * Permission with an empty name where every HistoryPermission implies and equals every other, so
 * all instances act as a single grant.
 */
package com.lorlelin.bdj.browser.security;

import java.security.Permission;

public class HistoryPermission extends Permission
{
	public HistoryPermission()
	{
		super("");
	} // HistoryPermission()

	public boolean implies(Permission permission)
	{
		if (permission instanceof HistoryPermission)
		{
			return true;
		} // if

		return false;
	} // implies(Permission)

	public String getActions()
	{
		return null;
	}

	public boolean equals(Object obj)
	{
		if (obj instanceof HistoryPermission)
		{
			return true;
		} // if
		
		return false;
	} // equals(Object)

	public int hashCode()
	{
		// A constant hash matches equals, since every instance is equal to every other.
		return 1000;
	} // hashCode()
} // class HistoryPermission

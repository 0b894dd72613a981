/*
 * BasicPermission with a plain name; EXT_GENERIC uses the name "extension", and implies compares
 * names, honouring trailing ".*" wildcards.
 */
package com.lorlelin.bdj.browser.security;

import java.security.BasicPermission;
import java.security.Permission;

public class GenericLocalPermission extends BasicPermission
{
	/**
	 * Generic Permission
	 *
	 */
	public GenericLocalPermission(String sPermission)
	{
		// BasicPermission throws NullPointerException for a null name and IllegalArgumentException
		// for an empty one.
		super(sPermission);
	} // GenericLocalPermission()

	/** A generic permission. */
	public final static Permission EXT_GENERIC =  new GenericLocalPermission("extension");

	
} // class GenericLocalPermission()

/*
 * Unchecked exception with no added state and only no-argument and message constructors.
 */
package com.lorlelin.bdj.browser.util;

public class WrapperException extends RuntimeException
{
	public WrapperException()
	{
		super();
	}

	public WrapperException( String msg )
	{
		super( msg );
	}
}

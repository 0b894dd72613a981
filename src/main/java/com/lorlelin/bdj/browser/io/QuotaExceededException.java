/*
 * IOException subtype that adds nothing beyond its two constructors, so callers can catch it
 * separately.
 */
package com.lorlelin.bdj.browser.io;

import java.io.IOException;

public class QuotaExceededException extends IOException
{
	public QuotaExceededException()
	{
		super();
	}

	public QuotaExceededException( String msg )
	{
		super( msg );
	}
}

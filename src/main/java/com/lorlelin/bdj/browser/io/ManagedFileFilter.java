package com.lorlelin.bdj.browser.io;

/**
 * Used by ManagedFile.listFiles(filter). Files for which accept returns false are left out of the
 * listing.
 */
public interface ManagedFileFilter
{
	/**
	 * Tests if a specified file should be included in a file list
	 * 
	 * @param file The file to be compared against this filter
	 * @return <code>true</code> if the file should be included in a file list, otherwise <code>false</code>
	 */
	public boolean accept( ManagedFile file );
}

package com.lorlelin.bdj.browser.io;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A file or directory handle, as returned by ManagedStore.getManagedFile. The yes/no queries and
 * operations (isDirectory, exists, mkdir, mkdirs, createNewFile, delete) are declared to return
 * Object rather than boolean. Callers therefore get a reference that they must check and cast
 * before testing it; the javadoc describes what true and false mean. listFiles, getParent,
 * createNewFile, delete and both stream openers can throw IOException, and the caller must close
 * any stream it opens.
 */
public interface ManagedFile
{
	/**
	 * Gets the path of this managed file
	 * 
	 * @return The path of this managed file
	 */
	public String getPath();

	/**
	 * Checks if this managed file is a directory
	 * 
	 * @return <code>true</code> if this managed file is a directory, otherwise <code>false</code>
	 */
	public Object isDirectory();

	/**
	 * Checks if this managed file exists
	 * 
	 * @return <code>true</code> if this managed file exists, otherwise <code>false</code>
	 */
	public Object exists();

	/**
	 * Make this managed directory.
	 * 
	 * @return <code>true</code> if the directory was created, <code>false</code> if not.
	 */
	public Object mkdir();

	/**
	 * Makes this directory and any non-existent parent directories.
	 * 
	 * @return <code>true</code> if the directory was created, <code>false</code> if not.
	 */
	public Object mkdirs();

	/**
	 * Gets a list of files contained in this directory
	 * 
	 * @return An array of files contained in this directory
	 * @throws IOException If an IO error occurs while retrieving the array of files
	 */
	public ManagedFile[] listFiles() throws IOException;

	/**
	 * Gets a filtered list of files contained in the current directory
	 * 
	 * @param filter The filter to apply to the file listing
	 * @return the filtered list of files
	 * @throws IOException If an IO error occurs while retrieving the array of files
	 */
	public ManagedFile[] listFiles( ManagedFileFilter filter ) throws IOException;

	/**
	 * Creates the file specified by this
	 * 
	 * @throws IOException If an IO error occurs while creating the file
	 * @return <code>true</code> if the file was successfully created, <code>false</code> if the file could not be created
	 */
	public Object createNewFile() throws IOException;

	/**
	 * Gets the parent file of this file
	 * 
	 * @throws IOException If an IO error occurs while retrieving the parent file
	 * @return The parent file of this file
	 */
	public ManagedFile getParent() throws IOException;

	/**
	 * Opens an output stream
	 * 
	 * @return An {@link OutputStream} object associated with this managed file
	 * @throws IOException If an IO error occurs while opening the output stream
	 */
	public OutputStream openOutputStream() throws IOException;

	/**
	 * Opens an input stream
	 * 
	 * @return An {@link InputStream} object associated with this managed file
	 * @throws IOException If an IO error occurs while opening the input stream
	 */
	public InputStream openInputStream() throws IOException;

	/**
	 * Deletes the file specified by this
	 * 
	 * @throws IOException If an IO error occurs while deleting the file
	 * @return <code>true</code> if the file was deleted, <code>false</code> if the file could not be deleted
	 */
	public Object delete() throws IOException;
}

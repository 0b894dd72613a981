package com.lorlelin.bdj.browser.io;

import java.io.IOException;
import java.io.Serializable;

/**
 * A file area with a size limit. getQuota returns the limit as a long, but getSize, like
 * ManagedFile's flags, is declared to return Object and must be cast by the caller. Objects are
 * saved and retrieved by an abstract name, and saveObject accepts only Serializable values. The
 * retrieveObject overload that takes a ClassLoader resolves the stored object's class through that
 * loader instead of the default one.
 */
public interface ManagedStore
{
	/**
	 * Gets the managed file for this path
	 * 
	 * @param path The path of the requested managed file
	 * @return The requested managed file
	 * @throws IOException If an IO error occurs while retrieving the managed file
	 */
	public ManagedFile getManagedFile( String path ) throws IOException;

	/**
	 * Gets the managed file for this path
	 * 
	 * @param parent The parent of the requested managed file
	 * @param path The path of the requested managed file
	 * @return The requested managed file
	 * @throws IOException If an IO error occurs while retrieving the managed file
	 */
	public ManagedFile getManagedFile( ManagedFile parent, String path ) throws IOException;

	/**
	 * Gets the root directory for the managed store
	 * 
	 * @return The root directory for the managed store
	 * @throws IOException If an IO error occurs while retrieving the object
	 */
	public ManagedFile getRootManagedDirectory() throws IOException;

	/**
	 * Gets the maximum size of the managed store
	 * 
	 * @return The maximum size of the managed store
	 */
	public long getQuota();
	
	/**
	 * Gets the size of the managed store
	 * 
	 * @return The size of the managed store
	 * @throws IOException If an IO error occurs while retrieving the object
	 */
	public Object getSize() throws IOException;

	/**
	 * Saves an object
	 * 
	 * @param name The abstract name of the object to save
	 * @param object The object to save
	 * @throws IOException If an IO error occurs while saving the object
	 */
	public void saveObject( String name, Serializable object ) throws IOException;
	
	/**
	 * Retrieves an object using a custom class loader
	 * 
	 * @param name The abstract name of the object to retrieve
	 * @param loader The class loader to retrieve the class for the object
	 * @return The retrieved object
	 * @throws IOException If an IO error occurs while retrieving the object
	 * @throws ClassNotFoundException If the class of the object could not be found
	 */
	public Object retrieveObject( String name, ClassLoader loader ) throws IOException, ClassNotFoundException;
	
	/**
	 * Retrieves an object
	 * 
	 * @param name The abstract name of the object to retrieve
	 * @return The retrieved object
	 * @throws IOException If an IO error occurs while retrieving the object
	 * @throws ClassNotFoundException If the class of the object could not be found
	 */
	public Object retrieveObject( String name ) throws IOException, ClassNotFoundException;
}

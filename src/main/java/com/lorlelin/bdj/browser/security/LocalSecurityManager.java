/*
 * SecurityManager subclass that changes no checks; getThreadGroup just returns the inherited
 * result.
 */
package com.lorlelin.bdj.browser.security;

/**
 * Security Manager
 */
public class LocalSecurityManager extends SecurityManager
{

	public LocalSecurityManager()
	{
		super();
	} // LocalSecurityManager()

	public ThreadGroup getThreadGroup()
	{
		return super.getThreadGroup();
	} // getThreadGroup()

	
}

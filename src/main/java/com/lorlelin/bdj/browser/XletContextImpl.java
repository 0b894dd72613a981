/*
 * XletContext handed to loaded xlets: every property lookup returns an empty string, the container
 * and class loader are null, and lifecycle notifications do nothing.
 */
package com.lorlelin.bdj.browser;

import java.awt.Container;

import javax.tv.xlet.XletContext;

public class XletContextImpl implements XletContext {
	
	public Object getXletProperty(String key)
	{
		return "";
	}
	  /**
	   * No Xlet Container is provided.
	   * @return null.
	   */
	  public Container getContainer()
	  {
		  return null;
	  }
	  
	  public void notifyDestroyed(){}
	  public void notifyPaused() { }
	  public void resumeRequest() { }

	@Override
	public ClassLoader getClassLoader() {
		return null;
	}

}

/*
 * HashMap subclass adding no behaviour, with only the default and initial-capacity constructors.
 */
package com.lorlelin.bdj.browser.util;

import java.util.HashMap;
import java.util.Map;

public class BHashMap extends HashMap implements Map 
{
	public BHashMap()
	{
		super();
	}
	
	/**
	 * @param initialCapacity
	 */
	public BHashMap(int initialCapacity) 
	{
	
		super(initialCapacity);
	}
}

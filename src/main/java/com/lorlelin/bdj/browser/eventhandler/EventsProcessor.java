/*
 * Holds one shared registry of AppHandler listeners, built when the class loads. Callers get it
 * through getInstance, then register or unregister handlers. notifyEvent passes a URL to each
 * handler in registration order, on the caller's thread.
 */
package com.lorlelin.bdj.browser.eventhandler;

import java.util.Vector;

public class EventsProcessor
{
	private static  EventsProcessor  oEventProcessor = new EventsProcessor();

	private Vector    vecEventListeners = new Vector();

	//private Constructor
	private EventsProcessor()
	{
	}
	
	public static  EventsProcessor getInstance()
	{
		return oEventProcessor;
	}

	public void addEventListener(AppHandler oAppHandler)
	{
		synchronized(vecEventListeners)
		{
			// indexOf compares with equals, so a handler equal to one already registered is not
			// added twice.
			if ((vecEventListeners.indexOf(oAppHandler) == -1))
			{
				vecEventListeners.addElement(oAppHandler);
			}
		} // synchronized(vecEventListeners)
	} // addEventListener(oAppHandler)

	public void removeEventListener(AppHandler oAppHandler)
	{
		synchronized(vecEventListeners)
		{
			if ((vecEventListeners.indexOf(oAppHandler) != -1))
			{
				vecEventListeners.remove(oAppHandler);
			}
		} // synchronized(vecEventListeners)
	} // removeEventListener(oAppHandler)

	public void notifyEvent(String appURL)
	{
		int     iListenerCount=0;
		synchronized(vecEventListeners)
		{
			iListenerCount = vecEventListeners.size();
			// The lock stays held while handlers run, so add or remove calls from other threads
			// wait until every handler returns.
			for(int index = 0; index < iListenerCount; index++)
			{
				((AppHandler)vecEventListeners.elementAt(index)).processAppURL(appURL);
			}
		} // synchronized(vecEventListeners)
	} // notifyEvent(appURL)
}

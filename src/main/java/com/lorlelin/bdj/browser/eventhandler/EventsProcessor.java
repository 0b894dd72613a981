package com.lorlelin.bdj.browser.eventhandler;

import java.util.Vector;

/**
 * Process-wide singleton. Handlers registered here receive every URL given to notifyEvent, in
 * registration order.
 */
public class EventsProcessor
{
	private static  EventsProcessor  oEventProcessor = new EventsProcessor();

	private Vector    vecImageListeners = new Vector();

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
		synchronized(vecImageListeners)
		{
			// A handler that is already registered (by equals) is not added again, so it is
			// notified once per event.
			if ((vecImageListeners.indexOf(oAppHandler) == -1))
			{
				vecImageListeners.addElement(oAppHandler);
			}
		} // synchronized(vecImageListeners)
	} // addEventListener(oAppHandler)

	public void removeEventListener(AppHandler oAppHandler)
	{
		synchronized(vecImageListeners)
		{
			if ((vecImageListeners.indexOf(oAppHandler) != -1))
			{
				vecImageListeners.remove(oAppHandler);
			}
		} // synchronized(vecImageListeners)
	} // removeEventListener(oAppHandler)

	public void notifyEvent(String appURL)
	{
		int     iListenerCount=0;
		synchronized(vecImageListeners)
		{
			iListenerCount = vecImageListeners.size();
			// Handlers run while the listener lock is held, so registration from other threads
			// waits until every handler returns.
			for(int index = 0; index < iListenerCount; index++)
			{
				((AppHandler)vecImageListeners.elementAt(index)).processAppURL(appURL);
			}
		} // synchronized(vecImageListeners)
	} // notifyEvent(appURL)
}

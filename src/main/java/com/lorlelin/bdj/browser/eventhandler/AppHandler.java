/*
 * Callback interface whose processAppURL receives each URL broadcast by
 * EventsProcessor.notifyEvent.
 */
package com.lorlelin.bdj.browser.eventhandler;

public interface AppHandler
{
	public void processAppURL(String appURL);	
}

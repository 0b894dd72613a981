package com.lorlelin.bdj.browser.eventhandler;

import com.lorlelin.bdj.browser.BUtil;

public class LinkEventListener implements AppHandler
{
	/**
	 * This method implements the behaviour for the link
	 * specified by the strURL parameter value
	 * @param strURL - the link specified in the 'href' field of the 'a' tag
	 * @return void 
	 */	
	public void processAppURL(String strURL)
	{
        // Every link leads to processAbout; strURL itself is not used.
        BUtil.oBBDJBrowser.processAbout();
	}
}

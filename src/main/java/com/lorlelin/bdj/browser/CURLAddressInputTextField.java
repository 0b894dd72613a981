/*
 * Single-line address entry that drops the query part while the submit method is POST;
 * setFormSubmitMethod stores the method and re-applies the current text so the rule takes effect
 * at once.
 */
package com.lorlelin.bdj.browser;

import org.havi.ui.HSinglelineEntry;
import org.havi.ui.HVisible;

public class CURLAddressInputTextField extends HSinglelineEntry{
	
	private final String QUERY_DELIMITER = "?";
	private String submitMethod = "GET";
	
	public void setTextContent(String sAddress, int mode){
		
		if(sAddress != null && sAddress.length() > 0 && 
				sAddress.indexOf(QUERY_DELIMITER) != -1){
				
				if("POST".equalsIgnoreCase(submitMethod)){
					// Example: under POST (any case), "a/b?x=1" becomes "a/b"; under any other
					// method the text is kept.
					sAddress = sAddress.substring(0, sAddress.indexOf(QUERY_DELIMITER));
				}
			 }
		super.setTextContent(sAddress, mode);
	}
	
	public void setFormSubmitMethod(String sSubmitMethod){
		submitMethod = sSubmitMethod;
		
		String sAddress = this.getTextContent(HVisible.NORMAL_STATE);
		
		// A query stripped here is gone, so switching back to GET does not bring it back.
		setTextContent(sAddress, HVisible.NORMAL_STATE);
	}
}

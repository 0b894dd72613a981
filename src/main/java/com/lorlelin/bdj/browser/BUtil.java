package com.lorlelin.bdj.browser;

import java.awt.Color;
import java.awt.Image;
import java.util.Vector;

import org.havi.ui.HBackgroundImage;
import org.havi.ui.HGraphicButton;
import org.havi.ui.HVisible;
import org.elmetec.html.renderer.InputButtonControl;
import org.elmetec.html.renderer.InputCheckboxControl;
import org.elmetec.html.renderer.InputRadioControl;
import org.elmetec.html.renderer.InputSelectControl;
import org.elmetec.html.renderer.InputTextAreaControl;
import org.elmetec.html.renderer.InputTextControl;
import org.elmetec.html.renderer.MarqueeControl;

/**
 * This the singleton utility Class
 */
public class BUtil {
	
	/**
	 * Must be set before any method that reaches the browser is called. Those methods use it
	 * without a null check.
	 */
	public static BBDJBrowser oBBDJBrowser;  
	
	/**
	 * Used to prevent instantiation from external classes
	 */
	private BUtil() {
	}
	
	public static BUtil oBUtil = new BUtil();
	
	public static BUtil getInstance() {
		return (oBUtil != null) ? oBUtil : new BUtil();
	}
	
	public static final Color oWidgetSelectionColor = Color.gray; 
	
	private String sErrorMessage = "";
	
	/**
	 * This Vector is used to hold Marquee threads that has been created for the
	 * current Page. These threads which are currently running must be stopped when 
	 * the page moves away from focus
	 */
	private Vector oVecMarqueeThreads = new Vector();
	
	/**
	 * This Vector holds the Image References which are loaded to the page 
	 * and the same should flushed while moving away from page
	 */
	public Vector oPageImageRefVector = new Vector();
	
	/**
	 * This Vector holds the Image References which are loaded to the Toolbar items
	 */
	public Vector oToolbarImageRefVector = new Vector();
	
	public Vector oHbackgroundImageRefVector = new Vector();

	public Object focusableInputField = null;
	
	
	private boolean requestFocusCond=false;
	
	
	public void setFocussableField(Object focusableInputField)
	{
		this.focusableInputField = focusableInputField;
		  
		// For a qualifying field, focus is applied now, and requestFocusCond makes
		// setOnLoadFocus() apply it again.
		if( focusableInputField != null  && 
				(focusableInputField instanceof InputTextControl ||
				 focusableInputField instanceof InputTextAreaControl)
			||	focusableInputField instanceof InputRadioControl || 
				focusableInputField instanceof InputCheckboxControl || 
				focusableInputField instanceof HGraphicButton||
				focusableInputField instanceof InputButtonControl || 
				focusableInputField instanceof InputSelectControl) 
			{
			oBBDJBrowser.processFocusForHTMLPageLoaded(focusableInputField);
			requestFocusCond = true;
			} 
			
		
	}
	
	/**
	 * Refreshes the component list, then restores focus to the recorded field or hides the focus
	 * pointer. Unless the status bar toolbar is shown, it then points focus at the first
	 * component.
	 */
	public void setOnLoadFocus(){
		
		 oBBDJBrowser.loadGUICompVectTemp();
		 
		 if(requestFocusCond){
			 try{
				 oBBDJBrowser.processFocusForHTMLPageLoaded(focusableInputField);
			 }catch(Exception e){e.printStackTrace();}
		 }else if(oBBDJBrowser.getFocusPointer()!=null)
		    {
		    	oBBDJBrowser.getFocusPointer().setVisible(false);
		    }
		 
		 try{
				// This block runs only when the toolbar setting is not "true", compared
				// case-insensitively.
				if(!( BBDJBrowser.showStatusbarToolBar).equalsIgnoreCase("true")){
					
				HGraphicButton hgb=null;
				try{
				  	hgb = oBBDJBrowser.createImagePtr();
				  	hgb.setVisible(true);
				  	// Registered as a page image so that flushPageImgReference() releases it.
				  	getInstance().addImageReference(hgb.getGraphicContent(HVisible.NORMAL_STATE));
				}catch(Exception e){
				  e.printStackTrace();	
				}
				  
			   // Wait briefly for the page's GUI components to become available
			   int nCount = 0;
			   // Polls up to 10 times at 30 ms, about 300 ms in all, and stops early once
			   // components appear.
			   for(nCount = 0;nCount != 10 && BBDJBrowser.oGUIComponents.size() == 0;nCount++){
					 try{Thread.sleep(30);}catch(InterruptedException ex){ex.printStackTrace();}
			   }
				
				  // The pointer is reset to 0 either way. Focus is made only when at least one
				  // component exists.
				  if(BBDJBrowser.oGUIComponents.size() != 0) {
						 oBBDJBrowser.setnPointer(0);
						 oBBDJBrowser.makeFocusOn();
					 } else {
						 oBBDJBrowser.setnPointer(0); 
					 }
				
				}
		}catch(Exception e){
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Utility Method to stop Marquee Threads that are currently running for 
	 * the current Page when moved to a page that does not have Marquee Threads.
	 */
	public void stopMarqueeThreads(){
		int iMarqueeThreadCount = 0;
		
		if(oVecMarqueeThreads != null){
			
			iMarqueeThreadCount = oVecMarqueeThreads.size();
			
			for(int index = 0; index < iMarqueeThreadCount; index++){
				((MarqueeControl)oVecMarqueeThreads.elementAt(index)).setStop(false);
			}
			// Cleared so that the next page starts with an empty list.
			oVecMarqueeThreads.clear();
		}
	} 
	
	public void setMarqueeThread(MarqueeControl oMarqueeControl){

		// Null and already registered controls are ignored, so each marquee is held once.
		if(oMarqueeControl != null && oVecMarqueeThreads.indexOf(oMarqueeControl) == -1)
			oVecMarqueeThreads.addElement(oMarqueeControl);
		HGraphicButton oHGraphicButton = oBBDJBrowser.getFocusPointer();
		if(oHGraphicButton!=null){
		oHGraphicButton.setBounds(0, 0, 0, 0);
		}
	}
	
	public void setFormSubmitMethod(String sFormSubmitMethod){
		oBBDJBrowser.setFormSubmitMethod(sFormSubmitMethod);
	}
	
	/**
	 * Only records the message; nothing is displayed here.
	 */
	public void handleStorageError(String sErrorMessage){
		
		this.sErrorMessage = sErrorMessage;
	}
	
	public String getErrorMessage(){
		return sErrorMessage;
	}
	
	public void setErrorMessage(String sErrorMessage){
		this.sErrorMessage = sErrorMessage;
	}
	
	public String getStorageQuota(){
		
		return oBBDJBrowser.getStorageQuota();
	}
	
	/**
	 * contains() compares with equals(), so the same image is held at most once.
	 */
	public void addImageReference(Image img){
		if (!oPageImageRefVector.contains(img)) {
			oPageImageRefVector.add(img);
		}
	}
	
	 /**
	  * Flushes page and background images. Both vectors keep their entries after flushing.
	  */
	 public void flushPageImgReference(){
		for(int i=0;i<oPageImageRefVector.size();i++){
			Object obj =  oPageImageRefVector.get(i);
	        if( obj instanceof Image){
	          ((Image)obj).flush();
	          obj = null;
	        }
	     }
		
		if(oHbackgroundImageRefVector != null && oHbackgroundImageRefVector.size() > 0){
			for(int i=0;i<oHbackgroundImageRefVector.size();i++){
				Object obj =  oHbackgroundImageRefVector.get(i);
				if( obj instanceof HBackgroundImage){
			          ((HBackgroundImage)obj).flush();
			          obj = null;
			    }
			}
		}
	    // gc() is only a request to the VM.
	    System.gc();
	}
	
	public void addToolbarImageReference(Image img){
		if (!oToolbarImageRefVector.contains(img)) {
			oToolbarImageRefVector.add(img);
		}
	}
	
	public void addHBackgroundImageReference(HBackgroundImage img){
		if (!oHbackgroundImageRefVector.contains(img)) {
			oHbackgroundImageRefVector.add(img);
		}
	}
	
	public void flushToolbarImgReference(){
		for(int i=0;i<oToolbarImageRefVector.size();i++){
			Object obj =  oToolbarImageRefVector.get(i);
	        if( obj instanceof Image){
	          ((Image)obj).flush();
	          obj = null;
	        }
	     }
	    // gc() is only a request to the VM.
	    System.gc();
	}
	}

/*
 * Shows a looping load animation in a HAVi icon inside a container spanning x 1700 to 1920 and y 0
 * to 40. createUI must be called before the thread starts, because it builds the container and
 * fills the frame path table that run reads. run shows the container and cycles frames until
 * rendering finishes, browsing is stopped or setProgressCondition is called, and then hides the
 * icon and container.
 */
package com.lorlelin.bdj.browser;

import com.lorlelin.bdj.custom.BProgressBarContainer;
import com.lorlelin.bdj.logger.BXletLogger;

import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;

import org.havi.ui.HIcon;
import org.havi.ui.HVisible;
import org.elmetec.html.test.SimpleHtmlRendererContext;

 public class BProgressBar extends Thread {

	private BProgressBarContainer oProgressBarContainer;

	private boolean finish=false;
	
	private HIcon icon;
	
	 String imgArray[]=new String[17];
	 
	 BBDJBrowser browser;
	 
	 public BProgressBar(BBDJBrowser browser)
	 {
		 this.browser=browser;
	 }
	
	private BProgressBarContainer getProgressBarContainer(){
		
		if(BBDJBrowser.bDebuglogOn)
			BXletLogger.log("Entering ->BProgressBarContainer : getProgressBarContainer() ");
		oProgressBarContainer = new BProgressBarContainer();
		oProgressBarContainer.setBounds(1700,0,220,40);
		if(BBDJBrowser.bDebuglogOn)
			BXletLogger.log("Exiting ->BProgressBarContainer : getProgressBarContainer() ");
		return oProgressBarContainer;
		 
	}
	
	public BProgressBarContainer createUI(){
		if(BBDJBrowser.bDebuglogOn)
			BXletLogger.log("Entering ->BProgressBarContainer : createUI() ");
		
			oProgressBarContainer=getProgressBarContainer();
			
			for(int i=0;i<=15;i++)
			{
				imgArray[i]="images/balls/Load_"+i+".png";
			}
			
		if(BBDJBrowser.bDebuglogOn)
			BXletLogger.log("Exiting ->BProgressBarContainer : createUI() ");
		return oProgressBarContainer;
	}
	
	/**
	 * Cycles the loading animation until the HTML contents are rendered or loading is stopped
	 */
	public void run(){
		if(BBDJBrowser.bDebuglogOn)
			BXletLogger.log("Entering ->BProgressBarContainer : run() ");
		int x=1;
		// finish is reset here, so a setProgressCondition call made before the thread reaches this
		// line has no effect.
		finish=false;
		icon = new HIcon();
		icon.setBounds(10,0,40,40);
		icon.setBordersEnabled(false);
		
		oProgressBarContainer.setVisible(true);
		oProgressBarContainer.repaint();
		while(!finish)
    	{
	    	try{
	    		// x starts at 1 and runs through 11, then reaching 12 resets it to 0, so only
	    		// frames 0 to 11 of the 16 paths are shown.
	    		if (x >= 12) {
	    		       x = 0;
	    		}
	    		MediaTracker med = new MediaTracker(browser.oStatusBarContainer);            
    			Image img = Toolkit.getDefaultToolkit().createImage(imgArray[x]);
    			med.addImage(img, 128);
    			// The MediaTracker blocks until the frame has loaded; if that wait is interrupted,
    			// img becomes null and the icon shows no graphic for this frame.
    			try { med.waitForAll(); } catch (InterruptedException ie) { img=null;}

    		      icon.setGraphicContent(img, HVisible.NORMAL_STATE);
    			   oProgressBarContainer.add(icon);
    			   icon.setVisible(true);
    		       icon.repaint();
	    		   sleep(25);
	    		   x+=1; 				
	    			// The flags are checked only after the 25 ms sleep, so the loop ends at most
	    			// one frame after rendering finishes or a stop is requested.
	    			if(SimpleHtmlRendererContext.bFinishedRendering || BBDJBrowser.bStopped)
	    			finish=true;
	    		
	    	}catch(InterruptedException ie)
	    	{
	    		ie.printStackTrace();
	    	}
    	}
		icon.setVisible(false);
		oProgressBarContainer.setVisible(false);
		oProgressBarContainer.repaint();
		
		if(BBDJBrowser.bDebuglogOn)
			BXletLogger.log("Exiting ->BProgressBarContainer : run() ");
    }
	
	public void setProgressCondition(boolean bCond){
		 
		    // The loop sees this at its next check, after the current frame.
		    this.finish=true;
	}
	
}

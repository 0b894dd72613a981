/*
 * Builds the About panel: a BAboutContainer holding a horizontally centered text block filled from
 * about/About.txt and an OK button, and reports the button's label when the remote-control OK key
 * acts on it. createUI builds everything through getAboutContainer, which calls getText (and
 * through it getData) and then getOKbutton. The container, text and button are each created once
 * per instance and cached in fields, so later createUI calls return the same components. createUI
 * must run before processRmtCtrlOkBtn, because the button exists only after that chain has run.
 */
package com.lorlelin.bdj.dialog;

import com.lorlelin.bdj.browser.BBDJBrowser;
import com.lorlelin.bdj.custom.BAboutContainer;
import com.lorlelin.bdj.logger.BXletLogger;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.io.File;

import org.havi.ui.HText;
import org.havi.ui.HTextButton;
import org.havi.ui.HVisible;

public class BAboutDialog
{
        /**
         * Creates a dialog for About file
         */
		
		private BAboutContainer aboutDialog=null;
	    private HTextButton okButton=null;
	    private HText aboutText=null;
	    private File aboutData=null;
	    
        public BAboutDialog()
        {
        	
          }
       public BAboutContainer createUI()
       {
    	   // Each step's debug logging is gated by BBDJBrowser.bDebuglogOn. With logging on, one
    	   // createUI call makes eight BXletLogger.log calls, and each sleeps 10 ms, so the call
    	   // takes at least 80 ms longer.
    	   if(BBDJBrowser.bDebuglogOn)BXletLogger.log("Entering ->BAboutDialog : createUI() ");
    	   aboutDialog=getAboutContainer();
    	   if(BBDJBrowser.bDebuglogOn)BXletLogger.log("Exiting ->BAboutDialog : createUI() ");
    	   return aboutDialog;
    	   
       }		
       
       private BAboutContainer getAboutContainer()
       {
          if(BBDJBrowser.bDebuglogOn)BXletLogger.log("Entering ->BAboutDialog : getAboutContainer() ");
          if(aboutDialog==null)
         {
          aboutDialog=new BAboutContainer();
          // Places the panel at x 550, y 150 in its parent, 840 by 600. The children set below fit
          // inside it: the text spans x 20..820 and y 20..510, and the button spans y 530..570.
          aboutDialog.setBounds(new Rectangle(550,150,840,600));
          aboutDialog.add(getText(),null);
          aboutDialog.add(getOKbutton(),null);
       }
         if(BBDJBrowser.bDebuglogOn)BXletLogger.log("Exiting ->BAboutDialog : getAboutContainer() ");
         return aboutDialog;
         
      
       }
      
    private String getData()
    {
    	if(BBDJBrowser.bDebuglogOn)BXletLogger.log("Entering ->BAboutDialog: getData() ");
    	String sData=null;
    	
    	// The relative path is resolved by java.io.File against the working directory. The actual
    	// read is delegated to BReadAbout.
    	aboutData=new File("about/About.txt");
        sData=BReadAbout.getContents(aboutData);
        if(BBDJBrowser.bDebuglogOn)BXletLogger.log("Exiting ->BAboutDialog : getData() ");
        return sData;
	}
    private HText getText()
    {
    	
    	if(BBDJBrowser.bDebuglogOn)BXletLogger.log("Entering ->BAboutDialog : getText() ");
    	// The text is built only on the first call, so About.txt is read once per dialog instance.
    	// Later edits to the file are not shown.
    	if(aboutText==null)
    	{
    	aboutText=new HText(getData());
	    aboutText.setBounds(new Rectangle(20,20,800,490));
	    aboutText.setBackground(Color.white);
    	aboutText.setForeground(Color.black);
	    aboutText.setFont(new Font("Tiresias", Font.BOLD, 10));
	    aboutText.setHorizontalAlignment(HText.HALIGN_CENTER);
	    aboutText.setBackgroundMode(HText.BACKGROUND_FILL);
	    aboutText.setVisible(true);
    	}
	    if(BBDJBrowser.bDebuglogOn)BXletLogger.log("Exiting ->BAboutDialog : getText() ");
	    return aboutText;
	    
	    
	}
    
	private HTextButton getOKbutton()
	{
		if(okButton==null)
		{
		// If construction itself throws, okButton stays null and the next call tries again. A
		// failure after construction leaves a partly configured button that is kept.
		try 
		{
			okButton = new HTextButton();
	            
                okButton.setBounds(new Rectangle(310,530,200,40));
			okButton.setBackground(new Color(0x69b2));
			// The state must match the one processRmtCtrlOkBtn uses to read the label back.
			okButton.setTextContent("OK", HVisible.NORMAL_STATE);
			okButton.setForeground(Color.black); 
			// This overrides the background set a few lines above, so the button shows
			// BBDJBrowser's shared focus color.
			okButton.setBackground(BBDJBrowser.oFocusButtonColor);
			okButton.setFont(new Font("Tiresias", Font.BOLD, 20));
			okButton.setBackgroundMode(HVisible.BACKGROUND_FILL); 
			okButton.setBordersEnabled(false);
			okButton.setVisible(true);
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		 
		}
	    
		 return okButton;
	}
	
	/**
	 * Returns the label stored for NORMAL_STATE, which is "OK". It also logs that label as the
	 * pressed button. okButton must already exist, or the read throws NullPointerException.
	 */
	public String processRmtCtrlOkBtn()
	{
		if(BBDJBrowser.bDebuglogOn)BXletLogger.log("Entering ->BAboutDialog : processRmtCtrlOkBtn() ");
		
		String text= okButton.getTextContent(HVisible.NORMAL_STATE);
		if(BBDJBrowser.bDebuglogOn)BXletLogger.log("BAboutDialog : processRmtCtrlOkBtn():: \""+text+"\" button is pressed !!!");
		if(BBDJBrowser.bDebuglogOn)BXletLogger.log("Exiting ->BAboutDialog : processRmtCtrlOkBtn() ");
		return text;
	}
}

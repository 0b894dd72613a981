/*
 * Runs a remote-control bookmark dialog for the browser: a URL entry field, a list of bookmarked
 * URLs, and Add, Delete, Browse and Close buttons, all placed in one container.
 * getBookmarkContainer must run first, because it builds the components and fills
 * oBookmarkComponentsList. The arrow and OK handlers index that list with nComponentSelectedPtr to
 * move a highlight between controls. The add, delete and browse handlers read and edit the shared
 * static BBDJBrowser.oBookmarkURLs, rebuild the list widget from it, and report through the
 * browser's status text when the status bar setting is "true". Closing writes the list to the
 * bookmark file when external memory is attached.
 */
package com.lorlelin.bdj.dialog;

import com.lorlelin.bdj.browser.BBDJBrowser;
import com.lorlelin.bdj.browser.BUtil;
import com.lorlelin.bdj.custom.BBookMarkHsingleLineLook;
import com.lorlelin.bdj.custom.BBookmarkContainer;
import com.lorlelin.bdj.custom.BHListGroupLook;
import com.lorlelin.bdj.custom.BHTextLook;
import com.lorlelin.bdj.logger.BXletLogger;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.havi.ui.HInvalidLookException;
import org.havi.ui.HListElement;
import org.havi.ui.HListGroup;
import org.havi.ui.HSinglelineEntry;
import org.havi.ui.HTextButton;
import org.havi.ui.HVisible;
import org.elmetec.html.gui.FrameSetPanel;

public class BBookmarkDialog {
	
	/**
	 * Unlike the other widgets, this field is replaced by a new list group each time getHlistgroup
	 * runs. The handlers repaint it after refilling container child 1, which is the same object
	 * because the container is only built once.
	 */
	private HListGroup oListGroup;
	private BBookmarkContainer oBookmarkContainer = null;
	private HSinglelineEntry oURLBar = null;
	private HTextButton oAddButton = null;
	private HTextButton oDelBtn = null;
	private HTextButton oBrowseBtn = null;
	private HTextButton oCancelBtn = null;
	
	/**
	 * Snapshot of the container's children in add order: 0 URL bar, 1 list, 2 Add, 3 Delete, 4
	 * Browse, 5 Close. nComponentSelectedPtr indexes into it and starts at 0, so the URL bar is
	 * focused first.
	 */
	private ArrayList oBookmarkComponentsList = new ArrayList();
	private int nComponentSelectedPtr = 0;
	/**
	 * Equals the six children added in getBookmarkContainer, and is the wrap bound for left/right
	 * focus movement.
	 */
	private final int MAX_UI_COMPONENTS = 6;
	
	/**
	 * A value of -1 means nothing is selected, and delete and browse check for this. The field is
	 * static, so the selection is shared by every instance.
	 */
	public static int m_nURLindex = -1; //indicates fav url index which is currently selected
	
	private String sURL="";
	
	private BBDJBrowser oBrowser;
	/**
	 * Copied once when the dialog object is created, so later changes to
	 * BBDJBrowser.nMaxBookmarkURLCount are not seen here.
	 */
	private int nMaxBookmarkURLCount = BBDJBrowser.nMaxBookmarkURLCount;
	/**
	 * Holds the list's current highlight colour. The arrow handlers switch it between new
	 * Color(27058) and the focus colour, then repaint the list, instead of changing the list's own
	 * background.
	 */
	public static Color oColor = new Color(27058);
	
	public ArrayList getBookmarkComponentsList() {
		return oBookmarkComponentsList;
	}
	
	public void setBrowserInstance(BBDJBrowser bdjBrowser){
		
		oBrowser = bdjBrowser;
	}
	
	public BBookmarkContainer getBookmarkContainer() {
		if(BBDJBrowser.bDebuglogOn)
    		BXletLogger.log("Entering ->BBookmarkDialog : createWidget() ");
		
		// The field is reset and re-read on every open, but getURLBar only copies it into the
		// entry when the entry is first created. Later opens therefore keep whatever text the
		// entry already holds.
		sURL="";
		
		if(BBDJBrowser.showStatusbarToolBar.equalsIgnoreCase("true")) {
			sURL = BBDJBrowser.addressBar.getTextContent(HVisible.NORMAL_STATE);	
		}
	
		// All widgets are built and added once. The add order fixes the child indexes that the
		// rest of the class relies on, such as child 1 being the list group.
		if(oBookmarkContainer == null) {			
		
			oBookmarkContainer = new BBookmarkContainer();
			oBookmarkContainer.setBounds(new Rectangle(700, 200, 600, 320));
			oBookmarkContainer.add(getURLBar());
			oBookmarkContainer.add(getHlistgroup());
			oBookmarkContainer.add(getBtn_Add());
			oBookmarkContainer.add(getBtn_Delete());
			oBookmarkContainer.add(getBtn_Browse());
			oBookmarkContainer.add(getBtn_Cancel());
		}
				
		oBookmarkContainer.setVisible(true);
		// The list is rebuilt from the container on every open, so list position i always matches
		// container child i.
		oBookmarkComponentsList.clear();

		int nLength = oBookmarkContainer.getComponentCount();
		
		Object obj = null;

		for(int i=0; i<nLength; i++){
			obj = oBookmarkContainer.getComponent(i);
			oBookmarkComponentsList.add(i, obj);
		}
		
		if(BBDJBrowser.bDebuglogOn)
    		BXletLogger.log("Exiting ->BBookmarkDialog : createWidget() ");
		
		return oBookmarkContainer;
	}

	/**
	 * Creates the entry lazily, once only. A failed setLook is only printed, and setup continues
	 * with the remaining properties.
	 */
	private HSinglelineEntry getURLBar() {		
	
		if(oURLBar == null){
			oURLBar = new HSinglelineEntry();	
			BBookMarkHsingleLineLook look1=new BBookMarkHsingleLineLook();
			
			try {
				oURLBar.setLook(look1);
			} catch (HInvalidLookException ex) {
				ex.printStackTrace();
			}
			
			oURLBar.setBounds(new Rectangle(5, 5, 590, 30));
			// Input is capped at 300 characters.
			oURLBar.setMaxChars(300);
			oURLBar.setFont(new Font("Tiresias", Font.BOLD, 22));
			oURLBar.setHorizontalAlignment(HSinglelineEntry.HALIGN_LEFT);
			// The entry starts in the focus colour because nComponentSelectedPtr starts at 0,
			// which is this entry.
			oURLBar.setBackground(BBDJBrowser.oFocusButtonColor);
			oURLBar.setForeground(Color.black);
			oURLBar.setBackgroundMode(HVisible.BACKGROUND_FILL);
			oURLBar.setTextContent(sURL, HVisible.NORMAL_STATE);
			oURLBar.setVisible(true);
			oURLBar.setBordersEnabled(false);
		}
		
		return oURLBar;
	}

	/**
	 * Always builds a fresh list group from the shared bookmark list, capped at
	 * nMaxBookmarkURLCount. For example, 12 stored URLs with a cap of 10 give items 0 to 9.
	 */
	private HListGroup getHlistgroup() {
		HListElement oHListElement;
		
		int nSize = BBDJBrowser.oBookmarkURLs.size();
		
		BHListGroupLook look = new BHListGroupLook();
		
		oListGroup = new HListGroup();
		oListGroup.setBounds(0, 42, 450, 278);

		int nCount = Math.min(nSize, nMaxBookmarkURLCount);
		for(int j=0;j<nCount;j++){
			oHListElement = new HListElement(BBDJBrowser.oBookmarkURLs.get(j).toString());		
			oListGroup.addItem(oHListElement, j);		
		}
		oListGroup.setHorizontalAlignment(HVisible.HALIGN_LEFT);
		
		try {
			oListGroup.setLook(look);
		} catch (HInvalidLookException ex) {
			ex.printStackTrace();
		}
		
		oListGroup.setFont(new Font("Tiresias", Font.BOLD, 22));
		oListGroup.setForeground(Color.black);
		oListGroup.setBackground(Color.orange);
		oListGroup.setVerticalAlignment(HVisible.VALIGN_TOP);
		oListGroup.setOrientation(2);
		oListGroup.setBordersEnabled(false);
		oListGroup.setVisible(true);
		
		return oListGroup;
	}

	/**
	 * The four buttons sit right of the list at x 452. Each is 68 high and they are stacked at y
	 * 42, 112, 182 and 252, leaving a 2-pixel gap. Their labels matter: processRmtCtrlOKBtn
	 * returns the label text as the action name.
	 */
	private HTextButton getBtn_Add() {
		if(oAddButton == null) {
				
			oAddButton = new HTextButton();
			oAddButton.setBounds(new Rectangle(452, 42, 158, 68));
			
			try {
				oAddButton.setLook(new BHTextLook());
			} catch (HInvalidLookException e1) {
				e1.printStackTrace();
			}
			
			oAddButton.setBackground(new Color(27058));
			oAddButton.setTextContent("Add", HVisible.NORMAL_STATE);
			oAddButton.setForeground(Color.black);
			oAddButton.setFont(new Font("Tiresias", Font.BOLD, 20));
			oAddButton.setBackgroundMode(HVisible.BACKGROUND_FILL);
			oAddButton.setVisible(true);
			oAddButton.setBordersEnabled(false);
		}
		return oAddButton;
	}

	private HTextButton getBtn_Delete() {
		if(oDelBtn == null){
			
			oDelBtn = new HTextButton();
			oDelBtn.setBounds(new Rectangle(452, 112, 158, 68));
			
			try {
				oDelBtn.setLook(new BHTextLook());
			} catch (HInvalidLookException e1) {
				e1.printStackTrace();
			}
			
			oDelBtn.setBackground(new Color(27058));
			oDelBtn.setTextContent("Delete", HVisible.NORMAL_STATE);
			oDelBtn.setForeground(Color.black);
			oDelBtn.setFont(new Font("Tiresias", Font.BOLD, 20));
			oDelBtn.setBackgroundMode(HVisible.BACKGROUND_FILL);
			oDelBtn.setVisible(true);
			oDelBtn.setBordersEnabled(false);
		}
		return oDelBtn;
	}

	private HTextButton getBtn_Browse() {
		if(oBrowseBtn == null) {
			oBrowseBtn = new HTextButton();
			oBrowseBtn.setBounds(new Rectangle(452, 182, 158, 68));
			
			try {
				oBrowseBtn.setLook(new BHTextLook());
			} catch (HInvalidLookException e1) {
				e1.printStackTrace();
			}
			
			oBrowseBtn.setBackground(new Color(27058));
			oBrowseBtn.setTextContent("Browse", HVisible.NORMAL_STATE);
			oBrowseBtn.setForeground(Color.black);
			oBrowseBtn.setFont(new Font("Tiresias", Font.BOLD, 20));
			oBrowseBtn.setBackgroundMode(HVisible.BACKGROUND_FILL);
			oBrowseBtn.setVisible(true);
			oBrowseBtn.setBordersEnabled(false);
		}
		return oBrowseBtn;
	}

	private HTextButton getBtn_Cancel() {
		if(oCancelBtn == null) {
			oCancelBtn = new HTextButton();
			oCancelBtn.setBounds(new Rectangle(452, 252, 158, 68));
			
			try {
				oCancelBtn.setLook(new BHTextLook());
			} catch (HInvalidLookException e1) {
				e1.printStackTrace();
			}
			
			oCancelBtn.setBackground(new Color(27058));
			// The caller receives "Close" from processRmtCtrlOKBtn for this button.
			oCancelBtn.setTextContent("Close", HVisible.NORMAL_STATE);
			oCancelBtn.setForeground(Color.black);
			oCancelBtn.setFont(new Font("Tiresias", Font.BOLD, 20));
			oCancelBtn.setBackgroundMode(HVisible.BACKGROUND_FILL);
			oCancelBtn.setVisible(true);
			oCancelBtn.setBordersEnabled(false);
		}
		return oCancelBtn;
	}
	
	//FRONT END METHODS
	//The following method is called when OK key is pressed on add button
	//The entered URL is added at the top of the list
	//The list is repainted on the UI
	public void processAddURL(){
		
		if(BBDJBrowser.bDebuglogOn)
    		BXletLogger.log("Entering ->BBookmarkDialog : processAddURL() ");
		
		// This local variable shadows the field of the same name. The text is trimmed before the
		// duplicate check, so " a " counts as a duplicate of "a". The match is exact and
		// case-sensitive.
		String sURL = oURLBar.getTextContent(HVisible.NORMAL_STATE);
		sURL = sURL.trim();
		
		if(!BBDJBrowser.oBookmarkURLs.contains(sURL)){
			
			// After trimming, an all-blank entry becomes length 0 and is rejected with the
			// white-space message.
			if(!(sURL.length() == -1) && !(sURL.length() == 0) && !sURL.equalsIgnoreCase(" ")){		
				
				// The new URL goes to index 0 and becomes the selection.
				m_nURLindex = 0;
	            BBDJBrowser.oBookmarkURLs.add(0, sURL); //Add URL at the top of the list

	            int nSize = BBDJBrowser.oBookmarkURLs.size();
	            
	            // Only runs when this insert pushed the shared list past the cap.
	            if(nSize > nMaxBookmarkURLCount){
	            	for(int i = nMaxBookmarkURLCount; i<nSize; i++)
	            	{
	            		BBDJBrowser.oBookmarkURLs.remove(i);
	            	}
	            }

	            // Child 1 is the list group, which depends on the add order in
	            // getBookmarkContainer. Its items are cleared and rebuilt from the shared list,
	            // capped again.
	            Object obj = oBookmarkContainer.getComponent(1);	            

	            if(((HListGroup)obj).getNumItems()>0) //If there are components in the list
	            {
	            	((HListGroup)obj).removeAllItems(); //Clear the list before refilling it
	            }
	            
	    		int nCount = Math.min(BBDJBrowser.oBookmarkURLs.size(), nMaxBookmarkURLCount);
	    		
	    		HListElement oHListElement = null;
	    		
	    		for(int k=0;k<nCount;k++){
	    			oHListElement = new HListElement(BBDJBrowser.oBookmarkURLs.get(k).toString());		
	    			((HListGroup)obj).addItem(oHListElement, k);		
	    		}	    		
	    		
	            oListGroup.repaint();
	            
	            if(BBDJBrowser.showStatusbarToolBar.equalsIgnoreCase("true")) {
	            	oBrowser.oStatusText.setForeground(BBDJBrowser.oStatusNormalColor);
					oBrowser.oStatusText.setTextContent(" " + sURL + " is added to bookmark list", HVisible.NORMAL_STATE);
				}	            
			}//White space case		
			
			else {
				if(BBDJBrowser.showStatusbarToolBar.equalsIgnoreCase("true")) {
					oBrowser.oStatusText.setForeground(BBDJBrowser.oStatusNormalColor);
					oBrowser.oStatusText.setTextContent(" White space cannot be added ", HVisible.NORMAL_STATE);
				}
			}
		}//Duplicate case
		else {
			if(BBDJBrowser.showStatusbarToolBar.equalsIgnoreCase("true")) {
				oBrowser.oStatusText.setForeground(BBDJBrowser.oStatusNormalColor);
				oBrowser.oStatusText.setTextContent(" Duplicate URL is not allowed", HVisible.NORMAL_STATE);
			}
		}
		if(BBDJBrowser.bDebuglogOn)
    		BXletLogger.log("Exiting ->BBookmarkDialog : processAddURL() ");
	}
	
	/**
	 * Needs a selection: m_nURLindex indexes the shared list, not the widget. With no selection,
	 * only the status message changes.
	 */
	public void processDeleteURL(){
		if(BBDJBrowser.bDebuglogOn)
    		BXletLogger.log("Entering ->BBookmarkDialog : processDeleteURL() ");
		
		Object obj = oBookmarkContainer.getComponent(1);
		
		if (m_nURLindex > -1){			
			
			String sRemovedURL = BBDJBrowser.oBookmarkURLs.get(m_nURLindex).toString();
			BBDJBrowser.oBookmarkURLs.remove(m_nURLindex);

			if(((HListGroup)obj).getNumItems()>0) //If there are components in the list
			{
				((HListGroup)obj).removeAllItems(); //Clear the list before refilling it
			}
			
    		int nCount = Math.min(BBDJBrowser.oBookmarkURLs.size(), nMaxBookmarkURLCount);
    		
    		HListElement oHListElement = null;
    		
    		for(int k=0;k<nCount;k++){
    			oHListElement = new HListElement(BBDJBrowser.oBookmarkURLs.get(k).toString());
    			((HListGroup)obj).addItem(oHListElement, k);		
    		}

    		oListGroup.repaint();
            
            // After a delete, the selection jumps back to the top rather than to a neighbouring
            // item. For example, deleting index 2 of 3 leaves 2 entries and a selection of 0. An
            // emptied list gives -1.
            if(nCount>0) {
	        	m_nURLindex = 0;
	        }
	        else {
	        	m_nURLindex = -1;
	        }
            
            if(BBDJBrowser.showStatusbarToolBar.equalsIgnoreCase("true")) {
            	oBrowser.oStatusText.setForeground(BBDJBrowser.oStatusNormalColor);
				oBrowser.oStatusText.setTextContent(" " + sRemovedURL + " is deleted from bookmark list !!!", HVisible.NORMAL_STATE);
			}
            
		}		

		else {
			if(BBDJBrowser.showStatusbarToolBar.equalsIgnoreCase("true")) {
				oBrowser.oStatusText.setForeground(BBDJBrowser.oStatusNormalColor);
				oBrowser.oStatusText.setTextContent(" No URL is selected to delete from bookmark list !!!", HVisible.NORMAL_STATE);
			}
		}
		
		if(BBDJBrowser.bDebuglogOn)
    		BXletLogger.log("Exiting ->BBookmarkDialog : processDeleteURL() ");
	}
	
	/**
	 * Loads the selected bookmark. It first resets page state by clearing GUI components, setting
	 * the refresh flag, flushing page images and zeroing the pixel count. It then updates the
	 * address bar and navigation history, sets the Back and Next buttons, and finally calls
	 * executeStart.
	 */
	public void processBrowseURL(){		
		if(BBDJBrowser.bDebuglogOn)
    		BXletLogger.log("Entering ->BBookmarkDialog : processBrowseURL() ");
		
		if (m_nURLindex > -1){

			String sBrowseURL = BBDJBrowser.oBookmarkURLs.get(m_nURLindex).toString();	

			// The bookmark is loaded as written, as the address bar loads it: one without a scheme
			// is relative to the page shown.

			BBDJBrowser.oGUIComponents.clear();

			BBDJBrowser.bNeedRefresh = true;

			BUtil.getInstance().flushPageImgReference();
			BBDJBrowser.nPixelCOunt = 0;

			if(BBDJBrowser.showStatusbarToolBar.equalsIgnoreCase("true")) {	
				// The address bar is written here even inside a frameset. The second write further
				// down only happens outside framesets.
				BBDJBrowser.addressBar.setTextContent(sBrowseURL, HVisible.NORMAL_STATE);					
				BBDJBrowser.addressBar.setVisible(true);
			}//if statusbar is on

			if(!FrameSetPanel.isFrameset){
				// The page is added to navigation history only outside framesets.
				oBrowser.oPageNavigator.insertPage(sBrowseURL);				
			}

			if(BBDJBrowser.showStatusbarToolBar.equalsIgnoreCase("true")) {

				if(!FrameSetPanel.isFrameset){
					BBDJBrowser.addressBar.setTextContent(sBrowseURL, HVisible.NORMAL_STATE);
				}

				// The Back and Next button states are set before the page starts loading. Next is
				// disabled when the rear pointer equals the navigation pointer. Back is disabled
				// when the front equals the rear or the navigation pointer. A page list of length
				// 1 or less disables both.
				if(oBrowser.oPageNavigator.nPageListArray.length > 1) {
					//Next Button Status handling
					if(oBrowser.oPageNavigator.nRear == oBrowser.oPageNavigator.nNavigationPointer)
					{						
						oBrowser.disableNextButton();
					}
					else {
						oBrowser.enableNextButton();
					}								
					//Back Button Status handling			
					if((oBrowser.oPageNavigator.nFront == oBrowser.oPageNavigator.nRear) || (oBrowser.oPageNavigator.nFront == oBrowser.oPageNavigator.nNavigationPointer)) {
						oBrowser.disableBackButton();
					}
					else {
						oBrowser.enableBackButton();
					}		
				}else {
					oBrowser.disableNextButton();
					oBrowser.disableBackButton();
				}//Back exhausted case
			}//if showStatusBar is set to true			

			oBrowser.executeStart(sBrowseURL);			
		}		

		else {
			if(BBDJBrowser.showStatusbarToolBar.equalsIgnoreCase("true")) {
				oBrowser.oStatusText.setForeground(BBDJBrowser.oStatusNormalColor);
				oBrowser.oStatusText.setTextContent(" No URL is selected to Browse from bookmark list !!!", HVisible.NORMAL_STATE);
			}
		}
		if(BBDJBrowser.bDebuglogOn)
    		BXletLogger.log("Exiting ->BBookmarkDialog : processBrowseURL() ");
	}
	
	/**
	 * Saves the bookmarks only when external memory is attached. The status text is blanked in
	 * both cases.
	 */
	public void processCloseDialog() {	
		
		if(BBDJBrowser.bDebuglogOn)
    		BXletLogger.log("Entering ->BBookmarkDialog : processCloseDialog() ");
		
		if(oBrowser.bExtMemAttached){

			FileOutputStream fos  = null;
			BufferedWriter w = null;

			//write entries of bookmark list to file
			try {
				
				// The file is deleted and recreated, so the append-mode stream below starts on an
				// empty file and writes a fresh copy.
				File oFile = new File(BBDJBrowser.sBookmarkFilePath);
				
				if (oFile.exists())
				{
					//If file exists,delete the file
					oFile.delete();
				}

				try {
					
					oFile.createNewFile(); //create a new file

					fos = new FileOutputStream(BBDJBrowser.sBookmarkFilePath, true); //open the file in append mode

					try {
						
						w = new BufferedWriter(new OutputStreamWriter(fos, "UTF-8"));
						
						// Writes at most the cap, one URL per line ending in "\n", in UTF-8. A
						// failed write is printed and the loop moves on to the next URL.
						int nCount = Math.min(BBDJBrowser.oBookmarkURLs.size(), nMaxBookmarkURLCount); 
						for (int x = 0; x < nCount; x++) {

							try {
								
								w.write(BBDJBrowser.oBookmarkURLs.get(x).toString()+"\n");
								
							} catch (IOException e) {

								e.printStackTrace();
							} //inner try catch for write
						}
					} catch (UnsupportedEncodingException e) {

						e.printStackTrace();
					} //catch for actual 'try'
				}
				catch(FileNotFoundException e) {

					e.printStackTrace();
				} catch (IOException e) {
					
					e.printStackTrace();
				}
			}  // First try statements
			
			finally {
				
				// Closing the writer flushes its buffer to the file. Without this close, buffered
				// URLs would not be written.
				if (w != null){
					try {
						
						w.close();
					} catch (IOException e) {
						
						e.printStackTrace();
					}
				}
				if (fos != null){
					try {
						
						fos.close();
					} catch (IOException e) {
						
						e.printStackTrace();
					}

				}
			}
		}
		
		if(BBDJBrowser.showStatusbarToolBar.equalsIgnoreCase("true")) {
			oBrowser.oStatusText.setForeground(BBDJBrowser.oStatusNormalColor);
			oBrowser.oStatusText.setTextContent(" ", HVisible.NORMAL_STATE);
		}
		
		if(BBDJBrowser.bDebuglogOn)
    		BXletLogger.log("Exiting ->BBookmarkDialog : processCloseDialog() ");
	}//processCloseDialog
	
	
	/**
	 * Moves focus to the previous control, wrapping from the URL bar (0) to Close (5). It first
	 * restores the current control's unfocused colours: white for the entry, new Color(27058) for
	 * a button, and the same colour in oColor for the list.
	 */
	public void processRmtCtrlLeftArw() {
		if(BBDJBrowser.bDebuglogOn)
    		BXletLogger.log("Entering ->BBookmarkDialog : processRmtCtrlLeftArw() ");
		
		Object obj = oBookmarkComponentsList.get(nComponentSelectedPtr);
		
		//Remove highlights and focus from the current component
		if(obj instanceof HSinglelineEntry){
			HSinglelineEntry oHSinglelineEntry = (HSinglelineEntry)obj;
			oHSinglelineEntry.setBackgroundMode(HVisible.BACKGROUND_FILL);
			oHSinglelineEntry.setBackground(Color.white);
			oHSinglelineEntry.repaint();
		}
		else if(obj instanceof HTextButton){
			HTextButton oHTextButton = (HTextButton)obj;
			oHTextButton.setBackground(new Color(27058));
			oHTextButton.setBackgroundMode(HVisible.BACKGROUND_FILL);
			oHTextButton.repaint();	
		}
		else if(obj instanceof HListGroup) {
			oColor = new Color(27058);			
			oListGroup.repaint();				
		}	

		//Wrap around to the last component
		if((nComponentSelectedPtr - 1) < 0) {
			nComponentSelectedPtr = MAX_UI_COMPONENTS;
		}
		
		if((nComponentSelectedPtr - 1) >= 0)
		{
			nComponentSelectedPtr--;
			
			obj = oBookmarkComponentsList.get(nComponentSelectedPtr);
			if(obj instanceof HSinglelineEntry){
				HSinglelineEntry oHSinglelineEntry = (HSinglelineEntry)obj;
				oHSinglelineEntry.setBackgroundMode(HVisible.BACKGROUND_FILL);
				oHSinglelineEntry.setBackground(BBDJBrowser.oFocusButtonColor);
				oHSinglelineEntry.repaint();
			}
			else if(obj instanceof HTextButton){
				HTextButton oHTextButton = (HTextButton)obj;
				oHTextButton.setBackground(BBDJBrowser.oFocusButtonColor);
				oHTextButton.setBackgroundMode(HVisible.BACKGROUND_FILL);

				oHTextButton.repaint();	
			}		
			else if(obj instanceof HListGroup) {
				oColor = BBDJBrowser.oFocusButtonColor;
				
				oListGroup.repaint();
			}
		}
		
		if(BBDJBrowser.showStatusbarToolBar.equalsIgnoreCase("true")) {
			oBrowser.oStatusText.setForeground(BBDJBrowser.oStatusNormalColor);
		}
		
		int nLength = 0;
		// A list content of null counts as empty, and the status then shows "List is Empty".
		// Otherwise the message is cleared.
		Object oComponent = oBookmarkContainer.getComponent(1);	//ListGroup component
		
		if((((HListGroup)oComponent).getListContent()) != null){							
			nLength = ((HListGroup)oComponent).getListContent().length;
		}
		
		if(nLength == 0) {
			if(BBDJBrowser.showStatusbarToolBar.equalsIgnoreCase("true")) {
				oBrowser.oStatusText.setTextContent(" List is Empty ", HVisible.NORMAL_STATE);
			}	
		}//List empty case
		else {
			if(BBDJBrowser.showStatusbarToolBar.equalsIgnoreCase("true")) {
				oBrowser.oStatusText.setTextContent(" ", HVisible.NORMAL_STATE);
			}
		}
		if(BBDJBrowser.bDebuglogOn)
    		BXletLogger.log("Exiting ->BBookmarkDialog : processRmtCtrlLeftArw() ");

	}//processRmtCtrlLeftArw
	
	/**
	 * Mirror of the left arrow: it moves focus to the next control and wraps from Close (5) back
	 * to the URL bar (0).
	 */
	public void processRmtCtrlRightArw() {
		if(BBDJBrowser.bDebuglogOn)
    		BXletLogger.log("Entering ->BBookmarkDialog : processRmtCtrlRightArw() ");
		
		Object obj = oBookmarkComponentsList.get(nComponentSelectedPtr);
		
		//Remove highlights and focus from the current component
		if(obj instanceof HSinglelineEntry){
			HSinglelineEntry oHSinglelineEntry = (HSinglelineEntry)obj;
			oHSinglelineEntry.setBackgroundMode(HVisible.BACKGROUND_FILL);
			oHSinglelineEntry.setBackground(Color.white);
			oHSinglelineEntry.repaint();
		}
		else if(obj instanceof HTextButton){
			HTextButton oHTextButton = (HTextButton)obj;
			oHTextButton.setBackground(new Color(27058));
			oHTextButton.setBackgroundMode(HVisible.BACKGROUND_FILL);
			oHTextButton.repaint();	
		}
		if(obj instanceof HListGroup) {
			oColor = new Color(27058);				
			oListGroup.repaint();				
		}		

		//Wrap around to the first component
		if((nComponentSelectedPtr + 1) >= MAX_UI_COMPONENTS) {
			nComponentSelectedPtr = -1;
		}
				
		if((nComponentSelectedPtr + 1) < MAX_UI_COMPONENTS) 
		{
			nComponentSelectedPtr++;
						
			obj = oBookmarkComponentsList.get(nComponentSelectedPtr);
			
			if(obj instanceof HSinglelineEntry){
				HSinglelineEntry oHSinglelineEntry = (HSinglelineEntry)obj;				
				oHSinglelineEntry.setBackgroundMode(HVisible.BACKGROUND_FILL);
				oHSinglelineEntry.setBackground(BBDJBrowser.oFocusButtonColor);
				oHSinglelineEntry.repaint();
			}
			else if(obj instanceof HTextButton){
				HTextButton oHTextButton = (HTextButton)obj;
				oHTextButton.setBackground(BBDJBrowser.oFocusButtonColor);
				oHTextButton.setBackgroundMode(HVisible.BACKGROUND_FILL);

				oHTextButton.repaint();	
			}
			if(obj instanceof HListGroup) {
				oColor = BBDJBrowser.oFocusButtonColor;
				
				oListGroup.repaint();				
			}	
		}
		
		if(BBDJBrowser.showStatusbarToolBar.equalsIgnoreCase("true")) {
			oBrowser.oStatusText.setForeground(BBDJBrowser.oStatusNormalColor);
		}	
		
		int nLength = 0;

		Object oComponent = oBookmarkContainer.getComponent(1);	//ListGroup component

		if((((HListGroup)oComponent).getListContent()) != null){							
			nLength = ((HListGroup)oComponent).getListContent().length;
		}

		if(nLength == 0) {
			if(BBDJBrowser.showStatusbarToolBar.equalsIgnoreCase("true")) {
				oBrowser.oStatusText.setTextContent(" List is Empty ", HVisible.NORMAL_STATE);
			}	
		}//List empty case
		else {
			if(BBDJBrowser.showStatusbarToolBar.equalsIgnoreCase("true")) {
				oBrowser.oStatusText.setTextContent(" ", HVisible.NORMAL_STATE);
			}
		}
		if(BBDJBrowser.bDebuglogOn)
    		BXletLogger.log("Exiting ->BBookmarkDialog : processRmtCtrlRightArw() ");

	}//processRmtCtrlRightArw
	
	//Fav List is infinitely circular 
	public void processRmtCtrlUpArw(){
		if(BBDJBrowser.bDebuglogOn)
    		BXletLogger.log("Entering ->BBookmarkDialog : processRmtCtrlUpArw() ");
		
		// Acts only while the list has focus. Off the list, the up arrow does nothing, unlike the
		// down arrow, which moves right.
		if(oBookmarkComponentsList.get(nComponentSelectedPtr) instanceof HListGroup)
		{
			int nLength = 0;

			Object obj = oBookmarkContainer.getComponent(1);

			if((((HListGroup)obj).getListContent()) != null){							
				nLength = ((HListGroup)obj).getListContent().length;
			}

			// With two or more items, the selection moves up and wraps from the top to the bottom.
			// For example, with 4 items, index 0 becomes 3. A selection of -1 becomes -2, which
			// also wraps to 3. With 0 or 1 items, focus leaves the list to the left instead.
			if(nLength>1){

				m_nURLindex--;

				if(m_nURLindex < 0) {
					m_nURLindex = nLength - 1;
				}

				oListGroup.repaint();
				
				if(BBDJBrowser.showStatusbarToolBar.equalsIgnoreCase("true")) {
					oBrowser.oStatusText.setForeground(BBDJBrowser.oStatusNormalColor);
					oBrowser.oStatusText.setTextContent(" ", HVisible.NORMAL_STATE);
				}

				if(BBDJBrowser.bDebuglogOn)
		    		BXletLogger.log("Exiting ->BBookmarkDialog : processRmtCtrlUpArw() ");
				
				return;				
			}
			
			processRmtCtrlLeftArw();
		}//if favlist is selected	

		if(BBDJBrowser.bDebuglogOn)
    		BXletLogger.log("Exiting ->BBookmarkDialog : processRmtCtrlUpArw() ");
		
	}//processRmtCtrlUpArw
	
	public void processRmtCtrlDownArw(){
		if(BBDJBrowser.bDebuglogOn)
    		BXletLogger.log("Entering ->BBookmarkDialog : processRmtCtrlDownArw() ");
		
		// With two or more items and the list focused, the selection moves down and wraps from the
		// bottom to the top. For example, with 4 items, index 3 becomes 0. Otherwise the key acts
		// as a right arrow, both on a short list and on any other control.
		if(oBookmarkComponentsList.get(nComponentSelectedPtr) instanceof HListGroup)
		{
			int nLength = 0;

			Object obj = oBookmarkContainer.getComponent(1);

			if((((HListGroup)obj).getListContent()) != null){							
				nLength = ((HListGroup)obj).getListContent().length;
			}

			if(nLength>1){

				m_nURLindex++;

				if(m_nURLindex == nLength) {
					m_nURLindex = 0;
				}

				oListGroup.repaint();
				
				if(BBDJBrowser.showStatusbarToolBar.equalsIgnoreCase("true")) {
					oBrowser.oStatusText.setForeground(BBDJBrowser.oStatusNormalColor);
					oBrowser.oStatusText.setTextContent(" ", HVisible.NORMAL_STATE);
				}
				
				if(BBDJBrowser.bDebuglogOn)
		    		BXletLogger.log("Exiting ->BBookmarkDialog : processRmtCtrlDownArw() ");

				return;				
			}
			
			processRmtCtrlRightArw();
			if(BBDJBrowser.bDebuglogOn)
	    		BXletLogger.log("Exiting ->BBookmarkDialog : processRmtCtrlDownArw() ");
			return;
		}//if favlist is selected
			
		processRmtCtrlRightArw();

		if(BBDJBrowser.bDebuglogOn)
    		BXletLogger.log("Exiting ->BBookmarkDialog : processRmtCtrlDownArw() ");
	}//processRmtCtrlDownArw

	/**
	 * Reports the action for the focused control without doing it. The URL entry gives
	 * "EditBookmark", and a button gives its label ("Add", "Delete", "Browse" or "Close"). The
	 * list gives "", so the caller must ignore the empty string.
	 */
	public String processRmtCtrlOKBtn() {
		if(BBDJBrowser.bDebuglogOn)
    		BXletLogger.log("Entering ->BBookmarkDialog : processRmtCtrlOKBtn() ");
		
		String sAction = "";
		
		Object obj = oBookmarkComponentsList.get(nComponentSelectedPtr);
		
		if(obj instanceof HSinglelineEntry){			
			sAction = "EditBookmark";
		}	
		else if(obj instanceof HTextButton){
			sAction = ((HTextButton)obj).getTextContent(HVisible.NORMAL_STATE);			
		}
		if(BBDJBrowser.bDebuglogOn)
    		BXletLogger.log("Exiting ->BBookmarkDialog : processRmtCtrlOKBtn() ");
		
		return sAction;
		
	}//processRmtCtrlOKBtn
}//class BBookmarkDialog

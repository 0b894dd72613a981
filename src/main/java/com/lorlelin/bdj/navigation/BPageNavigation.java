package com.lorlelin.bdj.navigation;

import com.lorlelin.bdj.browser.BBDJBrowser;
import com.lorlelin.bdj.logger.BXletLogger;

import org.elmetec.html.gui.FrameSetPanel;

/**
 * Back/next history of up to 10 URLs in a circular array. nFront is the oldest entry, nRear the
 * newest, and nNavigationPointer the one shown. The empty state is front 0, rear -1, pointer -1.
 */
public class BPageNavigation 
{

    /**Methods in this class
     * 1. navigateBackButton()-- For changing the urls to be displayed when back button is clicked
     * 2. navigateNextButton()-- For changing the urls to be displayed wnen next button is clicked
     * 3. insertPage()--For inserting the url on each eevent;this array will have the url visited by the user
     * 
     * 
     * member variables 
     * 1. nNavigationPointer  -Current position of the pointer 
     * 2. nRear-Rear @ Which last url is inserted @ array nPageListArray
     * 3. nFront-from where the first url starts for the visited pages
     * 4. bEnableNext  --true on clicking of navPrevious.
     * 5. bEnablePrev  --true on clicking of navNext.
     */
    private final int MAX_URLS=10;
    
    /**
     * Index 9 is written as a literal throughout and must stay equal to MAX_URLS - 1.
     */
    public String[] nPageListArray=new String[MAX_URLS];
    public int nFront;
    public int nRear;
    public int nNavigationPointer;
    /**
     * Callers read these flags to enable the buttons. insertPage does not update them.
     */
    public boolean bEnableNext=false;
    public boolean bEnablePrev=true;
    private boolean bOnceArrayfull;
    public BPageNavigation()
    {
        /*
         * Initially front at 0, rear and navigation pointer at -1 (empty array).
         */
        nFront=0;
        nRear=-1;
        nNavigationPointer=-1;
        bOnceArrayfull=false;
    }
    
    /*
     * insert page name in circular array
     * if array is full then it will be inserted at first location,front will become 1,rear will increment by one
     * if array not full then it will be inserted at next location.
     */
    
    public void insertPage(String sPageName)
    {    
    	if(BBDJBrowser.bDebuglogOn)BXletLogger.log("Entering ->BPageNavigation: insertPage() ");
    	// Pages shown while FrameSetPanel.isFrameset is set are not recorded.
    	if(!FrameSetPanel.isFrameset)
      {
        // nFront leaves 0 only after the array has wrapped. After that the flag stays true, since
        // only the constructor clears it.
        if(nFront!=0)
        {
            bOnceArrayfull=true;
        }
     
        /*
         * URL is inserted at 0th index and increment the navigation pointer
         * only for first insert so rear will be at -1 and front will be at 0.
         */
        if(nRear==-1&&nFront==0)
        {
            // First insert ever: the pointer goes from -1 to 0, and rear follows.
            nPageListArray[++nNavigationPointer]=sPageName;
            nRear=nNavigationPointer;
       
        }
        /* 
         *unlimited URL can be added till the array is full .Once rear reaches 9,initially both 
         *front and navigation pointer will be at 9,Hence first for front position of pointers are checked and moved to 0th position of array and 
         *it is incremented.
        */
        else if(nRear==9&&nNavigationPointer==9)
        {
           
            // Example: after ten inserts at 0..9, the eleventh overwrites index 0 and front moves
            // to 1, the oldest remaining entry.
            if(nFront==0)
            {
                    nFront++;
   
            }
          
            nRear=0;
            nNavigationPointer=0;
            nPageListArray[nNavigationPointer]=sPageName;
            nRear=nNavigationPointer;
           
        }
        /*
         * After inserting url at last position of the array,if new url arrives then add at first position i.e 0 so circular.
         */
        else if(nRear!=9&&nNavigationPointer==9)
        {
           
            // The user went back to index 9 and opened a new page. It goes to index 0 and becomes
            // the rear, dropping the entries that came after it.
            nNavigationPointer=0;
            nPageListArray[nNavigationPointer]=sPageName;
            nRear=nNavigationPointer;
           
        }
        /*
         * On completion of 1 rotation again if new url arrives then reset the front and insert at next front pointer position
         */
        else if(nFront==9&&nNavigationPointer==nRear&&nRear==nFront-1)
        {
           
            // The buffer is full with its oldest entry at 9 and the newest at 8. The new URL
            // overwrites index 9, so the oldest entry is now at index 0.
            nFront=0;
            nPageListArray[++nNavigationPointer]=sPageName;
           nRear=nNavigationPointer;
           
         }
        /*
         * After once array is full then insert new url at front.so that first url is overwritten.
         */
        else
        {
            if(bOnceArrayfull)
            {
                // When the pointer sits just before front, the next slot holds the oldest entry,
                // so front steps past it before it is overwritten.
                if(nFront==9&&nNavigationPointer==nFront-1)
                {
                    nFront=0;
                }
                else if(nNavigationPointer==nFront-1)
                {
                    nFront++;
                }
                nPageListArray[++nNavigationPointer]=sPageName;
                // Making the new entry the rear discards any forward history beyond it.
                nRear=nNavigationPointer;
            }
            /*
             * Case comes only before completion of 1 rotation,i.e first url to last url
             * In this case navigation pointer and rear both points to the last position
             */
            else
            {
                nPageListArray[++nNavigationPointer]=sPageName;
                nRear=nNavigationPointer;
            }
          
        }
    }
      if(BBDJBrowser.bDebuglogOn)BXletLogger.log("Exiting ->BPageNavigation: insertPage() ");
    }
     
    
    /*
     * Inserted the urls in circular array,on click of navigate back button,the url to be displayed depends on the 
     * front and rear pointer position
     */
    public String navigateBackButton()
    {
    	if(BBDJBrowser.bDebuglogOn)BXletLogger.log("Entering ->BPageNavigation: navigateBackButton() ");
        /*
         * No url visited till now. So return null
         */
    	
        if(nRear==-1&&nFront==0)
                {
        	// Empty history returns null and leaves the flags unchanged.
        	if(BBDJBrowser.bDebuglogOn)BXletLogger.log("Exiting ->BPageNavigation: navigateBackButton() ");
        	return null;
            }
        /*
         * Pointer is one step after front: move to front and disable back navigation.
         */
        else if(nNavigationPointer-1==nFront)
        {
            // Moving onto front leaves nothing older, so back is disabled. Next is enabled unless
            // front is also the rear.
            bEnablePrev=false;
            nNavigationPointer--;
            if(nNavigationPointer!=nRear)
            {
                bEnableNext=true;
             
            }
            return nPageListArray[nNavigationPointer];
        }
        /*
         * reached the limit of array can display till now i.e front and uptil pointer moved
         */
        else if(nNavigationPointer==nFront)
        {
        	if(BBDJBrowser.bDebuglogOn)BXletLogger.log("Exiting ->BPageNavigation: navigateBackButton() ");
            // Already at the oldest entry, which also covers a single stored URL: the pointer
            // stays put and null is returned.
            return null;
        }
        /*
         * if atleast two url are visited till now at last two positions, decrement the pointer
         */
        else
        {
            bEnablePrev=true;
            /*
             * If pointer reaches 0 position of array,so pointer should point to last position i.e 9
             */
            if(nNavigationPointer==0)
            {
                // pointer - 1 does not wrap, so index 0 steps back to 9 here. Example: front 9,
                // pointer 0 gives index 9 and disables back.
                nNavigationPointer=9;
            
                if(nNavigationPointer==nFront)
                {
                    bEnablePrev=false;
                }
              
                bEnableNext=true;
            if(BBDJBrowser.bDebuglogOn)BXletLogger.log("Exiting ->BPageNavigation: navigateBackButton() ");
            return nPageListArray[nNavigationPointer];
            }
            /*
             * when least 2 url till now added
             */
            else
            {
               
                bEnableNext=true;
                if(BBDJBrowser.bDebuglogOn)BXletLogger.log("Exiting ->BPageNavigation: navigateBackButton() ");
                // Pre-decrement, so the entry returned is the one before the old pointer.
                return nPageListArray[--nNavigationPointer];
            }
          
        }
        
      
    }
    
    /*
     * Inserted the urls in circular array,on click of navigate next button,the url to be displayed depends on the 
     * front and  rear pointer position
     */
    public String navigateNextButton()
    {
    	if(BBDJBrowser.bDebuglogOn)BXletLogger.log("Entering ->BPageNavigation: navigateNextButton() ");
        /*
         * No url visited till now. So return null
         */
        if(nRear==-1&&nFront==0)
        {
        	// Empty history returns null and leaves the flags unchanged.
        	if(BBDJBrowser.bDebuglogOn)BXletLogger.log("Exiting ->BPageNavigation: navigateNextButton() ");
                return null;
          
        }
        
        
        
       /*
        * Pointer is one step before rear: move to rear and disable next navigation.
        */
        else if(nNavigationPointer==nRear-1)
        {
            
            // Reaching the newest entry disables next. Back is enabled unless the rear is also the
            // front.
            bEnableNext=false;
            nNavigationPointer++;
            if(nNavigationPointer!=nFront)
            {
                bEnablePrev=true;
            
            }
            if(BBDJBrowser.bDebuglogOn)BXletLogger.log("Exiting ->BPageNavigation: navigateNextButton() ");
            return nPageListArray[nNavigationPointer];
        }
        /*
         * reached the limit of array can display till now i.e rear reached
         */
        else if(nNavigationPointer==nRear)
        {
        	if(BBDJBrowser.bDebuglogOn)BXletLogger.log("Exiting ->BPageNavigation: navigateNextButton() ");
            // Already at the newest entry: the pointer stays put and null is returned.
            return null;
        }
        /*
         * if atleast two url are visited till now at last two positions, and pointer is not at last two positions then increment
         * navigation pointer
         */
        else
        {
            /*
             * Reached the limit of array,to rotate the array again navigation pointer will start from 0
             */
            if(nNavigationPointer==9)
            {
                // rear - 1 does not wrap, so index 9 steps forward to 0 here. Example: rear 0,
                // pointer 9 gives index 0 and disables next.
                nNavigationPointer=0;
             
                if(nNavigationPointer==nRear)
                {
                    bEnableNext=false;
                
                }
                bEnablePrev=true;
                if(BBDJBrowser.bDebuglogOn)BXletLogger.log("Exiting ->BPageNavigation: navigateNextButton() ");
                return nPageListArray[nNavigationPointer];
            }
            /*
             * only at the start i.e when at least 2 urls are present in the array then navigate next will be enabled so.
             * navigation pointer will be incremented.
             */
            else
            {
                bEnablePrev=true;
                if(BBDJBrowser.bDebuglogOn)BXletLogger.log("Exiting ->BPageNavigation: navigateNextButton() ");
                return nPageListArray[++nNavigationPointer];
            }
             
        }
      
       
    }
}

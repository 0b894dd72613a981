/*
 * Blu-ray BD-J helpers. One sets a still-image screen background through the HAVi background
 * device. Another jumps to a title named in titlejump.xml, storing the caller's number in a player
 * register before ending the xlet. A properties file can be loaded into shared static storage and
 * read back by key. The class is a ResourceClient so it can reserve the background device, and it
 * answers every release request with false.
 */
package org.elmetec.util;

import com.lorlelin.bdj.browser.BBDJBrowser;
import com.lorlelin.bdj.logger.BXletLogger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.rmi.RemoteException;
import java.util.Properties;

import javax.tv.locator.InvalidLocatorException;
import javax.tv.service.selection.ServiceContext;
import javax.tv.service.selection.ServiceContextException;
import javax.tv.service.selection.ServiceContextFactory;

import org.bluray.net.BDLocator;
import org.bluray.system.RegisterAccess;
import org.davic.resources.ResourceClient;
import org.davic.resources.ResourceProxy;
import org.havi.ui.HBackgroundConfigTemplate;
import org.havi.ui.HBackgroundConfiguration;
import org.havi.ui.HBackgroundDevice;
import org.havi.ui.HBackgroundImage;
import org.havi.ui.HScreen;
import org.havi.ui.HStillImageBackgroundConfiguration;

public class HTMLUtility implements ResourceClient
{
    
    /**
     * Returning false declines to give up the reserved background device when another client asks
     * for it.
     */
    public boolean  requestRelease(ResourceProxy proxy, Object requestData) 
    {
        return false;        
    }
    
    public void release(ResourceProxy proxy)
    {
        
    }
    
    public void  notifyRelease(ResourceProxy proxy) 
    {
        
    }

    public void setBackgroundImage( URL imagePath)
    {
        
	HScreen screen = HScreen.getDefaultHScreen();
	HBackgroundDevice backdevice = screen.getDefaultHBackgroundDevice();
		
	HBackgroundConfigTemplate backgroundConfigurationTemplate = new HBackgroundConfigTemplate();
	// require a still-image background configuration
	backgroundConfigurationTemplate.setPreference(HBackgroundConfigTemplate.STILL_IMAGE,HBackgroundConfigTemplate.REQUIRED);
	// getBestConfiguration returns null when no configuration meets the REQUIRED still-image
	// preference.
	HBackgroundConfiguration backconfig = 	backdevice.getBestConfiguration(backgroundConfigurationTemplate);
	
	if(backconfig==null && BBDJBrowser.bDebuglogOn)
            BXletLogger.log("Null background config");

	// reserveDevice returns false when the device cannot be taken; then nothing is changed and
	// only the closing log line runs.
	if(backdevice.reserveDevice(this))
	{
            if(BBDJBrowser.bDebuglogOn)
                BXletLogger.log("backdevice.reserveDevice");
            try{
		backdevice.setBackgroundConfiguration(backconfig);
                
		// A null or non-still configuration fails this check, so no image is displayed, only
		// logged.
		if(backconfig instanceof HStillImageBackgroundConfiguration)
		{
		    HBackgroundImage backimage = new HBackgroundImage(imagePath);
                    ((HStillImageBackgroundConfiguration)backconfig).displayImage(backimage);
		}
		else
                {
                    if(BBDJBrowser.bDebuglogOn)
                        BXletLogger.log("backconfig not hstillimg");
                }
            }catch(Exception ex)
            {
                // Any failure while setting the configuration or showing the image is only logged,
                // and only when debug logging is on.
                if(BBDJBrowser.bDebuglogOn)
                {
                    BXletLogger.log("backdevice.reserveDevice exception");
                    BXletLogger.log(ex.toString());
                }
            }
	}
        if(BBDJBrowser.bDebuglogOn)
            BXletLogger.log("-----------------setup Background ends-----------v.123");
    }
    
    public void jumpToBDLive(int titleNumber) throws RemoteException
    {           
        // The browser window is cleared and hidden before the jump, whether or not the title file
        // exists.
        BBDJBrowser.oWindow.removeAll();
        BBDJBrowser.oWindow.setVisible(false);
        
        //-----------Find title to play next

        String vfsRoot = System.getProperty("bluray.vfs.root");
        File f = new File(vfsRoot, "BDMV"+File.separator+"JAR"+File.separator+"00001"+File.separator+"titlejump.xml") ;
        if(f.exists())
        {
            FileInputStream fs = null ;
            int title = 0;
            int GPR = 0;
            String strTitle = null;
            
            try
            {
                fs = new FileInputStream( f );
                
                String fileContents = buildStringFromStream(fs);
                // The offset 7 skips the seven characters of "<title>"; for "<title> 5 </title>"
                // the substring is " 5 " and the trimmed result is "5". Any failure here jumps to
                // the catch, so title and GPR stay 0.
                strTitle = (fileContents.substring( fileContents.indexOf("<title>") + 7, fileContents.indexOf("</title>"))).trim();

                // Empty text leaves title at 0.
                if(strTitle!=null && !strTitle.equalsIgnoreCase(""))
                {
                    title = Integer.parseInt(strTitle.trim());
                }

                // The offset 5 skips "<gpr>". If only this part fails, the title parsed above is
                // kept and GPR stays 0.
                String gpr = fileContents.substring( fileContents.indexOf("<gpr>") + 5, fileContents.indexOf("</gpr>"));
                gpr = gpr.trim();
                if(gpr!=null && !gpr.equalsIgnoreCase(""))
                {
                    GPR = Integer.parseInt(gpr);
                }
            }catch (Exception e){
                BXletLogger.log("Exception "+e.toString());
            }finally{
                try
                {
                    if(fs != null)
                        fs.close();
                }catch (IOException ex)
                {
                    ex.printStackTrace();
                }
            }
            
            //Store the title number in the GPR read from the file
            RegisterAccess regAccess = RegisterAccess.getInstance();
            // The file picks which register to write; the caller's titleNumber is the value
            // stored, while the title parsed from the file is the jump target.
            regAccess.setGPR(GPR, titleNumber);
            
            //Jump to title
            ServiceContext scx = null;
            try
            {
                // If the lookup fails, scx stays null; select in doJump then throws, and its
                // Throwable catch logs the failure.
                scx = ServiceContextFactory.getInstance().getServiceContext( BBDJBrowser.oXletContext );
            } catch (SecurityException e) 
            {
            } catch (ServiceContextException e) 
            {
            }

            doJump(scx,  title );
        }
        
        try
        {
            // The xlet asks to be destroyed in every case, after a jump attempt or when the file
            // is absent.
            BBDJBrowser.oXletContext.notifyDestroyed( );
        }catch (Exception e)
        {
            BXletLogger.log("Exception in swapApp "+e.toString());
        }        
    }


    /**
     * readLine strips line breaks and the lines are joined with nothing between them, so "a\nb"
     * becomes "ab". A null stream gives an empty string. Closing the stream is left to the caller,
     * as jumpToBDLive does.
     */
    public static String buildStringFromStream(InputStream inputStream) throws IOException {

        StringBuffer outputBuilder = new StringBuffer();
        String string;
        if (inputStream != null) {
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));

            while (null != (string = reader.readLine())) {
                outputBuilder.append(string);
            }
        }
        return outputBuilder.toString();
    }
        
 
    public void doJump( ServiceContext sctx,  int nextTitle  )
    {

         try{

           BDLocator [] loc = new BDLocator[1];
           String url ="bd://"+Integer.toHexString(nextTitle);
           loc[0] = new BDLocator(url);

           sctx.select( loc );

         }
         catch (SecurityException e)
         {
           BXletLogger.log("SecurityException "+e.toString());
         }
         catch (ServiceContextException e)
         {
           BXletLogger.log("ServiceContextException "+e.toString());
         }
         catch (InvalidLocatorException e)
         {
           BXletLogger.log("InvalidLocatorException "+e.toString());
         }
         catch (Throwable e)
         {
            BXletLogger.log("Throwable "+e.toString());
         }
     }
    
    /**
     * Shared by all callers and filled only by loadHomeURLProperty.
     */
    private static Properties m_homeUrlProp = new Properties();
    
    public static final String HOME_URL_KEY_URL = "url";
    public static final String HOME_URL_KEY_TITLE = "title";    
    
    public static final boolean loadHomeURLProperty(final String fileURL)
    {
        boolean bReturn = false;
        FileInputStream fin=null;
            
        // Clearing first means a failed load leaves no entries from an earlier call.
        m_homeUrlProp.clear();   
        
        try 
        {
            fin = new FileInputStream(fileURL);
  
            m_homeUrlProp.load(fin);
            
            // True only when the file opened and Properties.load finished without an IOException.
            bReturn = true;
        } 
        catch (IOException ioe)
        {
            BXletLogger.log("loadHomeURLProperty.catch.IOException "+ioe.toString());
        }
        finally 
        {
            try
            {
                if(fin != null)
                    fin.close();
            }catch(IOException ioe)
            {
                 BXletLogger.log("loadHomeURLProperty.finally.IOException "+ioe.toString());
            }
        }
            
        return bReturn;
    }    
    
    public static final String getProperty(final String key)
    {
        // Returns null for a key that is absent or when the last load failed; use HOME_URL_KEY_URL
        // or HOME_URL_KEY_TITLE as keys.
        return m_homeUrlProp.getProperty(key);
    }       
}

/*
 * Reads a whole file as UTF-8 into one string, for the About text and for BBDJBrowser's bookmark
 * file. Errors are printed and swallowed, so a caller gets what was read before the failure, or ""
 * if the file would not open.
 */
package com.lorlelin.bdj.dialog;

import com.lorlelin.bdj.browser.BBDJBrowser;
import com.lorlelin.bdj.logger.BXletLogger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Reads the About text for BAboutDialog.
 */
public class BReadAbout
{
	/**
	 * Returns the text of oFile (UTF-8, lines ended by "\n"), or "" when it cannot be read.
	 */
	public static String getContents(File oFile)
	{
		if(BBDJBrowser.bDebuglogOn)
			BXletLogger.log("Entering ->BReadAbout : getContents() ");

		StringBuffer sContents = new StringBuffer();
		BufferedReader oReader = null;
		try
		{
			oReader = new BufferedReader(new InputStreamReader(new FileInputStream(oFile), "UTF-8"));
			String sLine;
			while((sLine = oReader.readLine()) != null)
			{
				// Every line, the last one included, ends in "\n", so a file without a final
				// newline gains one.
				sContents.append(sLine).append('\n');
			}
		}
		catch(IOException e)
		{
			e.printStackTrace();
		}
		finally
		{
			try
			{
				if(oReader != null)
					oReader.close();
			}
			catch(IOException e)
			{
				e.printStackTrace();
			}
		}

		if(BBDJBrowser.bDebuglogOn)
			BXletLogger.log("Exiting ->BReadAbout : getContents() ");
		return sContents.toString();
	}
}

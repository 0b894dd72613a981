/*
 * Appends timestamped text to the log file at BBDJBrowser.sLogPath, opening and closing a writer
 * for each message. log(String, Throwable) folds a stack trace into one string and hands it to
 * log(String), which stamps the time and passes the result to the synchronized output step. A
 * separate two-file set in logFiles is ordered newest first by getLogFiles. clearLog deletes that
 * set and then tells each registered Observer to clear.
 */
package com.lorlelin.bdj.logger;

import com.lorlelin.bdj.browser.BBDJBrowser;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

public class BLogger 
{
    
    /**
     * The trailing space in the pattern separates the timestamp from the message text.
     */
    private static final SimpleDateFormat sdf = new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss ");
    private static final String lineSep = System.getProperty("line.separator");
    private static File[] logFiles = null;
    public static final int MAX_FILE_LENGTH = 5*1024;
    private static Vector observers;

    /**
     * Listener callbacks. BLogger.clearLog invokes clearLog on each entry in observers.
     */
    public interface Observer 
    {
        void output(String message);
        void clearLog();
    }
    public static File[] getLogFiles() 
    {
        if (logFiles == null) 
        {
            return null;
        }
        // Reorders the shared array in place so index 0 is the more recently modified file, which
        // needs at least two entries. For example, if entry 0 changed at 100 and entry 1 at 200,
        // the two are swapped.
        if (logFiles[0].lastModified() < logFiles[1].lastModified()) 
        {
            File swap = logFiles[0];
            logFiles[0] = logFiles[1];
            logFiles[1] = swap;
        }
        return logFiles;
    }
    /**
     * Because log and output are both synchronized on the class, the shared SimpleDateFormat is
     * used by one thread at a time and writes do not interleave.
     */
    public static synchronized void log(String message) 
    {
        String timedMessage = sdf.format(new Date()) + message + lineSep;
        // output ignores its File argument; every message goes to BBDJBrowser.sLogPath.
        output(timedMessage, new File(""));
    }
    private static synchronized void output(String message, File file) 
    {
    	
        BufferedWriter out = null;
		try 
		{
			// The true flag opens the file in append mode, so earlier entries are kept.
			out = new BufferedWriter(new FileWriter(BBDJBrowser.sLogPath,true));
			out.write(message);
		}
		   catch (IOException e)
		   {
			   
			   e.printStackTrace();
		   }
				finally
		           {
		       			// Closing flushes the buffered text to the file. An error during close is
		       			// swallowed.
		       			if(out!=null)
		       			{
		       				try 
		       				{
								out.close();
							} 
		       				catch (IOException e) 
		       				{
							}
							       			}
		           }
    }
    public static void log(String message, Throwable exception) 
    {
    	
        StringWriter stackTrace = null;
        PrintWriter pw = null;
        try
        {
            stackTrace = new StringWriter();
            stackTrace.write(message);
            stackTrace.write(lineSep);
            // The message line comes first, followed by the trace, and the whole block is logged
            // once, so it shares a single timestamp. With a null exception only the message and a
            // line break go out, and log then adds a second break.
            if (exception != null) 
            {
                pw = new PrintWriter(stackTrace);
                exception.printStackTrace(pw);
                pw.flush();
            }
            stackTrace.flush();
            log(stackTrace.toString());
        } 
        catch (Exception e) 
        {
        
        } 
        finally 
        {
            try 
            {
                if (pw != null) 
                {
                    pw.close();
                }
            } 
            catch (Exception e) {} 
            try 
            {
                stackTrace.close();
            } 
            catch (Exception e) {}
        }
    }
    public static void clearLog() 
    {
        // File deletion is skipped when no file pair is set, but observers are notified either
        // way.
        File[] logs = getLogFiles();
        if (logs != null) 
        {
            logs[0].delete();
            logs[1].delete();
        }
        if (observers != null) 
        {
            for (int i = 0; i < observers.size(); i++)
            ((Observer)observers.elementAt(i)).clearLog();
        }
    }
}

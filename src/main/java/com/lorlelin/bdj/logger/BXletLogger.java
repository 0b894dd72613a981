/*
 * Pairs a log-file path with a one-time setup step. setLogFile records the path, and on first use
 * the file is opened and closed in append mode, so it exists without losing content. The setup is
 * guarded by bInitialized, checked under a lock on this class's Class object, which is looked up
 * by name when first needed. getLogFile prefers BLogger's file pair and falls back to the recorded
 * path. The log methods do not write their arguments; they only pause the caller for 10 ms.
 */
package com.lorlelin.bdj.logger;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

public class BXletLogger 
{

    private static boolean bInitialized = false;
        private static String sLogFileLocation;
        
        /**
         * The message is not used. Each call just sleeps 10 ms, so every debug line costs the
         * caller that much time.
         */
        public static void log(String message) 
        {
            try
            {
                		Thread.sleep(10);
            }
            catch(InterruptedException e) 
            {
            	e.printStackTrace();
			}
        }
       
        /**
         * This behaves like the single-argument form: the message and the exception are both not
         * used.
         */
        public static void log(String message, Throwable exception) 
        {
            try
            {
                		Thread.sleep(10);
            }
            catch(InterruptedException e) 
            {
            	e.printStackTrace();
			}
        }
        
        /**
         * Call this before getLogFile. With no path set, initialize passes null to
         * FileOutputStream, which throws NullPointerException and leaves bInitialized false. A
         * later call with another path updates sLogFileLocation but does not re-run setup.
         */
        public static void setLogFile(String str) 
        {
            sLogFileLocation = str;
            checkInitialized(sLogFileLocation);
        }
        public static File getLogFile() 
        {
            checkInitialized(sLogFileLocation);
            // The more recently modified of BLogger's files, else the file set by setLogFile.
            File[] logFiles = BLogger.getLogFiles();
            return logFiles != null ? logFiles[0] : new File(sLogFileLocation);           
        }
        private static void checkInitialized(String str) 
        {
		    if(loggerClass == null )
		    {
		        // Resolves this same class by name and caches it in loggerClass, so it can serve
		        // as the lock below.
		        loggerClass = classForName("com.lorlelin.bdj.logger.BXletLogger");
		    }
            synchronized (loggerClass) 
            {
                // Once the flag is set, later calls return without touching any file, whatever
                // path they pass.
                if (bInitialized) 
                {
                    return;
                }
                initialize(str);
                // The flag is set even when initialize only printed an IOException, such as a
                // missing directory, so a failed open is not retried.
                bInitialized = true;
            }
        }
        
        private static void initialize(String str) 
        {
            
            BufferedWriter out = null;
                    FileOutputStream fos=null;
        	  try 
              {
                     // Append mode creates the file if it is missing and leaves existing content
                     // alone. Nothing is written to it.
                     fos = new FileOutputStream(str,true);
                           out=new BufferedWriter(new OutputStreamWriter(fos , "UTF-8"));
                     
              
                } catch (IOException e) 
                {
                    e.printStackTrace();
                }
                finally
                {
                    if(out!=null)
                    {
                        try 
                        {
                            // Closing the writer also closes fos. The second close below has no
                            // effect, since closing an already-closed FileOutputStream does
                            // nothing.
                            out.close();
                        } 
                        catch (IOException e) 
                        {
                         e.printStackTrace();
                        }
                    }
                    if(fos!=null)
                    {
                        try 
                        {
                            fos.close();
                        } 
                        catch (IOException e) 
                        {
                         e.printStackTrace();
                        }
                    }
                }
        	  
        }
        static Class classForName(String str)
		{
			try
			{
				return Class.forName(str);
			}
			catch(ClassNotFoundException e)
			{
				// Turns the checked exception into an Error, so callers need no throws clause.
				throw new NoClassDefFoundError(e.getMessage());
			}
		}
		static Class loggerClass;
        }

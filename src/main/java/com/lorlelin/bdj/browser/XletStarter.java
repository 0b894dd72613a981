/*
 * Loads a class file from local storage and runs it in place of the browser's scene. startXlet
 * first empties and drops the browser window, then calls findClass, which reads the bytes of
 * error/<simple name>.class and defines them under the full name given. An instance of the loaded
 * class is created; if it implements Xlet, it is initialised with a stub context and started, and
 * otherwise nothing further is done. The listed load and start failures are printed as stack
 * traces rather than thrown.
 */
package com.lorlelin.bdj.browser;

import com.lorlelin.bdj.logger.BXletLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import javax.tv.xlet.Xlet;
import javax.tv.xlet.XletStateChangeException;

 public class XletStarter extends ClassLoader {
	 public void startXlet(String location){
		 
		 if(BBDJBrowser.bDebuglogOn)
			 BXletLogger.log(" Entered  XletStarter : startXlet() ");
		 // The window is cleared and its static reference set to null before loading, so the
		 // browser's scene stays gone even if loading then fails.
		 BBDJBrowser.oWindow.removeAll();
		 BBDJBrowser.oWindow = null;
		 
		 if(BBDJBrowser.bDebuglogOn)
			 BXletLogger.log(" Entered  XletStarter : cleared the existing Hscene ");
		 
		if(location != null){
			Class classObject = null;
			try {
				//Loads the xlet class
				
				classObject = findClass(location);
			} catch (ClassNotFoundException e1) {
				e1.printStackTrace();
			}
			
			// findClass() throws on failure, so nothing is started in that case.
			if(classObject != null){
				//Casts the loaded class to xlet type and calls the xlet's initXlet() method
				Xlet xletObject = null;
				try {
					BXletLogger.log(" Entered  XletStarter : startXlet() - CALLING NEW INSTANCE ");
					
					// One instance: a program that is no xlet runs in its constructor.
					Object oInstance = classObject.newInstance();
					if(oInstance instanceof Xlet){
						xletObject = (Xlet) oInstance;
						BXletLogger.log(" Entered  XletStarter : startXlet() - CALLING INIT ");
						XletContextImpl context = new XletContextImpl();
						// initXlet runs before startXlet, as the Xlet lifecycle requires; a
						// state-change exception from either is printed below.
						xletObject.initXlet(context);
						xletObject.startXlet();
					} else {
						if(BBDJBrowser.bDebuglogOn){
							BXletLogger.log(" Entered  XletStarter : startXlet() - CALLING JAVA PRG ... ");
						}
					}
					
				} catch (IllegalAccessException iae) {
					iae.printStackTrace();
				} catch (IllegalArgumentException iarg) {
					iarg.printStackTrace();
				} catch (SecurityException se) {
					se.printStackTrace();
				} catch (InstantiationException e1) {
					e1.printStackTrace();
				} catch (XletStateChangeException e) {
					e.printStackTrace();
				}
			}
		}
		 
	 }
	 
	 public Class findClass(String className)throws ClassNotFoundException {
		 
		 BXletLogger.log(" Entered  XletStarter :  findClass(String className)");
		 Class classObj = null;
		 // Only the part after the last dot picks the file: "com.x.Game" gives "Game" and so
		 // "error/Game.class"; with no dot, lastIndexOf gives -1 and the whole name is used.
		 int dotIndex = className.lastIndexOf('.');
		 String strClass = className.substring(dotIndex+1,className.length());
		 String classLocation = "error/"+strClass+".class";
		 
		 if(BBDJBrowser.bDebuglogOn){
			 BXletLogger.log(" Entered  XletStarter :  findClass(String className)  The directory is --- " + classLocation);
		 }
		 FileInputStream fileObj = null;
		 try{			 
			
			 File file = new File(classLocation);
			 fileObj = new FileInputStream(file);
			 
			 // The buffer is sized from available() and filled by a single read call.
			 byte[] byteClass = new byte[fileObj.available()];
			 fileObj.read(byteClass);
		 
			if(byteClass!=null){
				   
				if(BBDJBrowser.bDebuglogOn){
					BXletLogger.log(" Entered  XletStarter :  findClass(String className)  Should call defineClass:" + classLocation);
					BXletLogger.log(" Entered  XletStarter :  findClass(String className)  className:" + strClass);
				}
				 // The file is found by its simple name, but defineClass receives the full name,
				 // so the bytes must declare that same full name.
				 classObj = defineClass(className, byteClass, 0, byteClass.length);
				 BXletLogger.log(" Entered  XletStarter :  findClass(String className)  After creating classobj with defineClass");
			}
		 }catch(ClassFormatError cfe){
			 // ClassFormatError is an Error, not an Exception, so it needs its own catch to be
			 // turned into ClassNotFoundException.
			 throw new ClassNotFoundException(className, cfe);
		 }catch(Exception e){
			 throw new ClassNotFoundException(className, e);
		 }finally{
			 if(fileObj != null){
				 try{
					 fileObj.close();
				 }catch(IOException e){}
			 }
		 }
		   
		 // A missing file or bytes that are not a valid class throw ClassNotFoundException.
		 return classObj;
	 }
}

package de.fenbelio.common.system;

import java.util.Properties;

/**
 * This class is a collection of system methods
 * that are not available in plain java
 */
public class CSysEx {
	/**
	 * system library from sysex is loaded
	 */
	static boolean loaded=false;
	/**
	 * Runs once when the class is first used; the library name comes from the system property
	 * sysex.name, defaulting to csysex.
	 */
	static
	{
		try {
			String libName = java.lang.System.getProperty("sysex.name");
			if (libName == null)
				libName = "csysex";
			java.lang.System.loadLibrary(libName);
			loaded=true;
		} catch (Throwable e) {
			// Every loading failure, including UnsatisfiedLinkError, is only printed; loaded stays
			// false and native calls will throw later.
			java.lang.System.out.println(e);
		}
	}

	/**
	 * no instance
	 */
	private CSysEx() {}

	/**
	 * set a handler for unhandled Windows SEH exceptions
	 */
	private static native void setHandler();

	/**
	 * shutdown the system's Winsock system
	 *
	 */
	private static native void shutdown();
  
    /**
     * shutdown the winsock system<br>
     * 
     */
    public static void Shutdown() {
      // Calls straight into native code with no loaded check; without the library this throws
      // UnsatisfiedLinkError.
      shutdown();
    }

	/**
	 * check if a COM port is free for use
	 *
	 * @param port COM-port ("COM1"-"COM256")
	 * @return true, if port can be used
	 */
	public static boolean isCommPortFree(String port) {
		// Not guarded by loaded, so it throws UnsatisfiedLinkError when the library did not load.
		return checkComPortUsage(port);
	}
    
    /**
     * which port is free.
     * 
     * @param port port to check
     * @return <code>true</code> if the port can be used.
     */
    protected static native boolean checkComPortUsage(String port);

	/**
	 * en(dis)able the handling of window signals (SEH gpfs)
	 *
	 * @param flag A 'false' value has no effect.
	 * @return true, if handling of Windows SEH exceptions was enabled
	 */
	public static synchronized boolean handleSignals(boolean flag) {
		// Without the library no handler is set, so false is returned.
		if(loaded && flag) setHandler();
		return(loaded && flag);
	}
    
    /**
     * is called when a gpf(segmentation fault) arise. <br>
     * more infos to this problem in howto<br>
     * 
     * @param methodToCallName String  - all's or a part 
     *                of the classname for use in the default method 'exit'
     *                must be the first from the object
     */
    public static native void SetExitHandler(String methodToCallName);

    /**
     * the dllhandle for use during the whole live to this
     * extern dll
     * 
     * @param dllName dllname with the path of course.
     * @return <b>0</b> if <code>dllName</code> can't found or <br>
     *  the OS is not from "Intel" or NT <br>
     *  else the <b>library</b> handle value 
     */
    public static long getLibraryHandle(String dllName) {
        // 0 is both the unsupported-platform result and the not-found result.
        long handle = 0;
        Properties prop = System.getProperties();
        // Only os.arch "x86" with os.name exactly "Windows NT" is accepted; any other name returns
        // 0 without calling native code.
        if (prop.getProperty("os.arch").equals("x86") && 
            prop.getProperty("os.name").equals("Windows NT"))
            handle = getDllHandle(dllName);
        return handle;
    }
    
    /**
     * get the loader dllHandle to the dlldata.
     * <span style="color: #ff0000;">Important: these methode works only under NT</span>
     * <i>only for an equipped operatingsystem from the "Intel"-family with an Windows NT kernel</i>
     * 
     * 
     * @param dllName dllname with the path of course.
     * @return <b>0</b> if <code>dllName</code> cant found or <br>
     *  else the <b>loader</b> handle value 
     */
    protected static native long getDllHandle(String dllName);
    
    /**
     * unload a dynamic loaded dll from the process.
     * The handle must be get from the getLibraryHandle method.
     * 
     * @param handle <b>from the loaded libary</b> dll data
     * @return <b>true</b> is the handle was correct for the dlldata
     *  or <b>false</b>
     */
    public static boolean unloadLibrary(long handle) {
        boolean unloaded = false;
        Properties prop = System.getProperties();
        // Same platform test as getLibraryHandle, so a handle from there can be released here; on
        // other platforms false is returned.
        if (prop.getProperty("os.arch").equals("x86") && 
            prop.getProperty("os.name").equals("Windows NT"))
            unloaded = unloadDll(handle);
        return unloaded;
    }
    
    /**
     * unload a dynamic loaded dll from the process.
     * The handle must be get from the getLibraryHandle method.
     * 
     * @param handle <b>from the loaded libary</b> dll data
     * @return <b>true</b> is the handle was correct for the dlldata
     *  or <b>false</b>
     */
    protected static native boolean unloadDll(long handle);
    
    /**
     * set new a current directory, to wich all directory-related operations
     * are referenced. <br>
     * this is a workaround, because the normal method 
     * <code>System.setProperty</code>, here: <b>user.dir</b>
     * is<br> <b>no</b> part of the user interface implementation.<br>
     * Applications should not alter this property<br>
     * 
     * @param path String of a filepath<br>
     * @return <b>true</b> on success or <b>false</b> on fail
     */
    protected static native boolean setCurrentDirectory(String path);
  
    /**
     * set new a current directory, to wich all directory-related operations
     * are referenced. <br>
     * this is a workaround, because the normal method 
     * <code>System.setProperty</code>, here: <b>user.dir</b>
     * <br> is <b>no</b> part of the user interface implementation.<br>
     * Applications should not alter this property<br>
     * 
     * @param path String of a filepath<br>
     * @return <b>true</b> on success or <b>false</b> on fail
     */
    public synchronized static boolean setDirectory(String path) {
      // Synchronized on the class, so directory and environment changes through these wrappers do
      // not interleave.
      return setCurrentDirectory(path);
    }
    /**
     * set a environmentvariable 
     * <br>
     * @param name :   Environmentvariablename
     * @param value:   Value of the environmentvariable
     * @return <b>true</b> on success or <b>false</b> on fail 
     */
    protected static native boolean setEnv(String name,String value);
    /**
     * set a environmentvariable 
     * <br>
     * @param name :   Environmentvariablename
     * @param value:   Value of the environmentvariable
     * @return <b>true</b> on success or <b>false</b> on fail 
     */
    public synchronized static boolean setEnvironmentVariable(String name,String value) {
      return setEnv(name,value);
    }

    /**
     * Gets the current value of the environment variable 
     *
     * @param   name Environment variable
     * @return  value of the original variable name
     */
    protected static native String getEnv(String name);
    
    /**
     * gets the current value of the environment variable 
     *
     * @param   name Environment variable
     * @return  value of the original variable name
     */
    public static synchronized String getEnvironmentVariable(String name) {  
      // Shares the class lock with setEnvironmentVariable, so a read never overlaps a write done
      // through these methods.
      return getEnv(name);
    }

    /**
     * get the id of the actual process
     * 
     * @return <b>processid</b> from the actual process
     */
    public static native long getPid();
}

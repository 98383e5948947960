package de.fenbelio.common.system;

/**
 * default parent class for the use with the sysex interface.
 * implements the methods call 'register' to do a basic registration<br>
 * a basic exit method for the gpf handler.
 *
 */ 
public class CSysExitHandler {

    /**
     * registers this class (name with '/' separators)
     * as the gpf exit handler at the sysex library.
     *
     */
    public void register() {
        // The name is passed with '/' separators, as in the JVM internal form, e.g. "a.b.C"
        // becomes "a/b/C".
        String buf = getClass().getName();
        char[] charArray = new char[buf.length()];
        buf.getChars(0,buf.length(),charArray,0);
        for (int i=0;i<charArray.length;i++)
            if (charArray[i]=='.') charArray[i]='/';
    	// Only the class name is registered, not this instance, so the static exit of that class
    	// is what gets called.
    	CSysEx.SetExitHandler(new String(charArray));
    }
    
    /**
     * called from a gpf(segmentation fault) arise. <br>
     * more infos to this problem in the library 'sysex' <br>
     *
     */
    public static void exit(int exitCode) {
        System.out.println("Default Java custom exit handler called by sysex.dll");
        // Ends the JVM with the given code; subclasses hide this method with their own static
        // exit.
        System.exit(exitCode);
    }
}

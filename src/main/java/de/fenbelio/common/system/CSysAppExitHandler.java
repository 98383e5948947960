package de.fenbelio.common.system;

import java.awt.Window;

/**
 * Example for a custom gpf handler for use in
 * conjunction with the sysex.dll interface.
 * class extends a CSysExitHandler so for example each
 * registered class can be found on its own/its name.
 * to register the calss, call the method register() from the new class.
 * as array alle classes are saved, to find the correct class with is method
 * to call if the reset of sysex package was called from a gpf.
 * of course you can manage this on another way to.
 * for example to order the classes as a hashmap. that depends on your ueb.
 * <br>
 * This class is for example for the use in a application defaultclass.
 *
 */
public class CSysAppExitHandler extends CSysExitHandler {
    /**
     * class object to handle an object from the application class.
     */
    static Object application=null;

/**
 * CSysAppExitHandler constructor
 * @param application_  an application class
 */
public CSysAppExitHandler(Object application_)  {
    // The field is static, so every new handler overwrites the application seen by the static exit
    // method; only the last constructed instance counts.
    application = application_;
    }


/** exit method. its called when a gpf is captured.
* the signature must be that, the method will
* found and called.
*/
public static void exit(int exitCode) {
    // The application must be a Window or the cast fails; with no instance constructed,
    // application is null and the call throws.
    System.out.println("Example Java custom exit handler called by sysex.dll");
    ((Window)application).setVisible(true);
    }
}

/*
 * Builds a splash screen from configuration. It reads the class name from the "class" item and
 * swaps one start-screen class name for the standard splash screen class. It then instantiates the
 * class by reflection and calls init with the caller's arguments. Every failure reaches the caller
 * as a CSysSplashScreenException. When an underlying error exists, it is attached as the cause.
 */
package de.fenbelio.interfaces.splashscreen;

import de.fenbelio.interfaces.config.CSysItemNotFoundException;
import de.fenbelio.interfaces.config.ISysConfigItem;

/**
 * <code>FSysSplashScreen</code>
 *
 */
public class FSysSplashScreen
{

  // ------------------------------------------------------------------
  // constants
  // ------------------------------------------------------------------

  private static final String STANDARD_START_SCREEN_CLASS = "de.fenbelio.products.startscreen.standard.CSysStartScreen";

  // ------------------------------------------------------------------
  // constructor
  // ------------------------------------------------------------------

  private FSysSplashScreen()
  {
    // cannot be instanciated
  }

  // ------------------------------------------------------------------
  // public methods
  // ------------------------------------------------------------------

  public static ISysSplashScreen createSplashScreen(String applicationName, ISysStartInterruptable interruptable, String language, ISysConfigItem config)
      throws CSysSplashScreenException
  {
    String className = null;
    try {
      Object value = config.getItem("class").getValue();
      // If the item exists but its value is null, className stays null. The code below then
      // reports ERROR_SPLASH_NO_CLASS rather than a load error.
      className = (value == null) ? null : value.toString();
    }
    catch (CSysItemNotFoundException exc) {
      CSysSplashScreenException splashExc = new CSysSplashScreenException(CSysSplashScreenException.ERROR_SPLASH_LOAD_CLASS, exc.toString());
      splashExc.initCause(exc);
      throw splashExc;
    }
    if (className == null) {
      String errorMessage = "No splash screen class found in configuration!";
      throw new CSysSplashScreenException(CSysSplashScreenException.ERROR_SPLASH_NO_CLASS, errorMessage);
    }
    // A configuration that names the products start-screen class gets the components splash screen
    // class instead.
    if(className.equals(STANDARD_START_SCREEN_CLASS)) {
      className = "de.fenbelio.components.splashscreen.standard.CSysSplashScreen";
    }
    ISysSplashScreen splash = null;
    try {
      // The class needs a public no-argument constructor. The catch below receives any failure
      // here: a class that is missing or not an ISysSplashScreen, an initialiser error, or an
      // exception from init.
      splash = (ISysSplashScreen)Class.forName(className).newInstance();
      splash.init(applicationName, interruptable, language, config);
    }
    catch (Throwable exc) {
      CSysSplashScreenException splashExc = new CSysSplashScreenException(CSysSplashScreenException.ERROR_SPLASH_LOAD_CLASS, exc.toString());
      splashExc.initCause(exc);
      throw splashExc;
    }
    return splash;
  }

}

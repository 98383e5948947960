/*
 * Defines the exception raised while setting up a splash screen. It has two error IDs, 10501 and
 * 10502, and constructors that pass the ID, message, arguments and formats unchanged to
 * ASysException.
 */
package de.fenbelio.interfaces.splashscreen;

import de.fenbelio.interfaces.ASysException;

import java.text.Format;

/**
 * <code>CSysSplashScreenException</code>
 *
 */
public class CSysSplashScreenException
    extends ASysException
{

  // ------------------------------------------------------------------
  // constants
  // ------------------------------------------------------------------

  public static final int ERROR_SPLASH_NO_CLASS = 10501;

  /**
   * FSysSplashScreen raises this code when the configuration has no "class" item and when loading,
   * instantiating or initialising the class fails. A "class" item whose value is null gets 10501
   * instead.
   */
  public static final int ERROR_SPLASH_LOAD_CLASS = 10502;

  // ------------------------------------------------------------------
  // constructors
  // ------------------------------------------------------------------

  public CSysSplashScreenException(int errorID)
  {
    super(errorID);
  }

  public CSysSplashScreenException(int errorID, String errorMessage)
  {
    super(errorID, errorMessage);
  }

  public CSysSplashScreenException(int errorID, Object[] arguments)
  {
    super(errorID, arguments);
  }

  public CSysSplashScreenException(int errorID, String errorMessage, Object[] arguments)
  {
    super(errorID, errorMessage, arguments);
  }

  public CSysSplashScreenException(int errorID, Object[] arguments, Format[] formats)
  {
    super(errorID, arguments, formats);
  }

  public CSysSplashScreenException(int errorID, String errorMessage, Object[] arguments, Format[] formats)
  {
    super(errorID, errorMessage, arguments, formats);
  }

  /**
   * Returns "splashscreen", the tag of splash screen errors.
   */
  public String getType()
  {
    return "splashscreen";
  }

}

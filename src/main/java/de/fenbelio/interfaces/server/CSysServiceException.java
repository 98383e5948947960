/*
 * Defines the exception for service failures: error IDs 4001 to 4007, and constructors that pass
 * an ID, an optional message, arguments and java.text.Format objects unchanged to ASysException.
 * Every instance reports the type "service".
 */
package de.fenbelio.interfaces.server;

import de.fenbelio.interfaces.ASysException;

import java.text.Format;

/**
 * <code>CSysServiceException</code>
 *
 */
public class CSysServiceException
    extends ASysException
{

  // ------------------------------------------------------------------
  // constants
  // ------------------------------------------------------------------

  public static final int ERROR_NO_DBR_DEFINED = 4001;

  /**
   * The service codes run in sequence from 4001 to 4007, so each constant in this class has its
   * own value.
   */
  public static final int ERROR_ITEM_NOT_FOUND = 4002;

  public static final int ERROR_ITEM_VALUE_IS_NULL = 4003;

  public static final int ERROR_ITEM_TYPE = 4004;

  public static final int ERROR_ROWS_MISSING = 4005;

  public static final int ERROR_ITEM_INVALID = 4006;

  public static final int ERROR_INIT_SERVICE = 4007;

  // ------------------------------------------------------------------
  // constructors
  // ------------------------------------------------------------------

  public CSysServiceException(int errorID)
  {
    super(errorID);
  }

  public CSysServiceException(int errorID, String errorMessage)
  {
    super(errorID, errorMessage);
  }

  /**
   * Only the ID and the arguments are passed on; no message text is given.
   */
  public CSysServiceException(int errorID, Object[] arguments)
  {
    super(errorID, arguments);
  }

  public CSysServiceException(int errorID, String errorMessage, Object[] arguments)
  {
    super(errorID, errorMessage, arguments);
  }

  public CSysServiceException(int errorID, Object[] arguments, Format[] formats)
  {
    super(errorID, arguments, formats);
  }

  public CSysServiceException(int errorID, String errorMessage, Object[] arguments, Format[] formats)
  {
    super(errorID, errorMessage, arguments, formats);
  }

  /**
   * Returns the fixed tag "service" for every instance, whatever its error ID.
   */
  public String getType()
  {
    return "service";
  }

}

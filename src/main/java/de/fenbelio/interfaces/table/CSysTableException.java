/*
 * Defines the exception for table failures. It has seven error IDs, 10001 to 10007, and two
 * constructors that pass an ID and an optional message to ASysException. Every instance reports
 * the type "table".
 */
package de.fenbelio.interfaces.table;

import de.fenbelio.interfaces.ASysException;

/**
 * <code>CSysTableException</code>
 *
 */
public class CSysTableException
    extends ASysException
{

  // ------------------------------------------------------------------
  // constants
  // ------------------------------------------------------------------

  public static final int ERROR_TABLE_NO_CLASS_NAME = 10001;

  /**
   * FSysTable uses this code when it fails to create a table by reflection. It also uses it for a
   * CSysMessageException raised while initialising a table from a message.
   */
  public static final int ERROR_TABLE_LOAD_CLASS = 10002;

  public static final int ERROR_TABLE_UNSUPPORTED_TYPE = 10003;

  public static final int ERROR_TABLE_WHILE_READING = 10004;

  public static final int ERROR_TABLE_INVALID_COLUMN = 10005;

  public static final int ERROR_TABLE_INVALID_ROW = 10006;

  public static final int ERROR_TABLE_CREATE_COLUMN = 10007;

  // ------------------------------------------------------------------
  // constructors
  // ------------------------------------------------------------------

  public CSysTableException(int errorID)
  {
    super(errorID);
  }

  public CSysTableException(int errorID, String errorMessage)
  {
    super(errorID, errorMessage);
  }

  public String getType()
  {
    return "table";
  }

}

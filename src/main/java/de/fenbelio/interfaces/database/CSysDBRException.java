/*
 * Carries a database error code, marked with the type "database", and optionally the SQLException
 * behind it. That SQLException is kept both in a field and as the Throwable cause, so callers can
 * reach the JDBC details through getSQLException or getCause.
 */
package de.fenbelio.interfaces.database;

import de.fenbelio.interfaces.ASysException;

import java.sql.SQLException;

/**	<CODE>CSysDBRException</CODE> represents errors inside the
 * 	database package.
 */
public class CSysDBRException
                              extends ASysException
{
    /**
     * Error codes used by the database factory and requesters; the values are not contiguous, so a
     * new code has to be checked against every one listed here.
     */
    public static final int ERROR_DBI_NO_CLASS = 8001;
    public static final int ERROR_DBI_LOAD_CLASS = 8002;
    public static final int ERROR_DBI_NO_DBR = 8003;
    public static final int ERROR_DBI_NO_SUCH_DBR = 8004;
    public static final int DBR_INIT = 8005;
    public static final int DBR_OPEN = 8006;
    public static final int DBR_USAGE = 8007;
    public static final int DBR_MAP = 8008;
    public static final int DBR_LOG = 8009;
    public static final int DBR_INVALID_STMT = 8011;
    public static final int DBR_SQL = 8015;
    public static final int DBR_SQL_SET_AUTO_COMMIT = 8016;
    public static final int DBR_SQL_DO_COMMIT = 8017;
    public static final int DBR_SQL_DO_ROLLBACK = 8018;
    public static final int DBR_INDEX = 8020;
    public static final int DBR_CREATING_ISYSTABLE = 8025;
    public static final int DBR_READING_ISYSTABLE = 8026;
    public static final int DBR_CLOSE = 8029;

    /**
     * Stays null for the constructors without an SQLException, so getSQLException can return null.
     */
    protected SQLException sqlException;

    public CSysDBRException(int errorCode)
    {
        super(errorCode);
        sqlException = null;
    }

    public CSysDBRException(int errorCode, String message)
    {
        super(errorCode, message);
        this.sqlException = null;
    }

    public CSysDBRException(int errorCode, SQLException sqlE)
    {
        super(errorCode);
        // Because the cause is set here, a later initCause call on this exception throws
        // IllegalStateException, as Throwable allows the cause to be set only once.
        this.initCause(sqlE);
        this.sqlException = sqlE;
    }

    public CSysDBRException(int errorCode, String message, SQLException sqlE)
    {
        super(errorCode, message);
        this.initCause(sqlE);
        this.sqlException = sqlE;
    }

    /*******************************************************************
     *      interface implementation
     *      for class ISysException
     */
    public String getType()
    {
        return "database";
    }

    public SQLException getSQLException()
    {
        return sqlException;
    }
}

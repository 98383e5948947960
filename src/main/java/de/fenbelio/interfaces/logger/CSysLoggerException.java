package de.fenbelio.interfaces.logger;

import de.fenbelio.interfaces.ASysException;

/**
 * Exception can be thrown if a problem occurs during creation and initialization
 * of logger instances, or logging tasks.
 * 
 */
public class CSysLoggerException extends ASysException
{
    /**
     * Error codes of this exception lie in the 7300 range; 7304, 7308 and 7309 are not defined
     * here. FSysLogger reports every failed class load or instantiation as
     * ERROR_LOGGER_LOAD_CLASS.
     */
    public static final int ERROR_LOGGER_NO_CLASS                   = 7301;
    public static final int ERROR_LOGGER_LOAD_CLASS                 = 7302;
    public static final int ERROR_FORMATTER_LOAD                    = 7303;
    public static final int ERROR_LOGGER_INIT                       = 7305;
    public static final int ERROR_LOGGER_NO_FORMATTER               = 7306;
    /** If no such logger has been found. */
    public static final int ERROR_NO_SUCH_LOGGER                    = 7307;
    /** Can be thrown if, for example, if a problem in a writer occurs. */
    public static final int ERROR_LOGGER_LOG                        = 7310;
    /**
     * Codes are plain ints, so a new code must not reuse a value already listed above.
     */
    public static final int ERROR_LOGGER_SET_PROPERTY               = 7311;
    
    public CSysLoggerException(int a_i_error)
    {
        // Creates the exception with an error code only and no additional text.
        super(a_i_error);
    }

    /**
     * The error text is passed on unchanged next to the code.
     */
    public CSysLoggerException(int a_i_error, String a_c_error)
    {
        super(a_i_error, a_c_error);
    }

    /**
     * @see ASysException#getType()
     */
    public String getType()
    {
        // Type tag that ASysException subclasses report to tell logger errors apart from other
        // kinds.
        return "logger";
    }
}

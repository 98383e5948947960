package de.fenbelio.interfaces.message;

import de.fenbelio.interfaces.ASysException;

/**
 * Message may throw this exception, if there is a problem in the
 * message class instantiation.
 * 
 */
public class CSysMessageException extends ASysException
{
    /**
     * Error codes of message exceptions lie in the 9500 range; 9504 is not defined here.
     */
    public static final int ERROR_MESSAGE_NO_CLASS_NAME = 9501;

    public static final int ERROR_MESSAGE_NO_CLASS = 9502;

    public static final int ERROR_MESSAGE_LOAD_CLASS = 9503;

    public static final int ERROR_MESSAGE_PARSE = 9505;

    public static final int ERROR_MESSAGE_ITEM_TYPE = 9506;

    public CSysMessageException(int pc_error)
    {
        super(pc_error);
    }

    /**
     * The info text is given twice, as the message and as the only element of the argument array.
     */
    public CSysMessageException(int pc_error, String a_c_info)
    {
        super(pc_error, a_c_info, new String[] {a_c_info});
    }

    /**
     * @see ASysException#getType()
     */
    public String getType()
    {
        // Type tag that ASysException subclasses report to tell message errors apart from other
        // kinds.
        return "message";
    }
}

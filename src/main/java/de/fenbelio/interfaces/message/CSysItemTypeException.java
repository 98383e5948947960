package de.fenbelio.interfaces.message;

/**
 * ISysMessageItem may throw this exception, if improper type is set.
 * 
 */
public class CSysItemTypeException extends CSysMessageException
{
    /**
     * Fixes the error code to ERROR_MESSAGE_ITEM_TYPE, so callers only choose the message text.
     */
    public CSysItemTypeException()
    {
        super(CSysMessageException.ERROR_MESSAGE_ITEM_TYPE);
    }
  
    public CSysItemTypeException(String a_c_message)
    {
        super(CSysMessageException.ERROR_MESSAGE_ITEM_TYPE, a_c_message);
    }
}

package de.fenbelio.interfaces.message;

/**
 * May be thrown if a message can not be parsed.
 * 
 */
public class CSysParseException extends CSysMessageException
{
    /**
     * -1 means "position not set"; getMessage relies on this value.
     */
    protected int position = -1;

    public CSysParseException()
    {
        super(CSysMessageException.ERROR_MESSAGE_PARSE);
    }

    public CSysParseException(String a_c_message)
    {
        super(CSysMessageException.ERROR_MESSAGE_PARSE, a_c_message);
    }

    /**
     * Only this constructor records a parse position.
     */
    public CSysParseException(String a_c_message, int a_i_position)
    {
        super(CSysMessageException.ERROR_MESSAGE_PARSE, a_c_message);
        this.position = a_i_position;
    }

    /**
     * Returns the position at which the parsing process has been interrupted
     * or -1 if this value has not been set.
     * 
     * @return int
     */
    public int getParsePosition()
    {
        return position;
    }

    /**
     * @see java.lang.Throwable#getMessage()
     */
    public String getMessage()
    {
        // The position is appended only when set, e.g. "bad token (POS: 12)".
        if (position != -1)
        {
            return super.getMessage() + " (POS: " + position + ")";
        }
        else
        {
            return super.getMessage();
        }
    }
}

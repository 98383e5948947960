package de.fenbelio.interfaces.message;

import de.fenbelio.interfaces.ASysException;

/**
 * Interface for objects which can turn into messages.
 * 
 */
public interface ISysMessageConvertable
{

    /**
     * Converts this object into an ISysMessage; conversion errors are reported as ASysException.
     */
    ISysMessage toMessage() throws ASysException;
}

package de.fenbelio.interfaces.message;

/**
 * Implement this to have a simple way to change the stringify form of a message.
 * A conventional implementation must have no parameter in the constructor.
 * 
 */
public interface ISysMessageRenderer
{
    /**
     * Convert of the given parameters to a string.
     * 
     * @param a_cl_item
     *            contains the stringify object
     * @param a_i_indent
     *            indent level
     * @return Might be 'null'.
     */
    String toString(ISysMessage a_cl_item, int a_i_indent);
}

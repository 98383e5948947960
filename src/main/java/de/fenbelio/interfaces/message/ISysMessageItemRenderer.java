package de.fenbelio.interfaces.message;

/**
 * Implement this to have a simple way to change the stringify form of the
 * message items. A conventional implementation must have no parameter in the
 * constructor.
 * 
 */
public interface ISysMessageItemRenderer
{
    /**
     * Convert the given parameters to a string.
     * 
     * @param a_cl_item
     *            contains the stringify object.
     * @param a_i_indent
     *            indent level.
     * @return Might be 'null'.
     */
    String toString(ISysMessageItem a_cl_item, int a_i_indent);
}

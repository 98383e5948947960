/*
 * Extends the message item contract with an optional variable name, its check, getter and setter.
 */
package de.fenbelio.interfaces.message;

public interface ISysVariableValueMessageItem
    extends ISysMessageItem
{
    boolean hasVariableName();

    String getVariableName();

    void setVariableName(String name);
}

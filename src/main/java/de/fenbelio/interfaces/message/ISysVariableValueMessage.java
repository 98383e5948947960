/*
 * Extends the message contract with a way to list its variable names.
 */
package de.fenbelio.interfaces.message;

public interface ISysVariableValueMessage
    extends ISysMessage
{
    String[] getVariableNames();
}

/*
 * Declares a holder whose map of variable values can be set and read.
 */
package de.fenbelio.interfaces.message;

import java.util.Map;

public interface ISysVariableValue 
{
  void setVariableValues(Map a_map_variableValues);
  Map getVariableValues();
}

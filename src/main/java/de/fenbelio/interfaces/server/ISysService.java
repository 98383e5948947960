/*
 * Component contract whose run turns a request string into a result string.
 */
package de.fenbelio.interfaces.server;

import de.fenbelio.interfaces.ISysComponent;

/**
 * <code>ISysService</code>
 *
 */
public interface ISysService
    extends ISysComponent
{

  public String run(String request);

}

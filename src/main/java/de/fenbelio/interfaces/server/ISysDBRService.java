/*
 * Service contract that adds access to an ISysDBRequester to ISysService's string run.
 */
package de.fenbelio.interfaces.server;

import de.fenbelio.interfaces.database.ISysDBRequester;

/**
 * <code>ISysDBRService</code>
 *
 */
public interface ISysDBRService
  extends ISysService
{

  public ISysDBRequester getDBR();

}

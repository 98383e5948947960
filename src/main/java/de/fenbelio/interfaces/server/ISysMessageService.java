/*
 * Component contract whose run takes an ISysMessage request and returns an ISysMessage reply.
 */
package de.fenbelio.interfaces.server;

import de.fenbelio.interfaces.ISysComponent;
import de.fenbelio.interfaces.message.ISysMessage;

/**
 * <code>ISysMessageService</code>
 *
 */
public interface ISysMessageService
  extends ISysComponent
{

  public ISysMessage run(ISysMessage request);

}

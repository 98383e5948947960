/*
 * Contract for splash screens built by FSysSplashScreen, which calls init once, right after
 * reflective instantiation. Progress is then read and set, and dispose ends the screen.
 */
package de.fenbelio.interfaces.splashscreen;

import de.fenbelio.interfaces.config.ISysConfigItem;

import java.io.IOException;

/**
 * <code>ISysSplashScreen</code>
 *
 */
public interface ISysSplashScreen
{

  // ------------------------------------------------------------------
  // public methods
  // ------------------------------------------------------------------
  public void init(String   applicationName,
                   ISysStartInterruptable interruptable,
                   String   language,
                   ISysConfigItem config) throws IOException;

  public int getCurrentProgress();

  public void setCurrentProgress(String message, int per);

  public void dispose();

}

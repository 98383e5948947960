/*
 * Callback passed to a splash screen's init; it offers only dispose.
 */
package de.fenbelio.interfaces.splashscreen;

/**
 * <code>ISysStartInterruptable</code>
 *
 */
public interface ISysStartInterruptable
{
  
  public void dispose();

}

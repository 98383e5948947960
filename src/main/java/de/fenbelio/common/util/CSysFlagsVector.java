package de.fenbelio.common.util;

import java.util.Vector;

/**
 * this class holds a vector of named flags
 * it is build dynamically and is extendable so that new kinds of flags
 * can be easily added
 */
public class CSysFlagsVector extends Vector
  implements ISysNamedFlags
{


  /** this is the constructor
   */ 
  public CSysFlagsVector()
  {
    // Starts with room for ten flags and grows ten at a time.
    super(10,10);
  }
  
  
  /**
   * This method sets the flag
   *
   * @param value the ID of the flag
   */
  public void set( String value )
  {
  	// Keeps each flag name at most once, so revoke's single remove clears it fully.
  	if( contains( value) )
		  return;
  	
    this.addElement( value );
  }


  /**
   * This method revokes the flag
   *
   * @param value the ID of the flag
   */
  public void revoke( String value )
  { 
    this.remove( value );
  }


  /**
   * This method tests wether the flag is set
   * @param value the ID of the flag
   * @return true if the flag is set else false
   */
  public boolean isSet( String value )
  {
  	return this.contains( value );
  }
}

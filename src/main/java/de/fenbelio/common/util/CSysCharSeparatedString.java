package de.fenbelio.common.util;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * this class represents a character separated String e.g. 1.23.456.7890
 */ 
public class CSysCharSeparatedString extends Vector
{
	/**
	 * -1 means no limit; any other value caps the number of levels.
	 */
	int maxLength = -1;
	String separator = ".";
	
  /**
   * constructor
   */
  public CSysCharSeparatedString(String separator)
  {
    super();
    this.separator = separator;
  }


  /**
   * constructor
   */
  public CSysCharSeparatedString(String[] values, String separator)
  {
    // The maxLength limit is not applied to these initial values, since it is still unset here.
    this.separator = separator;
    for( int i = 0; i < values.length; i++ )
      super.add( values[ i ] );
  }


  /**
   * constructor
   */
  public CSysCharSeparatedString(Vector values, String separator)
  {
    this.separator = separator;
    for( int i = 0; i < values.size(); i++ )
      super.add( values.elementAt( i ) );
  }

  /**
   * constructor
   */
  public CSysCharSeparatedString( String value, String separator) 
  {
    this.separator = separator;
    addString( 0, value );
  }


/**
 * Splits the value at the separator and stores the tokens starting at the
 * given position, replacing existing levels; stops at the maximum length.
 * @param position int
 * @param value java.lang.String
 */
protected void addString( int position, String value)
{
  // Tokens at or beyond the limit are dropped without error.
  if( maxIsSet() && position >= maxLength )
    return;

  // StringTokenizer treats each character of separator as a delimiter and skips empty tokens, so
  // "1..2" gives two levels, not three.
  StringTokenizer st = new StringTokenizer( value, separator);
  while (st.hasMoreTokens()) 
  {
  	// Existing levels from position on are overwritten; extra tokens are appended.
  	if( position >= size() )
      super.add( st.nextToken() );
    else
      super.set( position, st.nextToken() );
    position++;
    if( maxIsSet() && position>=maxLength )
      return;
  }}
  

  /**
   * @param position int
   * @param value java.lang.String
   */
  public void addLevel(int position, String value) 
  {
    setLevel( position, value );
  }


  /**
   * @param newSeparator java.lang.String
   */
  public void setSeparator(String newSeparator) 
  { 
  	separator = newSeparator;
  }


  /**
   * @return the separator
   */
  public String getSeparator()
  {
    return separator;
  }


/**
 * Sets the maximum length and removes all levels beyond it.
 * @param value int
 */
public void setMaxLength(int value)
{
  maxLength = value;
  // Removes from the end so indices still to be visited stay valid; a value of 0 clears
  // everything.
  for( int i = size()-1; i> maxLength-1; i-- )
    super.remove( i );
}


public int  getMaxLength()
{
  return maxLength;
}


public void setNoMaxLength()
{
  maxLength = -1;
}


public boolean maxIsSet()
{
  if(maxLength == -1 )
    return false;
  else
    return true;
}


/**
 * Sets a single level, filling missing levels with empty strings.
 * @param level int
 * @param value String
 */
public void setLevel(int level, String value) 
{
  if( maxIsSet() && level>=maxLength )
    return;

  if( level >= size() )
  {
   	int i = size();
   	// Gaps before the target level are filled with empty strings so the level lands at its index.
   	while( i<level )
    {
      super.add( "" );
    	i++;
    }
    super.add( value );
  }
  else 
  	super.set( level, value );
}


/**
 * @param level int
 * @param value String
 */
public void addLevels(int level, String value) 
{
  setLevels( level, value );
}


/**
 * Sets the separated levels of the value starting at the given level,
 * filling missing levels with empty strings.
 * @param level int
 * @param value String
 */
public void setLevels(int level, String value) 
{
  if( level >= size() )
  {
    // Padding goes through add, which bypasses the maxLength check, so the limit is checked by
    // hand before each entry.
    for( int i = size(); i<level; i++ )
    {
      if( maxIsSet() && i>=maxLength )
        return;
      add( "" );
    }
    addString( level, value );
  }
  else addString( level, value );
}


/**
 * returns the levels from top (inclusive) to bottom (exclusive) joined by the separator
 */
public String getLevels( int top, int bottom ) 
{
  StringBuffer result = new StringBuffer();
  for( int i = top; i< bottom; i++ )
  {
   	// The separator goes between levels only, never before the first or after the last.
   	if( i != top )
   	  result.append( separator );

   	// Elements are cast to String, so a non-String element added through Vector methods throws
   	// ClassCastException here.
   	result.append( (String)super.elementAt( i ) );
  }

  return result.toString();
}


/**
 * this method returns the levels from the first one up to bottom (exclusive)
 */
public String getLevels( int bottom ) 
{
  return getLevels( 0, bottom );
}

/**
 * @return java.lang.String
 */
public String toString()
{
  return getLevels(0,size());
}


public static void main(String[] args) 
{
	System.out.println( "Start the char separated string program" );
	CSysCharSeparatedString oid = new CSysCharSeparatedString( args[ 0 ], "." );
	System.out.println( oid.toString() );
 	BufferedReader in = null;
  String line = "";

  try
  { 
    in = new BufferedReader(new InputStreamReader( System.in ) );
  	line = in.readLine();
 	}
  catch( Exception ex )
  {
    //handle interruptions!
  }
	// If reading failed, line stays empty and parseInt throws NumberFormatException.
	oid.setMaxLength( Integer.parseInt( line ) );
	System.out.println( oid.toString() );
  try
  { 
  	line = in.readLine();
 	}
  catch( Exception ex )
  {
    //handle interruptions!
  }
	oid.setLevels( Integer.parseInt( line ), "du.er" );
	System.out.println( oid.toString() );
}
}

/*
 * Turns command-line arguments of the form "-key value" into a Properties table and answers
 * lookups and value checks on it. Every key passes through checkKey on the way in and out, which
 * drops one leading '-' or '/', trims it and upper-cases it unless bCase is set, so put, get,
 * getProperty and check all match on the same key form. For example, {"-in", "a.txt", "-v"} stores
 * IN="a.txt" and V="".
 */
package de.fenbelio.common.util;

import java.util.Enumeration;
import java.util.Properties;

public class CSysProgArgParser extends Properties {

protected static final String SIG      = "-";                 
protected static final char   SIG_CHAR = SIG.charAt(0);       

/**
 * When false, keys are upper-cased, so "-in" and "-IN" name the same entry.
 */
protected boolean  bCase = false;

	/**
	 * Initialise the instance. 
	 */
	  public CSysProgArgParser(	) 	{	super();   	}
	  public CSysProgArgParser(	boolean bCase	)  	{	super();  this.bCase = bCase;  	}
	  public CSysProgArgParser(	String[] args	) 	{	super();  parse(args);   	}
	  public CSysProgArgParser(	String[] args, boolean bCase	) 	{	super(); this.bCase = bCase; parse(args);  }

/************************************************************************************************/

	public void parse(	String[] args	) { 
	
		if (	args == null 						) return;
		for (	int i=0; i<args.length; i++		) {
			String arg	= args[i].trim () 		;					// no blank
			// A lone "-" and any argument not starting with '-' are skipped, unless the previous
			// key consumed it as its value.
			if  (	(arg.length () > 1)		&& 	// not just a '-'
				(arg.charAt( 0) == SIG_CHAR  )	 	) { 			// start with '-'
			   String 	key 	= arg.substring( 1);				// we take out the -
			   	if	(	!this.bCase  ) key 	= key.toUpperCase();   
			   String 	value 	= "";
			   	// The next argument is tested before trimming, so " -x" still counts as a value; a
			   	// key starting with '/' never takes a value, so "-/v foo" stores V="" and skips
			   	// "foo".
			   	if	(		(args.length > i+1)                              		// not the last element
					&&		(!args[i+1].startsWith( SIG))		// next not starting with '-'
					&& 	(key.charAt(0) != '/' )				)
				{	    value = args[++i].trim( ); 				} 		// the value consumes the next argument
			   	/***************************/
			   	/* take it into our system */
			   	/***************************/ 
			   	put( key, value );
			 }
		 }
		return;
	}

    
/************************************************************************************************/
  
  public String getProperty(	String key	) {      
  		// get passes an already normalized key here and checkKey runs again, so "--x" ends up as
  		// "X".
  		return super.getProperty( checkKey( key) );  
  }

/************************************************************************************************/
  
  public String getProperty(	String key, String defaultval	) { 
  		return super.getProperty( checkKey( key) , defaultval );  
  }
  
/************************************************************************************************/
  
 public String get(	String key	) {      return getProperty( checkKey(key) );  }
  
/************************************************************************************************/
  
  public String get( String key, String defaultval	) { 
  		return getProperty( checkKey(key), defaultval );
  }

/************************************************************************************************/
  
  public void put(String key, String value	) { 
  		super.put( checkKey(key), value);
  }
  
/**********************************************************************************************************/
  
  public boolean check(	String key 							) 
  	{	return check(	key, false							);	}

/**********************************************************************************************************/
  
  public boolean check(	String key, boolean      exact	) 
  	{	return check(	key, (String) null  , exact	); 	}

/**********************************************************************************************************/

  public boolean check(	String key, String value			) 
  	{	return check(	key, value     , false			);	}
  	
/**********************************************************************************************************/

  public boolean check(	String key, String val, boolean exact ) { 
    String[] sarr = null;
    if ( val != null  ) { sarr = new String[] { val };	}
    return check( key, sarr,exact);
}

/**********************************************************************************************************/

  public boolean check(	String key, String[] values		) 
  	{	return check( key, values , false);					}  

/**********************************************************************************************************/

  public boolean check(	String key, String[] values, boolean exact ) { 

  	// With no values given, the key only has to be present. Otherwise the stored value, trimmed,
  	// must equal one of the trimmed values, ignoring case unless exact is set: a stored "Yes"
  	// matches "yes" only when exact is false.
  	if (containsKey(	checkKey( key	)	)) {
  		if(	values == null 	) return true;
  		    for (	int i=0; i<values.length; i++		) {
                /*
                 * Check, if the value stored for the key equals one of the values. exact is
                 * taken into account. 
                 */
                    String elem = getProperty( key ).trim();
                    if (!exact && elem.toUpperCase().equals( values[i].toUpperCase().trim())
                    ) return true;
                    if	(	elem.equals( values[i].trim() )	) return true;
      } // values for    
    } // containsKey
    return false;
  } // check

/**********************************************************************************************************/

	protected String checkKey( String key ) 
	{
	    // An empty key makes charAt throw StringIndexOutOfBoundsException, and a null key throws
	    // NullPointerException.
	    if ( (key.charAt(0) == '-') || (key.charAt(0) == '/') ) key = key.substring(1,key.length());
		if	(!bCase )  return key.toUpperCase().trim(); else return key.trim();
	}

	/**
	returns the primary arguments, the arguments starting with SIG
	@return String[]  Array of arguments
	*/
	public String[] getArgs( ) {
      	String []retval= new String[ size( )];
		int i = 0;
		// The order follows Hashtable enumeration, not argument order; an empty value leaves just
		// "-KEY" after the trim.
		for (Enumeration keyEnum=keys( ); keyEnum.hasMoreElements( );) {
			String key = (String) keyEnum.nextElement( );
			String val = getProperty( key);
			retval[i] = SIG + key;
			if (val != null) retval[i] += " " + val;
			retval[i] = retval[i].trim( );
			i++;
		}
		return retval;
	}

	
/**********************************************************************************************************/
	
}

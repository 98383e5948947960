package de.fenbelio.common.util;

import de.fenbelio.interfaces.message.CSysMessageException;
import de.fenbelio.interfaces.message.FSysMessage;
import de.fenbelio.interfaces.message.ISysMessage;
import de.fenbelio.interfaces.message.ISysMessageConvertable;
import de.fenbelio.interfaces.message.ISysMessageItem;

import java.util.Locale;

/**
 * Implements a class which bundles the most important elements of interface
 * messages into objects.
 */

public class CSysStdMessage implements ISysMessageConvertable {

	//- INSTANCE-VARIABLES =======================================================================
	
	protected String 		cmd = null;
	protected Integer 		ecd = null;
	protected String 		etx = null;
	protected Integer 		wcd = null;
	protected String 		wtx = null;
	protected String 		mod = null;
	protected String 		app = null;
	/**
	 * The language new messages start with, shared by every instance and set by setLANGUAGE.
	 */
	protected static String lan = "en";
	/**
	 * The language of this message: the shared one when it was created, or the one it was loaded
	 * with.
	 */
	protected String language = lan;
	protected ISysMessage 	con = null;
	
	private boolean 		isReply;
	private boolean 		hasWarning;

	//- CONSTRUCTORS =============================================================================

	/**
	 * Creates a new Message with the given command, application and contents. 
	 * 
	 * Does not create a reply.
	 * 
	 * @param String cmd - the message's command (aka message name)
	 * @param String application name
	 * @param ISysMessage contents
	 */
	
  public CSysStdMessage( String cmd, String application, ISysMessage msg ) 
    {
    	// A request, so ecd, etx, wcd, wtx and mod stay null.
    	this.cmd = cmd;
    	this.app = application;
	this.con = msg;
        isReply=false;
        hasWarning=false;
    }

	/**
	 * Creates a new reply message with the given command, error code, error 
	 * text, module, application and contents.
	 *
	 * Reply-flag is set to "true", warning-flag is set to false.
	 * 
	 * @param cmd
	 * @param ecd
	 * @param etx
	 * @param mod
	 * @param app
	 * @param con
	 */
  	public CSysStdMessage( 
  		String cmd, 
  		int ecd, String etx, 
  		String mod, 
  		String app, ISysMessage con 
  	) {
		this.cmd = cmd;
    	// A reply without a warning, so WCD and WTX are left out of toMessage.
    	this.ecd = new Integer( ecd);
    	this.etx = etx;
		this.mod = mod;
		this.app = app;
		this.con = con;
		isReply=true;
		hasWarning=false;
    }

	/**
	 * Same as above, but without any contents.
	 * 
	 * @param cmd
	 * @param ecd
	 * @param etx
	 * @param mod
	 * @param app
	 */
  	public CSysStdMessage( 
  		String cmd, 
  		int ecd, String etx,
		String mod, 
		String app 
	) {
		this.cmd = cmd;
    	this.ecd = new Integer( ecd);
    	this.etx = etx;
		this.mod = mod;
		this.app = app;
		isReply=true;
		hasWarning=false;
	}

	/**
	 * Creates a new reply message with the given command, error code, error text,
	 * warning code, warning text, module, application and contents.
	 *
	 * Reply-flag is set to "true", warning-flag is set to "true".
	 * 
	 * @param cmd
	 * @param ecd
	 * @param etx
	 * @param wcd
	 * @param wtx
	 * @param mod
	 * @param app
	 * @param con
	 */
  	public CSysStdMessage( 
  		String cmd, 
  		int ecd, String etx, 
		int wcd, String wtx,
		String mod, 
		String app, ISysMessage con 
	) {
		this.cmd = cmd;
    	this.ecd = new Integer( ecd);
    	this.etx = etx;
    	this.wcd = new Integer( wcd);
    	this.wtx = wtx;
    	this.mod = mod;
    	this.app = app;
		this.con = con;
		isReply=true;
		hasWarning=true;
    }

	/**
	 * Same as above, but without any contents.
	 * 
	 * @param cmd
	 * @param ecd
	 * @param etx
	 * @param wcd
	 * @param wtx
	 * @param mod
	 * @param app
	 */
  	public CSysStdMessage( 
  		String cmd, 
  		int ecd, String etx,
		int wcd, String wtx,
		String mod, 
		String app 
	) {
		this.cmd = cmd;
    	this.ecd = new Integer( ecd);
    	this.etx = etx;
    	this.wcd = new Integer( wcd);
    	this.wtx = wtx;
    	this.mod = mod;
    	this.app = app;
		isReply=true;
		hasWarning=true;
    }

	
	/** 
	 * Creates the object from the items of the given message.
	 */

  public CSysStdMessage( ISysMessage msg ) 
    {
		// isReply and hasWarning are not set by loading and stay false, so toMessage writes the
		// request form with LANGUAGE.
		loadFrom( msg );
	}


	//------------------------------------------------------------------------------------------------

	/**
	 * Lades die Werte aus der eingegebenen Message.
	 */

	private void loadFrom( ISysMessage msg ) 
    {
	  ISysMessageItem item;
	
	  // Missing items get "" or 0, so after loading only getCONTENTS can return null. An item
	  // holding another type fails the cast with a ClassCastException.
	  if ((item=msg.getItem( "CMD"		  	))!=null)
			cmd = (String) item.getValue();
	  else
		cmd = "";
	  
	  if ((item=msg.getItem( "ECD"       	))!=null)
			ecd = (Integer) item.getValue();
	  else
		ecd = new Integer(0);
	  
	  if ((item=msg.getItem( "ETX"       	))!=null)
			etx = (String) item.getValue();
	  else
		etx = "";
	  
	  if ((item=msg.getItem(	"WCD"	))!=null)
			wcd = (Integer) item.getValue();
	  else
		wcd = new Integer(0);
	  
	  if ((item=msg.getItem( "WTX"       	))!=null)
			wtx = (String) item.getValue();
	  else
		wtx = "";
	  
	  if ((item=msg.getItem( "MODULE"    	))!=null)
			mod = (String) item.getValue();
	  else
		mod = "";
	  
	  if ((item=msg.getItem( "APPLICATION"	))!=null)
			app = (String) item.getValue();
	  else
		app = "";
	  
	  // The loaded language belongs to this message alone.
	  if ((item=msg.getItem( "LANGUAGE"  	))!=null)
			language = (String) item.getValue();
	  else
		language = "en";  			// nicht null, weil Locale kein null kann
	  
	  if ((item=msg.getItem( "CONTENTS"  	))!=null)
			con = (ISysMessage) item.getValue();
	  else
		con = null;
	}

		/**
		 * @see de.fenbelio.interfaces.message.ISysMessageConvertable#getCMD()
		 */
	public String getCMD() { return cmd ; }

		/**
		 * @see de.fenbelio.interfaces.message.ISysMessageConvertable#getECD()
		 */
	public Integer getECD() { return ecd ; }

		/**
		 * @see de.fenbelio.interfaces.message.ISysMessageConvertable#getETX()
		 */
	public String getETX() { return etx ; }

		/**
		 * @see de.fenbelio.interfaces.message.ISysMessageConvertable#getWCD()
		 */
	public Integer getWCD() { return wcd ; }

		/**
		 * @see de.fenbelio.interfaces.message.ISysMessageConvertable#getWTX()
		 */
	public String getWTX() { return wtx ; }

		/**
		 * @see de.fenbelio.interfaces.message.ISysMessageConvertable#getMODULE()
		 */
	public String getMODULE() { return mod ; }

		/**
		 * @see de.fenbelio.interfaces.message.ISysMessageConvertable#getAPPLICATION()
		 */
	public String getAPPLICATION() { return app ; }

		/**
		 * @see de.fenbelio.interfaces.message.ISysMessageConvertable#getLANGUAGE()
		 */
	public String getLANGUAGE() { return language ; }

		/**
		 * @see de.fenbelio.interfaces.message.ISysMessageConvertable#getLOCALE()
		 */
	public Locale getLOCALE()
	{
    	// Only "de" and "fr" are mapped, and any other language yields en_US. language must not be
    	// null here.
    	if ( language.equals( "de" )) return new Locale( "de", "DE" );
    	if ( language.equals( "fr" )) return new Locale( "fr", "FR" );	//Defaults Englisch
    	return new Locale( "en", "US" );
	}

		/**
		 * @see de.fenbelio.interfaces.message.ISysMessageConvertable#getCONTENTS()
		 */
	public ISysMessage getCONTENTS() { return con ; }

	/**
	 * @see de.fenbelio.interfaces.message.ISysMessageConvertable#setCMD(String)
	 */
	public void setCMD( String cmd ) {  this.cmd = cmd; }

		/**
		 * @see de.fenbelio.interfaces.message.ISysMessageConvertable#setECD(int)
		 */
	public void setECD( int ecd ){ this.ecd = new Integer(ecd); }

	/**
	 * @see de.fenbelio.interfaces.message.ISysMessageConvertable#setETX(String)
	 */
	public void setETX( String etx ) {  this.etx = etx; }

		/**
		 * @see de.fenbelio.interfaces.message.ISysMessageConvertable#setWCD(int)
		 */
	public void setWCD( int wcd )
	{
	  this.wcd = new Integer(wcd);
	  // Setting either warning field emits both in replies. The one not set keeps its previous
	  // value, which is null for a reply built without a warning.
	  hasWarning = true;
	}

	/**
	 * @see de.fenbelio.interfaces.message.ISysMessageConvertable#setWTX(String)
	 */
	public void setWTX( String wtx )
	{
	  this.wtx = wtx;
	  hasWarning = true;
	}

	/**
	 * @see de.fenbelio.interfaces.message.ISysMessageConvertable#setMODULE(String)
	 */
	public void setMODULE( String mod ) {  this.mod = mod; }

	/**
	 * @see de.fenbelio.interfaces.message.ISysMessageConvertable#setAPPLICATION(String)
	 */
	public void setAPPLICATION( String app ) {  this.app = app; }

		/**
		 * This is a static method 
		 * @param lan
		 * @see de.fenbelio.interfaces.message.ISysMessageConvertable#setLANGUAGE(String)
		 */
	public static void setLANGUAGE( String lan ) { CSysStdMessage.lan = lan; }


	/**
	 * @see de.fenbelio.interfaces.message.ISysMessageConvertable#setCONTENTS(ISysMessage)
	 */
	public void setCONTENTS( ISysMessage con ) {  this.con = con; }

  /**
   * Gives a string representation of this object.
   * @return
   */

	public String toString() {
      try {
      ISysMessage msg = this.toMessage();
      return msg.toString();
      }
      catch (Exception e) {
        e.printStackTrace();
      }
      // Returns null when the conversion fails, after printing the stack trace.
      return null;
    }

	//------------------------------------------------------------------------------------------------

	/**
	 * Konvertiere in eine Message
	 */

	public ISysMessage toMessage()
		throws CSysMessageException
	{
		ISysMessage msg = createNewMessageInstance();

		if ( isReply ) {
			// Replies prefix the command, so "Login" becomes "Reply.Login".
			msg.addItem( "CMD"		 , "Reply." + cmd  );
			msg.addItem( "ECD"       , ecd             );
			msg.addItem( "ETX"       , etx             );
			// WCD and WTX are written only when a warning constructor, setWCD or setWTX turned the
			// flag on.
			if (hasWarning) {
				msg.addItem( "WCD"	 , wcd             );
				msg.addItem( "WTX"       , wtx             );
			}
			msg.addItem( "MODULE"    , mod             );
        } else {
            // Requests carry LANGUAGE, while replies carry the codes and MODULE instead.
            msg.addItem( "CMD"       , cmd             );
            msg.addItem( "LANGUAGE"  , language        );
        }

		msg.addItem( "APPLICATION"  , app             );

		// CONTENTS is added only when set.
		if(con!=null)
		{
			msg.addItem( "CONTENTS"  , con             );
		}

		return(msg);
	}

	/**
	 * Subclasses can override this to supply another message instance.
	 */
	protected ISysMessage createNewMessageInstance(String aString) throws CSysMessageException
	{
    ISysMessage message = FSysMessage.createMessage();
    // Without a string, the fresh message is returned unparsed.
    if (message != null && aString != null) {
        message.parse(aString);
    }
    return message;
	}

	protected ISysMessage createNewMessageInstance() throws CSysMessageException
	{
		return createNewMessageInstance(null);
	}
  
}  // end of public class CSysStdMessage

package de.fenbelio.common.util;

import java.io.IOException;
import java.io.PrintStream;
import java.net.InetAddress;

import sun.net.TransferProtocolClient;

/** a class that implements the SMTP protocol **/
public class CSysMail extends TransferProtocolClient implements ISysMail {

  CSysMailWriterStream message;

  static final boolean canonicalMode = true;

  /**
   * Passing null starts the fallback chain at the "mail.host" property.
   */
  public CSysMail( ) throws IOException {
    this( null) ;
  }

  /**
    Establish a connection with the server on host. If
    host is null or cannot be reached, the server named by the
    "mail.host" property is used, then "localhost", then "mailhost".
    */
  public CSysMail( String host) throws IOException {
    // Each failed attempt is swallowed so the next candidate is tried. Only a failure on
    // "mailhost" reaches the caller, and a set but unreachable "mail.host" still falls through to
    // "localhost".
    if (host != null) {
        try {
            openServer( host);
            return;
        } catch (Exception e) {}
    }
    try {
        final String defaultHost = System.getProperty( "mail.host");
        if (defaultHost != null) {
            openServer( defaultHost);
            return;
        }
    } catch (Exception e) {}
    try {
        openServer( "localhost");
    } catch (Exception e) {
        openServer( "mailhost");
    }
  }

  /** start a new letter from sender to recipient, with subject **/
  public PrintStream startLetter( String sender, String recipient, String subject)
      throws IOException
  {
    // SMTP order is MAIL FROM, then RCPT TO, then DATA. The recipient goes through toCanonical, so
    // a comma-separated list is sent as one address.
    from( sender);
    toCanonical( recipient);
    PrintStream out = startMessage( );
    // singleLine keeps a CR or LF in the subject from starting extra header lines.
    out.println( "Subject:" + singleLine( subject));
    out.println( );                   // terminate header
    return out;                       // print the rest of the message
  }

  /** finish and send the letter that you've started with startLetter **/
  public void finishLetter( ) throws IOException {
    // Once closeServer has run, a repeated call finds the server closed and does nothing.
    if ( serverIsOpen( )) {
        closeMessage( );
        issueCommand( "QUIT\r\n", 221);
        closeServer( );
    }
  }

  /**
   * Reads replies until the expected code arrives. A 220 greeting still pending from the connect
   * is skipped. Any other code throws a RuntimeException, which callers catching only IOException
   * do not catch.
   */
  public void issueCommand( String cmd, int expect) throws IOException {
    sendServer( cmd);
    int response;

    while ( ( response = readServerResponse( )) != expect) {
        if ( response != 220) {
            throw new RuntimeException( "MailSrv-Error:" + getResponseString( )
                    + " (" + response + ")");
        }
    }
  }

  // "To:" sometimes contains garbage. You can avoid this
  // to() method and always call toCanonical( address) instead
  protected void toCanonical( String address) throws IOException {
    issueCommand( "rcpt to:<" + singleLine( address) + ">\r\n", 250);
  }

  /** replaces line breaks so that a value stays on one protocol line **/
  private static String singleLine( String s) {
    if ( s == null)
        return s;
    return s.replace( '\r', ' ').replace( '\n', ' ');
  }

  /** splits a comma separated address list, skipping comments in parentheses
      and taking addresses in angle brackets, and sends each recipient **/
  protected void to( java.lang.String to) throws IOException {
    int start = 0, len = to.length( ), current = 0;
    int commentNesting = 0, inBrackets = 0;
    char c;

    // Example: "Jane <a@b>, c@d (note)" sends the recipients "a@b" and "c@d", and the display name
    // and the comment are dropped.
    for ( int i = 0; i < len; i++) {
        c = to.charAt( i);
        if ( commentNesting > 0) {
            if ( c == '(')
                commentNesting++;
            else if ( c == ')')
                commentNesting--;
            if ( commentNesting == 0) {
                // When a comment closes after an address, inBrackets stops further characters
                // joining that address. A comment before any address just moves start past it.
                if ( current > start)
                    inBrackets = 1;
                else
                    start = i + 1;
            }
        } else if ( c == '(')
            commentNesting++;
        else if ( c == '<')
            current = start = i + 1;
        else if ( c == '>')
            inBrackets = 1;
        else if ( c == ',') {
            if ( current > start)
                toCanonical( to.substring( start, current));
            start = i + 1;
            inBrackets = 0;
        } else if ( c > ' ' && inBrackets == 0)   // accumulate
            current = i + 1;
        else if ( start == i)
            start++;
    }
    if ( current > start)
        toCanonical( to.substring( start, current));
    return;
  }

  protected void from( String from) throws IOException {
    issueCommand( "mail from:<" + singleLine( from) + ">\r\n", 250);
  }

  protected void openServer( String server) throws IOException {
    super.openServer( server, 25);

    // The 220 banner sent on connect is consumed by issueCommand while it waits for 250.
    issueCommand( "helo " + InetAddress.getLocalHost( ).getHostName( ) + "\r\n", 250);
  }

  protected PrintStream startMessage( ) throws IOException {
    issueCommand( "data\r\n", 354);
    // The stream is kept so closeMessage can send the terminating "." line.
    return message = new CSysMailWriterStream( serverOutput, this);
  }

  protected void closeMessage( ) throws IOException {
    if ( message != null) {
        message.close( );
        if ( message.checkError( ))
            throw new IOException( "Mail was not sent");
    }
    message = null;
  }

public static void Help( String message) {
    System.out.println  ( );
    System.out.println  ( "CSysMail:" + message );
    System.out.println  ( "mailhost  (at our site 'mailsrv.example'");
    System.out.println  ( "sender    (e.g. jane.doe@company.example)");
    System.out.println  ( "recipient (e.g. john.smith@partner.example)");
    System.out.println  ( "subject   (e.g. TEST)");
    System.out.println  ( "Create the content of your mail by redirecting a file.");
    System.out.println  ( "This version is running in canonical mode");
    // Called for missing arguments, so the exit status tells of the error.
    System.exit ( 1) ;
   }

/***************************************************************************************/
/*	    M A I N  		                                                           */
/***************************************************************************************/
	
public static void main( String[] args ) {
	CSysMail          oMail = null;
	PrintStream       oPS   = null;
	if ( args.length < 4 ) Help(	"at least  4 arguments are needed"	);
	try                  {
		oMail = new CSysMail( args[ 0 ] );
		System.out.println(	"Mailhost:" + args[0] 	);
		System.out.println(	"Sender  :" + args[1]  	);
		System.out.println(	"Receiver:" + args[2]	);
		System.out.println(	"Subject :" + args[3]   );
		oPS = oMail.startLetter(  args[1],  args[2], args[3] );
		oPS.println(	""	);
	    }
	    catch (IOException e )  { e.printStackTrace( );  	System.exit( 1);   }
	    try  	{
			// The body is read to its end and its bytes are sent as they are.
			int c;
			while( (c = System.in.read( )) != -1 ) {
				oPS.write(	c	);
			}
			oPS.println(	"--- mail produced by CSysMail.java ----"	);
			oPS.println(	""									);
	    		oMail.finishLetter( );
	    		System.out.println(	"Mail sent" 				);
	   		System.exit(0);
	}
	catch (IOException e)  { System.err.println(e);  	System.exit( 1);  }
}

}

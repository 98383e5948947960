package de.fenbelio.common.util;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;

/** special variation of an OutputStream that terminates transfers for mail **/
public class CSysMailWriterStream extends PrintStream {
  protected ISysMail target;
  /**
   * Starts as '\n' so that a dot at the very start of the body is doubled too.
   */
  protected int lastc = '\n';

  CSysMailWriterStream( OutputStream stream, ISysMail target) {
    super( stream);
    this.target = target;
  }

  public void close( ) {
    if (target == null) return;
    // The terminating "." must stand on its own line.
    if (lastc != '\n') {
        write( '\r');
        write( '\n');
    }
    try {
        target.issueCommand( ".\r\n", 250);
    } catch (IOException e) {
        // The mail was not accepted; checkError reports it once the stream is closed.
        setError( );
    }
    super.out = null;
    target = null;
  }

  public void write( int c) {
    try {
        // Dot-stuffing: a line starting with "." gets a second "." so the server does not read it
        // as the end of data.
        if (lastc == '\n' && c == '.')
            super.out.write( '.');
        // SMTP lines end in CR LF, so a bare line feed gets its carriage return.
        if (c == '\n' && lastc != '\r')
            super.out.write( '\r');
        super.out.write( c);
        lastc = c;
    } catch (IOException e) {
        setError( );
    }
  }

  public void write( byte[] buf, int offset, int len) {
    try {
        int lastc = this.lastc;
        while (--len >= 0) {
            byte c = buf[offset++];
            if (lastc == '\n' && c == '.')
                super.out.write( '.');
            if (c == '\n' && lastc != '\r')
                super.out.write( '\r');
            super.out.write( c);
            lastc = c;
        }
        this.lastc = lastc;
    } catch (IOException e) {
        setError( );
    }
  }
  public void print( String s) {
    // Encoded like the other text of a PrintStream, so no character loses its upper bits.
    byte[] bytes = s.getBytes( );
    write( bytes, 0, bytes.length);
  }
}

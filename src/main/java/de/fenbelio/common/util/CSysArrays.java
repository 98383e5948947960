package de.fenbelio.common.util;

/**
 * This class provides some utility-methods to deal with byte-array formatting
 */
public final class CSysArrays
{
  /** the new-line */
  protected static final String nl = System.getProperty( "line.separator" );
  /** the hex table */
  protected static final char [] tab = { '0', '1', '2', '3',
                                         '4', '5', '6', '7',
                                         '8', '9', 'A', 'B',
                                         'C', 'D', 'E', 'F' };


  /**
   * this is a private constructor because everything in this class is static
   */
  private CSysArrays() {}
  
  /**
   * Write the whole array of a byte-array
   *
   * @param array The array to print
   */
  public static void printArray( byte[] array )
  {
  	// Throws NullPointerException on a null array, since the length is read before any printing
  	// starts.
  	printArray( array,array.length );
  }

  /**
   * Write a number of bytes of the array of a byte-array
   *
   * @param array The array to print
   * @param length The length to print
   */
  public static void printArray( byte[] array, int length )
  {
    System.out.println( "OFFS| 00 01 02 03 04 05 06 07" );
    System.out.println( "-----------------------------" );
    // The length is not checked against array.length, so a larger value throws
    // ArrayIndexOutOfBoundsException after part of the dump has been printed.
    for( int i = 0; i < length; i++ )
    {
      // Each row of eight starts with a four-digit hex offset built from the high and low byte of
      // i; offsets wrap after 0xFFFF, so 65536 prints as 0000.
      if( i % 8 == 0 )
        System.out.print( getHexString( (byte)(i / 256) ) +
                          getHexString( (byte)i ) + "| " );

      System.out.print( getHexString( array[ i ] ) + " " );

      // A row ends after every eighth byte; the trailing println closes a partial last row, or
      // adds an empty line when the length is a multiple of eight.
      if( ( i + 1 ) % 8 == 0 )
        System.out.println( "" );
    }
    System.out.println( "" );
  }

  /**
   * Write the whole array of a byte-array as hex-representation in a 16 bytes length
 	 *
   * @param array The array to print
   */
  public static void printArray16( byte[] array )
  {
    printArray16( array,array.length );
  }

  /**
   * Write a number of bytes of the array of a byte-array as hex-representation in a 16 bytes length
	 *
   * @param array The array to print
   * @param length The length to print
   */
  public static void printArray16( byte[] array, int length )
  {
  	System.out.println( Array16toString( array,length ) );
  }

  /**
   * Create a String representing an array as hex-values
   *
   * @param array Byte-array
   * @return A String with the array values as hex-values
   */
  public static String Array16toString( byte[] array )
  {
    return Array16toString( array, array.length );
  }

  /**
   * Create a String representing an array as hex-values
   *
   * @param array Byte-array
   * @param length The number of bytes to include
   * @return A String with the array values as hex-values
   */
  public static String Array16toString( byte[] array, int length )
  {
  	// Line ends use the platform separator, so the text differs between systems.
  	StringBuffer result = new StringBuffer( "" );
    result.append( "OFFS| 00 01 02 03 04 05 06 07    08 09 0A 0B 0C 0D 0E 0F" + nl );
    result.append( "--------------------------------------------------------" + nl );

    for( int i = 0; i < length; i++ )
    {
      // Rows hold sixteen bytes with an extra three-space gap before byte 8 of each row, matching
      // the gap in the header line; e.g. i = 24 gets the gap, i = 32 starts a new row with offset
      // 0020.
      if( i % 16 == 0 )
        result.append( getHexString( (byte)(i / 256) ) +
                          getHexString( (byte)i ) + "| " );
      else if( i%8 == 0 )
      	result.append( "   " );

      result.append( getHexString( array[ i ] ) + " " );

      if( ( i + 1 ) % 16 == 0 )
        result.append( nl );
    }
    // A final line separator is always appended, so even an empty array yields the two header
    // lines plus an empty line.
    result.append( nl );
    return new String( result );
  }

  /**
   * Create a String representing an array as hex-values
   *
   * @param array Byte-array
   * @return A String with the array values as hex-values
   */
  public static String getHexString( byte[] array )
  {
    // Two characters per byte, so the buffer never has to grow.
    StringBuffer result = new StringBuffer( array.length*2 );

    for( int i = 0; i < array.length; i++ )
      result.append( getHexString( array[ i ] ) );

    return result.toString();
  }

  /**
   * Create a String representing a byte as hex-value
   *
   * @param value Byte-value
   * @return A String of length 2 representing the byte-value as hex-value
   */
  public static String getHexString( byte value )
  {
    char[] result = new char[ 2 ];
    int tmp;
    // A negative byte would shift in sign bits, so the high nibble is rebuilt from the low seven
    // bits with bit 3 set; e.g. (byte)0xA5 gives ((0x25)>>>4)|8 = 0xA.
    if( value >= 0 )
      tmp = value>>>4 ;      
    else
      tmp = ( ( ( value&0x7f )>>>4 ) | 8 );

    result[ 0 ] = tab[ (tmp) ];
    // Masking with 0xf gives the low nibble for both signs, so the result is always two upper-case
    // hex digits.
    result[ 1 ] = tab[ value & 0xf ];

    return new String( result );
  }

  /**
   * Return the String made of the bytes represented by a hex-valued String
   *
   * @param value The string containing hex-values
   * @return A String built from the parsed bytes
   */
  public static String parseHexStringToString( String value )
  {
    // Decodes the bytes with the platform default charset.
    return new String( parseHexStringToByteArray( value ) );
  }

  /**
   * Parse a String containing hex-values to byte-array
   *
   * @param value The string containing hex-values
   * @return The byte-value corresponding to the hex-value string
   */
  public static byte[] parseHexStringToByteArray( String value )
  {
    // An odd-length string drops its last character; an empty string gives an empty array.
    int length = value.length() / 2;
    byte[] array = new byte[ length ];

    for( int i = 0; i < length; i++ )
      array[ i ] = parseHexStringToByte( value.substring( i * 2, i * 2 + 2 ) );

    return array;
  }

  /**
   * Get a byte-value from a hex-valued String
   *
   * @param value String containing the byte
   * @return The byte-value
   */
  public static byte parseHexStringToByte( String value )
  {
    // Upper-casing lets 'a'..'f' go through the same branch as 'A'..'F'.
    value = value.toUpperCase();
    int result = 0;
    if( value.length() != 2 )
      throw new NumberFormatException( "String >" + value + "< is not a valid hex-byte" );
    else
    {
      // Digits map to 0..9 and fall into the else branch; letters lie more than 10 above '0' and
      // are taken as 'A'-based. Characters outside hex digits are not rejected and give unrelated
      // values.
      if( value.charAt( 0 ) - '0' > 10 )
        result = ( ( value.charAt( 0 ) - 'A' + 10 ) * 16 );
      else
        result = ( ( value.charAt( 0 ) - '0' ) * 16 );
      if( value.charAt( 1 ) - '0' > 10 )
        result += ( value.charAt( 1 ) - 'A' + 10 );
      else
        result += ( value.charAt( 1 ) - '0' );
    }

    // Values 128..255 wrap to negative bytes, e.g. "FF" gives -1.
    return ( (byte)result );
  }

  /**
   * Get a integer from a byte-array at the given offset
   *
   * @param array The byte-array
   * @param offset Position where to get the integer
   * @return The integer calculated from the given position
   */
  public static int getIntFromByteArray( byte[] array, int offset )
  {
    // Reads four bytes big-endian, most significant first; e.g. 00 00 01 02 gives 258, and 80 00
    // 00 00 overflows to Integer.MIN_VALUE. Needs offset+3 within the array.
    return (array[offset+3]&0xff)			    +
      	   (array[offset+2]&0xff)*256 			+
           (array[offset+1]&0xff)*65536		+
           (array[offset  ]&0xff)*16777216;
  }

  /**
   * Get a integer from a byte-array at offset 0
   *
   * @param array The byte array
   * @return The integer calculated from the first four bytes
   */
  public static int getIntFromByteArray( byte[] array )
  {
    return getIntFromByteArray( array, 0 );
  }

  /**
   * get a integer from an Array from two Bytes
   *
   * @param array The Array
   * @param offset The offset
   * @return The integer
   */
  public static int getIntFrom2ByteArray( byte[] array, int offset )
  {
    // Big-endian unsigned 16-bit value, always 0..65535; e.g. 01 02 gives 258.
    return ( array[ offset ] & 0xff ) * 256 +( array[ offset + 1 ] & 0xff );
  }

  /**
   * get a integer from an Array from two Bytes
   *
   * @param array The Array
   * @return The integer
   */
  public static int getIntFrom2ByteArray( byte[] array )
  {
    return getIntFrom2ByteArray( array, 0 );
  }

  /**
   * converts an integer to an 4-Byte - Array
   *
   * @param value the value
   * @return the Array
   */
  public static byte[] getByteArrayFromInt( int value )
  {
    byte[] array = new byte[4];
    for( int i = 0; i < 4; i++ )
      array[i] = (byte)( ( value&( 255<<( 3-i )*8 ) )>>>( 3-i )*8 );

    return array;
  }

  /**
   * writes an integer to a byte-array
   *
   * @param value The integer value
   * @param array The byte-array
   * @param offset The offset to write from
   */
  public static void writeIntByteArray( int value, byte[] array, int offset )
  {
    for( int i = 0; i < 4; i++ )
      array[offset+i] = (byte)( ( value&( 255<<( 3-i )*8 ) )>>>( 3-i )*8 );

    return;
  }

  /**
   * writes an integer to a byte-array
   *
   * @param value The integer value
   * @param array The byte-array
   * @param offset The offset to write from
   */
  public static void writeInt2ByteArray( int value, byte[] array, int offset )
  {
    // Only the low 16 bits are written, big-endian; higher bits are dropped, e.g. 0x12345 writes
    // 23 45.
    array[offset+0] = (byte)( ( value&0xff00 )>>>8 );
    array[offset+1] = (byte)( value&0xff );
  }

  /**
   * writes an integer to a byte-array
   *
   * @param value The integer value
   * @param array The byte-array
   * @param offset The offset to write from
   */
  public static void writeInt1ByteArray( int value, byte[] array, int offset )
  {
    // Only the low eight bits are kept, so 300 is stored as 44.
    array[offset+0] = (byte)( value&0xff );
  }

}

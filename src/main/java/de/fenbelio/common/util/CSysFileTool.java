package de.fenbelio.common.util;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilePermission;
import java.io.IOException;
import java.security.AccessControlException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * this class is just a facility
 * it can handle some simple filetasks
 */
public class CSysFileTool
{
	/**
	 * HH is the 24-hour clock, so morning and afternoon times differ.
	 */
	protected static String DATE_PATTERN = "dd.MM.yyyy HH:mm:ss";
	protected static SimpleDateFormat dateformat = new SimpleDateFormat( DATE_PATTERN );

	/**
	 * constructor default - this empty constructor is for not
	 * having the tool instanciatable because everything is static
	 */
	private CSysFileTool()
	{
	}

	/**
	 * set the time format
	 *
	 * @param format The format
	 */
	public static void setTimeFormat( SimpleDateFormat format )
	{
		// The format is shared by all callers and not thread-safe.
		dateformat = format;
	}


	/**
	 * set the time format
	 *
	 * @param format The format
	 */
	public static void setTimeFormat( String format )
	{
		dateformat = new SimpleDateFormat( format );
	}


	/**
	 * this method returns an html link to a file-object
	 *
	 * @param f the file to be linked
	 * @returns an html anchor
	 */
	public static String getHyperLink( File f )
	{
		return "<a href=\"" + f.getName() + "\">" + f.getName() + "</a>";
	}

	/**
	 * this method returns the file's extension
	 *
	 * @param f The file
	 * @return The extender
	 */
	public static String getFileExtension( File f )
	{
		String ext = "";
		String name = f.getName();

		int i = name.lastIndexOf( "." );
		if( i == -1 ) ext = "";
		else ext = name.substring( i + 1 );

		return ext;
	}


	/**
	 * this method returns the file's date as a string
	 *
	 * @param f The file
	 * @returns The last modified date of this file as a string
	 */
	public static String getFileDate( File f )
	{
		return dateformat.format( new Date( f.lastModified() ) );
	}


	/**
	 * this method returns the file's size as a string
	 *
	 * @param f The file to look for
	 * @return the length of this file as a string
	 */
	public static String getFileSize( File f )
	{
		return "" + f.length();
	}


	/**
	 * this method returns the file's name
	 *
	 * @param f The file whose name should be returned
	 * @return the file's name
	 */
	public static String getFileName( File f )
	{
		String separator = File.separator;
		String name = f.getName();
		// getName already holds no separator, so this returns the whole name.
		return name.substring( name.lastIndexOf( separator ) + 1 );
	}


	/**
	 * moveFile
	 */
	public static void moveFile( String source, String dest ) throws IOException
	{
  	File sourceFile = new File( source );
  	File destFile = new File( dest );
  	// renameTo can fail across file systems or when the target exists; any failure becomes an
  	// IOException.
  	if( !sourceFile.renameTo( destFile ) )
    	throw new IOException( "Could nor rename file " + source + " to " + dest );
		else
    	return;
	}


	/**
	 * this method makes sure the requested directory is there, if necessary it creates the directory
	 * before returning
	 */
	public static void makeDirPresent( String dirname )
	{
		File tmpDir = new File( dirname );
		if( !tmpDir.exists() )
			tmpDir.mkdirs();
	}


	/**
	 * copy a physical file from source to target, overwriting the target if necessary
	 */
	public static void copyFileOverwrite( String source, String dest ) throws IOException
	{
  	File sourceFile = new File( source );
  	File destFile = new File( dest );

  	// Both streams are closed however the copy ends.
  	try( FileInputStream in = new FileInputStream( sourceFile );
  	     FileOutputStream out = new FileOutputStream( destFile ) )
  	{
  	  int c;

  	  // Copies one byte per read without buffering, which is slow on large files.
  	  while( ( c = in.read() ) != -1 )
    	  out.write( c );
  	}
	}


	/**
	 * copy a physical file from source to target, but only if the target file doesn't exist
	 */
	public static void copyFile( String source, String dest ) throws IOException
	{
  	File sourceFile = new File( source );
  	File destFile = new File( dest );

  	//test wether the destination file exists
  	if( destFile.exists() )
    	return;
  	else
  	{
    	try( FileInputStream in = new FileInputStream( sourceFile );
    	     FileOutputStream out = new FileOutputStream( destFile ) )
    	{
    	  int c;

    	  while( ( c = in.read() ) != -1 )
      	  out.write( c );
    	}
  	}
	}


	/**
	 * returns an array of strings with directory names
	 */
	public static String[] listDirs( File root )
	{
		// get directories

  	File[] tmpFileArray =
  	root.listFiles( new FileFilter()
  	{
    	public boolean accept( File pathname )
    	{
      	return pathname.isDirectory();
    	}
  	} );

  	// a root that is no readable directory has no directories
  	if( tmpFileArray == null )
    	return new String[ 0 ];

  	// return result
  	String[] result = new String[ tmpFileArray.length ];
  	for( int i = 0; i < tmpFileArray.length; i++ )
    	result[ i ] = tmpFileArray[ i ].getName();
  	return result;
	}


	/**
	 * checks a file existence, returns 'true' if it exists, 'false'
	 * otherwise
	 */
	public static boolean checkFileExistence( String fname )
	{
  	if( fname != null )
    	if( new File( fname ).exists() )
      	return true;
    	else return false;
  	else
    	return false;
	}


	/**
	 * checks a dirs existence, returns 'true' if it exists and is a Directory, 'false'
	 * otherwise
	 * if flagCreate is true, it tries to create the dir
	 */
	public static boolean checkDirExistence( String dirPath, boolean flagCreate )
	{
  	if( dirPath != null )
  	{
    	File myDir = new File( dirPath );
    	if( myDir.isDirectory() && myDir.exists() )
      	return true;
    	else
    	if( flagCreate )
      	if( myDir.mkdirs() )
        	return true;
      	else return false;
    	else return false;
  	}
  	else
    	return false;
	}

	/**
	* get a complete path for a directory. If the given directory is not absolute it will be added to the current working path.
	* The option createIfNeccessary determines if the directory should be created if it doesn't exist.
	*
	* Throws a FileNotFoundException if the path doesn't exist and shall not be created,
	* and an AccessControlException if the directory can't be created.
	*/
	public static String generateAbsolutePath(String directory,boolean createIfNeccessary) throws FileNotFoundException, AccessControlException
	{
    	String path;
		if (directory==null)
		{
			// A null directory means the current working directory.
			directory = ".";
		}
    	File fDir = new File(directory);
        // An existing absolute path is returned as given only when createIfNeccessary is true;
        // otherwise it is canonicalised below.
        if (fDir.isAbsolute() && createIfNeccessary && fDir.exists())
        {
    		return directory;
        }

   		if (!fDir.exists() && !createIfNeccessary)
   		{
   			throw new FileNotFoundException ("File/Path '"+directory+"' can't be found.");
   		}
   		if (!fDir.exists() && createIfNeccessary)
   		{
   			if (!fDir.mkdirs())
   			{
   				throw new AccessControlException ("Permission denied to create directory "+directory, new FilePermission (directory,"write"));
   			}
   			// Checked again after mkdirs, since the directory must exist before the path is
   			// resolved.
   			if (!fDir.exists())
   			{
   				throw new AccessControlException ("Permission denied to create directory "+directory, new FilePermission (directory,"write"));
   			}
   		}

        try {
            path = fDir.getCanonicalPath();
        }
        catch( IOException ex )
        {
            // Falls back to the absolute path when the canonical one cannot be resolved.
            path = fDir.getAbsolutePath();
        }
        return path;
    }




	/**
	 * canRead checks if a file can be read.
	 * @param path
	 * @return true, if file exists and can be read, else false is returned
	 */
	public static boolean canRead(String path)
	{
		File f = new File( path );
		if( f.exists() && f.canRead() )
			return true;
		else
			return false;
	}

   /**
	* canWrite checks if a file can be written.
	* @param path
	* @return true, if file exists and can be written, else false is returned
	*/
   public static boolean canWrite(String path)
    {
       File f = new File( path );
       if( f.exists() && f.canWrite() )
           return true;
       else
           return false;
   }

}

package de.fenbelio.common.io.reader;

import de.fenbelio.common.util.CSysFlagsVector;
import de.fenbelio.common.util.CSysStringTool;
import de.fenbelio.common.util.ISysNamedFlags;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.util.Enumeration;
import java.util.Properties;

/**
 * Adds option flags, text substitutions and line numbering on top of comment removal.
 */
public class CSysTextReader extends CSysCommentReader implements ISysNamedFlags {
	private Properties substitutes=new Properties();
	/**
	 * This field is static, so a flag set on one reader applies to every instance in the same JVM.
	 */
	private static ISysNamedFlags flags=new CSysFlagsVector();
	/**
	 * Counts returned lines only. The numbers drift from source line numbers when blank lines are
	 * skipped or comments join lines.
	 */
	private int lineNumber=0;
	
	public CSysTextReader(Reader reader) throws IOException {
		super(reader);
	}

	/**
	 * constructor to initiate Class with dedicated InputStream
	 * 
	 * @param stream
	 */
	public CSysTextReader(InputStream stream) throws IOException {
		super(stream);
	}

	/**
	 * constructor to initiate Class with dedicated File
	 * 
	 * @param filename
	 */
	public CSysTextReader(String filename) throws IOException {
		super(filename);
	}

	/**
	 * enables option
	 */
	public void set(String flag) {
		flags.set(flag);
	}

	/**
	 * revokes an option flag
	 */
	public void revoke(String flag) {
		flags.revoke(flag);
	}

	/**
	 * checks, whether a flag is set
	 * 
	 * @return true, if the flag is set
	 */
	public boolean isSet(String flag) {
		return flags.isSet(flag);
	}

	public void addSubstitute(String s,String s2) {
		substitutes.put(s,s2);
	}
	
	/**
	 * replaces all substitutions
	 * @param props
	 */
	public void addSubstitute(Properties props) {
		// The given Properties is kept by reference, so later addSubstitute(String,String) calls
		// write into the caller's object.
		substitutes=props;
	}
	
	/**
	 * reads the next line, applying the substitutions and option flags
	 * 
	 * @return the line read or null at end of stream
	 * @throws IOException
	 * @see java.io.BufferedReader#readLine()
	 */
	public String readLine() throws IOException {
		String l=super.readLine();
		if (l==null) {
			return l;
		}
		if (isSet("noblanklines")) {
			// Whitespace-only lines count as blank. If only blank lines remain, null is returned.
			while ((null!=l) && (l.trim().equals(""))) {
				l=super.readLine();
				if (l==null) {
					return l;
				}
			}
		}
		
		// Each key is replaced in the result of the previous replacement, so text inserted by one
		// key may be rewritten by a later key.
		Enumeration e=substitutes.propertyNames();
		String m;
		while (e.hasMoreElements()) {
			m=(String)e.nextElement();
			l=CSysStringTool.replaceAll(l,m,substitutes.getProperty(m));
		}
		
		// Numbering runs after substitution, so the number prefix is never substituted.
		if (isSet("linenumbers")) {
			l=Integer.toString(++lineNumber)+":"+l;
		}
		return l;
	}

	/**
	 * @param args
	 */
    public static void main(String[] args) {
		String filename=null;
		for (int c=0; c<args.length; c++) {
			// The last argument without a leading dash names the file. If there is none, standard
			// input is read.
			if (!args[c].startsWith("-")) {
				filename=args[c];
			}
		}
		CSysTextReader reader=null;
		try {
			if (filename==null) {
				reader=new CSysTextReader(System.in);
			} else {
				reader=new CSysTextReader(filename);
			}
			// set command line flags if desired
			for (int c=0; c<args.length; c++) {
				if (args[c].startsWith("-")) {
					// "-c" sets flag "c". Flags must be set here, before the marker sets below are
					// chosen.
					reader.set(args[c].substring(1,args[c].length()));
				}
			}
			if (reader.isSet("c")) {
				reader.addRangeCommentMarker("/*","*/");
				reader.addEndLineCommentMarker("//");
			}
			if (reader.isSet("pas")) {
				reader.addRangeCommentMarker("(*","*)");
				reader.addRangeCommentMarker("{","}");
			}
			if (reader.isSet("sh")) {
				reader.addEndLineCommentMarker("#");
			}
			if (reader.isSet("asm")) {
				reader.addEndLineCommentMarker(";");
			}
			
			String l="";
			do {
				l=reader.readLine();
				if (l!=null) {
					System.out.println(l);
				}
			}
			while (null!=l);
		} catch (Exception e) {
			// Any failure prints the stack trace and exits with status 1.
			e.printStackTrace();
			System.exit(1);			
		}
	}
}

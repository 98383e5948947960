package de.fenbelio.common.util;

import java.io.PrintStream;

/**
 * An object that can list its contents on a print stream.
 */
public interface ISysListable
{
	/**
	 * Lists the contents of this object.
	 *
	 * @param out the stream to list to
	 */
	public void list(PrintStream out);
}

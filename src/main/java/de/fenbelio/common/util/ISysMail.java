package de.fenbelio.common.util;

import java.io.IOException;

/**
 * A mail connection that takes protocol commands.
 */
public interface ISysMail
{
	/**
	 * Sends a command to the mail server and checks its reply.
	 *
	 * @param cmd the command, with its line end
	 * @param expect the reply code the server must answer with
	 * @throws IOException if the command cannot be sent or the server answers otherwise
	 */
	public void issueCommand(String cmd, int expect) throws IOException;
}

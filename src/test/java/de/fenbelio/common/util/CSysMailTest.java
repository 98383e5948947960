/*
 * Tests CSysMail against a GreenMail SMTP server that is started before each test and stopped
 * after it. A letter written through the stream from startLetter must arrive once with its subject
 * and body. Write and command failures must show in the error flag of CSysMailWriterStream instead
 * of being thrown. main, run in a child JVM, must send its standard input as the body.
 */
package de.fenbelio.common.util;

import static org.junit.Assert.*;

import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import jakarta.mail.internet.MimeMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;

public class CSysMailTest {

	private GreenMail server;

	@Before
	public void startServer() {
		// The server listens on loopback at port 25, the port CSysMail reaches when it is given
		// only a host.
		server = new GreenMail(new ServerSetup(25, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));
		server.start();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	@Test
	public void deliversOneMail() throws Exception {
		CSysMail mail = new CSysMail("127.0.0.1");
		PrintStream out = mail.startLetter("jane@example.org", "john@example.org", "Greetings");
		out.println("Hello John,");
		// A line that starts with a dot must arrive intact, despite the SMTP rule that a lone dot
		// ends the data.
		out.println(".dotted line");
		out.println("Gr\u00fc\u00dfe");
		mail.finishLetter();

		// Delivery may lag behind finishLetter, so the test waits up to 5000 ms for one message.
		assertTrue(server.waitForIncomingEmail(5000, 1));
		MimeMessage[] received = server.getReceivedMessages();
		assertEquals(1, received.length);
		// The inbox count proves the recipient got exactly one copy.
		assertEquals(1, server.getManagers().getImapHostManager()
				.getInbox(server.getUserManager().getUser("john@example.org")).getMessageCount());
		assertEquals("Greetings", received[0].getSubject());
		String body = GreenMailUtil.getBody(received[0]);
		assertTrue(body, body.indexOf("Hello John,") >= 0);
		assertTrue(body, body.indexOf("\n.dotted line") >= 0);
		// The umlaut line is looked up in the raw message as its default-encoded bytes, one char
		// per byte.
		assertTrue(raw(received[0]).indexOf(new String("Gr\u00fc\u00dfe".getBytes(), "ISO-8859-1")) >= 0);
	}

	/** The message as the server received it, one char a byte. */
	static String raw(MimeMessage message) throws Exception {
		// ISO-8859-1 maps each byte to one char, so indexOf on this string matches byte sequences.
		return new String(message.getRawInputStream().readAllBytes(), "ISO-8859-1");
	}

	@Test
	public void failuresShowInTheErrorFlag() {
		// Every write to this sink throws, yet print must not throw and instead sets checkError,
		// as PrintStream does.
		CSysMailWriterStream body = new CSysMailWriterStream(new java.io.OutputStream() {
			public void write(int b) throws java.io.IOException {
				throw new java.io.IOException("connection lost");
			}
		}, null);
		body.print("text");
		assertTrue(body.checkError());

		// Writing succeeds here, but close issues a command through the ISysMail, and that failing
		// command also sets the flag.
		CSysMailWriterStream refused = new CSysMailWriterStream(new java.io.ByteArrayOutputStream(), new ISysMail() {
			public void issueCommand(String cmd, int expect) throws java.io.IOException {
				throw new java.io.IOException("connection lost");
			}
		});
		refused.close();
		assertTrue(refused.checkError());
	}

	@Test
	public void mailCommandSendsStandardInput() throws Exception {
		File body = File.createTempFile("body", ".txt");
		body.deleteOnExit();
		Files.write(body.toPath(), "line one\nline two\nGr\u00fc\u00dfe\n".getBytes("UTF-8"));
		// The child JVM gets the same class path and an export of sun.net. Its standard input is
		// the body file, and stderr is merged into the output read below.
		Process process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
				"--add-exports", "java.base/sun.net=ALL-UNNAMED", "-cp", System.getProperty("java.class.path"),
				CSysMail.class.getName(), "127.0.0.1", "jane@example.org", "john@example.org", "Report")
				.redirectInput(body).redirectErrorStream(true).start();
		String output = new String(process.getInputStream().readAllBytes(), "US-ASCII");
		// The output is the failure message, so a nonzero exit shows what the child printed.
		assertEquals(output, 0, process.waitFor());
		assertTrue(output, output.indexOf("Mail sent") >= 0);
		assertTrue(server.waitForIncomingEmail(5000, 1));
		MimeMessage received = server.getReceivedMessages()[0];
		assertEquals("Report", received.getSubject());
		String text = GreenMailUtil.getBody(received);
		// On the wire, lines end in CRLF, while the file used LF.
		assertTrue(text, text.indexOf("line one\r\nline two") >= 0);
		// The body's UTF-8 bytes from the file must arrive unchanged.
		assertTrue(raw(received).indexOf(new String("Gr\u00fc\u00dfe".getBytes("UTF-8"), "ISO-8859-1")) >= 0);
	}
}

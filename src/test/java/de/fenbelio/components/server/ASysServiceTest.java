/*
 * Checks that ASysService builds request and reply standard messages that survive conversion to
 * text and parsing back. EchoService acts as a caller's service: it parses the request text, reads
 * the mandatory NAME item and replies with it doubled, or replies with the exception when the item
 * is missing. Two tests follow a request through run and check the reply's CMD, ECD, ETX, MODULE
 * and CONTENTS items. A third shows that each CSysStdMessage keeps its own language. QueryService
 * shows that a database service keeps its requester and refuses to be built with null.
 */
package de.fenbelio.components.server;

import static org.junit.Assert.*;

import org.junit.Test;

import de.fenbelio.common.util.CSysStdMessage;
import de.fenbelio.interfaces.ASysException;
import de.fenbelio.interfaces.database.ISysDBRequester;
import de.fenbelio.interfaces.message.FSysMessage;
import de.fenbelio.interfaces.message.ISysMessage;
import de.fenbelio.interfaces.server.CSysServiceException;
import de.fenbelio.test.database.DummyISysDBRequester;

public class ASysServiceTest {

	/** A caller's service: answers a request with its name item doubled. */
	static class EchoService extends ASysService {
		/**
		 * Parses the text into a CSysStdMessage and takes NAME from its contents. The reply reuses
		 * the request's CMD, so the first test's "EchoService" comes back as "Reply.EchoService".
		 */
		public String run(String request) {
			try {
				CSysStdMessage in = new CSysStdMessage(FSysMessage.createMessage(request));
				// getMandatoryField throws when the item is absent, which sends control to the
				// catch below. The second test relies on that.
				String name = (String) getMandatoryField(in.getCONTENTS(), "NAME");
				ISysMessage body = FSysMessage.createMessage();
				body.addItem("NAME", name + name);
				return buildReplyStdMessage(in.getCMD(), body).toString();
			} catch (ASysException e) {
				// For an empty body this gives ECD 4002, ETX 'Item "NAME" not found.' and MODULE
				// "service", as the second test asserts.
				return buildReplyStdMessage("Echo", e, null, e.getMessage()).toString();
			}
		}

		public String getComponentName() {
			return "EchoService";
		}

		public String getComponentVersion() {
			return "1.0";
		}
	}

	@Test
	public void requestAndReplyTravelAsText() throws Exception {
		EchoService service = new EchoService();
		ISysMessage body = FSysMessage.createMessage();
		body.addItem("NAME", "ab");
		// The first argument becomes the request's CMD and the second its APPLICATION, as the
		// asserts below check.
		String request = service.buildRequestStdMessage("EchoService", "Echo", body).toString();
		CSysStdMessage req = new CSysStdMessage(FSysMessage.createMessage(request));
		assertEquals("EchoService", req.getCMD());
		assertEquals("Echo", req.getAPPLICATION());
		assertEquals("ab", req.getCONTENTS().getValue("NAME"));

		// ECD 0 with an empty ETX marks success. "ab" doubled gives "abab".
		ISysMessage reply = FSysMessage.createMessage(service.run(request));
		assertEquals("Reply.EchoService", reply.getValue("CMD"));
		assertEquals(new Integer(0), reply.getValue("ECD"));
		assertEquals("", reply.getValue("ETX"));
		assertEquals("EchoService", reply.getValue("MODULE"));
		assertEquals("abab", ((ISysMessage) reply.getValue("CONTENTS")).getValue("NAME"));
	}

	@Test
	public void missingMandatoryItemGives4002() throws Exception {
		EchoService service = new EchoService();
		// The body is empty, so NAME is missing.
		String request = service.buildRequestStdMessage("EchoService", "Echo", FSysMessage.createMessage()).toString();
		ISysMessage reply = FSysMessage.createMessage(service.run(request));
		assertEquals(new Integer(4002), reply.getValue("ECD"));
		assertEquals("Item \"NAME\" not found.", reply.getValue("ETX"));
		// The error reply names the module "service", where the successful reply carried the
		// component name.
		assertEquals("service", reply.getValue("MODULE"));
	}

	@Test
	public void eachLoadedMessageKeepsItsLanguage() throws Exception {
		ISysMessage german = FSysMessage.createMessage();
		german.addItem("LANGUAGE", "de");
		ISysMessage french = FSysMessage.createMessage();
		french.addItem("LANGUAGE", "fr");
		CSysStdMessage first = new CSysStdMessage(german);
		// This second message is built and thrown away, to show that loading it does not overwrite
		// the first object's language.
		new CSysStdMessage(french);
		assertEquals("de", first.getLANGUAGE());
		assertEquals(java.util.Locale.GERMANY, first.getLOCALE());
		assertEquals("de", first.toMessage().getValue("LANGUAGE"));
	}

	/** A caller's database service. */
	static class QueryService extends ASysDBRService {
		QueryService(ISysDBRequester dbr) throws CSysServiceException {
			// The constructor takes the name, version and requester that getDBR later returns.
			super("QueryService", "2.0", dbr);
		}

		public String run(String request) {
			// The request is ignored and the contents are null. The test still expects CMD
			// "Reply.QueryService", although "Query" is passed here.
			return buildReplyStdMessage("Query", null).toString();
		}
	}

	@Test
	public void databaseServiceNeedsRequester() throws Exception {
		DummyISysDBRequester dbr = new DummyISysDBRequester();
		QueryService service = new QueryService(dbr);
		assertSame(dbr, service.getDBR());
		assertEquals("Reply.QueryService", FSysMessage.createMessage(service.run("")).getValue("CMD"));
		try {
			// A null requester fails in the constructor with id 4001.
			new QueryService(null);
			fail("service without requester");
		} catch (CSysServiceException e) {
			assertEquals(4001, e.getId());
		}
	}
}

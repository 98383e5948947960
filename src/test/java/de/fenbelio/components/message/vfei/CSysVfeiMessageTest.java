/*
 * Tests the message text of CSysVfeiMessage, the type FSysMessage creates by default. Items are
 * written as NAME/TYPE=value, with strings quoted and escaped, typed numbers, booleans, null,
 * arrays carrying a count in brackets, and nested lists. The text parses back to an equal message
 * with the same text. Malformed text throws CSysParseException, and a value that does not fit the
 * requested type throws CSysItemTypeException.
 */
package de.fenbelio.components.message.vfei;

import static org.junit.Assert.*;

import org.junit.Test;

import de.fenbelio.common.lang.CSysUnsignedInteger;
import de.fenbelio.interfaces.ISysTypes;
import de.fenbelio.interfaces.message.CSysItemTypeException;
import de.fenbelio.interfaces.message.CSysParseException;
import de.fenbelio.interfaces.message.FSysMessage;
import de.fenbelio.interfaces.message.ISysMessage;

public class CSysVfeiMessageTest {

	@Test
	public void writtenMessageIsReadBack() throws Exception {
		ISysMessage msg = FSysMessage.createMessage();
		assertTrue(msg instanceof CSysVfeiMessage);
		assertEquals("false", msg.getProperty("vfei.standardvfei"));
		msg.addItem("NAME", "say \"hi\" \\ bye");
		msg.addItem("COUNT", new Integer(-7));
		msg.addItem("SIZE", new CSysUnsignedInteger(4000000000L));
		msg.addItem("OK", Boolean.TRUE);
		msg.addItem("RATE", new Double(2.5));
		msg.addItem("NOTHING", null);
		msg.addItem("CODES", new Long[] { new Long(1), new Long(-2) });
		ISysMessage inner = FSysMessage.createMessage();
		inner.addItem("X", new Short((short) 3));
		inner.addItem("Y", "a b");
		msg.addItem("LIST", inner);

		String text = msg.toString();
		// Quotes and backslashes inside strings are escaped with a backslash. An array shows its
		// element count, as in I8[2], and the nested message is the list L[2] of its two items.
		assertEquals("NAME/A=\"say \\\"hi\\\" \\\\ bye\" COUNT/I4=-7 SIZE/U4=4000000000 OK/BL=true "
				+ "RATE/F8=2.5 NOTHING/N= CODES/I8[2]=[1 -2] LIST/L[2]=[X/I2=3 Y/A=\"a b\"]", text);

		ISysMessage back = FSysMessage.createMessage(text);
		assertEquals(msg, back);
		assertEquals("say \"hi\" \\ bye", back.getValue("NAME"));
		// 4000000000 is beyond a signed 32-bit int, and after parsing the item keeps the unsigned
		// type.
		assertEquals(ISysTypes.TYPE_UNSIGNEDINTEGER, back.getItem("SIZE").getType());
		assertNull(back.getValue("NOTHING"));
		assertEquals("a b", ((ISysMessage) back.getValue("LIST")).getValue("Y"));
		// Writing the parsed message gives the very same text again.
		assertEquals(text, back.toString());
	}

	@Test
	public void malformedTextIsRefused() throws Exception {
		// Each text breaks one rule: an unknown type, an unclosed quote, an unclosed list, too few
		// array elements, 300 for I1, a non-boolean for BL, a list shorter than its count, no type
		// or value, a stray word between items, and an empty name.
		String[] bad = { "A/XX=1", "A/A=\"open", "A/L[1]=[B/I4=1", "A/I4[2]=[1]", "A/I1=300",
				"A/BL=yes", "A/L[2]=[B/I4=1]", "novalue",
				"CMD/A=\"X\" stray ECD/I4=0", "/I4=1" };
		for (int i = 0; i < bad.length; i++) {
			try {
				FSysMessage.createMessage(bad[i]);
				fail("accepted: " + bad[i]);
			} catch (CSysParseException e) {
				// expected
			}
		}
	}

	@Test
	public void typedItems() throws Exception {
		assertEquals("K/I4=5", FSysMessage.createMessageItem("K", new Integer(5), ISysTypes.TYPE_INTEGER).toString());
		try {
			// A date type does not fit an Integer value, and neither does a String for the integer
			// type.
			FSysMessage.createMessageItem("K", new Integer(5), ISysTypes.TYPE_DATE);
			fail("date type accepted");
		} catch (CSysItemTypeException e) {
			// expected
		}
		try {
			FSysMessage.createMessageItem("K", "5", ISysTypes.TYPE_INTEGER);
			fail("string accepted as integer");
		} catch (CSysItemTypeException e) {
			// expected
		}
	}
}

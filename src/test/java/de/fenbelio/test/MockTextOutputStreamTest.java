/*
 * Checks that MockTextOutputStream, prepared with the expected lines "one" and "two", passes
 * verify only for exactly those lines written to a closed stream. A wrong line, a missing line or
 * an extra line must fail verify, and so must a stream that was never closed.
 */
package de.fenbelio.test;

import static org.junit.Assert.*;

import java.io.PrintStream;

import junit.framework.AssertionFailedError;

import org.junit.Test;

public class MockTextOutputStreamTest {

	/**
	 * Writes the text through a PrintStream and closes it, so that verify judges only the lines
	 * written.
	 */
	private MockTextOutputStream written(String text) throws Exception {
		MockTextOutputStream mock = new MockTextOutputStream();
		mock.prepareMock(new String[] { "one", "two" });
		PrintStream out = new PrintStream(mock);
		out.print(text);
		out.close();
		return mock;
	}

	@Test
	public void passesOnExpectedLinesOnly() throws Exception {
		written("one\ntwo\n").verify();
		// These cover a wrong second line, a missing line and an extra line.
		String[] wrong = { "one\nthree\n", "one\n", "one\ntwo\nmore\n" };
		for (int i = 0; i < wrong.length; i++) {
			try {
				written(wrong[i]).verify();
				fail("accepted " + wrong[i]);
			} catch (AssertionFailedError e) {
				// expected
			}
		}
		try {
			// This stream is neither prepared nor closed.
			new MockTextOutputStream().verify();
			fail("accepted an open stream");
		} catch (AssertionFailedError e) {
			// expected
		}
	}
}

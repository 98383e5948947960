package de.fenbelio.test;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import junit.framework.Assert;

/**
 * MockOutputStream to ease stream testing.
 *
 */
public class MockTextOutputStream extends OutputStream {

    /**
     * Collects everything written; verify() reads it back as text lines.
     */
    private ByteArrayOutputStream buffer;
    /**
     * Lines verify() compares in order against the written output.
     */
    private List expectedLines = new ArrayList();
    /**
     * Set by close() and cleared by resetMock(); verify() fails while it is false.
     */
    private boolean closed = false;

    public MockTextOutputStream() {
        buffer = new ByteArrayOutputStream();
    }

    /**
     * Add an expected Line.
     * 
     * @param line
     */
    public void addExpectedLine(String line) {
        expectedLines.add(line);
    }

    /**
     * Get an expected line.
     * 
     * @param index
     * @return String expected line
     */
    public String getExpectedLine(int index) {
        return (String) expectedLines.get(index);
    }

    /**
     * @see java.io.OutputStream#close()
     */
    public void close() throws IOException {
        closed = true;
        // Closing a ByteArrayOutputStream has no effect, so bytes stay readable for verify().
        buffer.close();
    }

    /**
     * @see java.io.OutputStream#flush()
     */
    public void flush() throws IOException {
        buffer.flush();
    }

    /**
     * Create a Reader for this stream.
     * 
     * @return InputStreamReader
     */
    private InputStreamReader createReader() {
        // Reads a snapshot of the bytes written so far, using the platform default charset.
        ByteArrayInputStream stream = new ByteArrayInputStream(buffer.toByteArray());
        return new InputStreamReader(stream);
    }

    /**
     * Verify expected data.
     * 
     * @throws IOException
     */
    public void verify() throws IOException {
        // A test must close the stream before verifying, so a missed close() counts as a failure.
        if (closed == false) {
            Assert.fail("Stream was not closed");
        }

        BufferedReader reader = new BufferedReader(createReader());

        // Each expected line must match the next written line exactly; a missing line reads as
        // null and fails.
        for (Iterator it = expectedLines.iterator(); it.hasNext();) {
            String line = (String) it.next();
            Assert.assertEquals(line, reader.readLine());
        }

        // Extra written lines after the expected ones also fail.
        Assert.assertNull("EOF expected", reader.readLine());
    }

    /**
     * @see java.io.OutputStream#write(byte[])
     */
    public void write(byte[] b) throws IOException {
        buffer.write(b);
    }

    /**
     * @see java.io.OutputStream#write(int)
     */
    public void write(int b) throws IOException {
        buffer.write(b);
    }

    /**
     * Adds to any lines already expected rather than replacing them.
     */
    public void prepareMock(String[] lines) {
        for (int i = 0; i < lines.length; i++) {
            addExpectedLine(lines[i]);
        }
    }

    /**
     * Reset the mock by creating a new buffer and a new expectedLines list.
     */
    public void resetMock() {
        // The closed flag is cleared too, so verify() again asks for a close after the reset.
        try {
            if (closed != true) {
                buffer.close();
            }
            closed = false;
            this.buffer = new ByteArrayOutputStream();
            this.expectedLines = new ArrayList();
        } catch (IOException e) {
        }

    }
}

/*
 * Tests CSysObjectQueue as a bounded FIFO shared between threads. An empty getObject with a
 * timeout throws CSysTimeoutException. Objects from a producer thread arrive in order. flush
 * empties a full queue and wakes a producer blocked in putObject.
 */
package de.fenbelio.common.util;

import static org.junit.Assert.*;

import org.junit.Test;

public class CSysObjectQueueTest {

	@Test(expected = CSysTimeoutException.class)
	public void emptyQueueTimesOut() throws Exception {
		new CSysObjectQueue().getObject(50);
	}

	@Test
	public void objectsPassBetweenThreadsInOrder() throws Exception {
		final CSysObjectQueue queue = new CSysObjectQueue();
		Thread producer = new Thread() {
			public void run() {
				for (int i = 0; i < 200; i++) {
					queue.putObject(new Integer(i));
				}
			}
		};
		producer.start();
		for (int i = 0; i < 200; i++) {
			assertEquals(new Integer(i), queue.getObject(2000));
		}
		producer.join(2000);
		assertTrue(queue.isEmpty());
		queue.putObject("x", 100);
		String[] lines = queue.toString().split(System.lineSeparator());
		// toString lists every slot, eight to a line after two header lines, so the third line
		// runs from [0] to [7] and the fourth starts at [8].
		assertTrue(lines[2], lines[2].startsWith("[0]=") && lines[2].indexOf("[7]=") > 0 && lines[2].indexOf("[8]=") < 0);
		assertTrue(lines[3].startsWith("[8]="));
	}

	@Test
	public void flushWakesAWaitingProducer() throws Exception {
		final CSysObjectQueue queue = new CSysObjectQueue();
		// append fills the queue without blocking, so the producer's putObject must wait.
		while (!queue.isFull())
			queue.append("old");
		Thread producer = new Thread() {
			public void run() {
				queue.putObject("new");
			}
		};
		producer.start();
		// The loop polls until the producer is WAITING, so flush runs only after it has blocked.
		while (producer.getState() != Thread.State.WAITING)
			Thread.sleep(10);
		queue.flush();
		producer.join(2000);
		assertFalse(producer.isAlive());
		// After flush the old entries are gone, and the woken producer's object comes first.
		assertEquals("new", queue.getObject(100));
	}
}

/*
 * Runs CSysAutoStartStop with two AWT buttons whose listener records each action command. The
 * thread is woken twice with interrupt, and the test checks that stop is pressed before start and
 * that the thread ends after stopThread.
 */
package de.fenbelio.common.system;

import static org.junit.Assert.*;

import java.awt.Button;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import org.junit.Test;

public class CSysAutoStartStopTest {

	@Test
	public void postsStopThenStart() throws Exception {
		final Vector pressed = new Vector();
		// An AWT button's action command defaults to its label, so the recorded strings are start
		// and stop.
		ActionListener listener = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				synchronized (pressed) {
					pressed.addElement(e.getActionCommand());
					pressed.notifyAll();
				}
			}
		};
		Button start = new Button("start");
		Button stop = new Button("stop");
		start.addActionListener(listener);
		stop.addActionListener(listener);

		CSysAutoStartStop presser = new CSysAutoStartStop(start, stop);
		presser.start();
		for (int i = 1; i <= 2; i++) {
			presser.interrupt();
			synchronized (pressed) {
				long end = System.currentTimeMillis() + 5000;
				// Waits up to five seconds for the i-th press, checking every 100 ms.
				while (pressed.size() < i && System.currentTimeMillis() < end) {
					pressed.wait(100);
				}
			}
		}
		presser.stopThread();
		// Interrupting inside the loop wakes the thread if it is waiting, and the loop limits the
		// wait to 100 joins of 50 ms.
		for (int i = 0; i < 100 && presser.isAlive(); i++) {
			presser.interrupt();
			presser.join(50);
		}
		assertFalse(presser.isAlive());
		assertEquals("stop", pressed.elementAt(0));
		assertEquals("start", pressed.elementAt(1));
	}
}

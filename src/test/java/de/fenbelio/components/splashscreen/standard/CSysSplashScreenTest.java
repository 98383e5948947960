/*
 * Builds a splash screen through FSysSplashScreen from a config section and expects a visible
 * CSysSplashScreen carrying the given title. A progress update must show in both the label and the
 * bar. Closing the window on the Swing event thread must call the interruptable's dispose exactly
 * once and leave the window no longer displayable.
 */
package de.fenbelio.components.splashscreen.standard;

import static org.junit.Assert.*;

import java.awt.event.WindowEvent;

import javax.swing.SwingUtilities;

import org.junit.Test;

import de.fenbelio.components.config.CSysGenericConfigItem;
import de.fenbelio.interfaces.config.ISysConfigItem;
import de.fenbelio.interfaces.splashscreen.FSysSplashScreen;
import de.fenbelio.interfaces.splashscreen.ISysSplashScreen;
import de.fenbelio.interfaces.splashscreen.ISysStartInterruptable;

public class CSysSplashScreenTest {

	@Test
	public void showsProgressAndInterruptsWhenClosed() throws Exception {
		CSysGenericConfigItem config = new CSysGenericConfigItem("Splash", ISysConfigItem.TYPE_SECTION);
		config.addItem("class", "de.fenbelio.products.startscreen.standard.CSysStartScreen");
		// A one-element array lets the anonymous class count calls, because a captured local must
		// be final.
		final int[] interrupted = { 0 };
		ISysSplashScreen splash = FSysSplashScreen.createSplashScreen("Demo", new ISysStartInterruptable() {
			public void dispose() {
				interrupted[0]++;
			}
		}, "en", config);
		final CSysSplashScreen screen = (CSysSplashScreen) splash;
		assertTrue(screen.isVisible());
		assertEquals("Demo", screen.getTitle());

		splash.setCurrentProgress("Loading", 40);
		assertEquals(40, splash.getCurrentProgress());
		// The test sits in the same package as the screen, so it can read the label and bar fields
		// directly.
		assertEquals("Loading", screen.messageLabel.getText());
		assertEquals(40, screen.progressBar.getValue());

		// invokeAndWait runs the close on the event thread and blocks until it is done. The
		// asserts below therefore see its effect.
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				screen.dispatchEvent(new WindowEvent(screen, WindowEvent.WINDOW_CLOSING));
			}
		});
		assertEquals(1, interrupted[0]);
		assertFalse(screen.isDisplayable());
	}
}

package de.fenbelio.components.splashscreen.standard;

import de.fenbelio.interfaces.config.ISysConfigItem;
import de.fenbelio.interfaces.splashscreen.ISysSplashScreen;
import de.fenbelio.interfaces.splashscreen.ISysStartInterruptable;

import java.awt.BorderLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.SwingConstants;

/**
 * The standard splash screen: a window showing the application name, the
 * last message and a progress bar. When a user closes it before start-up is
 * done, the start-up is interrupted.
 */
public class CSysSplashScreen extends JFrame implements ISysSplashScreen {

	/** Told when a user closes the window before start-up is done. */
	protected ISysStartInterruptable interruptable;

	/** Shows the last message. */
	protected JLabel messageLabel = new JLabel(" ", SwingConstants.CENTER);

	/** Shows the progress. */
	protected JProgressBar progressBar = new JProgressBar(0, 100);

	/** The last percent set. */
	protected int progress = 0;

	/**
	 * Shows the window with the application name.
	 * 
	 * @see ISysSplashScreen#init(String, ISysStartInterruptable, String, ISysConfigItem)
	 */
	public void init(String applicationName, ISysStartInterruptable interruptable, String language,
			ISysConfigItem config) throws IOException {
		// Kept so that closing the window can interrupt the start-up.
		this.interruptable = interruptable;
		setTitle(applicationName);
		JLabel nameLabel = new JLabel(applicationName, SwingConstants.CENTER);
		nameLabel.setFont(nameLabel.getFont().deriveFont(20f));
		progressBar.setStringPainted(true);
		getContentPane().add(nameLabel, BorderLayout.NORTH);
		getContentPane().add(messageLabel, BorderLayout.CENTER);
		getContentPane().add(progressBar, BorderLayout.SOUTH);
		// The window never closes by itself; the listener below decides and then disposes it.
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				// Only a start-up below 100 percent is interrupted; at 100 closing just removes
				// the window.
				if (progress < 100 && CSysSplashScreen.this.interruptable != null) {
					CSysSplashScreen.this.interruptable.dispose();
				}
				dispose();
			}
		});
		// A fixed size in pixels; null centres the window on the screen.
		setSize(400, 120);
		setLocationRelativeTo(null);
		setVisible(true);
	}

	/**
	 * @return the last percent set.
	 */
	public int getCurrentProgress() {
		return progress;
	}

	/**
	 * Shows the message and the percent.
	 */
	public void setCurrentProgress(String message, int per) {
		// Stored for the close check, which treats 100 or more as finished.
		progress = per;
		messageLabel.setText(message);
		progressBar.setValue(per);
	}
}

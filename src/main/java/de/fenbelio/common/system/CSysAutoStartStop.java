package de.fenbelio.common.system;

import java.awt.Button;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;

/**
 * class for the automatic simulation of stopping and restarting
 * by posting action events to the stop and start buttons.
 */
public class CSysAutoStartStop extends Thread {

    /**
     * done flag,
     *  <code>true</code> if stop method is called
     */
    protected volatile boolean done = false;
    /**
     * start button object
     */
    protected Button startup;
    /**
     * stop button object
     */
    protected Button shutdown;
    
    /**
     * <code>CSysAutoStartStop</code> constructor
     * 
     * @param startup Button   start button object
     * @param shutdown Button  stop button object
     */
    public CSysAutoStartStop(Button startup, Button shutdown) {
        this.startup = startup;
        this.shutdown = shutdown;
    }
    
    /**
     * gets called by start method
     */
    public void run() {
        // The loop checks done only once per full cycle of about seventy seconds.
        while (!done) {
            // sleep for one minute
            try { 
                // An interrupt only cuts the sleep short and the cycle continues, so interrupt()
                // alone never ends this thread; stopThread must be called.
                sleep(1000*60L); 
            } catch (InterruptedException ie) { }
            
            System.out.println("shutDown");
            // Posting to the system event queue runs the button listeners on the event dispatch
            // thread, not on this one.
            Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent(
                new ActionEvent(shutdown, ActionEvent.ACTION_PERFORMED, shutdown.getLabel())
                );
            
            
            try { 
                // Ten second pause between the stop and start events, so one cycle lasts one
                // minute plus ten seconds.
                sleep(1000*10L); 
            } catch (InterruptedException ie) { }
            
            System.out.println("startUp");
            Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent(
                new ActionEvent(startup, ActionEvent.ACTION_PERFORMED, startup.getLabel())
                );

        }

    } // run
    
    /**
     * stop this thread
     */
    public void stopThread() {
        done = true;
    }
}

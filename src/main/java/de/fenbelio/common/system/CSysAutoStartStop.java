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
        // done is not volatile, so a stop set from another thread is not guaranteed to be seen;
        // the loop also checks it only once per full cycle of about seventy seconds.
        while (!done) {
            // sleep for one minute
            try { 
                // An interrupt only cuts the sleep short and the cycle continues, so interrupt()
                // alone never ends this thread; stopThread must be called.
                sleep(1000*60L); 
            } catch (InterruptedException ie) { }
            
            System.out.println("shutDown");
            // 1001 is the value of ActionEvent.ACTION_PERFORMED; posting to the system event queue
            // runs the button listeners on the event dispatch thread, not on this one.
            Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent(
                new ActionEvent(shutdown, 1001, shutdown.getLabel())
                );
            
            
            try { 
                // Ten second pause between the stop and start events, so one cycle lasts one
                // minute plus ten seconds.
                sleep(1000*10L); 
            } catch (InterruptedException ie) { }
            
            System.out.println("startUp");
            Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent(
                new ActionEvent(startup, 1001, startup.getLabel())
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

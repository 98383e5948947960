package de.fenbelio.common.math;

import de.fenbelio.common.util.ISysListable;

import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Properties;

/**
 *  CSysPropertyDistribution implements the ISysNamedDiscreteDistribution
 *  interface by using java.util.Properties as storage for all
 *  class items.
 *  It allows easy saving and loading of a distribution to and from
 *  the filesystem.
 *
 */
public class CSysPropertyDistribution
    implements ISysNamedDiscreteDistribution, ISysListable {
    //~ Instance variables ---------------------------------------------------

    /** stores the mapping from item names to counts. */
    private Properties counts;

    //~ Constructors ---------------------------------------------------------

    public CSysPropertyDistribution() {
        counts = new Properties();
    }

    //~ Methods --------------------------------------------------------------

    public void countItem(String inItemName, long inAmount) {
        // A missing item starts from 0, so the first call stores inAmount itself; a negative
        // amount lowers the count and the sum may overflow without any error.
        long count = getItemCount(inItemName);
        String sCount = Long.toString(count + inAmount);
        counts.setProperty(inItemName, sCount);
    }

    /**
     *  Method getItemCount answers the count stored for the given item,
     * or 0 if the item is unknown.
     */
    public long getItemCount(String inItemName) {
        String sCount = counts.getProperty(inItemName);

        if (sCount == null) {
            return 0L;
        }

        // Throws NumberFormatException when a loaded file holds text that is not a whole number
        // for this key.
        return Long.parseLong(sCount);
    }

    /**
     * With no items the loop never runs, so the interval is (Long.MAX_VALUE, Long.MIN_VALUE), with
     * lo above hi.
     */
    public CSysInterval getInterval() {
        long hi = Long.MIN_VALUE, lo = Long.MAX_VALUE;
        long c = 0;
        Enumeration ee = this.getItemNames();

        while (ee.hasMoreElements()) {
            String name = ee.nextElement().toString();
            c = this.getItemCount(name);

            if (c > hi) {
                hi = c;
            }

            if (c < lo) {
                lo = c;
            }
        }

        return new CSysInterval(lo, hi); // Intervall erzeugen und losschicken
    }

    /**
     *  Method getMaximumCount answers the maximum count of all items.
     *
     *@return    The maximumCount value
     */
    public long getMaximumCount() {
        // Returns Long.MIN_VALUE when there are no items.
        long hi = Long.MIN_VALUE, c = 0;
        Enumeration ee = getItemNames();

        while (ee.hasMoreElements()) {
            String name = ee.nextElement().toString();
            c = this.getItemCount(name);

            if (c > hi) {
                hi = c;
            }
        }

        return hi;
    }

    /**
     *  Method getTotalCount answers the summary of total number of count of all items.
     *
     *@return    The totalCount value
     */
    public long getTotalCount() {
        // Returns 0 for an empty distribution; the sum wraps on overflow.
        long c = 0L;
        long sum = 0L;

        Enumeration ee = getItemNames();

        while (ee.hasMoreElements()) {
            String name = ee.nextElement().toString();

            c = getItemCount(name);

            sum += c;
        }

        return sum;
    }

    /**
     * Counts distinct names, including defaults of the Properties, so it equals the size of
     * getItemNames.
     */
    public long getNumberOfClasses() {
        long count = 0;

        Enumeration ee = getItemNames();

        while (ee.hasMoreElements()) {
            count++;

            ee.nextElement();
        }

        return count;
    }

    /**
     * Counts of names already present are added to, not replaced; adding a distribution to itself
     * doubles every count.
     */
    public void add(ISysNamedDiscreteDistribution inNewDist) {
        String item = null;

        for (Enumeration e = inNewDist.getItemNames(); e.hasMoreElements();) {
            item = e.nextElement().toString();
            countItem(item, inNewDist.getItemCount(item));
        }
    }

    public Enumeration getItemNames() {
        return counts.propertyNames();
    }

    /**
     * Keys in the file are merged into the current counts and replace any equal names. Read errors
     * reach the caller; the stream is closed in any case.
     */
    public void load(String inFileName) throws IOException {
        try (FileInputStream in = new FileInputStream(inFileName)) {
            DataInputStream din = new DataInputStream(in);
            counts.load(din);
        }
    }

    public void list(PrintStream out) {
        counts.list(out);
    }

    /**
     * Writes the key=value text format that load reads back; the comment line is stored as a
     * header.
     */
    public void save(String inFileName) throws IOException {
        FileOutputStream out = new FileOutputStream(inFileName);
        counts.store(out, "---- DISTRIBUTION FILE ---");
        out.flush();
        out.close();
    }
}

package de.fenbelio.common.math;

import java.io.IOException;
import java.util.Enumeration;

/**
 * Counts kept per item name; the counts are longs and a name appears at most once.
 */
public interface ISysNamedDiscreteDistribution {
    //~ Methods --------------------------------------------------------------

    /**
     *  Method countItem adds inAmount to the count of the named item.
     */
    public void countItem(String inItemName, long inAmount);

    /**
     *  Method getItemCount answers the count of the named item.
     */
    public long getItemCount(String inItemName);

    /**
     *  Method getInterval answers the interval over all items.
     *
     *@return    The Interval value
     */
    public CSysInterval getInterval();

    /**
     *  Method getMaximumCount answers the maximum count of all items.
     *
     *@return    The maximumCount value
     */
    public long getMaximumCount();

    /**
     *  Method getTotalCount answers the summary of count of all items.
     *
     *@return    The totalCount value
     */
    public long getTotalCount();

    /**
     *  Method getNumberOfClasses answers the counting number for all added
     * ItemNames.
     *
     *@return    The numberOfClasses value
     */
    public long getNumberOfClasses();

    /**
     *  Method add adds a distribution to an existing.
     */
    public void add(ISysNamedDiscreteDistribution inNewDist);

    /**
     *  Method getItemNames answers the names of all items.
     */
    public Enumeration getItemNames();

    /**
     *  Method load reads the distribution from file.
     */
    public void load(String inFileName) throws IOException;

    /**
     *  Method save writes the distribution to a file.
     */
    public void save(String inFileName) throws IOException;
}

package de.fenbelio.common.system;

/**
 * Interface for all recycler classes to perform a streamlined initialization 
 * of the objects to used, as well as deallocating of the stored classes.
 */
public interface ISysRecycler
{
    /**
     * Initialization of the predefined classes.
     */
    public void init();
    

    /**
     * Called to clean up the stored classes.
     */
    public void deallocate();
}

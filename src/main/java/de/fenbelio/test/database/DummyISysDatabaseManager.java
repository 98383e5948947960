/*
 * Stubs ISysDatabaseManager so code that needs a manager can be given one, while init, both add
 * overloads, get, requesters, remove and clear each throw UnsupportedOperationException. There is
 * no registry of requesters, so nothing added is stored and a later get cannot find it. A subclass
 * must supply the storage and the lookup together.
 */
package de.fenbelio.test.database;

import de.fenbelio.interfaces.config.CSysConfigException;
import de.fenbelio.interfaces.config.ISysConfigItem;
import de.fenbelio.interfaces.config.ISysConfigManager;
import de.fenbelio.interfaces.database.CSysDBRException;
import de.fenbelio.interfaces.database.ISysDBRequester;
import de.fenbelio.interfaces.database.ISysDatabaseManager;

import java.util.Enumeration;

/**
 * This class is a dummyimplementation of the <code>ISysDatabaseManager</code> interface.
 * By default all methods are not supported. <b>If you want to use this class implement your 
 * own by subclassing this <code>DummyISysDatabaseManager</code>!</b> 
 * 
 */
public class DummyISysDatabaseManager implements ISysDatabaseManager 
{
    /**
     * Shared suffix of every exception message; the label before it names the manager method, and
     * both add overloads report the same "DummyDatabaseManager.add()".
     */
    private static final String SUFFIX_MESSAGE = ": Operation not supported! " +
		"Implement your own by subclassing this DummyDatabaseManager."; 
		
    /**
	 * {@inheritDoc ISysDatabaseManager}
	 */    
	public void init(final ISysConfigManager configManager, final String configManagerKey) 
			throws CSysDBRException, CSysConfigException
    {
	    // Throws before configManager or configManagerKey is read; the declared CSysDBRException
	    // and CSysConfigException are never raised here.
	    String strMessage = "DummyDatabaseManager.init()" + SUFFIX_MESSAGE;
		throw new UnsupportedOperationException(strMessage);
    }
    
 
    /**
	 * {@inheritDoc ISysDatabaseManager}
	 */  
    public void add(final ISysConfigItem itemMaster) 
    		throws CSysDBRException, CSysConfigException
    {
	    String strMessage = "DummyDatabaseManager.add()" + SUFFIX_MESSAGE;
		throw new UnsupportedOperationException(strMessage);
    }
    
 
    /**
	 * {@inheritDoc ISysDatabaseManager}
	 */  
    public void add(final ISysDBRequester dbRequester, final String dbRequesterName) 
    {
	    String strMessage = "DummyDatabaseManager.add()" + SUFFIX_MESSAGE;
		throw new UnsupportedOperationException(strMessage);
    }
    
   
    /**
	 * {@inheritDoc ISysDatabaseManager}
	 */  
    public ISysDBRequester get(final String dbRequesterKey) throws CSysDBRException 
    {
	    // No lookup happens, so even a key passed earlier to add yields this exception rather than
	    // null or a CSysDBRException.
	    String strMessage = "DummyDatabaseManager.get()" + SUFFIX_MESSAGE;
		throw new UnsupportedOperationException(strMessage);
    }
   
    /**
	 * {@inheritDoc ISysDatabaseManager}
	 */  
    public Enumeration requesters() 
    {
	    // Throws rather than returning an empty Enumeration, so iteration over registered
	    // requesters cannot start.
	    String strMessage = "DummyDatabaseManager.requesters()" + SUFFIX_MESSAGE;
		throw new UnsupportedOperationException(strMessage);
    }
   
    /**
	 * {@inheritDoc ISysDatabaseManager}
	 */  
    public ISysDBRequester remove(final String dbRequesterKey) 
    {
	    String strMessage = "DummyDatabaseManager.remove()" + SUFFIX_MESSAGE;
		throw new UnsupportedOperationException(strMessage);
    }
    
    /**
	 * {@inheritDoc ISysDatabaseManager}
	 */  
    public void clear() 
    {
	    String strMessage = "DummyDatabaseManager.clear()" + SUFFIX_MESSAGE;
		throw new UnsupportedOperationException(strMessage);
    }
}

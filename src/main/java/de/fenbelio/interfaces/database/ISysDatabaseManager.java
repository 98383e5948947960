package de.fenbelio.interfaces.database;

import de.fenbelio.interfaces.config.CSysConfigException;
import de.fenbelio.interfaces.config.ISysConfigItem;
import de.fenbelio.interfaces.config.ISysConfigManager;

import java.util.Enumeration;

/**
 * Holds database requesters by name; remove and clear also close the requesters they drop.
 */
public interface ISysDatabaseManager
{
    /** Initializes the DatabaseManager
     * @param configManager Object of the configuration manager
     * @param databaselistName Name of the DatabaseList for searching DatabaseManager element
     * @throws CSysDBRException, CSysConfigException 
     */
    public void init(   ISysConfigManager configManager,String databaselistName)
            throws CSysDBRException, CSysConfigException;

    /** Adds a new Database requester configuration to the list of managed
     *  Database requesters
     * @param dbRequester Configuration item for a DatabaseRequester from the
     *                    subnode of a DatabaseList entry
     * @throws CSysDBRException, CSysConfigException
     */
    public void add(ISysConfigItem dbRequester)
            throws CSysDBRException, CSysConfigException;

    /** Adds a new Database requester to the list of managed database
     *  requesters
     * @param dbrequester the DB requester to be managed
     * @param name Name of the DB/Requester
     */
    public void add(ISysDBRequester dbrequester, String name);

    /** Get a DBRequester object by the given name
     * @param dbRequesterName Name of the requested DB
     * @return DB object (implementing interface ISysDBRequester)
     * @throws CSysDBRException
     */
    public ISysDBRequester get(String dbRequesterName) throws CSysDBRException;

    /** Gets an Enumeration of all managed DBRequesters
     * @return Enumeration
     */
    public Enumeration requesters();

    /** Closes and removes the requested ISysDBRequester instance
     * @param dbRequesterName Name of the DB to be removed
     * @return Removed instance of DBRequester
     */
    public ISysDBRequester remove(String dbRequesterName);

    /** Removes and closes all managed ISysDBRequesters
     */
    public void clear();
}

package de.fenbelio.common.table;

import de.fenbelio.interfaces.table.CSysTableException;
import de.fenbelio.interfaces.table.ISysTableModel;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * this interface specifies the calls that are necessary
 * to adapt a ResultSet to a ISysTableModel.
 *
 */
public interface ISysTableAdapterForResultSet extends ISysTableModel
{
    /**
     * proper initialization of the logic
     * @param src Resultset to adapt to a ISysTableModel
     * @throws SQLException
     * @throws CSysTableException
     */
    public void init(ResultSet src) throws SQLException, CSysTableException;
    
    /**
     * cleanup of the Adapter
     */
    public void clear();
}

/*
 * Stands in for an ISysExtendableTable, which covers growing and shrinking rows and columns plus
 * basic cell access. Every interface method throws UnsupportedOperationException and keeps no
 * rows, columns or counts. Probing methods such as hasFixRowCount throw rather than answer, so a
 * caller cannot check capabilities before trying an edit.
 */
package de.fenbelio.test.table;

import de.fenbelio.interfaces.table.CSysTableException;
import de.fenbelio.interfaces.table.ISysExtendableTable;

/** Dummy subclass for a SysExtendableTable implementation.
 * <br><br>
 * All methods throw an UnsupportedOperationException with an appropriate error message.
 */

public class DummyISysExtendableTable implements ISysExtendableTable 
{
    /**
     * This text is appended to each method's prefix. For example, clear() yields
     * "DummyExtendableTable.clear(): Operation not supported! Implement your own by subclassing
     * this DummyExtendableTable."
     */
    private static final String MESSAGE_SUFFIX = ": Operation not supported! Implement your own by subclassing this DummyExtendableTable.";
    
    public DummyISysExtendableTable() 
    {
        super();
    }

    @Override
    public boolean hasFixRowCount() 
    {
        // This reports neither true nor false, so code that branches on the answer fails here
        // instead.
        throw new UnsupportedOperationException("DummyExtendableTable.hasFixRowCount()" + MESSAGE_SUFFIX);
    }

    @Override
    public void appendRow() 
    {
        // No row is added, and the row count is not changed, because none is kept.
        throw new UnsupportedOperationException("DummyExtendableTable.appendRow()" + MESSAGE_SUFFIX);
    }

    @Override
    public void insertRow(int iRow) 
    {
        // iRow is not validated; any position gets the same exception.
        throw new UnsupportedOperationException("DummyExtendableTable.insertRow()" + MESSAGE_SUFFIX);
    }

    @Override
    public void deleteRow(int iRow) 
    {
        throw new UnsupportedOperationException("DummyExtendableTable.deleteRow()" + MESSAGE_SUFFIX);
    }

    @Override
    public void clear() 
    {
        // This throws instead of emptying anything, even though the table holds no data.
        throw new UnsupportedOperationException("DummyExtendableTable.clear()" + MESSAGE_SUFFIX);
    }

    @Override
    public boolean hasFixColumnCount() 
    {
        throw new UnsupportedOperationException("DummyExtendableTable.hasFixColumnCount()" + MESSAGE_SUFFIX);
    }

    @Override
    public void appendColumn(String strName, Object objDefaultValue)
            throws CSysTableException 
    {
        // The exception is unchecked, so the declared CSysTableException is not raised here. Both
        // appendColumn overloads share one message.
        throw new UnsupportedOperationException("DummyExtendableTable.appendColumn()" + MESSAGE_SUFFIX);
    }

    @Override
    public void appendColumn(String strName, Class clsClass)
            throws CSysTableException 
    {
        // clsClass is not inspected, so a null class fails exactly like a real one.
        throw new UnsupportedOperationException("DummyExtendableTable.appendColumn()" + MESSAGE_SUFFIX);
    }

    @Override
    public void insertColumn(String strName, Object objDefaultValue, int iColumn)
            throws CSysTableException 
    {
        // The name, default value and position are all ignored.
        throw new UnsupportedOperationException("DummyExtendableTable.insertColumn()" + MESSAGE_SUFFIX);
    }

    @Override
    public void insertColumn(String strName, Class clsClass, int iColumn)
            throws CSysTableException 
    {
        // The message matches the other insertColumn overload, so only the stack trace shows which
        // one was called.
        throw new UnsupportedOperationException("DummyExtendableTable.insertColumn()" + MESSAGE_SUFFIX);
    }

    @Override
    public void deleteColumn(int iColumn) 
    {
        // iColumn is not checked against any column count.
        throw new UnsupportedOperationException("DummyExtendableTable.deleteColumn()" + MESSAGE_SUFFIX);
    }

    @Override
    public int getRowCount() 
    {
        // No count is ever returned, so this cannot be paired with insertRow to compute positions.
        throw new UnsupportedOperationException("DummyExtendableTable.getRowCount()" + MESSAGE_SUFFIX);
    }

    @Override
    public int getColumnCount() 
    {
        throw new UnsupportedOperationException("DummyExtendableTable.getColumnCount()" + MESSAGE_SUFFIX);
    }

    @Override
    public String getColumnName(int iColumn) 
    {
        throw new UnsupportedOperationException("DummyExtendableTable.getColumnName()" + MESSAGE_SUFFIX);
    }

    @Override
    public void setColumnName(int iColumn, String strName) 
    {
        throw new UnsupportedOperationException("DummyExtendableTable.setColumnName()" + MESSAGE_SUFFIX);
    }

    @Override
    public Object getValueAt(int iRow, int iColumn) 
    {
        // Neither index is read before the throw.
        throw new UnsupportedOperationException("DummyExtendableTable.getValueAt()" + MESSAGE_SUFFIX);
    }

    @Override
    public void setValueAt(Object objValue, int iRow, int iColumn) 
    {
        throw new UnsupportedOperationException("DummyExtendableTable.setValueAt()" + MESSAGE_SUFFIX);
    }

    @Override
    public boolean isEditable(int row, int column) 
    {
        // This throws instead of returning false.
        throw new UnsupportedOperationException("DummyExtendableTable.isEditable()" + MESSAGE_SUFFIX);
    }

    @Override
    public Class getColumnClass(int column) 
    {
        // No Class is returned for any column index.
        throw new UnsupportedOperationException("DummyExtendableTable.getColumnClass()" + MESSAGE_SUFFIX);
    }
}

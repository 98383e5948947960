/*
 * Stands in for an ISysCursoredTable, which combines cursor movement, current-row access by column
 * index or name, and cell access by row and column. Every interface method throws
 * UnsupportedOperationException before doing anything. As a result, the class has no cursor
 * position, no rows and no columns to share between calls. A subclass that overrides only some
 * methods must not call the others, since the inherited versions still throw.
 */
package de.fenbelio.test.table;

import de.fenbelio.interfaces.table.ISysCursoredTable;

/** Dummy subclass for a SysCursoredTable implementation.
 * <br><br>
 * All methods throw an UnsupportedOperationException with an appropriate error message.
 */

public class DummyISysCursoredTable implements ISysCursoredTable 
{
    /**
     * This text is appended to each method's prefix. For example, next() yields
     * "DummyCursoredTable.next(): Operation not supported! Implement your own by subclassing this
     * DummyCursoredTable." It is private, so subclasses cannot reuse it.
     */
    private static final String MESSAGE_SUFFIX = ": Operation not supported! Implement your own by subclassing this DummyCursoredTable.";
    
    public DummyISysCursoredTable() 
    {
        super();
    }

    @Override
    public void first() {
        // This throws instead of moving the cursor, so no later getValue call can rely on a
        // position set here.
        throw new UnsupportedOperationException("DummyCursoredTable.first()" + MESSAGE_SUFFIX);
    }

    @Override
    public void last() {
        throw new UnsupportedOperationException("DummyCursoredTable.last()" + MESSAGE_SUFFIX);
    }

    @Override
    public void previous() {
        throw new UnsupportedOperationException("DummyCursoredTable.previous()" + MESSAGE_SUFFIX);
    }

    @Override
    public void next() {
        // A loop that advances with next() until isAfterLast() fails on its first step.
        throw new UnsupportedOperationException("DummyCursoredTable.next()" + MESSAGE_SUFFIX);
    }

    @Override
    public boolean isBeforeFirst() {
        throw new UnsupportedOperationException("DummyCursoredTable.isBeforeFirst()" + MESSAGE_SUFFIX);
    }

    @Override
    public boolean isAfterLast() {
        throw new UnsupportedOperationException("DummyCursoredTable.isAfterLast()" + MESSAGE_SUFFIX);
    }

    @Override
    public int getRow() {
        // No row number is returned, not even a sentinel such as -1; the call throws.
        throw new UnsupportedOperationException("DummyCursoredTable.getRow()" + MESSAGE_SUFFIX);
    }

    @Override
    public void absolute(int iRow) 
    {
        // iRow is not range-checked; any value, negative or too large, gets the same exception.
        throw new UnsupportedOperationException("DummyCursoredTable.absolute()" + MESSAGE_SUFFIX);
    }

    @Override
    public boolean isValidRow() {
        throw new UnsupportedOperationException("DummyCursoredTable.isValidRow()" + MESSAGE_SUFFIX);
    }

    @Override
    public boolean isValidColumn(int iColumn) 
    {
        // This throws rather than returning false, so it cannot be used to guard other calls.
        throw new UnsupportedOperationException("DummyCursoredTable.isValidColumn()" + MESSAGE_SUFFIX);
    }

    @Override
    public boolean isValidColumn(String strColumn) 
    {
        // This shares its message with the int overload, so the message does not tell which
        // overload failed.
        throw new UnsupportedOperationException("DummyCursoredTable.isValidColumn()" + MESSAGE_SUFFIX);
    }

    @Override
    public Object getValue(int iColumn) 
    {
        throw new UnsupportedOperationException("DummyCursoredTable.getValue()" + MESSAGE_SUFFIX);
    }

    @Override
    public Object getValue(int iColumn, Object objDefaultValue) 
    {
        // objDefaultValue is not returned as a fallback; this throws just like the one-argument
        // form.
        throw new UnsupportedOperationException("DummyCursoredTable.getValue()" + MESSAGE_SUFFIX);
    }

    @Override
    public void setValue(int iColumn, Object objValue) 
    {
        // objValue is discarded and nothing is stored.
        throw new UnsupportedOperationException("DummyCursoredTable.setValue()" + MESSAGE_SUFFIX);
    }

    @Override
    public Object getValue(String strColumn) 
    {
        throw new UnsupportedOperationException("DummyCursoredTable.getValue()" + MESSAGE_SUFFIX);
    }

    @Override
    public Object getValue(String strColumn, Object objDefaultValue) 
    {
        // The default value is ignored here as well.
        throw new UnsupportedOperationException("DummyCursoredTable.getValue()" + MESSAGE_SUFFIX);
    }

    @Override
    public void setValue(String strColumn, Object objValue) 
    {
        throw new UnsupportedOperationException("DummyCursoredTable.setValue()" + MESSAGE_SUFFIX);
    }

    @Override
    public int getColumnIndex(String strColumn) 
    {
        // This throws instead of returning a "not found" index for an unknown strColumn.
        throw new UnsupportedOperationException("DummyCursoredTable.getColumnIndex()" + MESSAGE_SUFFIX);
    }

    @Override
    public int getRowCount() {
        // A caller sizing a loop from this count fails before the loop starts.
        throw new UnsupportedOperationException("DummyCursoredTable.getRowCount()" + MESSAGE_SUFFIX);
    }

    @Override
    public int getColumnCount() {
        throw new UnsupportedOperationException("DummyCursoredTable.getColumnCount()" + MESSAGE_SUFFIX);
    }

    @Override
    public String getColumnName(int iColumn) 
    {
        throw new UnsupportedOperationException("DummyCursoredTable.getColumnName()" + MESSAGE_SUFFIX);
    }

    @Override
    public void setColumnName(int iColumn, String strName) 
    {
        throw new UnsupportedOperationException("DummyCursoredTable.setColumnName()" + MESSAGE_SUFFIX);
    }

    @Override
    public Object getValueAt(int iRow, int iColumn) 
    {
        // Neither index is checked; the call throws for any pair.
        throw new UnsupportedOperationException("DummyCursoredTable.getValueAt()" + MESSAGE_SUFFIX);
    }

    @Override
    public void setValueAt(Object objValue, int iRow, int iColumn) 
    {
        throw new UnsupportedOperationException("DummyCursoredTable.setValueAt()" + MESSAGE_SUFFIX);
    }

    @Override
    public boolean isEditable(int row, int column) 
    {
        // This throws instead of answering false, so it cannot mark cells as read-only.
        throw new UnsupportedOperationException("DummyCursoredTable.isEditable()" + MESSAGE_SUFFIX);
    }

    @Override
    public Class getColumnClass(int column) 
    {
        // The return type is the raw Class, but no value is ever produced.
        throw new UnsupportedOperationException("DummyCursoredTable.getColumnClass()" + MESSAGE_SUFFIX);
    }
}

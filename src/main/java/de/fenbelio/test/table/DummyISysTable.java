/*
 * Stands in for a full ISysTable, which joins initialisation from a table model or a message,
 * component properties, export as a message, cursor movement, and row and column editing. Each of
 * these methods throws UnsupportedOperationException. The message names the method, as in
 * "DummyTable.first(): Operation not supported! Implement your own by subclassing this
 * DummyTable." No fields hold data, so no init call is needed, and none can succeed before other
 * methods are used. A subclass inherits the failure for every method it leaves alone.
 */
package de.fenbelio.test.table;

import de.fenbelio.interfaces.ASysException;
import de.fenbelio.interfaces.message.CSysMessageException;
import de.fenbelio.interfaces.message.ISysMessage;
import de.fenbelio.interfaces.table.CSysTableException;
import de.fenbelio.interfaces.table.ISysTable;
import de.fenbelio.interfaces.table.ISysTableModel;

public class DummyISysTable implements ISysTable 
{
    /**
     * This text is appended to every method's prefix. It is private, so subclasses cannot reuse it
     * in their own messages.
     */
    private static final String MESSAGE_SUFFIX = ": Operation not supported! Implement your own by subclassing this DummyTable.";
    
    public DummyISysTable() 
    {
        // This calls the Object constructor and sets up nothing else.
        super();
    }

    @Override
    public void init(ISysTableModel iTableModel) throws CSysTableException 
    {
        // iTableModel is not read, and the declared CSysTableException is not raised, because the
        // thrown exception is unchecked.
        throw new UnsupportedOperationException("DummyTable.init()" + MESSAGE_SUFFIX);
    }

    @Override
    public void init(ISysMessage iMessage) throws CSysTableException,
            CSysMessageException 
    {
        // The message variant is ignored too. It shares its message with the model variant, so the
        // text alone does not tell which init failed.
        throw new UnsupportedOperationException("DummyTable.init()" + MESSAGE_SUFFIX);
    }

    @Override
    public String getComponentName() {
        // The component name, type and version getters all throw instead of returning a label.
        throw new UnsupportedOperationException("DummyTable.getComponentName()" + MESSAGE_SUFFIX);
    }

    @Override
    public String getComponentType() 
    {
        throw new UnsupportedOperationException("DummyTable.getComponentType()" + MESSAGE_SUFFIX);
    }

    @Override
    public String getComponentVersion() 
    {
        throw new UnsupportedOperationException("DummyTable.getComponentVersion()" + MESSAGE_SUFFIX);
    }

    @Override
    public void setProperty(String strKey, String strValue) throws ASysException 
    {
        // strKey and strValue are neither checked nor stored, so a later getProperty has nothing
        // to return.
        throw new UnsupportedOperationException("DummyTable.setProperty()" + MESSAGE_SUFFIX);
    }

    @Override
    public String getProperty(String strKey) 
    {
        throw new UnsupportedOperationException("DummyTable.getProperty()" + MESSAGE_SUFFIX);
    }

    @Override
    public String[][] getPropertyInfo() 
    {
        // No property table is returned, not even an empty array.
        throw new UnsupportedOperationException("DummyTable.getPropertyInfo()" + MESSAGE_SUFFIX);
    }

    @Override
    public ISysMessage toMessage() throws ASysException 
    {
        // No ISysMessage is built, and the declared ASysException is not raised because the
        // exception is unchecked.
        throw new UnsupportedOperationException("DummyTable.toMessage()" + MESSAGE_SUFFIX);
    }

    @Override
    public void first() {
        // The cursor methods throw before moving, so no row becomes current.
        throw new UnsupportedOperationException("DummyTable.first()" + MESSAGE_SUFFIX);
    }

    @Override
    public void last() {
        throw new UnsupportedOperationException("DummyTable.last()" + MESSAGE_SUFFIX);
    }

    @Override
    public void previous() {
        throw new UnsupportedOperationException("DummyTable.previous()" + MESSAGE_SUFFIX);
    }

    @Override
    public void next() {
        throw new UnsupportedOperationException("DummyTable.next()" + MESSAGE_SUFFIX);
    }

    @Override
    public boolean isBeforeFirst() {
        // This throws instead of reporting a cursor state.
        throw new UnsupportedOperationException("DummyTable.isBeforeFirst()" + MESSAGE_SUFFIX);
    }

    @Override
    public boolean isAfterLast() {
        throw new UnsupportedOperationException("DummyTable.isAfterLast()" + MESSAGE_SUFFIX);
    }

    @Override
    public int getRow() 
    {
        throw new UnsupportedOperationException("DummyTable.getRow()" + MESSAGE_SUFFIX);
    }

    @Override
    public void absolute(int iRow) 
    {
        // iRow is not range-checked; any value gets the same exception.
        throw new UnsupportedOperationException("DummyTable.absolute()" + MESSAGE_SUFFIX);
    }

    @Override
    public boolean isValidRow() 
    {
        // This throws rather than returning false, so it cannot guard other calls.
        throw new UnsupportedOperationException("DummyTable.isValidRow()" + MESSAGE_SUFFIX);
    }

    @Override
    public boolean isValidColumn(int iColumn) 
    {
        throw new UnsupportedOperationException("DummyTable.isValidColumn()" + MESSAGE_SUFFIX);
    }

    @Override
    public boolean isValidColumn(String strColumn) 
    {
        // This shares its message with the int overload.
        throw new UnsupportedOperationException("DummyTable.isValidColumn()" + MESSAGE_SUFFIX);
    }

    @Override
    public Object getValue(int iColumn) 
    {
        throw new UnsupportedOperationException("DummyTable.getValue()" + MESSAGE_SUFFIX);
    }

    @Override
    public Object getValue(int iColumn, Object objDefaultValue) 
    {
        // objDefaultValue is not used as a fallback; this throws like the plain getter.
        throw new UnsupportedOperationException("DummyTable.getValue()" + MESSAGE_SUFFIX);
    }

    @Override
    public void setValue(int iColumn, Object objValue) 
    {
        // objValue is dropped and nothing is stored.
        throw new UnsupportedOperationException("DummyTable.setValue()" + MESSAGE_SUFFIX);
    }

    @Override
    public Object getValue(String strColumn) 
    {
        throw new UnsupportedOperationException("DummyTable.getValue()" + MESSAGE_SUFFIX);
    }

    @Override
    public Object getValue(String strColumn, Object objDefaultValue) 
    {
        // The default is ignored here as well.
        throw new UnsupportedOperationException("DummyTable.getValue()" + MESSAGE_SUFFIX);
    }

    @Override
    public void setValue(String strColumn, Object objValue) 
    {
        throw new UnsupportedOperationException("DummyTable.setValue()" + MESSAGE_SUFFIX);
    }

    @Override
    public int getColumnIndex(String strColumn) 
    {
        // There is no lookup, so an unknown name gets no special result.
        throw new UnsupportedOperationException("DummyTable.getColumnIndex()" + MESSAGE_SUFFIX);
    }

    @Override
    public int getRowCount() 
    {
        // A loop bounded by this count fails before its first pass.
        throw new UnsupportedOperationException("DummyTable.getRowCount()" + MESSAGE_SUFFIX);
    }

    @Override
    public int getColumnCount() 
    {
        throw new UnsupportedOperationException("DummyTable.getColumnCount()" + MESSAGE_SUFFIX);
    }

    @Override
    public String getColumnName(int iColumn) 
    {
        throw new UnsupportedOperationException("DummyTable.getColumnName()" + MESSAGE_SUFFIX);
    }

    @Override
    public void setColumnName(int iColumn, String strName) 
    {
        // strName is not stored, so a later getColumnName would have nothing to return.
        throw new UnsupportedOperationException("DummyTable.setColumnName()" + MESSAGE_SUFFIX);
    }

    @Override
    public Object getValueAt(int iRow, int iColumn) 
    {
        // Neither index is inspected before the throw.
        throw new UnsupportedOperationException("DummyTable.getValueAt()" + MESSAGE_SUFFIX);
    }

    @Override
    public void setValueAt(Object objValue, int iRow, int iColumn) 
    {
        // objValue is dropped, and neither index is inspected.
        throw new UnsupportedOperationException("DummyTable.setValueAt()" + MESSAGE_SUFFIX);
    }

    @Override
    public boolean isEditable(int row, int column) 
    {
        // This throws instead of returning false.
        throw new UnsupportedOperationException("DummyTable.isEditable()" + MESSAGE_SUFFIX);
    }

    @Override
    public Class getColumnClass(int column) 
    {
        // The return type is the raw Class, but nothing is returned.
        throw new UnsupportedOperationException("DummyTable.getColumnClass()" + MESSAGE_SUFFIX);
    }

    @Override
    public boolean hasFixRowCount() 
    {
        // This throws instead of reporting whether rows can be added, so callers cannot probe
        // first.
        throw new UnsupportedOperationException("DummyTable.hasFixRowCount()" + MESSAGE_SUFFIX);
    }

    @Override
    public void appendRow() 
    {
        // No row is appended, because the table keeps no rows.
        throw new UnsupportedOperationException("DummyTable.appendRow()" + MESSAGE_SUFFIX);
    }

    @Override
    public void insertRow(int iRow) 
    {
        // The insert position is not validated.
        throw new UnsupportedOperationException("DummyTable.insertRow()" + MESSAGE_SUFFIX);
    }

    @Override
    public void deleteRow(int iRow) 
    {
        // The delete position is not checked against any row count.
        throw new UnsupportedOperationException("DummyTable.deleteRow()" + MESSAGE_SUFFIX);
    }

    @Override
    public void clear() 
    {
        // This throws even though there is no data to discard.
        throw new UnsupportedOperationException("DummyTable.clear()" + MESSAGE_SUFFIX);
    }

    @Override
    public boolean hasFixColumnCount() 
    {
        // This throws instead of answering, just like the row counterpart.
        throw new UnsupportedOperationException("DummyTable.hasFixColumnCount()" + MESSAGE_SUFFIX);
    }

    @Override
    public void appendColumn(String strName, Object objDefaultValue)
            throws CSysTableException 
    {
        // The exception is unchecked, so the declared CSysTableException does not occur here. Both
        // appendColumn overloads share one message.
        throw new UnsupportedOperationException("DummyTable.appendColumn()" + MESSAGE_SUFFIX);
    }

    @Override
    public void appendColumn(String strName, Class clsClass)
            throws CSysTableException 
    {
        // clsClass is not read, so null and real classes fail alike.
        throw new UnsupportedOperationException("DummyTable.appendColumn()" + MESSAGE_SUFFIX);
    }

    @Override
    public void insertColumn(String strName, Object objDefaultValue, int iColumn)
            throws CSysTableException 
    {
        // The name, default value and position are all ignored.
        throw new UnsupportedOperationException("DummyTable.insertColumn()" + MESSAGE_SUFFIX);
    }

    @Override
    public void insertColumn(String strName, Class clsClass, int iColumn)
            throws CSysTableException 
    {
        // The message matches the other insertColumn overload, so only the stack trace shows which
        // one ran.
        throw new UnsupportedOperationException("DummyTable.insertColumn()" + MESSAGE_SUFFIX);
    }

    @Override
    public void deleteColumn(int iColumn) 
    {
        // iColumn is not checked against any column count.
        throw new UnsupportedOperationException("DummyTable.deleteColumn()" + MESSAGE_SUFFIX);
    }
}

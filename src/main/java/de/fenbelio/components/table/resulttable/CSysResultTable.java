package de.fenbelio.components.table.resulttable;

import de.fenbelio.interfaces.ISysComponent;
import de.fenbelio.interfaces.message.CSysMessageException;
import de.fenbelio.interfaces.message.FSysMessage;
import de.fenbelio.interfaces.message.ISysMessage;
import de.fenbelio.interfaces.message.ISysMessageItem;
import de.fenbelio.interfaces.table.CSysTableException;
import de.fenbelio.interfaces.table.ISysTable;
import de.fenbelio.interfaces.table.ISysTableModel;

import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

/**
 * The default table: a growable table in memory with a cursor. Rows and
 * columns count from 0; the cursor stands before the first row (-1), on a
 * row, or after the last row.
 */
public class CSysResultTable implements ISysTable {

	/** Key of the message item that holds the rows. */
	public static final String RESULT = "Result";

	/** Key of the message item that holds one row. */
	public static final String ROW = "Row";

	/** The names of the columns. */
	protected Vector columnNames = new Vector();

	/** The classes of the columns. */
	protected Vector columnClasses = new Vector();

	/** The rows, each a <code>Vector</code> of values. */
	protected Vector rows = new Vector();

	/** The index of the current row. */
	protected int cursor = -1;

	/** The properties handed over by the factory. */
	protected Properties properties = new Properties();

	/**
	 * Creates an empty table.
	 */
	public CSysResultTable() {
		super();
	}

	// ------------------------------------------------------------------
	// ISysTable
	// ------------------------------------------------------------------

	/**
	 * Replaces the content of this table by the column names, classes and
	 * values of the model; the cursor is then on the first row.
	 */
	public void init(ISysTableModel model) throws CSysTableException {
		// Columns go in first, so each new row gets a slot per column.
		reset();
		for (int c = 0; c < model.getColumnCount(); c++) {
			appendColumn(model.getColumnName(c), model.getColumnClass(c));
		}
		for (int r = 0; r < model.getRowCount(); r++) {
			// appendRow puts the cursor on the new row; first() at the end moves it back.
			appendRow();
			for (int c = 0; c < model.getColumnCount(); c++) {
				setValueAt(model.getValueAt(r, c), r, c);
			}
		}
		// Sets the cursor to 0 even with no rows, where isValidRow is false.
		first();
	}

	/**
	 * Replaces the content of this table by the rows of the message's list
	 * item <code>Result</code>, as {@link #toMessage()} writes them. A message
	 * without rows gives an empty table.
	 */
	public void init(ISysMessage msg) throws CSysTableException, CSysMessageException {
		reset();
		Object result = msg.getValue(RESULT);
		// A Result that is no message gives an empty table.
		if (result instanceof ISysMessage) {
			for (Enumeration r = ((ISysMessage) result).items(); r.hasMoreElements();) {
				// The keys of the row items are not checked; only their values must be lists.
				Object row = ((ISysMessageItem) r.nextElement()).getValue();
				if (!(row instanceof ISysMessage)) {
					throw new CSysTableException(CSysTableException.ERROR_TABLE_WHILE_READING, "Row is no list.");
				}
				appendRow();
				for (Enumeration v = ((ISysMessage) row).items(); v.hasMoreElements();) {
					ISysMessageItem item = (ISysMessageItem) v.nextElement();
					String name = item.getKey().toString();
					Object value = item.getValue();
					// Columns are made as names first appear; rows read before then hold null in
					// the new column.
					int column = getColumnIndex(name);
					if (column < 0) {
						appendColumn(name, Object.class);
						column = getColumnCount() - 1;
					}
					// A column takes the class of its first non-null value and keeps Object until
					// then.
					if (value != null && columnClasses.elementAt(column) == Object.class) {
						columnClasses.setElementAt(value.getClass(), column);
					}
					// Goes through the cursor, which appendRow left on the new row.
					setValue(column, value);
				}
			}
		}
		first();
	}

	/**
	 * Writes the table into a message: one list item <code>Result</code>
	 * holding one list item <code>Row</code> per row, whose items are the
	 * row's values keyed by column name.
	 */
	public ISysMessage toMessage() throws CSysMessageException {
		ISysMessage result = FSysMessage.createMessage();
		for (int r = 0; r < getRowCount(); r++) {
			ISysMessage row = FSysMessage.createMessage();
			for (int c = 0; c < getColumnCount(); c++) {
				// Each cell becomes an item keyed by its column name, in column order.
				row.addItem(getColumnName(c), getValueAt(r, c));
			}
			// All rows share the key "Row"; init(ISysMessage) reads them by order, not by key.
			result.addItem(ROW, row);
		}
		ISysMessage msg = FSysMessage.createMessage();
		msg.addItem(RESULT, result);
		return msg;
	}

	/** Removes all rows and columns. */
	private void reset() {
		// Both column vectors are emptied together, so they stay the same length; clear() drops
		// the rows and puts the cursor before the first.
		columnNames.removeAllElements();
		columnClasses.removeAllElements();
		clear();
	}

	// ------------------------------------------------------------------
	// ISysComponent
	// ------------------------------------------------------------------

	/** @return the name of this component. */
	public String getComponentName() {
		return "CSysResultTable";
	}

	/** @return the version of this component. */
	public String getComponentVersion() {
		return "1.0.0";
	}

	/** @return the table component type. */
	public String getComponentType() {
		return ISysComponent.COMPONENT_TYPE_TABLE;
	}

	/** Keeps a property. */
	public void setProperty(String key, String value) {
		properties.setProperty(key, value);
	}

	/** @return the kept property, or null. */
	public String getProperty(String key) {
		return properties.getProperty(key);
	}

	/** @return no property descriptions. */
	public String[][] getPropertyInfo() {
		return new String[0][0];
	}

	// ------------------------------------------------------------------
	// ISysTableModel
	// ------------------------------------------------------------------

	/** @return the number of rows. */
	public int getRowCount() {
		return rows.size();
	}

	/** @return the number of columns. */
	public int getColumnCount() {
		return columnNames.size();
	}

	/** @return the name of the column. */
	public String getColumnName(int column) {
		return (String) columnNames.elementAt(column);
	}

	/** Renames the column. */
	public void setColumnName(int column, String name) {
		columnNames.setElementAt(name, column);
	}

	/** @return the value in the cell. */
	public Object getValueAt(int row, int column) {
		return ((Vector) rows.elementAt(row)).elementAt(column);
	}

	/** Sets the value in the cell. */
	public void setValueAt(Object val, int row, int column) {
		((Vector) rows.elementAt(row)).setElementAt(val, column);
	}

	/** @return true: every cell can be changed. */
	public boolean isEditable(int row, int column) {
		return true;
	}

	/** @return the class of the column. */
	public Class getColumnClass(int column) {
		return (Class) columnClasses.elementAt(column);
	}

	// ------------------------------------------------------------------
	// ISysCursoredTable
	// ------------------------------------------------------------------

	/** Puts the cursor on the first row. */
	public void first() {
		// Sets 0 even in an empty table, where isAfterLast is then true.
		cursor = 0;
	}

	/** Puts the cursor on the last row. */
	public void last() {
		// In an empty table this is -1, before the first row.
		cursor = getRowCount() - 1;
	}

	/** Moves the cursor one row back, but not before the first row. */
	public void previous() {
		// Stops at -1, one place before the first row.
		if (cursor >= 0) {
			cursor--;
		}
	}

	/** Moves the cursor one row on, but not after the last row. */
	public void next() {
		// Stops at getRowCount(), one place after the last row.
		if (cursor < getRowCount()) {
			cursor++;
		}
	}

	/** @return whether the cursor stands before the first row. */
	public boolean isBeforeFirst() {
		return cursor < 0;
	}

	/** @return whether the cursor stands after the last row. */
	public boolean isAfterLast() {
		return cursor >= getRowCount();
	}

	/** @return the index of the current row. */
	public int getRow() {
		return cursor;
	}

	/** Moves the cursor to the row, but not further than one place before the first or after the last. */
	public void absolute(int row) {
		// Clamped to -1..getRowCount(): with 3 rows, 7 gives 3 and -5 gives -1.
		cursor = Math.max(-1, Math.min(row, getRowCount()));
	}

	/** @return whether the cursor stands on a row. */
	public boolean isValidRow() {
		return cursor >= 0 && cursor < getRowCount();
	}

	/** @return whether the column exists. */
	public boolean isValidColumn(int column) {
		return column >= 0 && column < getColumnCount();
	}

	/** @return whether the named column exists. */
	public boolean isValidColumn(String column) {
		return getColumnIndex(column) >= 0;
	}

	/** @return the value in the current row, or null if there is no such cell. */
	public Object getValue(int column) {
		return (isValidRow() && isValidColumn(column)) ? getValueAt(cursor, column) : null;
	}

	/** @return the value in the current row, or the default if it is null. */
	public Object getValue(int column, Object defaultVal) {
		Object value = getValue(column);
		return (value != null) ? value : defaultVal;
	}

	/** Sets the value in the current row; a cell that does not exist is left alone. */
	public void setValue(int column, Object val) {
		if (isValidRow() && isValidColumn(column)) {
			setValueAt(val, cursor, column);
		}
	}

	/** @return the value of the named column in the current row, or null. */
	public Object getValue(String column) {
		return getValue(getColumnIndex(column));
	}

	/** @return the value of the named column in the current row, or the default if it is null. */
	public Object getValue(String column, Object defaultValue) {
		return getValue(getColumnIndex(column), defaultValue);
	}

	/** Sets the value of the named column in the current row. */
	public void setValue(String column, Object val) {
		setValue(getColumnIndex(column), val);
	}

	/** @return the index of the named column, or -1. */
	public int getColumnIndex(String name) {
		// A null name finds nothing, as no column can be named null.
		return columnNames.indexOf(name);
	}

	// ------------------------------------------------------------------
	// ISysExtendableTable
	// ------------------------------------------------------------------

	/** @return false: rows can be added and removed. */
	public boolean hasFixRowCount() {
		return false;
	}

	/** Adds an empty row at the end and puts the cursor on it. */
	public void appendRow() {
		insertRow(getRowCount());
	}

	/** Inserts an empty row at the index and puts the cursor on it. */
	public void insertRow(int row) {
		Vector values = new Vector();
		// The new row holds one null per column.
		values.setSize(getColumnCount());
		// An index outside 0..getRowCount() throws from the Vector before the cursor moves.
		rows.insertElementAt(values, row);
		cursor = row;
	}

	/** Removes the row; the cursor stays on the row that was current, or takes its place. */
	public void deleteRow(int row) {
		rows.removeElementAt(row);
		// When a row above the cursor goes, the cursor moves up with its row; deleting the current
		// row leaves the cursor on the row that took its place.
		if (row < cursor) {
			cursor--;
		}
	}

	/** Removes all rows; the cursor is before the first row. */
	public void clear() {
		rows.removeAllElements();
		cursor = -1;
	}

	/** @return false: columns can be added and removed. */
	public boolean hasFixColumnCount() {
		return false;
	}

	/** Appends a column of the value's class, holding the value in every row. */
	public void appendColumn(String key, Object initVal) throws CSysTableException {
		insertColumn(key, initVal, getColumnCount());
	}

	/** Appends a column of the class, holding null in every row. */
	public void appendColumn(String key, Class cl) throws CSysTableException {
		insertColumn(key, cl, getColumnCount());
	}

	/** Inserts a column of the value's class, holding the value in every row. */
	public void insertColumn(String key, Object initVal, int index) throws CSysTableException {
		// A null initial value gives a column of class Object.
		insertColumn(key, (initVal != null) ? initVal.getClass() : Object.class, index);
		// Runs after the column exists, so every row has the cell to fill.
		for (int r = 0; r < getRowCount(); r++) {
			setValueAt(initVal, r, index);
		}
	}

	/** Inserts a column of the class, holding null in every row. */
	public void insertColumn(String key, Class cl, int index) throws CSysTableException {
		// Names must be unique and not null, as cells are also addressed by name.
		if (key == null || isValidColumn(key)) {
			throw new CSysTableException(CSysTableException.ERROR_TABLE_CREATE_COLUMN, "Column '" + key + "' cannot be created.");
		}
		// An index equal to the column count appends.
		if (index < 0 || index > getColumnCount()) {
			throw new CSysTableException(CSysTableException.ERROR_TABLE_INVALID_COLUMN, "Bad column index " + index + ".");
		}
		// Names, classes and each row's values are inserted at the same index, so they stay
		// aligned.
		columnNames.insertElementAt(key, index);
		columnClasses.insertElementAt(cl, index);
		for (int r = 0; r < getRowCount(); r++) {
			((Vector) rows.elementAt(r)).insertElementAt(null, index);
		}
	}

	/** Removes the column. */
	public void deleteColumn(int index) {
		// An invalid index throws at this first removal, before anything is changed.
		columnNames.removeElementAt(index);
		columnClasses.removeElementAt(index);
		for (int r = 0; r < getRowCount(); r++) {
			((Vector) rows.elementAt(r)).removeElementAt(index);
		}
	}
}

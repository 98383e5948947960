/*
 * Extends the table model with structural changes. Rows can be appended, inserted, deleted or
 * cleared, and columns appended, inserted or deleted. Separate queries tell whether the row count
 * and the column count are fixed.
 */
package de.fenbelio.interfaces.table;

/**
 * <code>ISysExtendableTable</code>
 *
 */
public interface ISysExtendableTable
  extends ISysTableModel
{

  // ------------------------------------------------------------------
  // methods for changing rows
  // ------------------------------------------------------------------

  public boolean hasFixRowCount();

  public void appendRow();

  public void insertRow(int row);

  public void deleteRow(int row);

  public void clear();

  // ------------------------------------------------------------------
  // methods for changing columns
  // ------------------------------------------------------------------

  public boolean hasFixColumnCount();

  /**
   * A new column is declared either by an initial value or by a Class. Only the column additions
   * declare CSysTableException.
   */
  public void appendColumn(String key, Object initVal) throws CSysTableException;

  public void appendColumn(String key, Class cl) throws CSysTableException;

  public void insertColumn(String key, Object initVal, int index) throws CSysTableException;

  public void insertColumn(String key, Class cl, int index) throws CSysTableException;

  public void deleteColumn(int index);

}

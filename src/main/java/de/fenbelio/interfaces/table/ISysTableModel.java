/*
 * Minimal table contract addressed by row and column index. It covers counts, column names and
 * classes, cell values and editability.
 */
package de.fenbelio.interfaces.table;

/**
 * <code>ISysTableModel</code>
 *
 */
public interface ISysTableModel
{

  public int getRowCount();

  public int getColumnCount();

  public String getColumnName(int column);

  public void setColumnName(int column, String name);

  public Object getValueAt(int row, int column);

  /**
   * The value comes before the row and column here.
   */
  public void setValueAt(Object val, int row, int column);

  public boolean isEditable(int row, int column);

  public Class getColumnClass(int column);

}

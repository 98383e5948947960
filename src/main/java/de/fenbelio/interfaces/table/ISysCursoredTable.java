package de.fenbelio.interfaces.table;

/**
 * <code>ISysCursoredTable</code>
 *
 */
public interface ISysCursoredTable
    extends ISysTableModel
{

  /**
   * Cursor moves change which row the value accessors read and write.
   */
  public void first();

  public void last();

  public void previous();

  public void next();

  public boolean isBeforeFirst();

  public boolean isAfterLast();

  public int getRow();

  /**
   * Moves the cursor to the given row; isValidRow tells whether it landed on a data row.
   */
  public void absolute(int row);

  public boolean isValidRow();

  public boolean isValidColumn(int column);

  public boolean isValidColumn(String column);

  /**
   * The cursor methods read and write columns in the current row only.
   */
  public Object getValue(int column);

  public Object getValue(int column, Object defaultVal);

  public void setValue(int column, Object val);

  public Object getValue(String column);

  public Object getValue(String column, Object defaultValue);
  
  public void setValue(String column, Object val);

  /**
   * Liefert zu einem vorgegebenen Namen den Index, der die passende Spalte
   * bezeichnet.
   *
   * @param name der Name der Spalte, deren Index zurückgegeben werden soll
   * @return der Index
   */
  public int getColumnIndex(String name);

}

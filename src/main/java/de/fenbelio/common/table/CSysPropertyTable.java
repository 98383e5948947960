package de.fenbelio.common.table;

import de.fenbelio.interfaces.table.ISysTableModel;

import java.util.Properties;

/** class for representation of a Property in the ISysTableModel
 * 
 * the keys and values will be stored in internal arrays
 * 
 * use:
 * <pre>
 
    Properties props = System.getProperties();
    ISysTableModel tableModel= new CSysPropertyTable(props); 
    
    
    System.out.println("Es sind "+tableModel.getColumnCount()+" Spalten vorhanden!");
    System.out.println("Es sind "+tableModel.getRowCount()+" Zeilen vorhanden!");
    
    System.out.println("Spaltenbeschrfungen:");
    for(int i=0;i<tableModel.getColumnCount();i++)
      System.out.println(i+". Spalte -> "+tableModel.getColumnName(i));
    
    System.out.println("Inhalte:");
    for(int i=0;i<tableModel.getRowCount();i++)
    {
      System.out.print("Zeile "+i+" -> ");
      for(int j=0;j<tableModel.getColumnCount();j++)
        System.out.print(tableModel.getValueAt(i,j)+ (((j+1)==tableModel.getColumnCount())?"":" / "));
      System.out.println("");
    }

 * </pre>
 */
public class CSysPropertyTable implements ISysTableModel
{
    private int rowCount;
    private Object[] keys =null;
    private Object[] values=null; 

    /**
     * The headers of this table; renaming a column changes only this instance.
     */
    private String keyHeader  = "key";
    private String valueHeader = "value";
    
    /**
     * create the PropertyTable
     * 
     * @param properties <code>Properties</code> object
     */
    public CSysPropertyTable(Properties properties) {
        super();
        // Keys and values are copied once; later changes to properties are not seen.
        rowCount=properties.size();
        // Keys and values are taken from two separate views; the row pairing relies on both
        // iterating in the same order.
        keys = properties.keySet().toArray();
        values=properties.values().toArray();
    }
    /**
     * the column count from the PropertyTable<br>
     * always 2
     * 
     *@return the number of columns
     */
    public int getColumnCount() {
        return 2;
    }
    /**
     * a readable String representation from the PropertyTable
     * 
     * @return <code>StringBuffer.toString()</code>
     */
    public String toString() {
        StringBuffer buf=new StringBuffer("CSysPropertyTable");
        buf.append("(");
        buf.append(keyHeader);
        buf.append("=");
        buf.append(valueHeader);
        buf.append(")");
        for(int i=0;i<rowCount;i++) {
            buf.append("\n");
            // toString fails with NullPointerException only if a key or value is null, which
            // Properties does not allow through its normal setters.
            buf.append(keys[i].toString());
            buf.append("=");
            buf.append(values[i].toString());
        }
        return buf.toString();
    }
    /**
     * return the label name from the properties table model at this col index
     *
     * @param colIx - index of the table cloumn
     *
     * @return Header label 
     */
    public String getColumnName(int colIx) {
        // Any index other than 0 or 1 gives null instead of an exception.
        if (0==colIx) return keyHeader;
        if (1==colIx) return valueHeader;
        return null;
    }
    /**
     * return the number of entries in the PropertyTable<br>
     *
     * @return number of rows
     */
    public int getRowCount() {
        return rowCount;
    }
   /**
     * set the header name  
     * for the columns<br>
     *
     * @param colIx index of the column
     * @param name String for the rename
     */
    public void setColumnName(int colIx,String name) {
        if (colIx==0)   keyHeader  =name;
        else if (colIx==1) valueHeader=name;
        else
            throw new IllegalArgumentException("CSysPropertyTable has only 2 Columns, but index used was:"+colIx);
        
    }

    /**
     * Render the data value from the specified TableCell.<br>
     *  
     *
     * @param rowIx -Row Index of the displayed table cell
     * @param colIx -Column Index of the displayed table cell 
     */
    public Object getValueAt(int rowIx, int colIx) {
        // rowIx is not checked, so an index outside 0..rowCount-1 throws
        // ArrayIndexOutOfBoundsException.
        if (0==colIx) return keys[rowIx];
        if (1==colIx) return values[rowIx];
        return null;
    }

    /**
     * return an <code>String</code>
     * 
     * @param colIx - index of the table cloumn
     *  
     * @return the class from the column
     */
    public Class getColumnClass(int colIx) {
    
        // Every column reports String, even though Properties can hold values of other types.
        return String.class;
    }

   /**
     * Column is editable ( true)?
     *
     * @param rowIx - index of the row
     * @param colIx - index of the column
     *  
     * @return always false
     */
    public boolean isEditable(int rowIx, int colIx) {
        return false;
    }

   /**
     * 	set the cellvalue (ignored, the table is readonly)
     *
     * @param value - new cell value
     * @param rowIx - index of the row
     * @param colIx - index of the column
     */
    public void setValueAt(Object value,int rowIx, int colIx) {

    }
}

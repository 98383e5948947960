package de.fenbelio.common.table;

import de.fenbelio.common.util.CSysStringTool;
import de.fenbelio.interfaces.table.CSysTableException;
import de.fenbelio.interfaces.table.FSysTable;
import de.fenbelio.interfaces.table.ISysTable;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
* This class has the usual functions to handle with the CSysTable.
* There are methods to delete columns and rows from a given table and to
* read data from a csv-file to a table.
*/
public class CSysTableTool
{
    /**
     * no instances, all methods are static.
     */
    private CSysTableTool()
    {}
    // -----------------------------------------------------------------------------------------------
    // Method to delete a column
    // -----------------------------------------------------------------------------------------------
    /**
    * This method deletes the column with the give name from the given table
    */
    public static void delColumn(ISysTable table, String field) throws CSysTableException
    {
        // An unknown field name is passed to getColumnIndex as is; the outcome depends on that
        // method.
        table.deleteColumn(table.getColumnIndex(field));
    }
    // -----------------------------------------------------------------------------------------------
    // Method to delete the current row
    // -----------------------------------------------------------------------------------------------
    /**
    * This method deletes the current row from the table which is referenced by
    * the given table pointer.
    */
    public static void delRow(ISysTable table) throws CSysTableException
    {
        table.deleteRow(table.getRow());
    }
    // -----------------------------------------------------------------------------------------------
    // Method to copy a field from any table to the target table
    // -----------------------------------------------------------------------------------------------
    /**
    * This method copy a field with the given name from a source table to the target table.
    * The target table must have the field with the give name and the
    * types must be the same in both tables otherwise we will get a SetValue exception.
    * The table pointers will not be moved.
    */
    public static void copyField(String field, ISysTable src, ISysTable dest)
    {
        if(field == null)
            return;
        if(!src.isValidColumn(field))
            return;
        if(!dest.isValidColumn(field))
            return;
        // The value is copied at the current row of each table, and neither row pointer moves.
        dest.setValue(field,src.getValue(field));
    }
    // -----------------------------------------------------------------------------------------------
    // Method to copy a field from any table to the target table
    // -----------------------------------------------------------------------------------------------
    /**
    * This method copy from an existing column name src    from the src
    *  table to the dst column from the dest table,
    * only if the  val is not null. The target
    * and source table must have the field with the give name and the
    * types must be the same in both columns otherwise we will get a SetValue exception.
    * The table pointers will not be moved. You can use the method also to copy from
    * the same column in different tables.
    */
    public static void copyFieldIfNotNull(
        String src, 
        String dst, 
        ISysTable srcTable, 
        ISysTable dstTable
        )
    {
        if(src == null)
            return;
        if(dst == null)
            return;
        if(!srcTable.isValidColumn(src))
            return;
        if(!dstTable.isValidColumn(dst))
            return;
        Object o = srcTable.getValue(src);
        // A null source value leaves the target cell unchanged instead of clearing it.
        if(o == null) return;
            dstTable.setValue(dst,o);
    }
    // -------------------------------------------------------------------------------------------------
    // Get a String array of all column names of the table.
    // The index of the array is the same like the columns index in the table.
    // -------------------------------------------------------------------------------------------------
    /**
    * Returns an array with the names of all columns of the given Table.
    *
    * @param table table
    *
    * @return String array with the names of the columns
    */
    public static String[] getColumnNames(ISysTable table)
    {
        String [] columnNames = new String [table.getColumnCount()];
        for(int i=0;i<table.getColumnCount();i++)
        {
            columnNames[i] = table.getColumnName(i);
        }
        return columnNames;
    }
    // ----------------------------------------------------------------------------------------------------------------
    // Method to read a csv-file into a CSysTable
    // ----------------------------------------------------------------------------------------------------------------
    /**
    * This method reads the data from a comma-separated csv-file to the table which
    * will be returned. The csv-file must have in the first row the column definitions.
    * All values will be read as strings.
    *
    * @param fileName name of the file
    *
    * @param separator separator in the file
    *
    * @return ISysTable
    */
    public static ISysTable readFromFile(String fileName, String separator)
        throws IOException, CSysTableException
    {
        // The reader is closed however the reading ends.
        try (BufferedReader br = new BufferedReader(new FileReader(fileName)))
        {
            String line;
            String [] entries = null;
            //
            // ----- Read Header and create columns
            //
            line = br.readLine();
            // An empty file gives an empty table.
            entries = line != null ? CSysStringTool.parse(line,separator) : new String[0];
            ISysTable  table = FSysTable.createTable();
            // All columns are created as String, whatever the file contains.
            for(int i=0;i<entries.length;i++)
                table.appendColumn(entries[i],String.class);
            //
            // ----- Read entries
            //
            while((line = br.readLine()) != null)
            {
                entries = CSysStringTool.parse(line,separator);
                table.appendRow();
                // A data line with more fields than the header sets a value past the last column;
                // fewer fields leave the rest unset.
                for(int i=0;i<entries.length;i++)
                    table.setValue(i,entries[i]);
            }
            return table;
        }
    }
    // ----------------------------------------------------------------------------------------------------------------
    // Method to compare tables
    // ----------------------------------------------------------------------------------------------------------------
    /**
    * This method compares the column names and the data of the given tables.
    * The table pointers (rows) will be moved.
    *
    * @param table1 table1
    *
    * @param table2 table2
    *
    * @return boolean true on success
    */
    public static boolean equalResultTables(ISysTable table1, ISysTable table2)
        throws CSysTableException
    {
        // ----- Check the size of the table
        // ----- Compare the field names

        if(table1.getRowCount() != table2.getRowCount())
            return false;
        if(table1.getColumnCount() != table2.getColumnCount())
            return false;
        // Both tables are moved to their first row and end after the last row.
        table1.first();
        table2.first();
        for(int i=0;i<table1.getColumnCount();i++)
        {
            if(!table1.getColumnName(i).equals(table2.getColumnName(i)))
                return false;
        }
        while(!table1.isAfterLast())
        {
            for(int i=0;i<table1.getColumnCount();i++)
            {
                // Values are compared through toString, so 1 and "1" count as equal;
                // two null cells are equal.
                Object value1 = table1.getValue(i);
                Object value2 = table2.getValue(i);
                if(value1 == null || value2 == null ? value1 != value2 : !value1.toString().equals(value2.toString()))
                    return false;
            }
            table1.next();
            table2.next();
        }
        return true;
    }
    /**
     * appends all rows of table2 to table1, missing columns are added to table1.
     *
     * @param table1 target table
     * @param table2 table with the rows to append
     * @return table1
     */
    public static ISysTable join(ISysTable table1, ISysTable table2)
        throws CSysTableException
    {
        String colname;
        if (table2 == null)
            return table1;
        if (table2.getRowCount()==0)
            return table1;
        // Moving table1 to its last row positions it before appending.
        table1.last();
        table2.first();
        while (!table2.isAfterLast())
        {
            table1.appendRow();
            for (int i = 0; i<table2.getColumnCount(); i++)
            {
                colname = table2.getColumnName(i);
                // A new column is added to table1 when first seen; earlier rows of table1 get no
                // value in it.
                if (!table1.isValidColumn(colname))
                {
                    table1.appendColumn(colname, table2.getColumnClass(i));
                }
                // Columns of table1 that table2 lacks are left unset in the appended rows.
                table1.setValue(colname, table2.getValue(i));
            }

            table2.next();
        }
        return table1;
    }
    
    /**
     * returns a new table with the rows of <code>table</code> whose boolean
     * column <code>columnname</code> has the given value, without that column.
     *
     * @param table source table
     * @param columnname name of the boolean column
     * @param value value of the rows to take
     * @return the new table
     */
    public static ISysTable split(ISysTable table, String columnname, boolean value)
        throws CSysTableException
    {
        ISysTable table2;

        // An unknown column gives null, while a non-boolean column gives an empty table; callers
        // must handle both.
        if (!table.isValidColumn(columnname)) 
            return null;
        table2 = FSysTable.createTable();
        int columnindex = table.getColumnIndex(columnname);

        // Comparison by identity works because a Class object is unique per loader; a non-Boolean
        // column yields an empty table with no columns.
        if (table.getColumnClass(columnindex) != Boolean.class)
            return table2;

        for (int i=0; i<table.getColumnCount(); i++)
        {
            if (i!=columnindex)
                table2.appendColumn(table.getColumnName(i), table.getColumnClass(i));
        }

        table.first();
        while (!table.isAfterLast())
        {
            Boolean flag = (Boolean) table.getValue(columnname);
            // Rows with a null flag are never copied, whichever value is asked for.
            if (flag != null && flag.booleanValue() == value)
            {
                table2.appendRow();
                for (int i = 0; i<table.getColumnCount(); i++)
                {
                    if (i!=columnindex)
                        table2.setValue(table.getColumnName(i), table.getValue(i));
                }
            }
            // The source row pointer ends after the last row.
            table.next();
        }
        return table2;
    }
}

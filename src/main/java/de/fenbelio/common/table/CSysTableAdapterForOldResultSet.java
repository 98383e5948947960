package de.fenbelio.common.table;

import de.fenbelio.interfaces.table.CSysTableException;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Date;
import java.util.Vector;

/**
 * this class represents an older Implementation to Adapters between SQL ResultSets and ISysTableModels
 * 
 * 
 */
public class CSysTableAdapterForOldResultSet implements ISysTableAdapterForResultSet
{
    /** the SQL result set*/
    protected ResultSet          rs;
    /** the meta data for the  statement*/
    protected ResultSetMetaData  rsmd;

    /** the rows of the ResultSet*/
    private int                  rowCount     = 0;
    /** the columns of the ResultSet*/
    private int                  columnCount  = 0;
    /** a array with the column names*/
    private String[]             columnNames;
    /** a array with the sql types of the columns*/
    private int[]                columnTypes;
    /** a array with the column classes*/
    private Class[]              columnClasses;
    /** a vector with the column data*/
    private Vector               columnData;

    /**
     * Resets the state, but a following init still needs a fresh ResultSet; rs and rsmd are not
     * cleared.
     */
    public void clear()
    {
        rowCount      = 0;
        columnCount   = 0;
        columnNames   = null;
        columnTypes   = null;
        columnClasses = null;
        columnData    = null;
    }
    
    /**
     * proper initialization of the logic
     * @param resultSet ResultSet to adapt to a ISysTableModel
     * @throws SQLException
     * @throws CSysTableException
     */
    public void init(ResultSet resultSet) throws SQLException, CSysTableException
    {
        this.rs = resultSet;

        rsmd = this.rs.getMetaData();
        // Clearing is not done here, so calling init twice without clear keeps adding to rowCount.
        columnCount = rsmd.getColumnCount();
        // store names of the columns of the query
        columnNames = new String[columnCount];
        columnTypes = new int[columnCount];
        columnClasses = new Class[columnCount];
        for (int i = 0; i < columnCount; i++)
        {
            // in this jdbc array TablecolumIx fo(0..n) is in the ResultSet index (1..n)
            columnNames[i] = rsmd.getColumnName(i + 1);
            columnTypes[i] = rsmd.getColumnType(i + 1);
        }

        columnData = new Vector(columnCount);

        for (int i = 0; i < columnCount; i++)
        {
            Vector v = new Vector();
            columnData.add(v);
        }

        for (int i = 0; i < columnCount; i++)
        {
            int sqlType = columnTypes[i];

            // these types will be converted to strings
            if (sqlType == Types.CHAR || sqlType == Types.VARCHAR || // Attention: Varchar MUST be a Shortstring!
                sqlType == Types.LONGVARCHAR)
            {
                columnClasses[i] = String.class;
            }
            else if (sqlType == Types.NUMERIC || sqlType == Types.DECIMAL)
            {
                columnClasses[i] = BigDecimal.class;
            }
            else if (sqlType == Types.BIT) // boolean values allowed in mssql?
            {
                columnClasses[i] = Boolean.class;
            }
            else if (sqlType == Types.TINYINT || sqlType == Types.SMALLINT)
            {
                columnClasses[i] = Short.class;
            }
            else if (sqlType == Types.INTEGER)
            {
                columnClasses[i] = Integer.class;
            }
            else if (sqlType == Types.BIGINT)
            {
                columnClasses[i] = Long.class;
            }
            else if (sqlType == Types.REAL)
            {
                columnClasses[i] = Float.class;
            }
            else if (sqlType == Types.FLOAT || sqlType == Types.DOUBLE)
            {
                columnClasses[i] = Double.class;
            }
            /*
             * these types will be converted to dates:
             * java.sql.Types.TIME
             * java.sql.Types.DATE
             * java.sql.Types.TIMESTAMP
             */
            else if ((sqlType == Types.DATE) ||
                     (sqlType == Types.TIME) ||
                     (sqlType == Types.TIMESTAMP))
            {
                columnClasses[i] = Date.class;
            }
            else
            {
                throw new CSysTableException(CSysTableException.ERROR_TABLE_UNSUPPORTED_TYPE, "The type of the column "
                        + rsmd.getColumnName(i + 1) + " is not supported by this table adapter!");
            }

        }

        // Read the entries in the columns to the respective vectors - one vector for each column
        try
        {
            while (rs.next())
            {
                // rowCount is raised before the row is read, so an SQLException in the middle of a
                // row leaves columns with fewer entries than rowCount.
                rowCount++;
                // pick up the data in each column, and add to the corresponding vector.
                // These vectors are populated in an order in which the column header names are present in their vector.
                for (int i = 0; i < columnCount; i++)
                {
                    Vector v = (Vector) columnData.get(i);

                    Object o = rs.getObject(i + 1);

                    int sqlType = columnTypes[i];

                    // these types will be converted to strings
                    if (sqlType == Types.CHAR || sqlType == Types.VARCHAR)
                    {
                        // These casts rely on the driver returning exactly these classes; another
                        // class throws ClassCastException, which is not caught here.
                        v.add((String) o);
                    }
                    else if (sqlType == Types.LONGVARCHAR) // Longvarchar is read from a stream
                    {
                        // Drivers give LONGVARCHAR as a String or as an InputStream.
                        v.add(o instanceof String ? (String) o : readString((InputStream) o));
                    }
                    else if (sqlType == Types.NUMERIC || sqlType == Types.DECIMAL)
                    {
                        // Scale 6 is fixed, e.g. 1.5 becomes 1.500000.
                        v.add(rs.getBigDecimal(i + 1, 6));
                    }
                    else if (sqlType == Types.BIT) // no Boolean Values allowed in mssql????, look to statement above!!!
                    {
                        v.add((Boolean) o);
                    }
                    else if (sqlType == Types.TINYINT || sqlType == Types.SMALLINT)
                    {
                        // Drivers may hand these types out as Integer.
                        v.add(o == null ? null : Short.valueOf(((Number) o).shortValue()));
                    }
                    else if (sqlType == Types.INTEGER)
                    {
                        v.add((Integer) o);
                    }
                    else if (sqlType == Types.BIGINT)
                    {
                        v.add((Long) o);
                    }
                    else if (sqlType == Types.REAL)
                    {
                        v.add((Float) o);
                    }
                    else if (sqlType == Types.FLOAT || sqlType == Types.DOUBLE)
                    {
                        v.add((Double) o);
                    }
                    /*
                     * these types will be converted to Dates:
                     * java.sql.Types.TIME
                     * java.sql.Types.DATE
                     * java.sql.Types.TIMESTAMP
                     * Care: In ResultSets the column index starts always with 1, not with 0!!!!!!!!!!!!!!!!!
                     */
                    else if (sqlType == Types.DATE)
                    {
                        v.add(toDate(rs.getDate(i + 1)));
                    }
                    else if (sqlType == Types.TIME)
                    {
                        v.add(toDate(rs.getTime(i + 1)));
                    }
                    else if (sqlType == Types.TIMESTAMP)
                    {
                        v.add(toDate(rs.getTimestamp(i + 1)));
                    }
                }
            }
        }
        catch (SQLException e)
        {
            // Any SQL error while reading rows is wrapped as error 10004, keeping the rows read so
            // far.
            throw new CSysTableException(CSysTableException.ERROR_TABLE_WHILE_READING, "Error while reading ResultSet data (SQLException occured): " + e);
        }
    }

    /**
     * return the class of the column - e.g. String, Boolean or Short - identified by index column column of the current Resultset
     *@return class representing the column
     */
    public Class getColumnClass(int columnIx)
    {
        return columnClasses[columnIx];
    } // getColumnClass

    /**
     *return the number oof columns of the current Resultset
     *@return number of columns in the table
     */
    public int getColumnCount()
    {
        return columnCount;
    } // getColumnCount

    /**
     * return the number of rows of the current Resultset
     *@return number of rows in table
     */
    public int getRowCount()
    {
        return rowCount;
    } //getRowCount

    /**
     * return the column name the current Resultset
     *@return the column name
     */
    public String getColumnName(int columnIx)
    {
        return columnNames[columnIx];
    } // getColmnName

    public void setColumnName(int columnIx, String columnCaption)
    {
        // not needed
    }

    /**
     * return the object value of a particular table cell identified by the row column pair
     * @return Object in the table at a perticular row-column
     */
    public Object getValueAt(int r, int c)
    {
        // Data is stored column by column, so the column vector is fetched first and then the row
        // within it.
        return  (((Vector)columnData.get(c)).get(r));
    } // getValueAt

    /**
     * set the value in a particular column row pair
     */
    public void setValueAt(Object obj, int r, int c)
    {
        // not needed, readonly
    }

    /**
     * return if a column is editable or not.
     * @see ISysTableModel#isEditable
     *@return true if column is editable
     */
    public boolean isEditable(int r, int c)
    {
        return false;
    } // isEditable


    /**
     * return a String from an Inputstream 
     * used to extract a String from a column of type LONGVARCHAR
     *@return String represented by the InputStream
     */

    private String readString(InputStream is) throws SQLException
    {
        if (is == null)
        {
            return null;
        }

        try
        {
            // Reads to the end of the stream, whatever available() reports, and decodes with the
            // platform default charset.
            return new String(is.readAllBytes());

        }
        catch (IOException e)
        {
            throw new SQLException("Error while reading a LONGVARCHAR stream: " + e, e);
        }
    } //readString

    private Date toDate(java.sql.Date date)
    {
        if (date == null)
        {
            return null;
        }

        long millis = date.getTime();
        return new Date(millis);
    }

    private Date toDate(Time time)
    {
        if (time == null)
        {
            return null;
        }

        long millis = time.getTime();
        return new Date(millis);
    }

    private Date toDate(Timestamp timestamp)
    {
        if (timestamp == null)
        {
            return null;
        }

        // Timestamp.getTime already includes the milliseconds.
        long millis = timestamp.getTime();
        return new Date(millis);
    }
}

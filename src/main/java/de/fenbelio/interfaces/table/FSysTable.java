package de.fenbelio.interfaces.table;

import de.fenbelio.interfaces.ASysException;
import de.fenbelio.interfaces.config.CSysConfigException;
import de.fenbelio.interfaces.config.ISysConfigItem;
import de.fenbelio.interfaces.message.CSysMessageException;
import de.fenbelio.interfaces.message.ISysMessage;

import java.util.Enumeration;
import java.util.Properties;

/**
 * <code>FSysTable</code>
 *
 * @see ISysTableModel
 * @see de.fenbelio.interfaces.database.ISysResult
 */
public class FSysTable
{

  // ------------------------------------------------------------------
  // private fields
  // ------------------------------------------------------------------

  private static String tableClassName = null;

  /**
   * Properties read from config are applied to every table createTable builds, until they are
   * replaced.
   */
  private static Properties defaultProperties = new Properties();

  // ------------------------------------------------------------------
  // static
  // ------------------------------------------------------------------

  static {
    // The system property "fenbelio.table.class" wins over the built-in result table class;
    // neither one is loaded or checked at class load time.
    String clName = System.getProperties().getProperty("fenbelio.table.class");
    if(clName == null) {
      clName = "de.fenbelio.components.table.resulttable.CSysResultTable";
    }
    setTableClassName(clName);
  }

  // ------------------------------------------------------------------
  // constructor
  // ------------------------------------------------------------------
  
  /**
   * private constructor to avoid instanciation
   */
  private FSysTable ()
  {
    // nothing to do
  }

  // ------------------------------------------------------------------
  // public methods
  // ------------------------------------------------------------------

  public static void setDefaultTableClass (String className)
  {
    // An empty name is rejected here, so createTable never sees an empty class name set through
    // this method.
    if (className == null || className.length() == 0) {
      String msg = "Passed in class name is 'null' or empty. Can not set a new default table class.";
      throw new IllegalArgumentException(msg);
    }
    try {
      // A trial instance proves the class can be loaded and cast to ISysTable before the name is
      // stored; the instance is then thrown away.
      ISysTable table = (ISysTable)Class.forName(className).newInstance();
    }
    catch (Throwable exc) { // to avoid if Class.forName throws a ExceptionInInitializerError..
      String msg = "Can not instanciate table class for '" + className + "'.";
      throw new IllegalArgumentException(msg);
    }
    setTableClassName(className);
  }
  
  /**
   * Stores the name with no check; callers do the checking.
   */
  private static void setTableClassName(String className)
  {
    tableClassName = className;
  }
  
  public static void setDefaultTableClass (ISysConfigItem config) throws CSysConfigException
  {
    if (config == null) {
      String msg = "Passed in configuration item is 'null'. Can not set a new default table class.";
      throw new CSysConfigException(CSysConfigException.ERROR_CONFIG_FORMAT_EXCEPTION, msg);
    }
    // A missing "class" value becomes an empty string, which setDefaultTableClass rejects with
    // IllegalArgumentException.
    String className = config.getItem("class").getValue("").toString();
    setDefaultTableClass(className);
    // New properties are added to the existing ones, so keys from an earlier config stay in force
    // unless they are overwritten.
    loadProperties(defaultProperties, config);
  }

  public static ISysTable createTable ()
    throws CSysTableException
  {
    ISysTable table = null;
    // Can only be null if the static initializer was bypassed, since every setter rejects null.
    if (tableClassName == null) {
      throw new CSysTableException(CSysTableException.ERROR_TABLE_NO_CLASS_NAME, "No table class name!");
    }
    try {
      table = (ISysTable)Class.forName(tableClassName).newInstance();
      // Defaults are applied before any init call, so init may override them.
      applyProperties(table, defaultProperties);
    }
    catch (Throwable exc) {
      // A failure in setProperty is also reported as a load error.
      CSysTableException tableExc = new CSysTableException(CSysTableException.ERROR_TABLE_LOAD_CLASS,
                                                           String.valueOf(exc));
      tableExc.initCause(exc);
      throw tableExc;
    }
    return table;
  }

  /**
   * Creates a ISysTable from the given tableModel
   *
   * @param tableModel the tableModel that is used as data source
   *
   * @return a new ISysTable of the default type for tables
   *
   * @throws CSysTableException
   */
  public static ISysTable createTable (ISysTableModel tableModel)
    throws CSysTableException
  {
    // Init errors from the model come through unwrapped as CSysTableException.
    ISysTable table = createTable();
    table.init(tableModel);
    return table;
  }

  /**
   * Creates a ISysTable from the given message
   *
   * @param message the ISysMessage that is used as data source
   *
   * @return a new ISysTable of the default type for tables
   *
   * @throws CSysTableException
   */
  public static ISysTable createTable (ISysMessage message)
    throws CSysTableException
  {
    ISysTable table = createTable();
    try {
      table.init(message);
    }
    catch (CSysMessageException exc) {
      // Message errors are wrapped under the load-class code, with the cause kept.
      CSysTableException tableExc = new CSysTableException(CSysTableException.ERROR_TABLE_LOAD_CLASS,
                                                           String.valueOf(exc));
      tableExc.initCause(exc);
      throw tableExc;
    }
    return table;
  }

  // ------------------------------------------------------------------
  // private methods
  // ------------------------------------------------------------------
  
  private static void loadProperties (Properties props, ISysConfigItem config)
  {
    // A null config adds no properties.
    if(config != null) {
      ISysConfigItem propertiesItem = config.getOptionalItem("properties");
      // Items with an empty or null name are skipped; values that are missing become an empty
      // string.
      for(Enumeration en=propertiesItem.items(); en.hasMoreElements();) {
        ISysConfigItem item = (ISysConfigItem)en.nextElement();
        String name = item.getName();
        if(name != null && name.length() > 0) {
          props.setProperty(name, item.getValue("").toString());
        }
      }
    }
  }
  
  private static void applyProperties (ISysTable table, Properties props)
    throws ASysException
  {
    if(table != null && props != null) {
      for(Enumeration en=props.keys(); en.hasMoreElements();) {
        // Keys come from setProperty with String names, so the cast holds.
        String name = (String)en.nextElement();
        String value = props.getProperty(name);
        table.setProperty(name, value);
      }
    }
  }

}

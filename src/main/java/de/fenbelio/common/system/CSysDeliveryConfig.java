package de.fenbelio.common.system;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Properties;

/**
 * this class is for the automatic initialiation of the library classes.
 * It reads configuration properties from the file "configuration.properties".
 * The filename should not be changed, because it is hardcoded.
 * The values from the file will be written in the system properties 
 * to all other library classes can recognize the settings.
 * 
 * <pre>
 
 Available configuration values:
 
 SysTraceLevel=2
 # values: 0 = no message,<br>
 #         1 = error,<br>
 #         2 = warning,<br>
 #         3 = info,<br>
 #         4 = debug,<br>
 #         5 = method,<br>
 #         6 = parameter,<br>
 #         7 = result,<br>
 #         8 = methodEcho<br>
 
 
 SysTraceSystem=yes
 # values: yes
 #         no
 
 
 SysTraceWriteToFile=yes
 # values: yes
 #         no
 
 
 SysTraceFileName=TRACE
 
 
 SysTracePrefix=yes
 # values: yes
 #         no
 
 
 SysTraceTimestamp=no
 # values: yes
 #         no
 
  </pre>
 * <p>
 * would be called in a static init method.<br> 
 * the library classes and the application are now configurated.
 * the attribute values are the same as in the getProperty method from property class
 */
public class CSysDeliveryConfig {
  /**
   * To show the early settings during init this is a here, if 
   * there is a problem... 
   */
  final static boolean SHOWSETTING = true;
  /**
   * don't change this construktor
   */
  private CSysDeliveryConfig() {}

  /**
   * init the system under use the default values from the configuration file. 
   * <p>
   * main call foir the initialisation system data. 
   * use of the properies file, exists together with the classes this with the same name<br> 
   * it is also a jar ressorce file in the jar, where this class are.
   */
  public static void initSystem() {
    Properties props = new Properties();
    // The resource is read relative to this class's package.
    try (java.io.InputStream in = CSysDeliveryConfig.class.getResourceAsStream("configuration.properties")) {
      if (in == null)
        throw new IOException("configuration.properties not found");
      props.load(in);
    } catch (IOException ex) {
      // On a read error or a missing resource nothing is set and the system properties stay
      // unchanged.
      ex.printStackTrace(System.err);
      return;
    }
    initSystem(props);
  }

  /**
   * init the system with the values from the file. 
   * <p>
   * main call for the initialisation of system data (with explicit values). 
   * 
   * @param fileName   file with the configuration informations
   */
  public static void initSystem(String fileName) {
    Properties props = new Properties();
    try (FileInputStream in = new FileInputStream(fileName)) {
      props.load(in);
    } catch (IOException ex) {
      ex.printStackTrace(System.err);
      return;
    }
    initSystem(props);
  }

  /**
   * init the system under use the set properties. 
   * <p>
   * main call for the initialisation of system data (with explicit values). 
   * 
   * @param props   a properties object with the configuration informations
   */
  public static void initSystem(Properties props) {
      System.out.println("=== ExampleLib 2 components");
      // propertyNames also includes keys from the defaults of props, not only keys set directly.
      Enumeration keys =props.propertyNames();
      while (keys.hasMoreElements()) {
        String key = keys.nextElement().toString();
        try {
          System.out.println(key+"="+props.getProperty(key));
          // Every key is copied into the system properties, overwriting existing values such as
          // java or os keys with the same name.
          System.setProperty(key, props.getProperty(key));
        } catch (Exception e) {
          // One failing key is reported and the loop goes on with the rest.
          e.printStackTrace(System.err);
        } // try
      } // while
      System.out.println("=== (c) Example Vendor");
  }
}

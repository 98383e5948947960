package de.fenbelio.interfaces.message;

import de.fenbelio.interfaces.ASysException;
import de.fenbelio.interfaces.config.CSysConfigException;
import de.fenbelio.interfaces.config.ISysConfigItem;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

/**
 * Helper class for message creation.
 * 
 */
public class FSysMessage
{
    /**
     * Filled in by the static block, so it is never null once the class is loaded.
     */
    private static String defaultClassName = null;
    /**
     * Renderers are cached by class name and shared by every caller that asks for that class, so
     * they must not hold state tied to one caller.
     */
    private static Hashtable rendererCache = new Hashtable();
    /**
     * Shared defaults; createMessage(ISysConfigItem) works on a clone, while the config item
     * variant of setDefaultMessageClass changes them for all later messages.
     */
    private static Properties defaultProperties = new Properties();

    static
    {
        // Boolean.getBoolean is true only when the system property exists and equals "true",
        // ignoring case.
        final Boolean isStandardVfei =
            Boolean.getBoolean("fenbelio.message.vfei.standardvfei");

        defaultProperties.put("vfei.standardvfei", isStandardVfei.toString());

        String c_className =
            System.getProperty("fenbelio.message.class");

        // Without the system property, the built-in VFEI message class is the default.
        if (c_className == null)
        {
            c_className = "de.fenbelio.components.message.vfei.CSysVfeiMessage";
        }
        // The default class is stored without a test instantiation, unlike the public setter.
        storeDefaultClassName(c_className);
    }

    private FSysMessage()
    {
        // private, don't create this class
    }

    /**
     * Sets the class name for new messages which will be created (not parsed)
     * by FSysMessage. Until then, the system property 'fenbelio.message.class'
     * is used.
     * 
     * @param a_c_className
     * @throws IllegalArgumentException
     *             If no instance of the given class can be created.
     */
    public static void setDefaultMessageClass(String a_c_className)
    {
        // Null and empty names are rejected up front.
        if (a_c_className == null || a_c_className.length() == 0)
        {
            final String c_error =
                "Passed in class name is 'null' or empty. "
                    + "Can not set a new default message class.";
            throw new IllegalArgumentException(c_error);
        }

        try
        {
            // The test instance proves the class loads, has a no-argument constructor and
            // implements ISysMessage; it is thrown away afterwards.
            ISysMessage pcl_test =
                (ISysMessage) Class.forName(a_c_className).newInstance();
        }
        catch (Throwable pcl_throw)
        {
            String c_error =
                "Can not instanciate message class for '" + a_c_className + "'.";
            // The cause is not attached; only the class name is reported.
            throw new IllegalArgumentException(c_error);
        }
        // Reached only when the test instantiation succeeded, so the old default stays in place on
        // failure.
        storeDefaultClassName(a_c_className);
    }

    private static void storeDefaultClassName(String a_c_className)
    {
        defaultClassName = a_c_className;
    }

    /**
     * Sets the new default message class via the given configuration item.
     * Additionally, default properties can be set.
     * 
     * @param pcl_configItem
     * @throws CSysConfigException
     */
    public static synchronized void setDefaultMessageClass(ISysConfigItem pcl_configItem) throws CSysConfigException
    {
        if (pcl_configItem == null)
        {
            String c_error =
                "Passed in configuration item is 'null'. "
                    + "Can not set a new default message class.";
            throw new CSysConfigException(
                CSysConfigException.ERROR_CONFIG_FORMAT_EXCEPTION, c_error);
        }
        // The class is checked and set first, so invalid configuration leaves the default
        // properties unchanged.
        setDefaultMessageClass(
            pcl_configItem.getItem("class")
                .getValue("")
                .toString());

        // Adds or overwrites keys in the shared defaults; keys that are already present and not
        // mentioned here are kept.
        readItemProperties(defaultProperties, pcl_configItem);
    }

    /**
     * Creates a new message of the default message class with the default
     * properties.
     * 
     * @return
     */
    public static ISysMessage createMessage()
        throws CSysMessageException
    {
        // Uses the shared defaults directly; applyProperties only reads them.
        return createMessageInstance(defaultClassName, defaultProperties);
    }

    /**
     * Creates a new message out of the given string.
     * 
     * @param a_c_message
     *            Not 'null' or empty string.
     * @return
     * @throws CSysMessageException
     */
    public static ISysMessage createMessage(String a_c_message)
        throws CSysMessageException
    {
        ISysMessage pcl_message = createMessage();
        // Parse errors pass on as CSysParseException, a subclass of CSysMessageException.
        pcl_message.parse(a_c_message);
        return pcl_message;
    }

    /**
     * Creates a new message with properties from the given configuration item.
     * 
     * @param pcl_item Not 'null'. Its properties are added to the default
     *                  properties.
     *                  The message won't be initialized with the given config
     *                  item.
     * @return ISysMessage Not 'null' if there are no exceptions.
     * @throws ASysException
     */
    public static ISysMessage createMessage(ISysConfigItem pcl_item)
        throws ASysException
    {
        if (pcl_item == null)
        {
            String c_error =
                "Passed in configuration item is 'null'. "
                    + "Can not set a new default message class.";
            throw new CSysConfigException(
                CSysConfigException.ERROR_CONFIG_FORMAT_EXCEPTION, c_error);
        }

        String className = null;
        ISysConfigItem pcl_itemClass =
            pcl_item.getItem("class");

        // A missing class value leaves className null, which createMessageInstance rejects with
        // ERROR_MESSAGE_NO_CLASS_NAME; the default class is not used as a fallback.
        Object pl_class = pcl_itemClass.getValue();
        if (null != pl_class)
        {
            className = pl_class.toString();
        }

        // A clone, so the item properties affect only this message and not the shared defaults.
        Properties pcl_properties = (Properties) defaultProperties.clone();
        readItemProperties(pcl_properties, pcl_item);

        return createMessageInstance(className, pcl_properties);
    }

    private static ISysMessage createMessageInstance(String a_c_className, Properties a_c_properties)
        throws CSysMessageException
    {
        // Checked before loading, so a missing name gets its own error code instead of a load
        // error.
        if (a_c_className == null)
        {
            String c_error = "No message class name!";
            throw new CSysMessageException(
                CSysMessageException.ERROR_MESSAGE_NO_CLASS_NAME, c_error);
        }

        //load and create instance
        try
        {
            ISysMessage pcl_message =
                (ISysMessage) Class
                    .forName(a_c_className)
                    .newInstance();
            // Runs inside the try, so an ASysException from setProperty is also reported as
            // ERROR_MESSAGE_LOAD_CLASS.
            applyProperties(pcl_message, a_c_properties);
            return pcl_message;
        }
        catch (Throwable pcl_throw)
        {
            CSysMessageException pcl_exc =
                new CSysMessageException(
                    CSysMessageException.ERROR_MESSAGE_LOAD_CLASS,
                    String.valueOf(pcl_throw));
            // String.valueOf keeps the throwable class name in the text, and the original
            // throwable is attached as the cause.
            pcl_exc.initCause(pcl_throw);
            throw pcl_exc;
        }
    }

    /**
     * Creates a new message with properties from the given configuration item
     * and calls the parse method with the given string representation of a
     * message.
     * 
     * @param pcl_item
     *            Not 'null'.
     * @param pc_value
     *            String to parse.
     * @return ISysMessage Not 'null' if there are no exceptions.
     * @throws ASysException
     */
    public static ISysMessage createMessage(
        ISysConfigItem pcl_item,
        String pc_value)
        throws ASysException
    {
        ISysMessage pcl_message = createMessage(pcl_item);
        pcl_message.parse(pc_value);

        return pcl_message;
    }
    
    /**
     * Builds a throwaway default message just to get an item of the right implementation class.
     */
    public static ISysMessageItem createMessageItem(
        Object a_c_key,
        Object a_c_value)
        throws CSysMessageException
    {
        ISysMessage pcl_msg = FSysMessage.createMessage();
        pcl_msg.addItem(a_c_key, a_c_value);
        return pcl_msg.getItem(a_c_key);
    }
    /**
     * Same approach with an explicit item type; an unsupported type throws CSysItemTypeException
     * from addItem.
     */
    public static ISysMessageItem createMessageItem(
            Object a_c_key,
            Object a_c_value,
            int a_i_type)
            throws CSysMessageException
        {
            ISysMessage pcl_msg = FSysMessage.createMessage();
            pcl_msg.addItem(a_c_key, a_c_value, a_i_type);
            return pcl_msg.getItem(a_c_key);
        }
    

    /**
     * Creates the Renderer given in the configuration item, the given property
     * name must be ISysMessage.RENDERER_CLASS_NAME.
     * 
     * @param pcl_config
     *            Not 'null'.
     * @return
     * @throws ASysException
     */
    public static ISysMessageRenderer createRenderer(ISysConfigItem pcl_config)
        throws ASysException
    {
        ISysConfigItem pcl_item = pcl_config.getItem(ISysMessage.RENDERER_CLASS_NAME);

        if (pcl_item == null || pcl_item.getValue() == null)
        {
            String c_error = "No renderer class name!";
            throw new CSysMessageException(
                CSysMessageException.ERROR_MESSAGE_NO_CLASS_NAME, c_error);
        }

        String className = pcl_item.getValue().toString();

        ISysMessageRenderer pcl_renderer =
            (ISysMessageRenderer) rendererCache.get(className);
        if (pcl_renderer == null)
        {
            // load and create instance
            try
            {
                pcl_renderer =
                    (ISysMessageRenderer) Class
                        .forName(className)
                        .newInstance();
                // Only a renderer that was created successfully is cached, so a failed load is
                // tried again on the next call.
                rendererCache.put(className, pcl_renderer);
            }
            catch (Throwable pcl_throw)
            {
                CSysMessageException pcl_exc =
                    new CSysMessageException(
                        CSysMessageException.ERROR_MESSAGE_LOAD_CLASS,
                        String.valueOf(pcl_throw));
                pcl_exc.initCause(pcl_throw);
                throw pcl_exc;
            }
        }

        return pcl_renderer;
    }

    /**
     * Copies the entries of the optional "properties" section of the given
     * config item, which are additional parameters for the message class,
     * into the given properties.
     * 
     * @param a_c_properties
     * @param pcl_item
     *            Might be 'null'.
     */
    private static void readItemProperties(Properties a_c_properties, ISysConfigItem pcl_item)
    {
        // Null targets are rejected, while a null item means there is nothing to copy.
        if (a_c_properties == null) { throw new IllegalArgumentException(
            "Properties are 'null'!"); }

        if (pcl_item != null)
        {
            ISysConfigItem pcl_itemProperties =
                pcl_item.getOptionalItem("properties");

            // Every child of the "properties" section is copied as a key/value pair.
            Enumeration preProperties = pcl_itemProperties.items();

            while (preProperties.hasMoreElements())
            {
                ISysConfigItem pcl_configItem = (ISysConfigItem) preProperties.nextElement();
                String a_c_key = pcl_configItem.getName();
                // Entries without a name are skipped; a missing value becomes the empty string.
                if (a_c_key != null && a_c_key.length() > 0)
                {
                    a_c_properties.setProperty(
                        a_c_key,
                        pcl_configItem
                            .getValue("")
                            .toString());
                }
            }
        }
    }

    private static void applyProperties(ISysMessage a_c_message, Properties a_c_properties)
        throws ASysException
    {
        // Nothing is applied for null arguments, so a message without properties is still valid.
        if (a_c_message == null || a_c_properties == null) { return; }

        // The properties are locked while they are read, so a change from another thread waits.
        synchronized (a_c_properties)
        {
            Iterator it = a_c_properties.entrySet().iterator();
            while (it.hasNext())
            {
                Map.Entry pcl_entry = (Map.Entry) it.next();
                // The casts assume that every key and value is a String, which holds for entries set
                // through setProperty.
                a_c_message.setProperty(
                    (String) pcl_entry.getKey(),
                    (String) pcl_entry.getValue());
            }
        }
    }
}

package de.fenbelio.common.system;

import java.io.File;
import java.io.FileInputStream;
import java.util.Hashtable;

/**
 * special <code>ClassLoader</code> that could be created 
 * for every user context without restarting the JVM ...
 * yihaa!
 * 
 * use:
 * <pre>
 * CSysClassLoader cl=new CSysClassLoader("/c/appServer/application/WEB-INF/classes/;); 
 * 
 * Class     mobiClass = cl.loadClass("t.models.mobi");
 * Mobi      mobi      = (Mobi)mobiClass.newInstance();
 * 
 * if (mobi!=null) mobi.setLayout(formInfoTable);
 * 
 * if (mobiClass!=null) {
 *     Method m = mobiClass.getDeclaredMethod("run", new Class[] {});
 *     m.invoke(mobi,new Object[] {}); 
 * }
 * </pre>
 *
 */
public class CSysClassLoader extends ClassLoader
{
    /**
     * <code>Hashtable</code> for storing loaded classes
     */
    private Hashtable classCache = new Hashtable(); 
    /**
     * path, where to find class <code>byte</code>s 
     */
    private String    classPath  = null;
    
    /**
     * This class could not be instantiated without
     * classpath <code>String</code>
     */
    private CSysClassLoader() {}
    

    /**
     * must only be created with the correct work 
     * <code>classPath</code>
     * 
     * @param classPath <code>String</code>
     */
    public CSysClassLoader(String classPath)
    {
        this.classPath = classPath;
    }


    /**
     * Always resolves the class; delegates to the two-argument version so both share the cache and
     * the lock.
     */
    public Class loadClass(String className) throws ClassNotFoundException
    {
        return loadClass(className, true);
    }


    /**
     * Load JavaClass by String
     * 
     * @param   className       java.lang.String
     * @param   resolveIt       boolean
     * @return  Loaded Class
     * @exception   java.lang.ClassNotFoundException
     */
    public synchronized Class loadClass(String className, boolean resolveIt)
        throws ClassNotFoundException
    {
        Class result;
        byte  classData[];

        // Check in cache
        result = (Class)classCache.get(className);
        // A cached class is returned even when resolveIt differs from the first call.
        if (result != null)
        {
            return result;
        }


        // Check with system class loader
        try
        {
           // System classes win over files in classPath, so a class on the application classpath
           // is never loaded by this loader.
           return super.findSystemClass(className);
        }
        catch (ClassNotFoundException e)
        {
           // nothing.
        }


        // Try to load class from this class loader
        // Get Class data
        classData = loadClassBytes(className);
        if (classData == null)
        {
            throw new ClassNotFoundException();
        }

        // Create new Class
        result = defineClass(null, classData, 0, classData.length);
        if (result == null)
        {
            throw new ClassFormatError();
        }


        // Check if it is in the CLASSPATH (not the best way)
        Class systemClass = null;
        // Second system lookup by the defined name, for files whose real name differs from the
        // requested one and which exist on the CLASSPATH.
        try {
            systemClass = super.findSystemClass(result.getName());
        } catch (ClassNotFoundException ex) {
           // nothing.
        }
        if (systemClass != null) {
        	System.out.println("found " + result.getName() + "in CLASSPATH after check");
        	// Returning here skips the cache, so the defined class is dropped and the lookup
        	// repeats on the next call.
        	return systemClass;
        }
        

        // Resolve class
        if(resolveIt) {
            resolveClass(result);
        }


        // add class in localCache
        classCache.put(className, result);

        return result;
    }

    
    /**
     * return a <code>byte[]</code> from the specified classname.
     * (if possible in the uebergebnen <code>classPath</code>)
     * 
     * @param classname
     * @return the class bytes or <code>null</code> if the file can't be read
     */
    protected byte[] loadClassBytes(String classname)
    {
        byte   data[] = null;

        try
        {
            String pathAndClassName = classname;
            // Example: "t.models.mobi" becomes "t/models/mobi" on Unix or "t\models\mobi" on
            // Windows.
            pathAndClassName = replaceChar(pathAndClassName,'.',File.separator);

            String fullFilenameOfClass = classPath+File.separator+pathAndClassName+".class";

            FileInputStream  in = new FileInputStream(fullFilenameOfClass);

            // Read the classfile into a byte array
            data = new byte[in.available()];
            // available() and a single read are assumed to give the whole file; a short read
            // leaves trailing zero bytes.
            in.read(data);

            // Close the input
            in.close();
        }
        catch(Exception e)
        {
            //it is a system or build in class
        }

        // Any failure, including a missing file, yields null, which loadClass turns into
        // ClassNotFoundException.
        return data;
    }

    
    /**
     * <code>replaceChar(s,c,r)</code> replaces every occurrence in 
     * <code>s</code> of <code>c</code> with the string r.
     *
     * @param  s - the <code>String</code>
     * @param  c - the <code>char</code> that will be replated
     * @param  r - the <code>String</code>
     * @returns the <code>String</code> <code>s</code> with all accurrance 
     *          <code>c</code> replaced by <code>r</code>
     */
    static String replaceChar(String s, char c, String r) {
        char[] ch;
        int i,len;

        // Only the first character of r is compared; an empty r throws
        // StringIndexOutOfBoundsException.
        if(c == r.charAt(0))
            return(s);
        else {
            len = s.length();
            ch = s.toCharArray();
            // Capacity 2*len is only a sizing hint; longer replacements simply grow the buffer.
            StringBuffer buf = new StringBuffer(2*len);
            for (i=0; i<len; i++) {
                if(ch[i] != c)
                    buf.append(ch[i]);
                else
                    buf.append(r);
            }
            return(buf.toString());
        }
    }


}

/*
 * Compiles a one-class source with the system Java compiler into a temporary folder and loads it
 * through a CSysClassLoader pointed at that folder. Checks cover creating an instance, loading the
 * same class again, a platform class, and the error for a class that does not exist.
 */
package de.fenbelio.common.system;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import javax.tools.ToolProvider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CSysClassLoaderTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void loadsClassFromFolder() throws Exception {
		File source = new File(folder.newFolder("src"), "Hello.java");
		Files.write(source.toPath(), "package t; public class Hello { public String toString() { return \"hi\"; } }".getBytes("US-ASCII"));
		File classes = folder.newFolder("classes");
		// The system compiler is only available on a full JDK; 0 is its success code.
		assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-d", classes.getPath(), source.getPath()));

		CSysClassLoader loader = new CSysClassLoader(classes.getPath());
		Class hello = loader.loadClass("t.Hello");
		assertEquals("hi", hello.newInstance().toString());
		// A second load of the same name returns the same Class object.
		assertSame(hello, loader.loadClass("t.Hello"));
		assertSame(String.class, loader.loadClass("java.lang.String"));
		try {
			loader.loadClass("t.Missing");
			fail("missing class loaded");
		} catch (ClassNotFoundException e) {
			// expected
		}
	}
}

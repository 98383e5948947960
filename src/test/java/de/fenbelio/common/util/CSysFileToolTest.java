/*
 * Tests CSysFileTool copying, overwriting, moving, existence checks, file extensions and directory
 * listing inside a temporary folder.
 */
package de.fenbelio.common.util;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CSysFileToolTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void copyAndMove() throws Exception {
		File source = folder.newFile("a.txt");
		Files.write(source.toPath(), "abc".getBytes("US-ASCII"));
		File copy = new File(folder.getRoot(), "sub/b.txt");
		// The target directory sub must exist before copyFile runs, so makeDirPresent creates it
		// first.
		CSysFileTool.makeDirPresent(copy.getParent());
		CSysFileTool.copyFile(source.getPath(), copy.getPath());
		assertEquals("abc", new String(Files.readAllBytes(copy.toPath()), "US-ASCII"));
		Files.write(source.toPath(), "new".getBytes("US-ASCII"));
		// copyFile leaves an existing target as it is, so the copy still holds abc. Only
		// copyFileOverwrite replaces it.
		CSysFileTool.copyFile(source.getPath(), copy.getPath());
		assertEquals("abc", new String(Files.readAllBytes(copy.toPath()), "US-ASCII"));
		CSysFileTool.copyFileOverwrite(source.getPath(), copy.getPath());
		assertEquals("new", new String(Files.readAllBytes(copy.toPath()), "US-ASCII"));

		File moved = new File(folder.getRoot(), "c.txt");
		CSysFileTool.moveFile(source.getPath(), moved.getPath());
		assertFalse(source.exists());
		assertTrue(CSysFileTool.checkFileExistence(moved.getPath()));
		assertEquals("txt", CSysFileTool.getFileExtension(moved));
		try {
			// The source is already gone after the move, so a second move throws IOException.
			CSysFileTool.moveFile(source.getPath(), moved.getPath());
			fail("moved a missing file");
		} catch (java.io.IOException e) {
			// expected
		}
		// Of the entries in the root, only sub is a directory. A plain file gives an empty array.
		assertEquals(1, CSysFileTool.listDirs(folder.getRoot()).length);
		assertEquals(0, CSysFileTool.listDirs(moved).length);
	}
}

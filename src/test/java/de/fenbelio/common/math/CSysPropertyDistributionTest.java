/*
 * Counts string items in a CSysPropertyDistribution and checks its totals. It then saves the
 * distribution to a file, loads it into a second instance, adds the first one and lists the
 * result.
 */
package de.fenbelio.common.math;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CSysPropertyDistributionTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void countSaveAndLoad() throws Exception {
		CSysPropertyDistribution dist = new CSysPropertyDistribution();
		dist.countItem("red", 3);
		dist.countItem("blue", 1);
		dist.countItem("red", 2);
		assertEquals(5, dist.getItemCount("red"));
		assertEquals(0, dist.getItemCount("green"));
		// The counts are red 3 + 2 = 5 and blue 1, so the sum is 6, the maximum is red's 5, and
		// the two keys give two classes. The interval's lower end of 1.0 equals blue's count.
		assertEquals(6, dist.getTotalCount());
		assertEquals(5, dist.getMaximumCount());
		assertEquals(2, dist.getNumberOfClasses());
		assertEquals(1.0, dist.getInterval().lower, 0.0);

		File file = new File(folder.getRoot(), "dist.properties");
		dist.save(file.getPath());
		CSysPropertyDistribution loaded = new CSysPropertyDistribution();
		loaded.load(file.getPath());
		loaded.add(dist);
		// Loading and then adding the same counts doubles each one: red 10 and blue 2.
		assertEquals(10, loaded.getItemCount("red"));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		loaded.list(new PrintStream(out, true));
		assertTrue(out.toString().indexOf("blue=2") >= 0);
	}
}

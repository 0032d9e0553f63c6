/*
 * Tests SolutionWriter's file clearing and its case formatting against an in-memory writer.
 */
package stm.codejam.util;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.IOException;
import java.io.StringWriter;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import stm.codejam.Solution;

public class SolutionWriterTest {

	private SolutionWriter writer;

	@BeforeClass
	public static void setUpBeforeClass() throws Exception {
	}

	@Before
	public void setUp() throws Exception {
		writer = new SolutionWriter();
	}

	@After
	public void tearDown() throws Exception {
		// With no output set, dispose only marks the writer disposed.
		writer.dispose();
	}

	/**
	 * Test method for {@link stm.codejam.util.SolutionWriter#clearFile(java.lang.String)}.
	 */
	@Test
	public final void testClean() throws IOException {
		File file = new File("./testcase.out");
		file.createNewFile();
		assertEquals(true, file.exists());
		// The relative name resolves against the working directory, the same file as
		// ./testcase.out; it is deleted only if it exists and is writable.
		writer.clearFile("testcase.out");
		assertEquals(false, file.exists());
	}

	/**
	 * Test method for {@link stm.codejam.util.SolutionWriter#writeCase(stm.codejam.Solution)}.
	 */
	@Test
	public final void testCase0() throws IOException {
		StringWriter stringWriter = new StringWriter();
		writer.setOutput(stringWriter);
		Solution solution = new Solution() {
			@Override
			public String toString() {
				return "abc";
			}
		};
		writer.writeCase(solution);
		// The counter starts at zero and is incremented before writing, so the first case is
		// numbered 1.
		assertEquals("Case #1: abc\n", stringWriter.toString());
	}

}

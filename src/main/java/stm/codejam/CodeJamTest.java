/*
 * Base for solver tests. testFiles runs the solver on its real input and compares the written .out
 * file with a .solution file in the same data directory. testSolution wires in-memory streams into
 * the solver so a case can be checked without files. The other helpers compare files line by line,
 * sets with arrays, and doubles within a tolerance.
 */
package stm.codejam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.LineNumberReader;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.Set;

import stm.codejam.util.InputReader;
import stm.codejam.util.SolutionWriter;
import stm.codejam.util.Util;

public abstract class CodeJamTest<T extends CodeJamSolver<?>> {

    private static final Double EPSILON = 1e-06;

    public final void testFiles(T solver, String pattern) throws IOException {
        solver.run();
        // match output
		String pname = solver.getClass().getPackage().getName();
		// Falls back to the parent package's directory when none exists for the package itself,
		// e.g. data/stm.codejam.cj2014.round1a.C then data/stm.codejam.cj2014.round1a.
		File path = new File(Util.DATA_DIR, pname);
		if (!path.exists()) {
			path = new File(Util.DATA_DIR, pname.substring(0, pname.lastIndexOf('.')));
		}
        assertFileEquals(new File(path, pattern
                .replace(".in", ".solution")), new File(path, pattern.replace(".in", ".out")));
    }

    public static void assertFileEquals(File expected, File file) throws IOException {
        LineNumberReader expectedReader = new LineNumberReader(new FileReader(expected));
        LineNumberReader fileReader = new LineNumberReader(new FileReader(file));
        String fileLine;
        try {
            do {
                String expectedLine = expectedReader.readLine();
                fileLine = fileReader.readLine();
                // Only line contents are compared, since readLine strips terminators; the output
                // must end exactly where the expected file ends, and a shorter output fails in
                // assertEquals against null.
                if (expectedLine == null) {
                    assertNull(fileLine);
                    break;
                }
                assertEquals(expectedLine, fileLine);
            } while (fileLine != null);
        } finally {
            expectedReader.close();
            fileReader.close();
        }
    }

    protected static void assertSetEquals(Integer[] integers, Set<Integer> set) {
        assertEquals(set.size(), integers.length);
        for (Integer value : integers) {
            assertTrue(set.contains(value));
        }
    }

    protected static void assertDoubleEquals(Double x, Double y, Double epsilon) {
        if (epsilon == null) {
            epsilon = EPSILON;
        }
        // Outside the absolute tolerance, both values must be away from zero and the gap relative
        // to either one must be within epsilon, e.g. 1000000 and 1000000.5 pass with 5e-7.
        if (Math.abs(x - y) > epsilon) {
            // too big delta. maybe one is a relative error?
            assertTrue((!((-epsilon <= x) && (x <= epsilon)) && (!((-epsilon <= y) && (y <= epsilon)))));
            assertTrue((-epsilon <= (x - y) / x) && ((x - y) / x <= epsilon)
                    || ((-epsilon <= (x - y) / y) && ((x - y) / y <= epsilon)));
        }
    }

    public String testSolution(T solver, String input, String value) throws IOException {
        InputReader inputReader = new InputReader();
        inputReader.setInput(new StringReader(input));
        solver.setInput(inputReader);
        // A fresh writer per call restarts the numbering, so each call's output begins at Case #1.
        SolutionWriter writer = new SolutionWriter();
        StringWriter stringWriter = new StringWriter();
        writer.setOutput(stringWriter);
        solver.setOutput(writer);
        
        solver.solve();
        if (value != null) {
            assertEquals(value, stringWriter.toString());
        }
        return stringWriter.toString();
    }
}

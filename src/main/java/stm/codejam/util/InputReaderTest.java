package stm.codejam.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.io.StringReader;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class InputReaderTest {

    private InputReader reader;

    private String path;

    @BeforeClass
    public static void setUpBeforeClass() throws Exception {
    }

    @Before
    public void setUp() throws Exception {
        // The path is used both as a package-style directory under the data directory and as a
        // classpath resource prefix.
        path = "/stm/codejam/util/";
        reader = new InputReader();
    }

    @After
    public void tearDown() throws Exception {
        reader.dispose();
    }

    /**
     * Test method for {@link stm.codejam.util.Util#findInput(String, String)}.
     */
    @Test
    public final void testANotexists() {
        try {
            // No A file exists for any infix, so findInput returns a FileInfo with a null reader
            // instead of throwing.
            assertEquals(null, Util.findInput(path, "A-%s-practice.in").reader);
        } catch (IOException e) {
            fail();
        }
    }

    /**
     * Test method for {@link stm.codejam.util.Util#findInput(String, String)}.
     */
    @SuppressWarnings("deprecation")
    @Test
    public final void testBExists() {
        try {
            // Infixes are tried in the order large, small, micro, so the first existing size wins;
            // here only the small file exists.
            Util.FileInfo info = Util.findInput(path, "B-%s-practice.in");
            assertNotEquals(null, info.reader);
            assertEquals(path, info.pathName);
            assertEquals("B-small-practice.in", info.fileName);
        } catch (IOException e) {
            fail();
        }
    }

    /**
     * Test method for {@link stm.codejam.util.Util#findInput(String, String)}.
     */
    @SuppressWarnings("deprecation")
    @Test
    public final void testCLargeexists() {
        try {
            // Large is preferred whenever the C-large file exists.
            Util.FileInfo info = Util.findInput(path, "C-%s-practice.in");
            assertNotEquals(null, info.reader);
            assertEquals(path, info.pathName);
            assertEquals("C-large-practice.in", info.fileName);
        } catch (IOException e) {
            fail();
        }
    }

    /**
     * Test method for {@link stm.codejam.util.Util#findInput(String, String)}.
     */
    @Test
    public final void testPackageOnClasspath() throws IOException {
        // A solver passes its package name; with no data directory for it, the file is found as
        // a classpath resource in that package.
        Util.FileInfo info = Util.findInput("stm.codejam.util", "B-%s-practice.in");
        assertNotEquals(null, info.reader);
        assertEquals("B-small-practice.in", info.fileName);
    }

    /**
     * Test method for {@link stm.codejam.util.Util#findInput(String, String)}.
     */
    @SuppressWarnings("deprecation")
    @Test
    public final void testPatternkaputt() {
        try {
            // A pattern without "%s" is used unchanged by String.format, so an exact file name
            // also works.
            Util.FileInfo info = Util.findInput(path, "C-small-practice.in");
            assertNotEquals(null, info.reader);
            assertEquals(path, info.pathName);
            assertEquals("C-small-practice.in", info.fileName);
        } catch (IOException e) {
            fail();
        }
    }

    /**
     * Test method for {@link stm.codejam.util.InputReader#setInput(java.io.Reader)}.
     */
    @Test
    public final void testSetInput() throws IOException {
        setInput(1, "abc");
        assertEquals("abc", reader.readLine());
    }

    /**
     * Feeds the reader with the given text, preceded by the number of test cases unless it is negative.
     */
    private void setInput(int num, String meat) {
        StringReader input;
        if (num>=0) {
            input = new StringReader(num + "\n" + meat);
        } else {
            input = new StringReader(meat);
        }
        reader.setInput(input);
    }

    /**
     * Test method for {@link stm.codejam.util.InputReader#getNTestCases()}.
     */
    @Test
    public final void testNTestCases() throws IOException {
        // Reading the count does not consume the first case line, "100".
        setInput(3, "100\n3\n5 75 25");
        assertEquals(3, reader.getNTestCases());
    }

    /**
     * Test method for {@link stm.codejam.util.InputReader#init()}.
     */
    @Test
    public final void testInit() throws IOException {
        // The second init must not read another line, so the line number stays at 1.
        setInput(1, "2\nhello world");
        reader.init();
        assertEquals(1, reader.getLineNumber());
        // again
        reader.init();
        assertEquals(1, reader.getLineNumber());
    }

    /**
     * Test method for {@link stm.codejam.util.InputReader#readInteger()}.
     */
    @Test
    public final void testReadInteger() throws IOException {
        setInput(1, "100");
        assertEquals(100, reader.readInteger());
        // The line number counts the case count line plus the integer line, giving 2.
        assertEquals(2, reader.getLineNumber());
    }

    /**
     * Test method for {@link stm.codejam.util.InputReader#readIntegerArray()}.
     */
    @Test
    public final void testReadIntegerArray() throws IOException {
        setInput(1, "5 75 25");
        assertArrayEquals(new Integer[] { 5, 75, 25 }, reader.readIntegerArray().toArray(new Integer[0]));
    }

    /**
     * Test method for
     * {@link stm.codejam.util.InputReader#readCheckedIntegerArray()}.
     */
    @Test
    public final void testReadCheckedIntegerArray() throws IOException {
        setInput(1, "3\n5 75 25");
        assertArrayEquals(new Integer[] { 5, 75, 25 }, reader.readCheckedIntegerArray().toArray(new Integer[0]));
    }

    /**
     * Test method for {@link stm.codejam.util.InputReader#readStringArray()}.
     */
    @Test
    public final void testReadStringArray() throws IOException {
        setInput(1, "hello world");
        assertArrayEquals(new String[] {"hello", "world" }, reader.readStringArray().toArray(new String[0]));
    }

    /**
     * Test method for {@link stm.codejam.util.InputReader#readCheckedStringArray()}.
     */
    @Test
    public final void testReadCheckedStringArray() throws IOException {
        setInput(1, "2\nhello world");
        assertArrayEquals(new String[] {"hello", "world" }, reader.readCheckedStringArray().toArray(new String[0]));
    }
    
    /**
     * Test method for {@link String#format(String, Object...)}.
     */
    @Test
    public final void testFormat() {
        // String.format ignores surplus arguments, which findInput relies on for patterns without
        // "%s".
        String result = String.format("abc", "def");
        assertEquals("abc", result);
    }
    
    /**
     * Test substring behaviour
     */
    @Test
    public final void testSubstring() {
        String s = "abc.def.AB";
        // Shows that cutting at the last dot drops the final package segment, as the
        // parent-directory fallbacks do.
        assertEquals("abc.def", s.substring(0, s.lastIndexOf('.')));        
    }
    

}

package stm.codejam;

import static org.junit.Assert.fail;

import org.junit.Test;

public class CodeJamTestTest {

    /**
     * Test method for {@link stm.codejam.CodeJamTest#assertDoubleEquals(Double, Double, Double)}.
     */
    @Test
    public final void testAssertDoubleEquals() {
        // An absolute difference of 1 is a relative error of 1e-9, within the default epsilon.
        CodeJamTest.assertDoubleEquals(1e9, 1e9 + 1, null);
        // The catch returns on the expected AssertionError, so the fail below runs only if this
        // mismatch passes.
        try {
            CodeJamTest.assertDoubleEquals(1.0, 1.1, null);
        } catch (AssertionError e) {
            return;
        }
        fail("1.0 and 1.1 must not match");
    }
}

/*
 * Tests the Shuffle solver on parsing, on small hand-made permutations and on a data file, plus a
 * printout of statistics for a naive shuffle. Each string input starts with the case count, then
 * the length, then the permutation line.
 */
package stm.codejam.cj2014.round1a.C;

import static org.junit.Assert.assertArrayEquals;

import java.io.IOException;
import java.io.StringReader;
import java.util.Random;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import stm.codejam.CodeJamTest;
import stm.codejam.util.InputReader;

public class GenericTest extends CodeJamTest<Shuffle> {

    private Shuffle solver;

    @BeforeClass
    public static void setUpBeforeClass() throws Exception {
    }

    @Before
    public void setUp() throws Exception {
        solver = new Shuffle(null);
    }

    /**
     * Prints how often each value ends up at each position after a naive random swap shuffle.
     */
    @Test
    public final void testStats() {
        int n = 100;
        Random rand = new Random();
        int [][] count = new int[n][n];
        for (int test = 0; test < 100000; test++) {
            int [] numbers = new int[n];
            for (int i=0; i<n; i++) {
                numbers[i] = i;
            }
            // Each position is swapped with one drawn from the whole range, not only from
            // positions at or after it; count[value][position] records where each value lands over
            // 100000 runs.
            for (int i=0; i<n; i++) {
                int r = rand.nextInt(n);
                swap(numbers, i, r);
            }
            for (int i=0; i<n; i++) {
                count[numbers[i]][i]++;
            }
        }
        for (int i=0; i<n; i++) {
            System.out.print(i + ": ");
            for (int j=0; j<n; j++) {
                System.out.print(count[i][j] + " ");
            }
            System.out.println();
        }
    }
    
    private void swap(int [] numbers, int i, int r) {
        int dummy = numbers[i];
        numbers[i] = numbers[r];
        numbers[r] = dummy;
    }

    @Test
    public final void testReadCase() throws IOException {
        InputReader inputReader = new InputReader();
        // The leading space on the number line is skipped by the tokenizer.
        inputReader.setInput(new StringReader("1\n3\n 0 1 2"));
        solver.setInput(inputReader);
        solver.readCase();
        assertArrayEquals(new int[]{0, 1, 2}, solver.sequence);
    }

    @Test
    public final void testSolution() throws IOException {
        // [0,1,2] scores prob 0.1 against improb 2/3, so BAD.
        super.testSolution(solver, "1\n3\n 0 1 2", "Case #1: BAD\n");
        super.testSolution(solver, "1\n3\n 2 0 1", "Case #1: GOOD\n");
        super.testSolution(solver, "1\n6\n 5 0 4 1 3 2", "Case #1: GOOD\n");
    }

    @Test
    public final void testFiles() throws IOException {
        // The name holds no %s, so every infix gives the same file name; the output is compared
        // with A-micro-0.solution.
        String pattern = "A-micro-0.in";
        super.testFiles(new Shuffle(pattern), pattern);
    }
}

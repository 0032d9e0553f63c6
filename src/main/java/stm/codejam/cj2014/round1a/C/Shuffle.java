package stm.codejam.cj2014.round1a.C;

import java.io.IOException;
import java.util.List;

import stm.codejam.CodeJamSolver;
import stm.codejam.Solution;

/**
 * Decides whether a permutation looks like the result of a good or a bad shuffle.
 */
public class Shuffle extends CodeJamSolver<Shuffle.GenericSolution> {

	public int[] sequence;

	public static class GenericSolution implements Solution {
		private boolean good;

		public GenericSolution(boolean good) {
			super();
			this.good = good;
		}
		
		public String toString() {
			return good?"GOOD":"BAD";
		}
   }
    public Shuffle(String pattern) {
        super(pattern);
        }

    public static void main(String[] args) throws IOException {
    	// "%s" is replaced by each size infix in turn when the input file is looked up.
    	String DEFAULT_FILE = "A-%s-attempt0.in";
    	String input;
        if (args.length == 0) {
			input = DEFAULT_FILE;
	    } else {
	    	input = args[0];
	    }
        Shuffle solver = new Shuffle(input);
        solver.run();
    	}

    @Override
	protected void readCase() throws IOException {
        // The input has the length on one line and the values on the next.
        List<Integer> in = getReader().readCheckedIntegerArray();
        sequence = new int[in.size()];
        for (int i=0; i<in.size(); i++) {
            sequence[i] = in.get(i);
        }
    }

    /**
     * Scores each value against its position. A large value that sits well before half its own
     * value adds to prob, scaled by length. A large value between half its value and its value
     * adds to improb. A small value that sits before its own value adds its full distance to
     * improb, and otherwise adds a flat 0.1 to prob. For example, with [2,0,1] and length 3, a
     * value of at least 3/2=1 counts as large. 2 sits at 0, before 2/2=1, so it adds (1-0)/3 to
     * prob. 1 sits at 2, past its own value, so it adds nothing. 0 is small and not before its own
     * value, so it adds 0.1 to prob, and the answer is GOOD.
     */
    @Override
    protected GenericSolution solveCase() {
        double improb = 0.0;
        double prob = 0.0;
        for (int i=0; i<sequence.length; i++) {
            if (sequence[i] >= sequence.length/2) {
            if (i < sequence[i]/2) {
                    prob += (double)(sequence[i]/2-i)/sequence.length;
                } else if (i <= sequence[i]) {
                    improb += (double)(i - sequence[i]/2)/sequence.length;
                }
            } else {
                if (i < sequence[i]) {
                    improb += sequence[i]-i;
                } else {
                    prob+=.1;
    }
            }
        }
        return new GenericSolution(prob > improb);
        }
}

/*
 * Drives one solver over a whole input: run finds the input for the subclass's package and
 * pattern, opens an output file beside it and calls solve. solve reads the case count, then for
 * each case calls readCase and solveCase and writes the result as the next numbered case, and
 * finally disposes the writer. setInput and setOutput must both be called before solve; tests
 * inject string-backed streams instead of calling run.
 */
package stm.codejam;

import java.io.File;
import java.io.IOException;

import stm.codejam.util.InputReader;
import stm.codejam.util.SolutionWriter;
import stm.codejam.util.Util;

/**
 * Base class to solve a CodeJam problem.
 */
public abstract class CodeJamSolver<S extends Solution> {

    private String pattern;
    private InputReader reader;
    private SolutionWriter writer;

    private S solution;

    public CodeJamSolver(String pattern) {
        super();
        this.pattern = pattern;
    }

    public String getPattern() {
        return pattern;
    }

    public void run() throws IOException {
        InputReader reader = new InputReader();
        Util.FileInfo inputInfo = Util.findInput(this.getClass().getPackage().getName(), getPattern());
        if (inputInfo.reader == null) {
            throw new RuntimeException("no input file");
        }
        reader.setInput(inputInfo.reader);
        this.setInput(reader);
		// The output goes beside the input with ".in" replaced by ".out", so A-small-0.in yields
		// A-small-0.out.
		File outFile = new File(inputInfo.pathName, inputInfo.fileName.replace(".in", ".out"));
		this.setOutput(new SolutionWriter(outFile));
        System.out.println("trying to solve " + inputInfo.pathName + " " + inputInfo.fileName);
        long time = System.currentTimeMillis();
        this.solve();
        reader.dispose();
        System.out.println("written to " + outFile);
        System.out.println("done in " + (System.currentTimeMillis() - time) + "ms");
    }

    public InputReader getReader() {
        return reader;
    }

    public SolutionWriter getWriter() {
        return writer;
    }

    public void solve() throws IOException {
        // The count line is consumed only on the first call; later calls see a nonzero line number
        // and return the stored count.
        for (int testCase = 0; testCase < reader.getNTestCases(); testCase++) {
            readCase();
            solution = solveCase();
            writeSolution();
        }
        writer.dispose();
    }

    protected abstract void readCase() throws IOException;

    protected abstract S solveCase();
    
    private void writeSolution() throws IOException {
        writer.writeCase(solution);
    }

    public void setInput(InputReader reader) {
        this.reader = reader;
    }


    public void setOutput(SolutionWriter writer) {
        this.writer = writer;
    }
}

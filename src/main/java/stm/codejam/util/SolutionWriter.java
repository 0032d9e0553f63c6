package stm.codejam.util;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

import stm.codejam.Solution;

/**
 * Writer for solutions.
 */
public class SolutionWriter {

    private Writer writer;

    private int caseNumber;

    private boolean disposed;

    /**
     * Creates an instance for writing to the given file.
     * 
     * @param file the file
     * @throws IOException
     */
    public SolutionWriter(File file) throws IOException {
        // Buffered output reaches the file only when dispose closes the writer.
        this.writer = new BufferedWriter(new FileWriter(file));
    }

    public SolutionWriter() {

    }

    /**
     * Disposes the Writer.
     * 
     * @throws IOException
     */
    public void dispose() throws IOException {
        if (writer != null) {
            writer.close();
        }
        this.disposed = true;
    }

    /**
     * Clears (deletes) the given file if it exists.
     * 
     * @param path
     */
    public void clearFile(String path) {
        // clear the file first
        File file = new File(path);
        // Deletes only files that exist and are writable; other paths are left as they are.
        if (file.exists() && file.canWrite()) {
            file.delete();
        }
    }

    /**
     * Numbers cases from 1 in call order, so one writer must receive every case of a run exactly
     * once and in order.
     */
    public void writeCase(Solution solution) throws IOException {
        init();
        this.caseNumber++;
        writer.write("Case #" + this.caseNumber + ": ");
        writer.write(solution.toString());
        writer.write("\n");
    }

    /**
     * A writer set through setOutput after dispose still stays unusable, because the disposed flag
     * is never reset.
     */
    protected void init() {
        if (disposed) {
            throw new IllegalStateException("writer was disposed");
        }
    }

    public void setOutput(Writer writer) {
        this.writer = writer;
    }

}

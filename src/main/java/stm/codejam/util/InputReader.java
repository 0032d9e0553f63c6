/*
 * Reads Code Jam style text input: the first line holds the number of test cases, and later lines
 * hold single numbers or whitespace-separated lists. Every read goes through init, which rejects a
 * missing or disposed stream and consumes the count line if nothing has been read yet, so
 * whichever read comes first still skips that line. The Reader is wrapped lazily in a
 * LineNumberReader whose line count drives that check; setInput drops the wrapper so a new stream
 * starts fresh, and dispose closes the stream for good.
 */
package stm.codejam.util;

import java.io.IOException;
import java.io.LineNumberReader;
import java.io.Reader;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * InputReader for CodeJam problems. Assumes a particular format.
 */
public class InputReader {

    /** The reader */
    private Reader reader;

    /** the linenumber reader */
    private LineNumberReader lnReader;

    /** @see #dispose() */
    private boolean disposed;

    /** Number of test cases */
    private int numTestCases;
    
    /**
     * Gets the reader.
     * 
     * @return reader
     */
    public Reader getReader() {
        return reader;
    }

    /**
     * Gets the LineNumberReader.
     * 
     * @return lnReader
     */
    public LineNumberReader getLineNumberReader() {
        // Created on first use and then kept, so all reads share one buffer and one line count;
        // returns null while no stream is set.
        if (lnReader == null) {
            if (reader == null) {
                return null;
            }
            lnReader = new LineNumberReader(reader);
        }
        return this.lnReader;
    }

    /**
     * Gets the current line number.
     * @return the current line number
     */
    public int getLineNumber() {
        if (reader == null) {
            throw new IllegalStateException("no stream");
        }
        return getLineNumberReader().getLineNumber();
    }

    /**
     * Closes the reader associated with this instance.
     * 
     * Afterwards, reading from this instance will throw an Exception.
     * 
     * @throws IOException
     */
    public void dispose() throws IOException {
        // The flag blocks later reads through init; getLineNumber and the reader getters still
        // answer.
        if (reader != null) {
            reader.close();
        }
        this.disposed = true;
    }

    /**
     * Can be called on every loop iteration; only the first call before any read consumes a line.
     */
    public int getNTestCases() throws IOException {
        init();
        return numTestCases;
    }

    protected void init() throws IOException {
        if (reader == null) {
            throw new IllegalStateException("no stream");
        }
        if (disposed) {
            throw new IllegalStateException("reader disposed");
        }
        LineNumberReader inputReader = this.getLineNumberReader();
        // read number of test cases
        if (this.getLineNumber() == 0) {
            String line = inputReader.readLine();
            numTestCases = Integer.parseInt(line);
        }
    }

    public String readLine() throws IOException {
        init();
        return this.getLineNumberReader().readLine();
    }

    public int readInteger() throws IOException {
        init();
        // The whole line is parsed, so it must hold exactly one int with no padding.
        String line = this.getLineNumberReader().readLine();
        return Integer.parseInt(line);
    }

    public double readDouble() throws IOException {
        init();
        String line = this.getLineNumberReader().readLine();
        return Double.parseDouble(line);
    }

    public List<Integer> readCheckedIntegerArray() throws IOException {
        return readArray(true, INTEGER_FILTER);
    }

    public List<Integer> readIntegerArray() throws IOException {
        return readArray(false, INTEGER_FILTER);
    }

    public List<Long> readLongArray() throws IOException {
        return readArray(false, LONG_FILTER);
    }
    
    public List<Long> readCheckedLongArray() throws IOException {
        return readArray(true, LONG_FILTER);
    }
    
    public List<BigInteger> readCheckedBigIntegerArray() throws IOException {
        return readArray(true, BIG_INTEGER_FILTER);
    }

    public List<BigInteger> readBigIntegerArray() throws IOException {
        return readArray(false, BIG_INTEGER_FILTER);
    }
    
    public List<String> readStringArray() throws IOException {
        return readArray(false, STRING_FILTER);
    }

    public List<String> readCheckedStringArray() throws IOException {
        return readArray(true, STRING_FILTER);
    }

    public List<Double> readDoubleArray() throws IOException {
        return readArray(false, DOUBLE_FILTER);
    }

    public List<Double> readCheckedDoubleArray() throws IOException {
        return readArray(true, DOUBLE_FILTER);
    }

    private static final Filter<Integer> INTEGER_FILTER = new Filter<Integer>() {
        @Override
        public Integer filter(String token) {
            // Throws NumberFormatException for tokens outside the int range; the long and
            // BigInteger filters accept larger values.
            return Integer.parseInt(token);
        }
    };

    private static final Filter<BigInteger> BIG_INTEGER_FILTER = new Filter<BigInteger>() {
        @Override
        public BigInteger filter(String token) {
            return new BigInteger(token);
        }
    };

    private static final Filter<Long> LONG_FILTER = new Filter<Long>() {
        @Override
        public Long filter(String token) {
            return Long.parseLong(token);
        }
    };

    private static final Filter<String> STRING_FILTER = new Filter<String>() {
        @Override
        public String filter(String token) {
            return token;
        }
    };

    private static final Filter<Double> DOUBLE_FILTER = new Filter<Double>() {
        @Override
        public Double filter(String token) {
            return Double.parseDouble(token);
        }
    };

    public <T> List<T> readArray(boolean checked, Filter<T> tokenFilter) throws IOException {
        init();
        // read all elements and put them into a list
        ArrayList<T> result;
        if (checked) {
            // The size line only sets the initial capacity; the result holds however many tokens
            // the next line has, e.g. "3\n5 75 25" gives three elements.
            int size = this.readInteger();
            result = new ArrayList<T>(size);
        } else {
            result = new ArrayList<T>();
        }
        String line = this.getLineNumberReader().readLine();
        // Tokens are split on whitespace; an empty line gives an empty list.
        StringTokenizer tokenizer = new StringTokenizer(line);
        while (tokenizer.hasMoreTokens()) {
            String token = tokenizer.nextToken();
            result.add(tokenFilter.filter(token));
        }
        return result;
    }

    /**
     * Filters a token.
     */
    public interface Filter<T> {
        /**
         * Converts one whitespace-free token to a value; readArray applies it to each token in
         * order.
         */
        T filter(String token);
    }

    public void setInput(Reader reader) {
        this.reader = reader;
        // Without this reset the cached wrapper would keep reading the previous stream.
        lnReader = null;
    }


}

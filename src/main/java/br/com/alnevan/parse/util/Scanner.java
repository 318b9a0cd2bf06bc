package br.com.alnevan.parse.util;

import java.io.InputStream;

/**
 * The token reader of the TXT parsers: the behaviour of java.util.Scanner (empty fields between
 * delimiters come back as "", running out throws NoSuchElementException).
 */
public final class Scanner {

    /**
     * Every call is passed to this instance unchanged.
     */
    private final java.util.Scanner scanner;

    public Scanner(String source) {
        scanner = new java.util.Scanner(source);
    }

    public Scanner(InputStream source) {
        scanner = new java.util.Scanner(source);
    }

    public Scanner useDelimiter(String pattern) {
        scanner.useDelimiter(pattern);
        return this;
    }

    public boolean hasNext() {
        return scanner.hasNext();
    }

    /**
     * Throws NoSuchElementException when no token is left, so callers check hasNext first.
     */
    public String next() {
        return scanner.next();
    }

    public boolean hasNextLine() {
        return scanner.hasNextLine();
    }

    public String nextLine() {
        return scanner.nextLine();
    }

    /**
     * Also closes the wrapped source when it is Closeable, as an InputStream is.
     */
    public void close() {
        scanner.close();
    }
}

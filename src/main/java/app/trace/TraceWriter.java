package app.trace;

/**
 * Where a stack trace is written: app.data.ConsoleSink writes it to a PrintStream, printing
 * template exceptions in their own standard format.
 */
public interface TraceWriter {
    void printStackTrace(Throwable th);

    void newLine();

    void print(String str);

    void println(String str);
}

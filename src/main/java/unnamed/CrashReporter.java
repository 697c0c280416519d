/*
 * Uncaught-exception handler that reports a one-line root-cause trace through StatisticsManager,
 * then sends exit and releases it, and only after that passes the crash to the previous handler so
 * normal crash handling still follows.
 */
package unnamed;

public class CrashReporter implements Thread.UncaughtExceptionHandler {
    private StatisticsManager reporter;
    private Thread.UncaughtExceptionHandler defaultHandler;
    private StackTraceFormatter formatter;

    public CrashReporter(StatisticsManager reporter, Thread.UncaughtExceptionHandler defaultHandler) {
        this.reporter = reporter;
        this.defaultHandler = defaultHandler;
        formatter = new StackTraceFormatter();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        String stringTrace = "UncaughtException";
        if (formatter != null) {
            // The thread name becomes the trailing {tag} of the trace.
            String tag = thread != null ? thread.getName() : null;
            stringTrace = formatter.formatException(tag, throwable);
        }
        reporter.reportCrash(stringTrace);
        reporter.sendExit();
        reporter.release();
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, throwable);
        }
    }
}

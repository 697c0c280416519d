/*
 * Formats a throwable as a single line: the simple class name of its deepest cause, each frame of
 * that cause as " at Class.method(File:line)", then the optional tag in braces.
 */
package unnamed;

public class StackTraceFormatter {
    public String formatException(String tag, Throwable e) {
        return buildTrace(rootCause(e), rootCause(e).getStackTrace(), tag);
    }

    private String buildTrace(Throwable t, StackTraceElement[] stack, String tag) {
        StringBuilder builder = new StringBuilder();
        builder.append(t.getClass().getSimpleName());
        for (StackTraceElement element : stack) {
            if (element != null) {
                builder.append(String.format(" at %s.%s(%s:%s)",
                        element.getClassName(),
                        element.getMethodName(),
                        element.getFileName(),
                        element.getLineNumber()));
            }
        }
        if (tag != null) {
            builder.append(String.format(" {%s}", tag));
        }
        return builder.toString();
    }

    /**
     * Follows getCause until it is null, e.g. a RuntimeException wrapping an IOException yields
     * the IOException.
     */
    private Throwable rootCause(Throwable t) {
        Throwable cause;
        while ((cause = t.getCause()) != null) {
            t = cause;
        }
        return t;
    }
}

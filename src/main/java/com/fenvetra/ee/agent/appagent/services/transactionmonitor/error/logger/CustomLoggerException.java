package com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.logger;

/**
 * An exception reported by a native agent (PHP, Python, Node.js) or a custom logger: it carries the
 * class name and message of the exception as the agent saw it, the cause chain, the stack trace the
 * agent sent (set with setStackTrace) and how often the agent saw it.
 */
public class CustomLoggerException extends Throwable {

    private final String className;
    private final int count;

    public CustomLoggerException(String className, CustomLoggerException cause, String message, int count) {
        super(message, cause);
        this.className = className;
        this.count = count;
    }

    public String getClassName() {
        return className;
    }

    public int getCount() {
        return count;
    }

    /** An exception has no log level of its own; it is reported at none (0). */
    public int getErrorLevel() {
        return 0;
    }

    /** The class name and message, as Throwable.toString gives them for a Java exception. */
    public String getDescription() {
        String message = getMessage();
        return (message != null) ? className + ": " + message : className;
    }

    @Override
    public String toString() {
        return getDescription();
    }
}

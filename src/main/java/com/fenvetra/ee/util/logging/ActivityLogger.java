package com.fenvetra.ee.util.logging;

/**
 * The log the agent's components write their activity to, whatever logging system stands behind it.
 */
public interface ActivityLogger {

    void trace(String message);

    void trace(String message, Throwable t);

    void debug(String message);

    void debug(String message, Throwable t);

    void info(String message);

    void info(String message, Throwable t);

    void warn(String message);

    void warn(String message, Throwable t);

    void error(String message);

    void error(String message, Throwable t);

    void fatal(String message);

    void fatal(String message, Throwable t);

    boolean isTraceEnabled();

    boolean isDebugEnabled();

    boolean isInfoEnabled();
}

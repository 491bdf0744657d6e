package com.fenvetra.runtime.util;

import com.fenvetra.ee.util.logging.ActivityLogger;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * An {@link ActivityLogger} that writes to a java.util.logging logger.
 */
public class JdkActivityLogger implements ActivityLogger {

    private final Logger logger;

    public JdkActivityLogger(Logger logger) {
        this.logger = logger;
    }

    public void trace(String message) {
        logger.log(Level.FINEST, message);
    }

    public void trace(String message, Throwable t) {
        logger.log(Level.FINEST, message, t);
    }

    public void debug(String message) {
        logger.log(Level.FINE, message);
    }

    public void debug(String message, Throwable t) {
        logger.log(Level.FINE, message, t);
    }

    public void info(String message) {
        logger.log(Level.INFO, message);
    }

    public void info(String message, Throwable t) {
        logger.log(Level.INFO, message, t);
    }

    public void warn(String message) {
        logger.log(Level.WARNING, message);
    }

    public void warn(String message, Throwable t) {
        logger.log(Level.WARNING, message, t);
    }

    public void error(String message) {
        logger.log(Level.SEVERE, message);
    }

    public void error(String message, Throwable t) {
        logger.log(Level.SEVERE, message, t);
    }

    public void fatal(String message) {
        logger.log(Level.SEVERE, message);
    }

    public void fatal(String message, Throwable t) {
        logger.log(Level.SEVERE, message, t);
    }

    public boolean isTraceEnabled() {
        return logger.isLoggable(Level.FINEST);
    }

    public boolean isDebugEnabled() {
        return logger.isLoggable(Level.FINE);
    }

    public boolean isInfoEnabled() {
        return logger.isLoggable(Level.INFO);
    }
}

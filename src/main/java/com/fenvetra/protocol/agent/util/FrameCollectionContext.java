package com.fenvetra.protocol.agent.util;

import com.fenvetra.ee.util.logging.ActivityLogger;
import org.apache.log4j.Logger;

/**
 * An {@link ActivityLogger} that writes to a log4j {@link Logger}.
 */
public class FrameCollectionContext implements ActivityLogger {

    private final Logger logger;

    public FrameCollectionContext(Logger logger) {
        this.logger = logger;
    }

    public Logger getLogger() {
        return logger;
    }

    public boolean isDebugEnabled() {
        return logger.isDebugEnabled();
    }

    public boolean isTraceEnabled() {
        return logger.isTraceEnabled();
    }

    public boolean isInfoEnabled() {
        return logger.isInfoEnabled();
    }

    public void trace(String message) {
        logger.trace(message);
    }

    public void trace(String message, Throwable t) {
        logger.trace(message, t);
    }

    public void debug(String message) {
        logger.debug(message);
    }

    public void debug(String message, Throwable t) {
        logger.debug(message, t);
    }

    public void info(String message) {
        logger.info(message);
    }

    public void info(String message, Throwable t) {
        logger.info(message, t);
    }

    public void warn(String message) {
        logger.warn(message);
    }

    public void warn(String message, Throwable t) {
        logger.warn(message, t);
    }

    public void error(String message) {
        logger.error(message);
    }

    public void error(String message, Throwable t) {
        logger.error(message, t);
    }

    public void fatal(String message) {
        logger.fatal(message);
    }

    public void fatal(String message, Throwable t) {
        logger.fatal(message, t);
    }
}

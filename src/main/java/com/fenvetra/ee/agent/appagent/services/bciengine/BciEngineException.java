package com.fenvetra.ee.agent.appagent.services.bciengine;

import org.apache.log4j.Logger;

/**
 * A failure of the bytecode engine to apply bindings.
 */
public class BciEngineException extends Exception {

    public BciEngineException(String message) {
        super(message);
    }

    public BciEngineException(String message, Throwable cause) {
        super(message, cause);
    }

    /** Logs this failure as a warning, with the caller's context in front. */
    public void log(Logger logger, String context) {
        logger.warn(context + this.getMessage(), this.getCause() != null ? this.getCause() : this);
    }
}

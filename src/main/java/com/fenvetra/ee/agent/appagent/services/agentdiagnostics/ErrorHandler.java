package com.fenvetra.ee.agent.appagent.services.agentdiagnostics;

import org.apache.log4j.Level;

/**
 * Takes the errors that the agent's loggers would log, so that errors repeated from a failing
 * interceptor or rule can be tracked and kept from flooding the log.
 */
public interface ErrorHandler {

    /**
     * Logs the message unless the error is one to suppress; never throws.
     */
    void safeHandleError(Object msg, Throwable t, Level level);

    /**
     * @return whether an error was handled on this thread already
     */
    boolean safeIsHandleErrorAlreadyCalled();
}

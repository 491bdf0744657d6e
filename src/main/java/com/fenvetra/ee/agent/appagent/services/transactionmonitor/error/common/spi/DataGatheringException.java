package com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.common.spi;

/**
 * A value that a data gatherer could not read from a method's parameters or return value.
 */
public class DataGatheringException extends RuntimeException {
    public DataGatheringException(String message) {
        super(message);
    }
}

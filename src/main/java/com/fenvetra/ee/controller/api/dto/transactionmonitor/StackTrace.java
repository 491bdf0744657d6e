package com.fenvetra.ee.controller.api.dto.transactionmonitor;

/**
 * A stack trace of an error report, under the id that the error's occurrences refer to.
 */
public class StackTrace {

    private long id;

    private String stackTrace;

    public StackTrace(long id, String stackTrace) {
        this.id = id;
        this.stackTrace = stackTrace;
    }

    public long getId() {
        return id;
    }

    public String getStackTrace() {
        return stackTrace;
    }
}

package com.fenvetra.ee.controller.api.dto.jmx;

/**
 * The outcome of an MBean operation invoked for the controller: whether it failed, and its result or error text.
 */
public class MBeanOperationResult {

    private boolean error;

    private String result;

    public MBeanOperationResult(boolean error, String result) {
        this.error = error;
        this.result = result;
    }

    public boolean isError() {
        return error;
    }

    public String getResult() {
        return result;
    }
}

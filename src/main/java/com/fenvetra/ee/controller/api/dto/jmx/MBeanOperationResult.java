package com.fenvetra.ee.controller.api.dto.jmx;

import com.fenvetra.ee.controller.api.dto.transientoperations.ITransientOperationResult;

/**
 * The outcome of an MBean operation invoked for the controller: whether it failed, and its result or error text.
 */
public class MBeanOperationResult implements ITransientOperationResult {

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

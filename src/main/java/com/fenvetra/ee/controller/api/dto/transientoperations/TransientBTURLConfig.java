package com.fenvetra.ee.controller.api.dto.transientoperations;

public class TransientBTURLConfig implements ITransientOperationParameters {

    private String transientSessionId;

    private String transientSessionOpId;

    public String getTransientSessionId() {
        return transientSessionId;
    }

    public String getTransientSessionOpId() {
        return transientSessionOpId;
    }
}

package com.fenvetra.ee.controller.api.dto.transientoperations;

public class ClassMethodBrowserConfig implements ITransientOperationParameters {

    private String targetClassName;

    private String transientSessionId;

    private String transientSessionOpId;

    public String getTargetClassName() {
        return targetClassName;
    }

    public String getTransientSessionId() {
        return transientSessionId;
    }

    public String getTransientSessionOpId() {
        return transientSessionOpId;
    }
}

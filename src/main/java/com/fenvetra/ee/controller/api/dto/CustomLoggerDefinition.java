package com.fenvetra.ee.controller.api.dto;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.POJOMethodDefinition;

public class CustomLoggerDefinition {

    private POJOMethodDefinition definition;

    private int methodParamExceptionIndex;

    private boolean disable;

    public POJOMethodDefinition getDefinition() {
        return definition;
    }

    public int getMethodParamExceptionIndex() {
        return methodParamExceptionIndex;
    }

    public boolean isDisable() {
        return disable;
    }
}

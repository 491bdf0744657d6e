package com.fenvetra.ee.controller.api.dto;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.POJOMethodDefinition;

public class AsyncTransactionConfig {

    private long id;

    private AsyncTransactionConfigType configType;

    private POJOMethodDefinition methodDefinition;

    public long getId() {
        return id;
    }

    public AsyncTransactionConfigType getConfigType() {
        return configType;
    }

    public POJOMethodDefinition getMethodDefinition() {
        return methodDefinition;
    }

    /**
     * @return a copy of this configuration that can be changed without touching this one
     */
    public AsyncTransactionConfig deepCopy() {
        AsyncTransactionConfig copy = new AsyncTransactionConfig();
        copy.id = id;
        copy.configType = configType;
        copy.methodDefinition = methodDefinition;
        return copy;
    }
}

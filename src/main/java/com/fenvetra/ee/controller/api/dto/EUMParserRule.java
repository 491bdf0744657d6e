package com.fenvetra.ee.controller.api.dto;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.POJOMethodDefinition;

public class EUMParserRule {

    private String headerPrefix;

    private String invokeClassName;

    private String invokeMethodName;

    private POJOMethodDefinition methodDefinition;

    private int paramIndexes;

    private String writeMethodName;

    private String[] writeMethodParams;

    public String getHeaderPrefix() {
        return headerPrefix;
    }

    public String getInvokeClassName() {
        return invokeClassName;
    }

    public String getInvokeMethodName() {
        return invokeMethodName;
    }

    public POJOMethodDefinition getMethodDefinition() {
        return methodDefinition;
    }

    public int getParamIndexes() {
        return paramIndexes;
    }

    public String getWriteMethodName() {
        return writeMethodName;
    }

    public String[] getWriteMethodParams() {
        return writeMethodParams;
    }
}

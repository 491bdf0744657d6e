package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

/**
 * The rule of a custom correlation match point: the payload class it expects (its name), whether
 * the correlation value names the transaction, and where the value sits on the payload: a method
 * (with the type and value of its one parameter, if it takes one, and the type of the value it
 * sets) or a field.
 */
public class MatchPointConfig {

    private String name;
    private boolean nameTransaction;
    private String methodName;
    private Class<?> paramType;
    private String paramValue;
    private Class<?> valueType;
    private String fieldName;

    public String getName() {
        return name;
    }

    public boolean shouldNameTransaction() {
        return nameTransaction;
    }

    public String getMethodName() {
        return methodName;
    }

    public Class<?> getParamType() {
        return paramType;
    }

    public String getParamValue() {
        return paramValue;
    }

    public Class<?> getValueType() {
        return valueType;
    }

    public String getFieldName() {
        return fieldName;
    }
}

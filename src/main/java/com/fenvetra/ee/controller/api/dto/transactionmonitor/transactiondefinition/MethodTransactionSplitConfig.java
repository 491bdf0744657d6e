package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition;

public class MethodTransactionSplitConfig {

    private int argumentIndex;

    private int argumentLength;

    private String className;

    private String methodName;

    private String recursiveGetter;

    private boolean returnType;

    public int getArgumentIndex() {
        return argumentIndex;
    }

    public int getArgumentLength() {
        return argumentLength;
    }

    public String getClassName() {
        return className;
    }

    public String getMethodName() {
        return methodName;
    }

    public String getRecursiveGetter() {
        return recursiveGetter;
    }

    public boolean isReturnType() {
        return returnType;
    }
}

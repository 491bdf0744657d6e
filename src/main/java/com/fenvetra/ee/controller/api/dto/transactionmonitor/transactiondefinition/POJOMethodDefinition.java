package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.pojo.POJOMatchType;

public class POJOMethodDefinition {

    private String className;

    private MethodInvocationDataMatchCondition[] matchConditions;

    private POJOMatchType matchType;

    private String methodName;

    private String[] methodParameterTypes;

    private boolean matchNoArgsOnly;

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public MethodInvocationDataMatchCondition[] getMatchConditions() {
        return matchConditions;
    }

    public void setMatchConditions(MethodInvocationDataMatchCondition[] matchConditions) {
        this.matchConditions = matchConditions;
    }

    public POJOMatchType getMatchType() {
        return matchType;
    }

    public String getMethodName() {
        return methodName;
    }

    public String[] getMethodParameterTypes() {
        return methodParameterTypes;
    }

    public void setMethodParameterTypes(String[] methodParameterTypes) {
        this.methodParameterTypes = methodParameterTypes;
    }

    public boolean isMatchNoArgsOnly() {
        return matchNoArgsOnly;
    }
}

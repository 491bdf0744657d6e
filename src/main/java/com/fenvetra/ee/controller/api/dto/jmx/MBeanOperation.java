package com.fenvetra.ee.controller.api.dto.jmx;

public class MBeanOperation {

    private MBeanOperationParameter[] parameters;

    private String returnType;

    public void setParameters(MBeanOperationParameter[] parameters) {
        this.parameters = parameters;
    }

    public void setReturnType(String returnType) {
        this.returnType = returnType;
    }
}

package com.fenvetra.ee.controller.api.dto.jmx;

public class MBeanOperation {

    private String name;

    private String description;

    private MBeanOperationParameter[] parameters;

    private String returnType;

    public MBeanOperation(String name, String description) {
        this.name = name;
        this.description = description;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public void setParameters(MBeanOperationParameter[] parameters) {
        this.parameters = parameters;
    }

    public void setReturnType(String returnType) {
        this.returnType = returnType;
    }
}

package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition;

public class ObjectDataTransformer {

    private String fieldName;

    private String[] objectStateGetterMethods;

    private String transformerType;

    private String userDefinedName;

    public String getFieldName() {
        return fieldName;
    }

    public String[] getObjectStateGetterMethods() {
        return objectStateGetterMethods;
    }

    public String getTransformerType() {
        return transformerType;
    }

    public String getUserDefinedName() {
        return userDefinedName;
    }
}

package com.fenvetra.ee.controller.api.dto;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.POJOMethodDefinition;

public class POJOObjectConfiguration {

    private ClassFieldDefinition classField;

    private String identifyingName;

    private POJOMethodDefinition pojoMethod;

    private boolean constructor;

    private boolean method;

    private boolean staticField;

    public ClassFieldDefinition getClassField() {
        return classField;
    }

    public String getIdentifyingName() {
        return identifyingName;
    }

    public POJOMethodDefinition getPojoMethod() {
        return pojoMethod;
    }

    public boolean isConstructor() {
        return constructor;
    }

    public boolean isMethod() {
        return method;
    }

    public boolean isStaticField() {
        return staticField;
    }
}

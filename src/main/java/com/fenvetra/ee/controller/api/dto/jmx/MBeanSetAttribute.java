package com.fenvetra.ee.controller.api.dto.jmx;

public class MBeanSetAttribute {

    private String attributeName;

    private String objectName;

    private String value;

    public String getAttributeName() {
        return attributeName;
    }

    public String getObjectName() {
        return objectName;
    }

    public String getValue() {
        return value;
    }
}

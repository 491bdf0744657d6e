package com.fenvetra.ee.controller.api.dto.jmx;

import com.fenvetra.ee.controller.api.dto.transientoperations.ITransientOperationResult;

public class MBean implements ITransientOperationResult {

    private String objectName;

    private MBeanAttribute[] attributes;

    private boolean attributesPresent;

    private MBeanOperation[] operations;

    public String getObjectName() {
        return objectName;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    public void setAttributes(MBeanAttribute[] attributes) {
        this.attributes = attributes;
    }

    public void setAttributesPresent(boolean attributesPresent) {
        this.attributesPresent = attributesPresent;
    }

    public void setOperations(MBeanOperation[] operations) {
        this.operations = operations;
    }
}

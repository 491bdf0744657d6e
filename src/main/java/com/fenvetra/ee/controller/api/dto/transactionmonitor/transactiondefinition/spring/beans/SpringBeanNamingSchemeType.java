package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.spring.beans;

public enum SpringBeanNamingSchemeType {
    BEAN_ID,
    SIMPLE_CLASS_NAME,
    BUSINESS_INTERFACE_NAME,
    BEAN_ID_AND_METHOD_NAME,
    BEAN_METHOD_NAME,
    FULLY_QUALIFIED_CLASS_NAME;
}

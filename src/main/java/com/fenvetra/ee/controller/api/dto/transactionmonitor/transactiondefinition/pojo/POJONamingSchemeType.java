package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.pojo;

/**
 * How a POJO business transaction is named: by the full or the simple name of its class.
 */
public enum POJONamingSchemeType {
    FULLY_QUALIFIED_CLASS_NAME,
    SIMPLE_CLASS_NAME;
}

package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.pojo;

public enum POJOMatchType {
    MATCHES_CLASS,
    IMPLEMENTS_INTERFACE,
    HAS_CLASS_ANNOTATION,
    INHERITS_FROM_CLASS;
}

package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition;

public enum StringMatchType {
    EQUALS,
    CONTAINS,
    STARTSWITH,
    INLIST,
    ENDSWITH,
    REGEX,
    NOT_EMPTY;
}

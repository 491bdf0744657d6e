package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.http.servlet;

/**
 * How a request parameter, header or cookie is matched: by its presence, its absence or its value.
 */
public enum ParameterMatchType {
    CHECK_FOR_EXISTENCE,
    CHECK_FOR_NON_EXISTENCE,
    COMPARE_VALUE;
}

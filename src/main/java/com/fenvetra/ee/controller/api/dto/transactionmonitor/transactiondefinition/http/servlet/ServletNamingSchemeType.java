package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.http.servlet;

public enum ServletNamingSchemeType {
    FULLY_QUALIFIED_CLASS_NAME,
    SERVLET_NAME,
    COOKIE_VALUE,
    PARAMETER_VALUE,
    URI,
    SIMPLE_CLASS_NAME;
}

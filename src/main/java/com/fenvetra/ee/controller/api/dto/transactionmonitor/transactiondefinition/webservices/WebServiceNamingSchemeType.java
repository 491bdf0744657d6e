package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.webservices;

public enum WebServiceNamingSchemeType {
    OPERATION_NAME,
    SERVICE_NAME_AND_PORT_NAME,
    SERVICE_NAME,
    SERVICE_PORT_AND_OPERATION_NAME,
    PORT_NAME_AND_OPERATION_NAME_SCHEME,
    PORT_NAME,
    SERVICE_NAME_AND_OPERATION_NAME,
    SERVICE_URL_NAME;
}

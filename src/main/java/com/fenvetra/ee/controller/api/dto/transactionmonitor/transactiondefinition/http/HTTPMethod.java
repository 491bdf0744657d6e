package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.http;

public enum HTTPMethod {
    GET,
    PUT,
    POST,
    DELETE;
}

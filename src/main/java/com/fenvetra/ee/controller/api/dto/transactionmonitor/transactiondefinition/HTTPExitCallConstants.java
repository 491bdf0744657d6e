package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition;

/**
 * The properties that identify the backend of a HTTP exit call.
 */
public enum HTTPExitCallConstants {
    HOST,
    PORT,
    URI,
    QUERY_STRING;
}

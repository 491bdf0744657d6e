package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition;

/**
 * The properties that identify the backend of a JDBC exit call.
 */
public enum JDBCExitCallConstants {
    HOST,
    PORT,
    SCHEMA,
    URL,
    VENDOR,
    MAJOR_VERSION;
}

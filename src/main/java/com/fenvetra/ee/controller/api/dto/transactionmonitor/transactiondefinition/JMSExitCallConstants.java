package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition;

/**
 * The properties that identify the backend of a JMS exit call.
 */
public enum JMSExitCallConstants {
    DESTINATION_NAME,
    DESTINATION_TYPE,
    HOST,
    PORT,
    VENDOR,
    MAJOR_VERSION;
}

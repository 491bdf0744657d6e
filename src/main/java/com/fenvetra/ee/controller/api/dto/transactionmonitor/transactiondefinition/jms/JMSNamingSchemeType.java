package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.jms;

public enum JMSNamingSchemeType {
    CORRELATION_ID,
    DESTINATION_NAME,
    MAP_MESSAGE_PROPERTY,
    MESSAGE_PROPERTY;
}

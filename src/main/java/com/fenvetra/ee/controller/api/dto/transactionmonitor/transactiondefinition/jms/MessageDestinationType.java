package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.jms;

public enum MessageDestinationType {
    UNKNOWN,
    QUEUE,
    TOPIC;
}

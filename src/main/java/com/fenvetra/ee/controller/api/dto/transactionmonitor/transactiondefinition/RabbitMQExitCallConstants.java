package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition;

public enum RabbitMQExitCallConstants {
    HOST,
    PORT,
    ROUTING_KEY,
    EXCHANGE;
}

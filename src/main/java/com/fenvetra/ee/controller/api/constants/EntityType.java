package com.fenvetra.ee.controller.api.constants;

public enum EntityType {
    APPLICATION_COMPONENT_NODE,
    JMX_CONFIG,
    APPLICATION,
    BUSINESS_TRANSACTION,
    SERVICE_END_POINT,
    ERROR,
    RULE,
    BACKEND;
}

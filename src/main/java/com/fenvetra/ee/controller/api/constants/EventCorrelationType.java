package com.fenvetra.ee.controller.api.constants;

public enum EventCorrelationType {
    ACTION_EXECUTION_GUID,
    OPERATION_ID,
    NODE_ID,
    PARENT_EVENT_ID,
    PARENT_RSD_ID,
    INCIDENT_ID;
}

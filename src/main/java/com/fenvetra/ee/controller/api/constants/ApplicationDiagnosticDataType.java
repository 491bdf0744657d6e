package com.fenvetra.ee.controller.api.constants;

public enum ApplicationDiagnosticDataType {
    ERROR,
    THREAD_TASK,
    SERVICE_ENDPOINT,
    STACK_TRACE,
    TRACKED_OBJECT,
    MEMORY,
    COLLECTIONS;
}

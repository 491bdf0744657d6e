package com.fenvetra.ee.controller.api.constants;

public enum NotificationSeverity {
    WARN,
    INFO,
    ERROR;
}

package com.fenvetra.ee.controller.api.dto.transactionmonitor;

public enum RequestUserExperience {
    STALL,
    ERROR,
    NORMAL,
    VERY_SLOW,
    SLOW;
}

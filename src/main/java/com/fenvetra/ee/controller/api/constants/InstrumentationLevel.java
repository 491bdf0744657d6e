package com.fenvetra.ee.controller.api.constants;

/**
 * How much an application is instrumented: fully while it is developed, with limits in production.
 */
public enum InstrumentationLevel {
    PRODUCTION,
    DEVELOPMENT;
}

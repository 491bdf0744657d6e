package com.fenvetra.ee.controller.api.dto;

/**
 * How an asynchronous transaction configuration marks the work it covers.
 */
public enum AsyncTransactionConfigType {
    CLASS_METHOD_DEMARCATION;
}

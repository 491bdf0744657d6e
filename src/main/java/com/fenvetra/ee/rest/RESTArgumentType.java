package com.fenvetra.ee.rest;

/**
 * The type the values of a request's arguments are read as.
 */
public enum RESTArgumentType {
    STRING
}

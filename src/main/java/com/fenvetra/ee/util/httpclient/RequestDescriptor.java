package com.fenvetra.ee.util.httpclient;

/**
 * Describes an HTTP request in log messages.
 */
public interface RequestDescriptor {

    String getDescription();
}

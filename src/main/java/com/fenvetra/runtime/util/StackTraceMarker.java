package com.fenvetra.runtime.util;

/**
 * Captures the stack of the thread that makes it; it is never thrown.
 */
public class StackTraceMarker extends Throwable {

    private static final long serialVersionUID = 1L;
}

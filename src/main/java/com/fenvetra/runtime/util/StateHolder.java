package com.fenvetra.runtime.util;

/**
 * Holds state that belongs to a call or a thread.
 */
public interface StateHolder {
}

package com.fenvetra.runtime.util;

/**
 * The base of the agent's per-thread and per-transaction state objects.
 */
public abstract class ObservableBase {
}

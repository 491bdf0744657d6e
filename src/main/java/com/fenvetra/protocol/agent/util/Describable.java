package com.fenvetra.protocol.agent.util;

/**
 * An object that describes itself in its {@link #toString()}, so that {@link ObjectRegistry} can list it.
 */
public interface Describable {

    String toString();
}

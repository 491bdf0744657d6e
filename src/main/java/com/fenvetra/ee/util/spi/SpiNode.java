package com.fenvetra.ee.util.spi;

/**
 * The state of a node as its service provider reports it.
 */
public interface SpiNode {

    boolean isShutdown();

    boolean isUnavailable();

    /** @return true if a problem of this node is not to be logged as a warning */
    boolean isWarningSuppressed();

    String getStatusMessage();
}

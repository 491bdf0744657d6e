package com.fenvetra.ee.agent.appagent.kernel.spi;

/**
 * The metric channel to the controller as the kernel turns it on and off.
 */
public interface MetricsLifecycle {

    /** Drops what was collected while reporting was off and registers the metrics anew. */
    void refresh();

    /** Sends what has been collected. */
    void flush();
}

package com.fenvetra.ee.agent.appagent.kernel.spi;

/**
 * Whether the agent may report its data to the controller yet.
 */
public interface ReportingStatus {

    boolean isReadyToReport();
}

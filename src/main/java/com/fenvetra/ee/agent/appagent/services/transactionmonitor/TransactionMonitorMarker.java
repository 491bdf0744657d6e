package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

/**
 * Marker interface.
 */
interface TransactionMonitorMarker {
}

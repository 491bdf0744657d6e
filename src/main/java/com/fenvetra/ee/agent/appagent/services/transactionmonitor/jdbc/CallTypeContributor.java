package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jdbc;

/**
 * Registers the call types of the JDBC classes (connections, data sources) with the snapshot service, so that their
 * calls appear with the right type in snapshots.
 */
public interface CallTypeContributor {

    void registerJdbcCallTypes();
}

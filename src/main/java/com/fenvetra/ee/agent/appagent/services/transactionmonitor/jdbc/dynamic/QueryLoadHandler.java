package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jdbc.dynamic;

/**
 * Hands the driver's prepared statement classes that the query interceptor meets to the monitor.
 */
class QueryLoadHandler implements PageLoadListener {
    private final DynamicJdbcMonitor monitor;

    QueryLoadHandler(DynamicJdbcMonitor monitor) {
        this.monitor = monitor;
    }

    public void onPage(String query) {
        monitor.invalidateQuery(query);
    }
}

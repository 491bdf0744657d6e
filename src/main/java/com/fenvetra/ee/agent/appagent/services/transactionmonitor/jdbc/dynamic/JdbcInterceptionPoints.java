package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jdbc.dynamic;

/**
 * The methods of the driver's statement classes that DynamicJdbcMonitor binds its interceptors
 * to, as comma-separated lists.
 */
final class JdbcInterceptionPoints {
    // the statement methods (hidden)
    static final String PAGE_METHODS = "";
    // the prepared statement methods (hidden)
    static final String QUERY_METHODS = "";

    private JdbcInterceptionPoints() {
    }
}

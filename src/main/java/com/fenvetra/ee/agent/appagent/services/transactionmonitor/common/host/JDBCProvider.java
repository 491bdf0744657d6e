package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.host;

/**
 * The JDBC drivers the agent tells apart by their connection class name (JdbcProviderResolver), each with the
 * database vendor a JDBC backend reports when the driver's metadata is not asked, and the driver's connection classes
 * that declare the method that returns the connection URL. The vendor names and class names are hidden in this build,
 * like the resolver's own strings, so they stay empty.
 */
public enum JDBCProvider {
    ORACLE(""),
    MYSQL(""),
    DB2(""),
    DERBY(""),
    SQL_SERVER(""),
    JNET_SQL_SERVER(""),
    JTDS_SQL_SERVER(""),
    SYBASE(""),
    POINTBASE(""),
    POSTGRES(""),
    ADVANTAGE(""),
    INFORMIX(""),
    OTHER("");

    private final String vendor;
    private final String[] connectionClassNames;

    JDBCProvider(String vendor, String... connectionClassNames) {
        this.vendor = vendor;
        this.connectionClassNames = connectionClassNames;
    }

    public String getVendor() {
        return vendor;
    }

    public String[] getConnectionClassName() {
        return connectionClassNames.clone();
    }
}

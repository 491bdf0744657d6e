package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.host;

/**
 * The JDBC drivers the agent tells apart by their connection class name (JdbcProviderResolver), each with the
 * database vendor a JDBC backend reports when the driver's metadata is not asked, and the driver's connection classes
 * that declare the method that returns the connection URL.
 */
public enum JDBCProvider {
    ORACLE("Oracle", "oracle.jdbc.driver.PhysicalConnection", "oracle.jdbc.driver.OracleConnection"),
    MYSQL("MySQL", "com.mysql.cj.jdbc.ConnectionImpl", "com.mysql.jdbc.ConnectionImpl"),
    DB2("DB2"),
    DERBY("Apache Derby"),
    SQL_SERVER("Microsoft SQL Server", "com.microsoft.sqlserver.jdbc.SQLServerConnection"),
    JNET_SQL_SERVER("Microsoft SQL Server", "com.jnetdirect.jsql.JSQLConnection"),
    JTDS_SQL_SERVER("Microsoft SQL Server", "net.sourceforge.jtds.jdbc.JtdsConnection"),
    SYBASE("Sybase"),
    POINTBASE("PointBase"),
    POSTGRES("PostgreSQL", "org.postgresql.jdbc.PgConnection", "org.postgresql.jdbc2.AbstractJdbc2Connection"),
    ADVANTAGE("Advantage Database Server"),
    INFORMIX("Informix"),
    OTHER("Other");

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

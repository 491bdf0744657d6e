package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.host;

/**
 * The JDBC drivers the agent tells apart by their connection class name (JdbcProviderResolver), each with the
 * database vendor a JDBC backend reports when the driver's metadata is not asked.
 */
public enum JDBCProvider {
    ORACLE("Oracle"),
    MYSQL("MySQL"),
    DB2("DB2"),
    DERBY("Apache Derby"),
    SQL_SERVER("Microsoft SQL Server"),
    JNET_SQL_SERVER("Microsoft SQL Server"),
    JTDS_SQL_SERVER("Microsoft SQL Server"),
    SYBASE("Sybase"),
    POINTBASE("PointBase"),
    POSTGRES("PostgreSQL"),
    ADVANTAGE("Advantage Database Server"),
    INFORMIX("Informix"),
    OTHER("Other");

    private final String vendor;

    JDBCProvider(String vendor) {
        this.vendor = vendor;
    }

    public String getVendor() {
        return vendor;
    }
}

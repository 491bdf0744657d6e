package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jdbc;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.host.JDBCProvider;

/**
 * The case of {@link JdbcProviderResolver#findUrlMethod} that looks up the URL method of each provider's connection,
 * by provider ordinal; 0 for the providers whose URL is only read from the metadata.
 */
class JdbcProviderMapping {
    static final int[] providerCodes = new int[JDBCProvider.values().length];
    static {
        providerCodes[JDBCProvider.ORACLE.ordinal()] = 1;
        providerCodes[JDBCProvider.MYSQL.ordinal()] = 2;
        providerCodes[JDBCProvider.POSTGRES.ordinal()] = 3;
        providerCodes[JDBCProvider.JTDS_SQL_SERVER.ordinal()] = 4;
        providerCodes[JDBCProvider.SQL_SERVER.ordinal()] = 5;
        providerCodes[JDBCProvider.JNET_SQL_SERVER.ordinal()] = 6;
        providerCodes[JDBCProvider.DB2.ordinal()] = 7;
    }
}

package com.fenvetra.ee.util.sql;

/**
 * The kinds of database that {@link JDBCURLTokenizer} tells apart by their JDBC URL.
 */
public enum JDBCURLTokenizer$DBType {
    ORACLE,
    SYBASE,
    SQLSERVER,
    MYSQL,
    POSTGRES,
    DB2,
    ODBC_BRIDGE,
    OTHER
}

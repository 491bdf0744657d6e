package com.fenvetra.ee.util.sql;

/**
 * Names for what SQL statements do.
 */
public class SQLTokenizer {

    /** The kind of an SQL statement, from its first keyword. */
    public enum StatementType {
        QUERY,
        INSERT,
        UPDATE,
        DELETE,
        CALLABLE,
        DDL,
        TRANSACTION_CONTROL,
        OTHER
    }
}

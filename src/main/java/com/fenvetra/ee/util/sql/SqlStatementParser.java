package com.fenvetra.ee.util.sql;

import java.util.Locale;

/**
 * Tells the kind of an SQL statement from its first keyword.
 */
public class SqlStatementParser {

    private final String sql;

    public SqlStatementParser(String sql) {
        this.sql = sql;
    }

    public String getSql() {
        return sql;
    }

    public SQLTokenizer.StatementType getStatementType() {
        String text = sql == null ? "" : sql.trim();
        // a JDBC escape call: {call ...} or {? = call ...}
        if (text.startsWith("{")) {
            return SQLTokenizer.StatementType.CALLABLE;
        }
        int end = 0;
        while (end < text.length() && Character.isLetter(text.charAt(end))) {
            end++;
        }
        String keyword = text.substring(0, end).toUpperCase(Locale.ROOT);
        if (keyword.equals("SELECT") || keyword.equals("WITH")) {
            return SQLTokenizer.StatementType.QUERY;
        }
        if (keyword.equals("INSERT")) {
            return SQLTokenizer.StatementType.INSERT;
        }
        if (keyword.equals("UPDATE") || keyword.equals("MERGE")) {
            return SQLTokenizer.StatementType.UPDATE;
        }
        if (keyword.equals("DELETE")) {
            return SQLTokenizer.StatementType.DELETE;
        }
        if (keyword.equals("CALL") || keyword.equals("EXEC") || keyword.equals("EXECUTE")) {
            return SQLTokenizer.StatementType.CALLABLE;
        }
        if (keyword.equals("CREATE") || keyword.equals("ALTER") || keyword.equals("DROP")
                || keyword.equals("TRUNCATE") || keyword.equals("RENAME")) {
            return SQLTokenizer.StatementType.DDL;
        }
        if (keyword.equals("COMMIT") || keyword.equals("ROLLBACK") || keyword.equals("SAVEPOINT")
                || keyword.equals("BEGIN")) {
            return SQLTokenizer.StatementType.TRANSACTION_CONTROL;
        }
        return SQLTokenizer.StatementType.OTHER;
    }
}

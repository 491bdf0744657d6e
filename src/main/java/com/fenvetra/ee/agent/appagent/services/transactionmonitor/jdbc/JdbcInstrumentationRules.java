package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jdbc;

import com.fenvetra.ee.agent.appagent.services.bciengine.spi.ClassRuleSpec;

import java.util.ArrayList;
import java.util.List;

/**
 * The JDBC method signatures that the JDBC rules bind their interceptors to, as java.sql declares
 * them: the SQL-taking forms of a statement method, batching, the bind setters of a prepared
 * statement and a data source's getConnection.
 */
public class JdbcInstrumentationRules {

    /** The parameter lists that follow the SQL string in the java.sql statement methods. */
    private static final String[][] SQL_PARAMETER_FORMS = {
            {"java.lang.String"},
            {"java.lang.String", "int"},
            {"java.lang.String", "int[]"},
            {"java.lang.String", "java.lang.String[]"},
            {"java.lang.String", "int", "int"},
            {"java.lang.String", "int", "int", "int"},
    };

    /** The setters by which a prepared statement takes its parameter values (index, value, ...). */
    private static final String[] BIND_METHOD_NAMES = {
            "setArray", "setAsciiStream", "setBigDecimal", "setBinaryStream", "setBlob", "setBoolean",
            "setByte", "setBytes", "setCharacterStream", "setClob", "setDate", "setDouble", "setFloat",
            "setInt", "setLong", "setNCharacterStream", "setNClob", "setNString", "setNull", "setObject",
            "setRef", "setRowId", "setShort", "setSQLXML", "setString", "setTime", "setTimestamp", "setURL",
    };

    /** Each form of the method that takes an SQL string first and returns this type. */
    public static List<ClassRuleSpec> createRules(String methodName, String returnType) {
        List<ClassRuleSpec> rules = new ArrayList<ClassRuleSpec>(SQL_PARAMETER_FORMS.length);
        for (String[] parameterTypes : SQL_PARAMETER_FORMS) {
            rules.add(new ClassRuleSpec(methodName, returnType, parameterTypes));
        }
        return rules;
    }

    /** The driver's prepared statement method that takes the statement's SQL first (hidden). */
    private static final String STATEMENT_NAME_METHOD = "";

    /** Statement's execute, executeQuery and executeUpdate, in each form that takes the SQL string. */
    public static List<ClassRuleSpec> statementRules() {
        List<ClassRuleSpec> rules = new ArrayList<ClassRuleSpec>();
        rules.addAll(createRules("execute", "boolean"));
        rules.addAll(createRules("executeQuery", "java.sql.ResultSet"));
        rules.addAll(createRules("executeUpdate", "int"));
        return rules;
    }

    /** PreparedStatement's execute, executeQuery and executeUpdate, which run the SQL given at prepare time. */
    public static List<ClassRuleSpec> preparedStatementRules() {
        List<ClassRuleSpec> rules = new ArrayList<ClassRuleSpec>();
        rules.add(new ClassRuleSpec("execute", "boolean", new String[0]));
        rules.add(new ClassRuleSpec("executeQuery", "java.sql.ResultSet", new String[0]));
        rules.add(new ClassRuleSpec("executeUpdate", "int", new String[0]));
        return rules;
    }

    /** The prepared statement method by which the driver hands the statement its SQL. */
    public static List<ClassRuleSpec> preparedStatementMethodRules() {
        List<ClassRuleSpec> rules = new ArrayList<ClassRuleSpec>();
        rules.add(new ClassRuleSpec(STATEMENT_NAME_METHOD, (String[]) null));
        return rules;
    }

    /** A data source's getConnection, with and without user and password. */
    public static ClassRuleSpec[] closeRules() {
        return new ClassRuleSpec[]{
                new ClassRuleSpec("getConnection", "java.sql.Connection", new String[0]),
                new ClassRuleSpec("getConnection", "java.sql.Connection", new String[]{"java.lang.String", "java.lang.String"}),
        };
    }

    /** Statement.addBatch(String) and PreparedStatement.addBatch(). */
    public static ClassRuleSpec[] connectRules() {
        return new ClassRuleSpec[]{
                new ClassRuleSpec("addBatch", "void", new String[0]),
                new ClassRuleSpec("addBatch", "void", new String[]{"java.lang.String"}),
        };
    }

    /** Statement.executeBatch(). */
    public static ClassRuleSpec executeRule() {
        return new ClassRuleSpec("executeBatch", "int[]", new String[0]);
    }

    /** The names of the prepared statement's bind setters. */
    public static String[] getDriverClassNames() {
        return BIND_METHOD_NAMES.clone();
    }
}

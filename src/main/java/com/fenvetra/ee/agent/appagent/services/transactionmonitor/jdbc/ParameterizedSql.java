/*
 * Holds a statement's SQL, normalized at construction, together with a label and a map of
 * parameters keyed by index, and returns the SQL with those parameters bound in.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jdbc;

import com.fenvetra.ee.util.string.StringUtils;

import java.util.Map;

public class ParameterizedSql {
    private String sql;
    private String label;
    /**
     * The map is kept by reference, so later changes to the caller's map appear in the bound SQL.
     */
    private Map<Integer, Object> parameters;

    ParameterizedSql(String sql, String label, Map<Integer, Object> parameters) {
        this.sql = StringUtils.normalize(sql);
        this.label = label;
        this.parameters = parameters;
    }

    /**
     * Returns the SQL with its parameters bound, or the plain SQL when there
     * are no parameters.
     */
    public String getBoundSql() {

        if (parameters != null && parameters.size() > 0) {
            return SqlBinder.bind(sql, parameters);
        } else {
            return this.sql;
        }
    }

    public void setSql(String sql) {
        // The value is stored as given, without the normalization the constructor applies.
        this.sql = sql;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

}

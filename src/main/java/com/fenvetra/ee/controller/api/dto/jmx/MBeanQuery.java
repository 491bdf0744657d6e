package com.fenvetra.ee.controller.api.dto.jmx;

public class MBeanQuery {

    private String[] attributesToTrend;

    private String domain;

    private String mbeanPattern;

    private QueryExpression[] queryExpressions;

    private String queryLogicalOperator;

    public String[] getAttributesToTrend() {
        return attributesToTrend;
    }

    public String getDomain() {
        return domain;
    }

    public String getMbeanPattern() {
        return mbeanPattern;
    }

    public QueryExpression[] getQueryExpressions() {
        return queryExpressions;
    }

    public String getQueryLogicalOperator() {
        return queryLogicalOperator;
    }

    public void setQueryLogicalOperator(String queryLogicalOperator) {
        this.queryLogicalOperator = queryLogicalOperator;
    }
}

package com.fenvetra.ee.controller.api.dto.jmx;

import com.fenvetra.ee.controller.api.dto.transientoperations.ITransientOperationParameters;

public class MBeanQuery implements ITransientOperationParameters {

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

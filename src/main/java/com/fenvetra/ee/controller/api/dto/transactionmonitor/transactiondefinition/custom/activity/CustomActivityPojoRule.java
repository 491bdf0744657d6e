package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.custom.activity;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.pojo.POJOMatchType;

public class CustomActivityPojoRule {

    private POJOMatchType matchType;

    private String matchValue;

    public POJOMatchType getMatchType() {
        return matchType;
    }

    public String getMatchValue() {
        return matchValue;
    }
}

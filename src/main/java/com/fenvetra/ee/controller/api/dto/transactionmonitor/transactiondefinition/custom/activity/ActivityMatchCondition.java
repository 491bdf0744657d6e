package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.custom.activity;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.MethodInvocationDataGathererConfig;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.pojo.POJOMatchType;

public class ActivityMatchCondition {

    private String className;

    private MethodInvocationDataGathererConfig dataGathererConfig;

    private POJOMatchType matchType;

    public String getClassName() {
        return className;
    }

    public MethodInvocationDataGathererConfig getDataGathererConfig() {
        return dataGathererConfig;
    }

    public POJOMatchType getMatchType() {
        return matchType;
    }
}

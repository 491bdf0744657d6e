/*
 * Mutable holder for one POJO transaction match definition: match type, class and method names,
 * data gatherer settings and match-point configuration. Values go in and out through plain
 * accessors with no validation, defaults or synchronization, so a field never set reads as null.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.MethodInvocationDataGathererConfig;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.pojo.POJOMatchType;

public class TransactionMatchDefinition {

    private POJOMatchType matchType;
    private String className;
    private String methodName;
    private MethodInvocationDataGathererConfig dataGathererConfig;
    /**
     * Typed as MatchPointConfig despite its name; getMatchRule and setMatchRule pass it through
     * unchanged.
     */
    private MatchPointConfig matchRule;


    public MethodInvocationDataGathererConfig getDataGathererConfig() {
        return dataGathererConfig;
    }

    public MatchPointConfig getMatchRule() {
        return matchRule;
    }


    public void setMatchType(POJOMatchType matchType) {
        this.matchType = matchType;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }

    public POJOMatchType getMatchType() {
        return matchType;
    }

    public String getClassName() {
        return className;
    }

    public String getMethodName() {
        return methodName;
    }

    public void setDataGathererConfig(MethodInvocationDataGathererConfig dataGathererConfig) {
        this.dataGathererConfig = dataGathererConfig;
    }

    public void setMatchRule(MatchPointConfig matchRule) {
        this.matchRule = matchRule;
    }
}

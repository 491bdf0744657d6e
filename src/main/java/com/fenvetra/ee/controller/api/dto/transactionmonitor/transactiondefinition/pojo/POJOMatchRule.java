package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.pojo;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.MatchPointRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;

public class POJOMatchRule extends MatchPointRule {

    private StringMatch classMatch;

    private StringMatch excludes;

    private POJOMatchType matchClassType;

    private StringMatch[] methodMatch;

    private SplitConfig[] splitConfig;

    private String displayName;

    public StringMatch getClassMatch() {
        return classMatch;
    }

    public StringMatch getExcludes() {
        return excludes;
    }

    public POJOMatchType getMatchClassType() {
        return matchClassType;
    }

    public void setMatchClassType(POJOMatchType matchClassType) {
        this.matchClassType = matchClassType;
    }

    public StringMatch[] getMethodMatch() {
        return methodMatch;
    }

    public void setMethodMatch(StringMatch[] methodMatch) {
        this.methodMatch = methodMatch;
    }

    public SplitConfig[] getSplitConfig() {
        return splitConfig;
    }

    public void setSplitConfig(SplitConfig[] splitConfig) {
        this.splitConfig = splitConfig;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setClassMatch(StringMatch classMatch) {
        this.classMatch = classMatch;
    }

    public void setExcludes(StringMatch excludes) {
        this.excludes = excludes;
    }
}

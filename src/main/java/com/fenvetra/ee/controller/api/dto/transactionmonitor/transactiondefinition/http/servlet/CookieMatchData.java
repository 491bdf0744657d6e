package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.http.servlet;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;

public class CookieMatchData {

    private ParameterMatchType matchType;

    private StringMatch name;

    private StringMatch value;

    public ParameterMatchType getMatchType() {
        return matchType;
    }

    public StringMatch getName() {
        return name;
    }

    public StringMatch getValue() {
        return value;
    }

    public void setMatchType(ParameterMatchType matchType) {
        this.matchType = matchType;
    }

    public void setName(StringMatch name) {
        this.name = name;
    }

    public void setValue(StringMatch value) {
        this.value = value;
    }
}

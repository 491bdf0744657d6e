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
}

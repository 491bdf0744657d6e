package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.nodeJS.web;

import com.fenvetra.ee.controller.api.dto.NameValuePair;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.MatchPointRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.http.HTTPMethod;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.http.servlet.CookieMatchData;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.http.servlet.HTTPParameterMatchData;

public class NodeJSWebMatchRule extends MatchPointRule {

    private CookieMatchData[] cookies;

    private HTTPParameterMatchData[] headers;

    private StringMatch host;

    private HTTPMethod httpMethod;

    private HTTPParameterMatchData[] parameters;

    private StringMatch port;

    private NameValuePair[] ruleProperties;

    private StringMatch uri;

    public CookieMatchData[] getCookies() {
        return cookies;
    }

    public HTTPParameterMatchData[] getHeaders() {
        return headers;
    }

    public StringMatch getHost() {
        return host;
    }

    public HTTPMethod getHttpMethod() {
        return httpMethod;
    }

    public HTTPParameterMatchData[] getParameters() {
        return parameters;
    }

    public StringMatch getPort() {
        return port;
    }

    public NameValuePair[] getRuleProperties() {
        return ruleProperties;
    }

    public StringMatch getUri() {
        return uri;
    }
}

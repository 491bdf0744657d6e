package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.http.servlet;

import com.fenvetra.ee.controller.api.dto.NameValuePair;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.MatchPointRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.MethodTransactionSplitConfig;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.XPathExpressionConfig;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.http.HTTPMethod;

public class ServletMatchRule extends MatchPointRule {

    private StringMatch className;

    private CookieMatchData[] cookies;

    private HTTPParameterMatchData[] headers;

    private StringMatch host;

    private HTTPMethod httpMethod;

    private MethodTransactionSplitConfig methodSplitConfig;

    private HTTPParameterMatchData[] parameters;

    private StringMatch port;

    private NameValuePair[] ruleProperties;

    private StringMatch servletName;

    private StringMatch uri;

    private XmlJavaBindingConfig xmlJavaBindingConfig;

    private XPathExpressionConfig[] xpathExpressionConfig;

    public StringMatch getClassName() {
        return className;
    }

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

    public MethodTransactionSplitConfig getMethodSplitConfig() {
        return methodSplitConfig;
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

    public StringMatch getServletName() {
        return servletName;
    }

    public StringMatch getUri() {
        return uri;
    }

    public XmlJavaBindingConfig getXmlJavaBindingConfig() {
        return xmlJavaBindingConfig;
    }

    public XPathExpressionConfig[] getXpathExpressionConfig() {
        return xpathExpressionConfig;
    }

    public void setRuleProperties(NameValuePair[] ruleProperties) {
        this.ruleProperties = ruleProperties;
    }

    public void setUri(StringMatch uri) {
        this.uri = uri;
    }

    public void setHost(StringMatch host) {
        this.host = host;
    }

    public void setPort(StringMatch port) {
        this.port = port;
    }

    public void setServletName(StringMatch servletName) {
        this.servletName = servletName;
    }

    public void setClassName(StringMatch className) {
        this.className = className;
    }

    public void setHttpMethod(HTTPMethod httpMethod) {
        this.httpMethod = httpMethod;
    }

    public void setParameters(HTTPParameterMatchData[] parameters) {
        this.parameters = parameters;
    }

    public void setHeaders(HTTPParameterMatchData[] headers) {
        this.headers = headers;
    }

    public void setCookies(CookieMatchData[] cookies) {
        this.cookies = cookies;
    }
}

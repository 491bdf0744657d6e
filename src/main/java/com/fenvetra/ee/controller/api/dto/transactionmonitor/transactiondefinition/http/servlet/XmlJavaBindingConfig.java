package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.http.servlet;

public class XmlJavaBindingConfig {

    private String bindingClassName;

    private String[] chainedGetter;

    public String getBindingClassName() {
        return bindingClassName;
    }

    public void setBindingClassName(String bindingClassName) {
        this.bindingClassName = bindingClassName;
    }

    public String[] getChainedGetter() {
        return chainedGetter;
    }
}

package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.http.servlet;

public class XmlJavaBindingConfig {

    private String bindingClassName;

    public String getBindingClassName() {
        return bindingClassName;
    }

    public void setBindingClassName(String bindingClassName) {
        this.bindingClassName = bindingClassName;
    }
}

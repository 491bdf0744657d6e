package com.fenvetra.ee.controller.api.dto.transactionmonitor;

public class ADThrowable {

    private ADStackTraceElement[] adStackTraceElements;

    public ADStackTraceElement[] getAdStackTraceElements() {
        return adStackTraceElements;
    }

    public void setAdStackTraceElements(ADStackTraceElement[] adStackTraceElements) {
        this.adStackTraceElements = adStackTraceElements;
    }

    private String className;

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }
}

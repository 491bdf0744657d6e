package com.fenvetra.ee.controller.api.dto.transactionmonitor;

public class ADStackTraceElement {

    private String className;

    private String fileName;

    private int lineNumber;

    private String methodName;

    public void setClassName(String className) {
        this.className = className;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setLineNumber(int lineNumber) {
        this.lineNumber = lineNumber;
    }

    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }
}

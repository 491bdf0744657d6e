package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition;

public class AllocationElement {

    private AllocationElement[] children;

    public void setChildren(AllocationElement[] children) {
        this.children = children;
    }

    private String klass;

    private int lineNumber;

    private String method;

    private com.fenvetra.ee.controller.api.constants.CallType type;

    private int count;

    private String fileName;

    private int numChildren;

    private long size;

    public void setKlass(String klass) {
        this.klass = klass;
    }

    public void setLineNumber(int lineNumber) {
        this.lineNumber = lineNumber;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setType(com.fenvetra.ee.controller.api.constants.CallType type) {
        this.type = type;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setNumChildren(int numChildren) {
        this.numChildren = numChildren;
    }

    public void setSize(long size) {
        this.size = size;
    }
}

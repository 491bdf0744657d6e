package com.fenvetra.ee.controller.api.dto.transactionmonitor;

public class ContentionInfo {

    private long endTime;

    private String lockName;

    private long startTime;

    private String threadOwner;

    private String className;

    private int lineNumber;

    private String methodName;

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getLockName() {
        return lockName;
    }

    public void setLockName(String lockName) {
        this.lockName = lockName;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public String getThreadOwner() {
        return threadOwner;
    }

    public void setThreadOwner(String threadOwner) {
        this.threadOwner = threadOwner;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setLineNumber(int lineNumber) {
        this.lineNumber = lineNumber;
    }

    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }
}

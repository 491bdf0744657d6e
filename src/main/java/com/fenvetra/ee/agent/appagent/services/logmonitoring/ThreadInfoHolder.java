/*
 * Pairs one ThreadInfo with an integer count that callers read and update through the getter and
 * setter.
 */
package com.fenvetra.ee.agent.appagent.services.logmonitoring;

import java.lang.management.ThreadInfo;

public class ThreadInfoHolder {

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    private int count = 0;

    private ThreadInfo threadInfo;

    public ThreadInfoHolder(ThreadInfo threadInfo) {
        this.threadInfo = threadInfo;
        // Field initializers run before the constructor body, so every holder built here starts
        // with count -1, not the 0 from the declaration.
        this.count = -1;
    }

    public ThreadInfo getThreadInfo() {
        return threadInfo;
    }

    public void setThreadInfo(ThreadInfo threadInfo) {
        this.threadInfo = threadInfo;
    }

}

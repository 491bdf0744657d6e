package com.fenvetra.ee.agent.appagent.services.bciengine.spi;

/**
 * The calls into one class, given by its name.
 */
public class NamedCallInfo implements CallInfo {
    private final String className;

    public NamedCallInfo(String className) {
        this.className = className;
    }

    public String getClassName() {
        return this.className;
    }

    public String toString() {
        return this.className;
    }
}

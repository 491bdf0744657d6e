package com.fenvetra.ee.agent.appagent.services.bciengine.spi;

/**
 * The methods that either rule lets through.
 */
public class OrMethodRule extends MethodFilter {
    private final MethodFilter first;
    private final MethodFilter second;

    public OrMethodRule(MethodFilter first, MethodFilter second) {
        this.first = first;
        this.second = second;
    }

    public boolean matches(String methodName, String descriptor) {
        return this.first.matches(methodName, descriptor) || this.second.matches(methodName, descriptor);
    }

    public String toString() {
        return "(" + this.first + " or " + this.second + ")";
    }
}

package com.fenvetra.ee.agent.appagent.services.bciengine.spi;

/**
 * The methods of one signature.
 */
public class SingleMethodRule extends MethodFilter {
    private final ClassRuleSpec methodSpec;

    public SingleMethodRule(ClassRuleSpec methodSpec) {
        this.methodSpec = methodSpec;
    }

    public boolean matches(String methodName, String descriptor) {
        return this.methodSpec.matches(methodName, descriptor);
    }

    public String toString() {
        return this.methodSpec.toString();
    }
}

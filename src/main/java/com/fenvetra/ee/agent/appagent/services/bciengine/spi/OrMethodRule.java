package com.fenvetra.ee.agent.appagent.services.bciengine.spi;

import java.util.Arrays;

/**
 * The methods that any of the rules lets through.
 */
public class OrMethodRule extends MethodFilter {
    private final MethodFilter[] rules;

    public OrMethodRule(MethodFilter... rules) {
        this.rules = rules.clone();
    }

    public boolean matches(String methodName, String descriptor) {
        for (MethodFilter rule : this.rules) {
            if (rule.matches(methodName, descriptor)) {
                return true;
            }
        }
        return false;
    }

    public String toString() {
        return "any of " + Arrays.toString(this.rules);
    }
}

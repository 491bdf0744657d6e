package com.fenvetra.ee.agent.appagent.services.bciengine.spi;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;

/**
 * The methods whose name meets the match.
 */
public class MethodMatchFilter extends MethodFilter {
    private final StringMatch methodMatch;

    public MethodMatchFilter(StringMatch methodMatch) {
        this.methodMatch = methodMatch;
    }

    public boolean matches(String methodName, String descriptor) {
        return ClassMatchRule.matches(this.methodMatch, methodName);
    }

    public String toString() {
        return this.methodMatch.getMatchType() + " " + this.methodMatch.getMatchPattern();
    }
}

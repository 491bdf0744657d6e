package com.fenvetra.ee.agent.appagent.services.bciengine.spi;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;

/**
 * The classes whose dotted name meets the match.
 */
public class NameMatchFilter implements ClassMatcher {
    private final StringMatch classMatch;

    public NameMatchFilter(StringMatch classMatch) {
        this.classMatch = classMatch;
    }

    public boolean matches(MatchContext context) {
        return ClassMatchRule.matches(this.classMatch, context.getClassName());
    }

    public String toString() {
        return this.classMatch.getMatchType() + " " + this.classMatch.getMatchPattern();
    }
}

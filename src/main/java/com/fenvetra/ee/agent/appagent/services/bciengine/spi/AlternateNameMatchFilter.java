package com.fenvetra.ee.agent.appagent.services.bciengine.spi;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;

/**
 * The classes known under an alternate name that meets the match: one of their superclasses or
 * of the interfaces they implement (dotted names).
 */
public class AlternateNameMatchFilter implements ClassMatcher {
    private final StringMatch classMatch;

    public AlternateNameMatchFilter(StringMatch classMatch) {
        this.classMatch = classMatch;
    }

    public boolean matches(MatchContext context) {
        for (String name : context.getSuperclassNames()) {
            if (ClassMatchRule.matches(this.classMatch, name)) {
                return true;
            }
        }
        for (String name : context.getInterfaceNames()) {
            if (ClassMatchRule.matches(this.classMatch, name)) {
                return true;
            }
        }
        return false;
    }

    public String toString() {
        return "supertype " + this.classMatch.getMatchType() + " " + this.classMatch.getMatchPattern();
    }
}

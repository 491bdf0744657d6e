package com.fenvetra.ee.agent.appagent.services.bciengine.spi;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;

/**
 * A rule on class names (dotted), e.g. a class that bindings may instrument although the engine
 * leaves its package alone by default.
 */
public class ClassMatchRule {
    private final StringMatch classMatch;

    public ClassMatchRule(StringMatch classMatch) {
        this.classMatch = classMatch;
    }

    public boolean matches(String className) {
        return matches(this.classMatch, className);
    }

    public StringMatch getClassMatch() {
        return this.classMatch;
    }

    /** Whether value meets the match; no match given means any value. */
    public static boolean matches(StringMatch match, String value) {
        return match == null || value != null && match.matchString(value);
    }

    /** Rules are equal when their matches are: same type, pattern, value list and inversion. */
    public boolean equals(Object o) {
        if (!(o instanceof ClassMatchRule)) {
            return false;
        }
        StringMatch other = ((ClassMatchRule)o).classMatch;
        return this.classMatch.getMatchType() == other.getMatchType() && this.classMatch.isInverse() == other.isInverse()
            && java.util.Objects.equals(this.classMatch.getMatchPattern(), other.getMatchPattern())
            && java.util.Arrays.equals(this.classMatch.getInList(), other.getInList());
    }

    public int hashCode() {
        return java.util.Objects.hash(this.classMatch.getMatchType(), this.classMatch.getMatchPattern());
    }

    public String toString() {
        return "ClassMatchRule[" + this.classMatch.getMatchType() + " " + this.classMatch.getMatchPattern() + "]";
    }
}

package com.fenvetra.ee.agent.appagent.services.bciengine.spi;

/**
 * A class condition that every class meets, for rules where the other condition alone decides.
 */
public class AnyMethodFilter implements ClassMatcher {

    public boolean matches(MatchContext context) {
        return true;
    }

    public String toString() {
        return "any";
    }
}

package com.fenvetra.ee.agent.appagent.services.bciengine.spi;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The classes whose dotted name is one of the given names.
 */
public class HeaderMatcher implements ClassMatcher {
    private final Set<String> classNames;

    public HeaderMatcher(String[] classNames) {
        this.classNames = Collections.unmodifiableSet(new HashSet<String>(Arrays.asList(classNames)));
    }

    public boolean matches(MatchContext context) {
        return this.classNames.contains(context.getClassName());
    }

    public String toString() {
        return this.classNames.toString();
    }
}

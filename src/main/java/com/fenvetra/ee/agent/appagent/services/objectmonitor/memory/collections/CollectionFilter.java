package com.fenvetra.ee.agent.appagent.services.objectmonitor.memory.collections;

import com.fenvetra.ee.agent.appagent.services.bciengine.spi.ClassMatcher;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.MatchContext;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Leaves out of the collection capture the classes that the agent's class filter setting names
 * (dotted class names); with no such setting, every class that the other conditions match is
 * captured.
 */
public class CollectionFilter implements ClassMatcher {

    private static volatile Set<String> filteredClasses = Collections.emptySet();

    public static void setFilter(Set<String> classNames) {
        filteredClasses = Collections.unmodifiableSet(new HashSet<String>(classNames));
    }

    public boolean matches(MatchContext context) {
        return !filteredClasses.contains(context.getClassName());
    }

    public String toString() {
        return "not in " + filteredClasses;
    }
}

package com.fenvetra.ee.agent.appagent.services.bciengine.spi;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The methods whose name is in the set.
 */
public class ClassNameSetFilter extends MethodFilter {
    private final Set<String> names;

    public ClassNameSetFilter(Set<String> names) {
        this.names = Collections.unmodifiableSet(new HashSet<String>(names));
    }

    public boolean matches(String methodName, String descriptor) {
        return this.names.contains(methodName);
    }

    public String toString() {
        return this.names.toString();
    }
}

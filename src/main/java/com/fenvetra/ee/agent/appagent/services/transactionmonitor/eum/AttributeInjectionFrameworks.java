package com.fenvetra.ee.agent.appagent.services.transactionmonitor.eum;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The frameworks for which the controller enables EUM attribute injection, by normalized name.
 */
public class AttributeInjectionFrameworks {
    private volatile Set<String> names = Collections.emptySet();

    public void update(Set<String> frameworks) {
        this.names = Collections.unmodifiableSet(new HashSet<String>(frameworks));
    }

    public boolean matches(String name) {
        return this.names.contains(name);
    }

    @Override
    public String toString() {
        return this.names.toString();
    }
}

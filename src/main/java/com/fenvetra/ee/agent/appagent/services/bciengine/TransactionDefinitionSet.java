package com.fenvetra.ee.agent.appagent.services.bciengine;

import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InterceptorBinding;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * A named, fixed set of bindings that a service installs as a whole through a
 * {@link TransactionMonitorEngine}.
 */
public class TransactionDefinitionSet {
    private final String name;
    private final List<InterceptorBinding> bindings;

    public TransactionDefinitionSet(String name, Collection<? extends InterceptorBinding> bindings) {
        this.name = name;
        this.bindings = Collections.unmodifiableList(new ArrayList<InterceptorBinding>(bindings));
    }

    public String getName() {
        return this.name;
    }

    public List<InterceptorBinding> getBindings() {
        return this.bindings;
    }

    public String toString() {
        return this.name + " " + this.bindings;
    }
}

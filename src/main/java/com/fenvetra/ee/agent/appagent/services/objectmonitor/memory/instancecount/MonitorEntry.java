/*
 * Pairs the class-name rule and interceptor binding of one monitored class with the
 * InstanceCountMonitor that created it. InstanceCountMonitor.entryFor builds it through the
 * four-argument constructor, which delegates to the private one.
 */
package com.fenvetra.ee.agent.appagent.services.objectmonitor.memory.instancecount;

import com.fenvetra.ee.agent.appagent.services.bciengine.spi.ClassMatchRule;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InterceptorBinding;

/**
 * Holds the class rule and the interceptor binding of one monitored class.
 */
class MonitorEntry {

    // rules
    private ClassMatchRule nameMatch;

    private InterceptorBinding binding;

    private MonitorEntry(final InstanceCountMonitor owner,
            ClassMatchRule nameMatch, InterceptorBinding binding)
    {
        this.owner = owner;
        this.nameMatch = nameMatch;
        this.binding = binding;
    }

    public ClassMatchRule getNameMatch() {
        return nameMatch;
    }

    public InterceptorBinding getBinding() {
        return binding;
    }

    /**
     * The marker argument is ignored; entryFor passes null.
     */
    MonitorEntry(InstanceCountMonitor owner, ClassMatchRule nameMatch,
            InterceptorBinding binding, AccessMarker marker)
    {
        this(owner, nameMatch, binding);
    }

    /**
     * Set once, in the private constructor that every construction path reaches.
     */
    final InstanceCountMonitor owner;

}

package com.fenvetra.protocol.agent.util;

import com.fenvetra.ee.agent.commonservices.CommonServices;
import com.fenvetra.ee.util.collections.bounded.BoundedCollection;
import com.fenvetra.ee.util.spi.Scheduler;
import org.apache.log4j.Logger;

/**
 * Base of the agent's self-protection services: each watches a bound (of a buffer, of the active
 * transactions) and, while switched on, acts when the bound is reached and again when use drops.
 */
public abstract class BaseService {

    protected final CommonServices commonServices;

    protected final Scheduler scheduler;

    protected final String serviceName;

    protected final String displayName;

    protected volatile boolean enabled;

    private volatile boolean active;

    protected BaseService(CommonServices commonServices, Scheduler scheduler, String serviceName, String displayName) {
        this.commonServices = commonServices;
        this.scheduler = scheduler;
        this.serviceName = serviceName;
        this.displayName = displayName;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /** Told by a bounded collection that it is full (the collection is null where it is a map). */
    public void boundExceeded(BoundedCollection collection) {
        if (enabled && !active) {
            active = true;
            if (getLogger().isDebugEnabled()) {
                getLogger().debug(displayName);
            }
            onActivated(collection);
        }
    }

    /** Told by a bounded collection that its use dropped. */
    public void boundCleared(BoundedCollection collection) {
        if (active) {
            active = false;
            onDeactivated(collection);
        }
    }

    protected abstract void onActivated(BoundedCollection collection);

    protected abstract void onDeactivated(BoundedCollection collection);

    protected abstract Logger getLogger();
}

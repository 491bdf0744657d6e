package com.fenvetra.protocol.agent.util;

import com.fenvetra.ee.agent.commonservices.CommonServices;
import com.fenvetra.ee.util.spi.Scheduler;

/**
 * Base of the agent's small self-monitoring services: their names, the services and scheduler they
 * run with, and whether they are switched on.
 */
public abstract class BaseService {

    protected final CommonServices commonServices;

    protected final Scheduler scheduler;

    protected final String serviceName;

    protected final String displayName;

    protected volatile boolean enabled;

    protected BaseService(CommonServices commonServices, Scheduler scheduler, String serviceName, String displayName) {
        this.commonServices = commonServices;
        this.scheduler = scheduler;
        this.serviceName = serviceName;
        this.displayName = displayName;
    }

    public boolean isEnabled() {
        return enabled;
    }
}

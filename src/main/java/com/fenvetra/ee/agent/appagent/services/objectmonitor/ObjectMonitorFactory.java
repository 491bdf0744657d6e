/*
 * Builds the agent-side operation manager. It passes all five collaborators to
 * DefaultObjectMonitor, so callers depend only on the AppAgentOperationManager interface.
 */
package com.fenvetra.ee.agent.appagent.services.objectmonitor;

import com.fenvetra.ee.agent.appagent.kernel.spi.AgentRuntimeApi;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import com.fenvetra.ee.agent.appagent.services.objectmonitor.memory.ObjectMemoryMonitor2;
import com.fenvetra.ee.agent.commonservices.CommonServices;
import com.fenvetra.ee.util.spi.Scheduler;

/**
 * Has only a static method; the class holds no state of its own.
 */
public class ObjectMonitorFactory {
    /**
     * Creates the object monitor service.
     */
    public static AppAgentOperationManager create(ObjectMemoryMonitor2 objectMemoryMonitor, 
          Scheduler scheduler, CommonServices commonServices, InstrumentationContext instrumentationContext,
          AgentRuntimeApi runtimeApi) {
        // Each call creates a new monitor. Its constructor only wires up the log monitor and the
        // operation handler, so start() must be called separately to begin monitoring.
        return new DefaultObjectMonitor(objectMemoryMonitor, scheduler, commonServices, instrumentationContext,
                                 runtimeApi);
    }
}

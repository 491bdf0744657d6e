package com.fenvetra.ee.agent.appagent.services.objectmonitor.memory;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.objectmonitor.ObjectMonitorService;
import com.fenvetra.ee.agent.appagent.services.objectmonitor.config.MonitorConfigGate;
import com.fenvetra.ee.agent.appagent.services.objectmonitor.memory.collections.CollectionInterceptor;

/**
 * Registered with the collection interceptors by the memory collection controller: each call of a
 * method it is bound on is recorded as an access of the object it is made on, for the object
 * operations that watch that object.
 */
public class MemoryInterceptor extends CollectionInterceptor {

    private static final int interceptorId = FastInterceptorClassRegistry.Id.MemoryInterceptor.ordinal();

    protected Object intercept(Object source, String owner, String method, Object[] params, int site) {
        if (null != source && MonitorConfigGate.isEnabled()) {
            ObjectMonitorService.getMonitorService().getOperationsMonitor().recordObject(source, site);
        }
        return null;
    }

    public int getInterceptorId() {
        return interceptorId;
    }
}

package com.fenvetra.ee.agent.appagent.services.objectmonitor.memory;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.objectmonitor.ObjectMonitorService;
import com.fenvetra.ee.agent.appagent.services.objectmonitor.config.MonitorConfigGate;
import com.fenvetra.ee.agent.appagent.services.objectmonitor.memory.collections.CollectionInterceptor;

/**
 * Bound on the get-from-cache methods that {@link CacheInterceptorManager} resolved for a tracked
 * custom cache: each call is recorded as an access of the cache object it is made on.
 */
public class GetFromCacheInterceptor extends CollectionInterceptor {

    private static final int interceptorId = FastInterceptorClassRegistry.Id.GetFromCacheInterceptor.ordinal();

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

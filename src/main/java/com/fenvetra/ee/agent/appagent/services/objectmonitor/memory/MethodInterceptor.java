package com.fenvetra.ee.agent.appagent.services.objectmonitor.memory;

import com.fenvetra.ee.agent.appagent.services.bciengine.spi.AFastMethodInterceptor;
import com.fenvetra.ee.agent.appagent.services.objectmonitor.AppAgentOperationManager;
import com.fenvetra.ee.agent.appagent.services.objectmonitor.ObjectMonitorService;
import com.fenvetra.ee.agent.appagent.services.objectmonitor.config.MonitorConfigGate;
import com.fenvetra.ee.controller.api.constants.ApplicationDiagnosticDataType;

import java.util.Collections;

/**
 * Bound by {@link CustomCacheManager} on the method that returns a custom cache: the returned
 * cache is tracked under the {@link CacheInterceptor} configuration of the binding, and its get and
 * set methods are resolved and instrumented the first time the cache is seen.
 */
public class MethodInterceptor extends AFastMethodInterceptor {

    public Object onMethodBegin(Object invokedObject, String className, String methodName,
            Object[] paramValues, int bindingId) {
        return null;
    }

    public void onMethodEnd(Object state, Object invokedObject, String className, String methodName,
            Object[] paramValues, Throwable thrownException, Object returnValue, int bindingId) {
        if (null == thrownException) {
            trackCache(returnValue, bindingId);
        }
    }

    /** Tracks a cache object not tracked yet and instruments the cache methods of its class. */
    protected void trackCache(Object cache, int bindingId) {
        ObjectMemoryMonitor2 monitor = ObjectMonitorService.getMemoryMonitor();
        if (null == cache || null == monitor || !MonitorConfigGate.isEnabled() || null != monitor.getId(cache)) {
            return;
        }
        if (monitor.track(cache, bindingId, ApplicationDiagnosticDataType.MEMORY)) {
            Long id = monitor.getId(cache);
            AppAgentOperationManager operations = ObjectMonitorService.getMonitorService();
            if (null != id && null != operations) {
                CacheInterceptorManager manager = operations.getOperationsMonitor().getMemoryTracker();
                manager.configureForObject(cache, bindingId);
                manager.registerInterceptors(Collections.singleton(id));
            }
        }
    }

    /** Bound by class: the engine gives each binding's interceptor its number. */
    public int getInterceptorId() {
        return -1;
    }

    public boolean shouldPassParamsToOnMethodBegin() {
        return false;
    }
}

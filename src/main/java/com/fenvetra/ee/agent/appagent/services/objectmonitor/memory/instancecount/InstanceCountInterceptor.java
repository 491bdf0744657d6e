/*
 * Runs at instrumented sites and records the intercepted object, together with its site, in the
 * object monitor's operations monitor whenever instance counting is not disabled and the monitor
 * config gate is enabled. When the intercepted method name equals targetMethodName, the same
 * object is also released right after being recorded. It always returns null.
 */
package com.fenvetra.ee.agent.appagent.services.objectmonitor.memory.instancecount;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.objectmonitor.ObjectMonitorService;
import com.fenvetra.ee.agent.appagent.services.objectmonitor.config.MonitorConfigGate;
import com.fenvetra.ee.agent.appagent.services.objectmonitor.memory.collections.CollectionInterceptor;

public class InstanceCountInterceptor
        extends CollectionInterceptor {

    private static final String targetMethodName = 
    		"".intern();

    private static final String nameValue = 
    		"".intern();

    private static final String descriptionValue = 
    		"".intern();

    /**
     * Taken from the enum constant's ordinal, so reordering FastInterceptorClassRegistry.Id
     * changes this value.
     */
    private static final int interceptorId =  FastInterceptorClassRegistry.Id.ClassInstanceCreationInterceptor.ordinal();

    public String getName() {
        return nameValue;
    }

    public String getDescription() {
        return descriptionValue;
    }

    @Override
    protected Object intercept(Object source, String owner,
            String method, Object[] params, int site) {
        // Both gates are read on every call; if either one is off, nothing is recorded or
        // released.
        if (!InstanceCountSupport.disabled && MonitorConfigGate.isEnabled()) {
            ObjectMonitorService.getMonitorService()
                    .getOperationsMonitor().recordObject(source, site);
            // The release follows the record, so for this method the object is recorded and then
            // released within the same call.
            if (targetMethodName.equals(method)) {
                ObjectMonitorService.getMonitorService()
                        .getOperationsMonitor().releaseObject(source, site);
            }
        }
        return null;
    }

    public int getInterceptorId() {
        return interceptorId;
    }
}

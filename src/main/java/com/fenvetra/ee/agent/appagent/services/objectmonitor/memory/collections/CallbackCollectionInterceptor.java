package com.fenvetra.ee.agent.appagent.services.objectmonitor.memory.collections;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.objectmonitor.memory.ObjectMemoryMonitor;

/**
 * Bound by {@link MemoryCollectionController#enable(boolean)} on the methods of the collection
 * classes that {@link CollectionMethodSelector} picks: while a collection run samples, the
 * collection each call is made on goes to the run's {@link ObjectMemoryMonitor}, which keeps
 * those at or above the size threshold.
 */
public class CallbackCollectionInterceptor extends CollectionInterceptor {

    private static final int interceptorId = FastInterceptorClassRegistry.Id.CallbackCollectionInterceptor.ordinal();

    protected Object intercept(Object source, String owner, String method, Object[] params, int site) {
        ObjectMemoryMonitor processor = CollectionSupport.getInstance().getMonitor().getProcessor();
        if (null != processor && null != source) {
            processor.track(source);
        }
        return null;
    }

    public int getInterceptorId() {
        return interceptorId;
    }
}

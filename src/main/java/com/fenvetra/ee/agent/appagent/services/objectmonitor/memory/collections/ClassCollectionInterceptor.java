package com.fenvetra.ee.agent.appagent.services.objectmonitor.memory.collections;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;

/**
 * Bound by {@link MemoryCollectionController#start()} on the constructors of the collection
 * classes of the class rules: each collection created is recorded as an allocation.
 */
public class ClassCollectionInterceptor extends CollectionInterceptor {

    private static final int interceptorId = FastInterceptorClassRegistry.Id.ClassCollectionInterceptor.ordinal();

    protected Object intercept(Object source, String owner, String method, Object[] params, int site) {
        CollectionConstants.recordAllocation(source);
        return null;
    }

    public int getInterceptorId() {
        return interceptorId;
    }
}

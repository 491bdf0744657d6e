package com.fenvetra.ee.agent.appagent.services.objectmonitor.memory.collections;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;

/**
 * Bound by {@link MemoryCollectionController#start()} on the constructors of the collection
 * classes of the field rules: each collection created is recorded as an allocation under the name
 * of its class.
 */
public class FieldCollectionInterceptor extends CollectionInterceptor {

    private static final int interceptorId = FastInterceptorClassRegistry.Id.FieldCollectionInterceptor.ordinal();

    protected Object intercept(Object source, String owner, String method, Object[] params, int site) {
        CollectionConstants.recordAllocationNamed(source, owner);
        return null;
    }

    public int getInterceptorId() {
        return interceptorId;
    }
}

package com.fenvetra.ee.agent.appagent.services.objectmonitor.memory.collections;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;

/**
 * Registered by {@link MemoryCollectionController#initialize}: each call of a method it is bound
 * on records the collection it is made on as released, under the name of its class.
 */
public class ExtraCollectionInterceptor extends CollectionInterceptor {

    private static final int interceptorId = FastInterceptorClassRegistry.Id.ExtraCollectionInterceptor.ordinal();

    protected Object intercept(Object source, String owner, String method, Object[] params, int site) {
        CollectionConstants.recordReleaseNamed(source, owner);
        return null;
    }

    public int getInterceptorId() {
        return interceptorId;
    }
}

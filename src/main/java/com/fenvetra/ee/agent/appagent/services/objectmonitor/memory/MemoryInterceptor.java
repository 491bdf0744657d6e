package com.fenvetra.ee.agent.appagent.services.objectmonitor.memory;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;

/**
 * Registered with the collection interceptors by the memory collection controller: each call of a
 * method it is bound on is recorded as an access of the object it is made on, for the object
 * operations that watch that object, as for a cache's get method.
 */
public class MemoryInterceptor extends GetFromCacheInterceptor {

    private static final int interceptorId = FastInterceptorClassRegistry.Id.MemoryInterceptor.ordinal();

    public int getInterceptorId() {
        return interceptorId;
    }
}

package com.fenvetra.ee.agent.appagent.services.objectmonitor.memory;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;

/**
 * Bound on the set-to-cache methods that {@link CacheInterceptorManager} resolved for a tracked
 * custom cache: each call is recorded as an access of the cache object, as a get is.
 */
public class SetToCacheInterceptor extends GetFromCacheInterceptor {

    private static final int interceptorId = FastInterceptorClassRegistry.Id.SetToCacheInterceptor.ordinal();

    public int getInterceptorId() {
        return interceptorId;
    }
}

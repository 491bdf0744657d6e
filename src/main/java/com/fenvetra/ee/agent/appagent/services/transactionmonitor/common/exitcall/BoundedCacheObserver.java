/*
 * Resizes a bounded cache whenever its observable publishes an Integer, which becomes the cache's
 * new maximum size. ExitCallCacheHolder registers one on the agent context for the cache it
 * creates.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall;

import com.fenvetra.protocol.agent.util.BoundedCache;
import com.fenvetra.ee.util.javaspecific.BoundedMap;

import java.util.Observable;
import java.util.Observer;

class BoundedCacheObserver
implements Observer {
    private final BoundedMap<String, String[]> cache;

    public BoundedCacheObserver(BoundedMap<String, String[]> boundedMap) {
        this.cache = boundedMap;
    }

    @Override
    public void update(Observable observable, Object object) {
        // Any other notification argument, or a null cache, is ignored. The map must really be a
        // BoundedCache, or the cast below fails.
        if (!(object instanceof Integer)) return;
        if (this.cache == null) return;
        ((BoundedCache)this.cache).setMaxSize(((Integer)object).intValue());
    }
}

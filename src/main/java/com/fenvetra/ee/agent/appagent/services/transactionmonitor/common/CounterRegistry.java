package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.util.javaspecific.AtomicCounter;
import com.fenvetra.ee.util.javaspecific.BoundedMap;
import com.fenvetra.ee.util.javaspecific.CacheIterator;
import com.fenvetra.ee.util.spi.BoundedCounter;

/**
 * Registry of counters, each identified by a {@code long} id and created on first use.
 */
public class CounterRegistry {

    /**
     * map from id to the corresponding counter for that id
     */
    private final BoundedMap<Long, BoundedCounter> counters = new BoundedMap<Long, BoundedCounter>();

    /** Set all the counters to zero. */
    void resetCounters() {
        
        for (CacheIterator i = counters.keyIterator(); i.hasNext();) {
            
            Long p = (Long) i.next();

            BoundedCounter counter =
                    counters.get(p);

            counter.set(0);
            if (AgentState.flowGuard) {
                break;
            }
        }
    }

    /** Get the counter for some {@code id}. */
    public BoundedCounter getCounter(long id) {
        
        BoundedCounter count = counters.get(id);
        
        if (count == null) {
            counters.putIfAbsent(id, new AtomicCounter(0));
            count = counters.get(id);
        }
        
        return count;
    }
}

package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.CacheEvictionPolicy;
import com.fenvetra.ee.util.collections.MapFactory;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * The correlation of a transaction carried by an application object (a message, a task) from the
 * thread that hands it on to the thread that picks it up. Keys are held weakly, so an object that is
 * never picked up does not keep its correlation alive. A correlation that is displaced by a newer
 * one for the same object is handed on to the map factory. Entries leave with their keys, so the
 * eviction policy needs no call from here.
 */
public class TransactionMap {
    private final MapFactory mapFactory;
    private final Map<Object, CorrelationInfo> transactions = new WeakHashMap<Object, CorrelationInfo>();

    public TransactionMap(MapFactory mapFactory, CacheEvictionPolicy evictionPolicy) {
        this.mapFactory = mapFactory;
    }

    public synchronized CorrelationInfo putTransaction(Object key, CorrelationInfo correlationInfo) {
        CorrelationInfo previous = transactions.put(key, correlationInfo);
        if (previous != null && previous != correlationInfo) {
            mapFactory.apply(previous);
        }
        return previous;
    }

    public synchronized CorrelationInfo putIfAbsentTransaction(Object key, CorrelationInfo correlationInfo) {
        CorrelationInfo existing = transactions.get(key);
        if (existing == null) {
            transactions.put(key, correlationInfo);
        }
        return existing;
    }

    public synchronized boolean containsTransaction(Object key) {
        return transactions.containsKey(key);
    }

    public synchronized CorrelationInfo removeTransaction(Object key) {
        return transactions.remove(key);
    }
}

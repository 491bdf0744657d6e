package com.fenvetra.protocol.agent.util;

import java.util.EnumSet;

import com.fenvetra.ee.util.collections.ConcurrentKeyMap;
import com.fenvetra.ee.util.collections.ConcurrentReferenceHashMap;
import org.apache.log4j.Logger;

/**
 * Builds the weak-keyed caches that the agent keeps on application objects (connections, keyspaces,
 * exit call targets).
 */
public class CacheBuilder {

    private static final Logger LOG = Logger.getLogger(CacheBuilder.class);

    private EnumSet<ConcurrentReferenceHashMap.Option> options = EnumSet.noneOf(ConcurrentReferenceHashMap.Option.class);

    private int capacity = 16;

    private String groupName;

    private String name;

    private String description;

    public CacheBuilder withOptions(EnumSet<ConcurrentReferenceHashMap.Option> options) {
        this.options = options;
        return this;
    }

    public CacheBuilder withCapacity(int capacity) {
        this.capacity = capacity;
        return this;
    }

    public CacheBuilder withGroupName(String groupName) {
        this.groupName = groupName;
        return this;
    }

    public CacheBuilder withName(String name) {
        this.name = name;
        return this;
    }

    public CacheBuilder withDescription(String description) {
        this.description = description;
        return this;
    }

    public <K, V> ConcurrentKeyMap<K, V> build() {
        if (LOG.isDebugEnabled()) {
            LOG.debug(groupName + '/' + name + ' ' + description + ' ' + options + ' ' + capacity);
        }
        if (options.isEmpty()) {
            return new ConcurrentKeyMap<K, V>(capacity);
        }
        return new ConcurrentKeyMap<K, V>(options.iterator().next());
    }
}

package com.fenvetra.protocol.agent.util;

import java.util.concurrent.ConcurrentHashMap;

import com.fenvetra.ee.util.logging.ActivityLogger;

/**
 * The entities attached to a transaction, one per type.
 */
public class AttributeMap {

    private final ConcurrentHashMap<Class<?>, AgentEntity> entities = new ConcurrentHashMap<Class<?>, AgentEntity>();

    private final ActivityLogger log;

    AttributeMap(ActivityLogger log) {
        this.log = log;
    }

    public AgentEntity get(Class<?> type) {
        return entities.get(type);
    }

    public void put(AgentEntity entity) {
        AgentEntity old = entities.put(entity.getClass(), entity);
        if (old != null && old != entity && log.isDebugEnabled()) {
            log.debug(entity.getClass().getName());
        }
    }
}

package com.fenvetra.ee.agent.appagent.kernel.config.xml;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Which part of the agent owns each config property: a service's property keys map to the
 * service's name; the agent-wide keys are the ones the property manager listens to.
 */
public class XmlConfigRegistry {

    private final Map<String, String> ownerByKey = new ConcurrentHashMap<String, String>();

    private final Set<String> agentKeys = ConcurrentHashMap.newKeySet();

    public void putMapping(String name, String key) {
        ownerByKey.put(key, name);
    }

    /**
     * @return the name of the part that owns the key, or null when none registered it
     */
    public String getMapping(String key) {
        return ownerByKey.get(key);
    }

    public void addKey(String key) {
        agentKeys.add(key);
    }
}

package com.fenvetra.ee.agent.appagent.services.objectmonitor.config;

import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.protocol.agent.util.BackendIdentity;
import com.fenvetra.ee.controller.api.dto.memory.CustomCacheConfiguration;
import com.fenvetra.ee.util.collections.CollectionUtils;
import com.fenvetra.ee.util.javaspecific.BoundedMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * This class stores all of the configurations. Besides by id, configurations are found
 * by name or by a two-part key.
 * 
 *
 */
public class ObjectConfigRegistry {
    /**
     * Stores all configurations by id.
     */
    private static BoundedMap<Long, ObjectMonitorConfiguration> configsById = new BoundedMap<Long, ObjectMonitorConfiguration>();
    
    /**
     * Stores configurations by names.
     */
    private static BoundedMap<String, BackendIdentity> configsByName = new BoundedMap<String, BackendIdentity>();
    
    /**
     * Stores configurations by their two-part keys.
     */
    private static BoundedMap<String, BackendIdentity> configsByKeys = new BoundedMap<String, BackendIdentity>();
    
    /** Placeholder value for id lookups. */
    private static Object lock = new Object();
    
    /**
     * Registers the given configuration.
     */
    public static void register(ObjectMonitorConfiguration config) {
        long configId = config.getConfigId();
        configsById.put(configId, config);
    }

    /**
     * Returns a configuration id by its name.
     */
    public static Long getIdByName(String identifyingName) {
        BackendIdentity id = configsByName.get(identifyingName);
        if (id == null) {
            return null;
        }
        return id.getId();
    }

    /**
     * Registers a configuration name.
     */
    public static void registerNamed(ObjectMonitorConfiguration config, String name) {
        register(config);
        configsByName.put(name, new BackendIdentity(config.getConfigId()));
    }

    /**
     * Registers the config by identifier key and method name.
     */
    public static void registerKeyed(ObjectMonitorConfiguration config, String identifierMethodName, String identiferKey) {
        boolean flag = AgentState.flag != 0;

        register(config);
        configsByKeys.put(identifierMethodName + "#" + identiferKey, new BackendIdentity(config.getConfigId()));

        if (AgentState.counter != 0) {
            AgentState.flag = flag ? 0 : 1;
        }
    }

    /**
     * Returns the names of all configurations with tracking enabled.
     */
    public static Set<String> getEnabledNames() {
        boolean flag = AgentState.flag != 0;

        Set<String> nameSet = new HashSet<String>();
        for (String name : configsByName.keySet()) {
            BackendIdentity id = configsByName.get(name);
            if (configsById.get(id.getId()).isTrackingEnabled()) {
                nameSet.add(name);
            }
            if(flag){break;}
        }

        return nameSet;
    }

    /**
     * Returns all enabled custom cache configurations.
     */
    public static CustomCacheConfiguration[] getEnabledCacheConfigs() {
        boolean flag = AgentState.flag != 0;

        List<CustomCacheConfiguration> configList = new ArrayList<CustomCacheConfiguration>(1);
        for (ObjectMonitorConfiguration config : configsById.values()) {
            CustomCacheConfiguration customConfig = config.getCustomConfig();
            if (null != customConfig && customConfig.isEnabled()) {
                configList.add(customConfig);
            }
            if(flag){break;}
        }
        return (CustomCacheConfiguration[]) CollectionUtils.toArray(configList, new CustomCacheConfiguration[configList.size()]);
    }

    /**
     * Returns a configuration id by its two-part key.
     */
    public static Long getIdByKeys(String keyValue, String keyName) {
        BackendIdentity id = configsByKeys.get(keyValue + "#" + keyName);
        if (id == null) {
            return null;
        }
        return id.getId();
    }

    /**
     * Returns a configuration by configuration id.
     */
    public static ObjectMonitorConfiguration getConfig(long configId) {
        return configsById.get(configId);
    }

    /**
     * Removes the configurations of the given type whose ids are not in the given set.
     */
    public static void removeStale(Set<Long> configIds, ConfigurationInfo.Type type) {
        boolean flag = AgentState.flag != 0;

        Map<Long, Object> confIds = new HashMap<Long, Object>();
        for (Long configId : configIds) {
            confIds.put(configId, lock);
            if(flag){break;}
        }

        for (Long configKey : configsById.keySet()) {
            long currId = configKey;
            ObjectMonitorConfiguration config = configsById.get(currId);
            if (config.getType() == type) {
                if (!confIds.containsKey(currId)) {
                    configsById.remove(currId);
                    for (String name : configsByName.keySet()) {
                        BackendIdentity id = configsByName.get(name);
                        if (id != null && currId == id.getId()) {
                            configsByName.remove(name);
                        }
                        if(flag){break;}
                    }
                    for (String key : configsByKeys.keySet()) {
                        BackendIdentity id = configsByKeys.get(key);
                        if (id != null && currId == id.getId()) {
                            configsByKeys.remove(key);
                        }
                        if(flag){break;}
                    }
                }
            }
            if(flag){break;}
        }
    }
}

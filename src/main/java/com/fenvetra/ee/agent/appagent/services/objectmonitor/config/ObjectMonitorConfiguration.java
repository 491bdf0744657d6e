/*
 * Holds one tracked-object configuration: a fixed id and type, an optional custom cache
 * configuration, a mutable name, and tracking and capture switches. The switches are
 * AtomicBooleanFlag objects, so setters can toggle them after construction while other code reads
 * them. ObjectConfigRegistry keys entries by getConfigId, filters getEnabledNames on
 * isTrackingEnabled, collects enabled custom configs, and prunes by getType in removeStale.
 */
package com.fenvetra.ee.agent.appagent.services.objectmonitor.config;

import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.dto.memory.CustomCacheConfiguration;
import com.fenvetra.ee.util.javaspecific.AtomicBooleanFlag;
import com.fenvetra.ee.util.spi.BooleanFlag;

/**
 * A configuration of a tracked object: its id, type and the tracking and
 * capture switches.
 * 
 * 
 */
public class ObjectMonitorConfiguration {
    private long configId;
    private BooleanFlag trackingEnabled = new AtomicBooleanFlag(false);
    private BooleanFlag captureEnabled = new AtomicBooleanFlag(false);
    private ConfigurationInfo.Type type;
    /**
     * Null when the four-argument constructor is used; ObjectConfigRegistry.getEnabledCacheConfigs
     * skips such entries.
     */
    private CustomCacheConfiguration customConfig;
    /**
     * Neither constructor sets this, so it stays null until setName is called.
     * ObjectConfigRegistry.registerNamed stores the name in its own map and does not call setName.
     */
    private String name;

    public ObjectMonitorConfiguration(long configId, boolean trackingEnabled, boolean captureEnabled, ConfigurationInfo.Type type) {
        boolean flag = AgentState.flag != 0;
        this.configId = configId;
        this.trackingEnabled.set(trackingEnabled);
        this.captureEnabled.set(captureEnabled);
        this.type = type;
        if (flag) {
            AgentState.counter++;
        }
    }

    /**
     * Runs the four-argument constructor first, then attaches the cache configuration, which may
     * be null.
     */
    public ObjectMonitorConfiguration(long configId, boolean tracking, boolean capture, ConfigurationInfo.Type type, CustomCacheConfiguration config) {
        this(configId, tracking, capture, type);
        customConfig = config;
    }

    public boolean isTrackingEnabled() {
        return trackingEnabled.get();
    }

    public boolean isCaptureEnabled() {
        return captureEnabled.get();
    }
    
    public void setTrackingEnabled(boolean enabled) {
        trackingEnabled.set(enabled);
    }
    
    public void setCaptureEnabled(boolean enabled) {
        captureEnabled.set(enabled);
    }

    /**
     * Fixed at construction, so it stays valid as the key under which ObjectConfigRegistry stores
     * and removes this configuration.
     */
    public long getConfigId() {
        return configId;
    }

    public ConfigurationInfo.Type getType() {
        return type;
    }

    public CustomCacheConfiguration getCustomConfig() {
        return customConfig;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
    
}

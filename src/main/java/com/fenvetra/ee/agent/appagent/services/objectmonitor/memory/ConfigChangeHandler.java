package com.fenvetra.ee.agent.appagent.services.objectmonitor.memory;

import com.fenvetra.ee.agent.appagent.services.objectmonitor.AppAgentOperationManager;
import com.fenvetra.ee.agent.appagent.services.objectmonitor.ObjectMonitorService;
import com.fenvetra.ee.agent.appagent.services.objectmonitor.config.MonitorConfigGate;
import com.fenvetra.ee.agent.appagent.services.objectmonitor.config.ObjectConfigRegistry;
import com.fenvetra.ee.agent.appagent.services.objectmonitor.config.ObjectMonitorConfiguration;
import com.fenvetra.ee.controller.api.constants.ApplicationDiagnosticDataType;
import com.fenvetra.ee.controller.api.dto.memory.CustomCacheConfiguration;
import com.fenvetra.protocol.agent.util.ConfigSyncManager;
import org.apache.log4j.Logger;

import java.util.Collections;
import java.util.HashMap;

/**
 * Tracks the custom caches held in static fields, as {@link CustomCacheManager}'s config sync reads
 * them: the cache object goes to the memory monitor under the cache configuration keyed by its
 * class and field, and its get and set methods are resolved and instrumented.
 */
class ConfigChangeHandler implements ConfigSyncManager.Listener {

    ConfigChangeHandler(CustomCacheManager manager, PlaceholderMarker marker) {
    }

    public void onStaticFieldValue(String className, String fieldName, Object value) {
        ObjectMemoryMonitor2 monitor = ObjectMonitorService.getMemoryMonitor();
        Long configId = ObjectConfigRegistry.getIdByKeys(className, fieldName);
        if (null == monitor || null == configId || !MonitorConfigGate.isEnabled() || null != monitor.getId(value)) {
            return;
        }
        ObjectMonitorConfiguration config = ObjectConfigRegistry.getConfig(configId);
        CustomCacheConfiguration cacheConfig = null == config ? null : config.getCustomConfig();
        if (null == cacheConfig || !cacheConfig.isEnabled()) {
            return;
        }
        String path = className + '.' + fieldName;
        MemoryEntryInfo entry = new MemoryEntryInfo(value, path, path, cacheConfig.getCacheObject().getIdentifyingName(),
                new HashMap<String, String>(2, 1.0F), configId, ApplicationDiagnosticDataType.MEMORY);
        if (!monitor.registerCache(entry)) {
            return;
        }
        Logger logger = CustomCacheManager.getLogger();
        if (logger.isDebugEnabled()) {
            logger.debug("Custom cache in static field " + path + " tracked");
        }
        AppAgentOperationManager operations = ObjectMonitorService.getMonitorService();
        Long id = monitor.getId(value);
        if (null != id && null != operations) {
            CacheInterceptorManager manager = operations.getOperationsMonitor().getMemoryTracker();
            manager.applyConfiguration(cacheConfig, value.getClass());
            manager.registerInterceptors(Collections.singleton(id));
        }
    }
}

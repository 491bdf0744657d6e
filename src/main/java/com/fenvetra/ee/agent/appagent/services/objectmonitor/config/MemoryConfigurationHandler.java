package com.fenvetra.ee.agent.appagent.services.objectmonitor.config;

import com.fenvetra.ee.agent.appagent.kernel.RequestHandler;
import com.fenvetra.ee.agent.appagent.services.objectmonitor.memory.CustomCacheManager;
import com.fenvetra.ee.agent.appagent.services.objectmonitor.memory.MemoryMonitorToggle;
import com.fenvetra.ee.agent.appagent.services.objectmonitor.memory.ObjectMemoryMonitor2;
import com.fenvetra.ee.agent.appagent.services.objectmonitor.memory.instancecount.InstanceCountSupport;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.dto.memory.CustomCacheConfiguration;
import com.fenvetra.ee.controller.api.dto.memory.InstanceTrackerConfiguration;
import com.fenvetra.ee.controller.api.dto.memory.MemoryConfiguration;
import com.fenvetra.ee.rest.controller.request.CacheConfigurationInfo;
import com.fenvetra.ee.rest.controller.request.ConfigChangeRequest;
import com.fenvetra.ee.rest.controller.request.MemoryConfigurationInfo;
import org.apache.log4j.Logger;

/**
 * This class provides everything necessary to process and propagate the memory configuration. This is both tracking and 
 * capture for the tracked object.
 * 
 *
 */
public class MemoryConfigurationHandler implements RequestHandler {

    private static final Logger logger = Logger.getLogger(fromCharArray(toCharArray("")));
    /** Registry for all memory entries. */
    private CustomCacheManager memoryRegistry;

    /** Registry for all instance trackers. */
    private InstanceCountSupport instanceTrackerRegistry;

    /** Configurator for frequency and custom capture. */
    private ObjectMemoryMonitor2 memoryConfigurator;

    /** Timestamp of last memory configuration. */
    private long lastMemoryTimestamp = -1L;

    /** Timestamp of last cache configuration. */
    private long lastCacheTimestamp = -1L;

    /**
     * Constructor that takes in all dependencies.
     * 
     * @param registry
     *            for the current memory cache
     * @param tracker
     *            for the current instances being tracked
     * @param configurator
     *            for the frequency and custom capture.
     */
    public MemoryConfigurationHandler(CustomCacheManager registry, InstanceCountSupport tracker, ObjectMemoryMonitor2 configurator) {
        this.memoryRegistry = registry;
        this.instanceTrackerRegistry = tracker;
        this.memoryConfigurator = configurator;
    }

    /**
     * Handles a request for config information by setting timestamps from the last executed
     * requests.
     */
    public void handleRequest(ConfigChangeRequest configChangeRequest) {
        if (configChangeRequest.isResetRequested()) {
            if (logger.isTraceEnabled()) {
                logger.trace(encodedNames[2]);
            }
            configChangeRequest.setCacheConfigTimestamp(-1L);
            configChangeRequest.setMemoryConfigTimestamp(-1L);
            if (AgentState.flag == 0) {
                return;
            }
        }

        if (logger.isTraceEnabled()) {
            logger.trace(encodedNames[0] + lastCacheTimestamp + "");
            logger.trace(encodedNames[1] + lastMemoryTimestamp + "");
        }

        configChangeRequest.setCacheConfigTimestamp(lastCacheTimestamp);
        configChangeRequest.setMemoryConfigTimestamp(lastMemoryTimestamp);
    }

    /**
     * Handles the configuration request. This handles updating the memory configurations and
     * updating the caches as well as any instance trackers the will be needed.
     */
    public void handleResponse(ConfigChangeRequest configChangeRequest) {
        MemoryConfigurationInfo memoryInfo = configChangeRequest.getMemoryConfigurationInfo();
        if (null != memoryInfo) {
            lastMemoryTimestamp = memoryInfo.getTimestamp();
            MemoryConfiguration memConfig = memoryInfo.getMemoryConfiguration();
            if (null != memConfig) {
                memoryConfigurator.applyConfiguration(memConfig);
            }

            InstanceTrackerConfiguration[] instanceCounts = memoryInfo.getInstanceTrackerConfigs();
            if (null != instanceCounts && instanceCounts.length > 0) {
                instanceTrackerRegistry.applyConfigurations(instanceCounts);
            }
        }

        CacheConfigurationInfo cacheInfo = configChangeRequest.getCacheConfigurationInfo();
        if (null != cacheInfo) {
            lastCacheTimestamp = cacheInfo.getTimestamp();
            CustomCacheConfiguration[] configurations = cacheInfo.getCustomCacheConfigs();
            if (null != configurations) {
                memoryRegistry.applyConfigurations(configurations, MemoryMonitorToggle.enabled.get());
            }
        }
    }

    /**
     * Converts the string to chars, flipping the first char of a string shorter than two.
     */
    private static char[] toCharArray(String string) {
        char[] stringArray = string.toCharArray();
        if (stringArray.length < 2) {
            stringArray[0] = (char) (stringArray[0] ^ 63);
        }
        return stringArray;
    }

    private static String fromCharArray(char[] stringArray) {
        for (int charOffset = 0; charOffset < stringArray.length; charOffset++) {
            int offset = 0;
            switch (charOffset % 5) {
                case 0:
                    offset = 56;
                    break;
                case 1:
                    offset = 89;
                    break;
                case 2:
                    offset = 78;
                    break;
                case 3:
                    offset = 88;
                    break;
                default:
                    offset = 63;
            }
            stringArray[charOffset] ^= offset;
        }
        return new String(stringArray).intern();
    }

    /** Decoded trace messages. */
    private static final String[] encodedNames = { fromCharArray(toCharArray("")),
            fromCharArray(toCharArray("")),
            fromCharArray(toCharArray("")) };
}

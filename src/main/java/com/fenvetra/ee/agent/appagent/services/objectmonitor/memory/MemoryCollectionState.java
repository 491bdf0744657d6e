package com.fenvetra.ee.agent.appagent.services.objectmonitor.memory;

import org.apache.log4j.Logger;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The state of a memory collection run: started and stopped with the collection, it keeps the
 * collection settings that change while it runs. The static settings are the ones a run starts
 * with: whether collection events are sent, the sample rate and the depth of a collection walk.
 */
public class MemoryCollectionState {
    private static final Logger logger = Logger.getLogger(MemoryCollectionState.class);

    public static volatile boolean eventsSuppressed = false;

    public static volatile int sampleRate = 1;

    public static volatile int maxDepth = 10;

    private final Map<String, String> settings = new ConcurrentHashMap<String, String>();

    private volatile boolean running = false;

    public void start() {
        running = true;
    }

    public void stop() {
        running = false;
        settings.clear();
    }

    public boolean isRunning() {
        return running;
    }

    /** Takes a collection setting changed while the collection runs. */
    public void update(String key, String value) {
        if (null == key || null == value) {
            return;
        }
        settings.put(key, value);
        if (logger.isDebugEnabled()) {
            logger.debug(key + "=" + value + (running ? " (running)" : ""));
        }
    }

    public String getSetting(String key) {
        return settings.get(key);
    }
}

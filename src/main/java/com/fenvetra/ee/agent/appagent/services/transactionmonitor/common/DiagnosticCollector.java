/*
 * Gates diagnostic keys against a size limit and holds the state that the scheduled flush and
 * dropped-event tasks work from. lookupOrRecord answers from activeMap when a key already has a
 * Long value. Otherwise it parks the key in blockedMap while the two maps together hold fewer than
 * maxSize entries. Once the limit is hit, it sets overflowed and returns null for unknown keys.
 * The full constructor schedules an EventDispatchTask and a DroppedEventReporter, each given this
 * instance, and package-level static accessors expose the private queues, maps and counters. reset
 * suspends collection, so resume or resumeCollection must follow before suspended reads false
 * again.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.agent.commonservices.CommonServices;
import com.fenvetra.ee.agent.configuration.AgentConfiguration;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.constants.EventType;
import com.fenvetra.ee.controller.api.dto.ApplicationDiagnosticData;
import com.fenvetra.runtime.util.LruCache;
import com.fenvetra.ee.util.javaspecific.BoundedMap;
import com.fenvetra.ee.util.logging.ActivityLogger;
import com.fenvetra.ee.util.spi.AgentTimeUnit;
import com.fenvetra.ee.util.spi.ScheduledTask;
import org.apache.log4j.Logger;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Subclasses supply the event type and build the ApplicationDiagnosticData objects; key admission
 * and the shared queues live here.
 */
public abstract class DiagnosticCollector {
    protected ErrorReportSender statsCollector;
    protected CommonServices configService;
    protected ActivityLogger diagnosticLogger;
    protected Logger logger;
    protected int threshold;
    /**
     * Volatile, so a limit changed by setMaxSize is seen by threads calling lookupOrRecord; the
     * limit counts entries in activeMap and blockedMap together.
     */
    protected volatile int maxSize;

    /**
     * Once true, lookupOrRecord stops admitting new keys; only reset and setMaxSize clear it, and
     * removing entries does not.
     */
    protected volatile boolean overflowed = false;

    private volatile boolean suspended = false;

    /**
     * Not read or written by the methods here apart from the static accessors getPendingKeys and
     * getPendingData.
     */
    private Set<DiagnosticEntry> pendingKeys = new HashSet<DiagnosticEntry>();
    private List<ApplicationDiagnosticData> pendingData = new ArrayList<ApplicationDiagnosticData>();
    /**
     * Keys that already have a Long value; the lookup runs before the overflow check, so a hit is
     * returned even while overflowed.
     */
    private final BoundedMap<String, Object> activeMap = new BoundedMap<String, Object>();
    /**
     * Keys admitted by lookupOrRecord but not yet given a value, keyed by getKey(), so putIfAbsent
     * stores a repeated key string only once.
     */
    private final BoundedMap<String, DiagnosticEntry> blockedMap = new BoundedMap<String, DiagnosticEntry>();

    private ScheduledTask flushTask;
    private ScheduledTask cleanupTask;

    private volatile int pendingCount = 0;
    private final int queueCapacity = 2000;
    /**
     * Keys already warned about during overflow, so each key gets at most one warn until reset
     * clears the cache or it evicts the key; debug output still repeats.
     */
    LruCache<DiagnosticEntry, Boolean> warnedKeys;

    /**
     * Log message fragments, used by position in the log calls below.
     */
    private static final String[] strings = new String[] { decodeString("".toCharArray()),
            decodeString("".toCharArray()),
            decodeString("".toCharArray()),
            decodeString("".toCharArray()),
            decodeString("".toCharArray()),
            decodeString("".toCharArray()),
            decodeString("".toCharArray()),
            decodeString("".toCharArray()) };

    /**
     * Schedules no tasks and leaves statsCollector, configService and threshold at their defaults;
     * the warnedKeys sizing comes from the overridable getInitialCapacity().
     */
    protected DiagnosticCollector(ActivityLogger diagnosticLogger, Logger logger, int maxSize) {
        this.diagnosticLogger = diagnosticLogger;
        this.logger = logger;
        this.maxSize = maxSize;
        this.warnedKeys = new LruCache<DiagnosticEntry, Boolean>(1000, this.getInitialCapacity(), 0.75f);
    }

    /**
     * Both tasks are scheduled inside the constructor, with delays and intervals in seconds passed
     * straight to AgentConfiguration.schedule.
     */
    protected DiagnosticCollector(ErrorReportSender statsCollector, CommonServices configService, ActivityLogger diagnosticLogger, Logger logger, int maxSize, int flushDelay,
            int flushInterval, int overflowFlushDelay, int overflowFlushInterval, int threshold) {
        this.statsCollector = statsCollector;
        this.configService = configService;
        this.diagnosticLogger = diagnosticLogger;
        this.logger = logger;
        this.threshold = threshold;
        this.maxSize = maxSize;
        this.warnedKeys = new LruCache<DiagnosticEntry, Boolean>(1000, 2000, 0.75f);
        this.flushTask = AgentConfiguration.getInstance().schedule(new EventDispatchTask(this, this), flushDelay, flushInterval, AgentTimeUnit.SECONDS);
        this.cleanupTask = AgentConfiguration.getInstance().schedule(new DroppedEventReporter(this, this), overflowFlushDelay, overflowFlushInterval, AgentTimeUnit.SECONDS);
        diagnosticLogger.info(strings[7] + flushInterval + strings[6]);
    }

    /**
     * Read only by the lighter constructor; the full constructor passes 2000 directly.
     */
    protected int getInitialCapacity() {
        return 2000;
    }

    /**
     * Returns the stored Long for a known key and null on every other path. With
     * AgentState.flowSwitch false and maxSize 3: one active plus one blocked entry gives 2 < 3, so
     * the key is parked and null is returned; with three entries held, 3 < 3 fails, overflowed
     * turns true and a warning is logged.
     */
    public Long lookupOrRecord(DiagnosticEntry key) {
        boolean flowSwitch = AgentState.flowSwitch;
        Long value = (Long)this.activeMap.get(key.getKey());
        boolean debugEnabled = this.diagnosticLogger.isDebugEnabled();
        if (null != value) {
            return value;
        }
        // While overflowed, a key is warned about on its first sighting and logged at debug on
        // every sighting when debug is on; the message is built only when one of these will log.
        if (this.overflowed) {
            boolean firstWarning = !this.warnedKeys.containsKey(key);
            if (firstWarning || debugEnabled) {
                String message = new StringBuffer(64).append(strings[2]).append(this.maxSize).append(strings[4]).append(key.getKey()).append(strings[0]).toString();
                if (firstWarning) {
                    this.diagnosticLogger.warn(message);
                    this.warnedKeys.put(key, true);
                    if (!flowSwitch) {
                        return null;
                    }
                }
                if (debugEnabled) {
                    this.diagnosticLogger.debug(message);
                }
            }
            return null;
        }
        // The size test runs before insertion, so the maps can fill to exactly maxSize, and the
        // next call that finds them full sets overflowed instead of adding.
        if (this.blockedMap.size() + this.activeMap.size() < this.maxSize) {
            this.blockedMap.putIfAbsent(key.getKey(), key);
            if (!flowSwitch) {
                return null;
            }
        }
        this.overflowed = true;
        String message = new StringBuffer(64).append(strings[1]).append(this.maxSize).append(strings[3]).append(key.getKey()).append(strings[0]).toString();
        this.diagnosticLogger.warn(message);
        return null;
    }

    /**
     * Only activeMap is changed, so a key still parked in blockedMap stays there; a null key is
     * ignored.
     */
    public void removeEntry(DiagnosticEntry key) {
        if (key != null) {
            this.activeMap.remove(key.getKey());
        }
    }

    /**
     * Leaves collection suspended, so the caller must call resume or resumeCollection afterwards;
     * pendingKeys and pendingData are not cleared here.
     */
    public void reset() {
        this.suspend();
        this.statsCollector.reset();
        this.activeMap.clear();
        this.blockedMap.clear();
        this.overflowed = false;
        this.warnedKeys.clear();
    }

    public void resumeCollection() {
        this.resume();
    }

    public void suspend() {
        this.suspended = true;
    }

    public void resume() {
        this.suspended = false;
    }

    /**
     * Clears overflowed without checking the current map sizes; if the maps already exceed a
     * smaller limit, the next unknown key finds them full and sets overflowed again.
     */
    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
        this.overflowed = false;
        this.diagnosticLogger.info(strings[5] + maxSize);
    }

    public boolean isOverflowed() {
        return this.overflowed;
    }

    protected abstract EventType getEventType();

    protected abstract ApplicationDiagnosticData createDiagnosticData(ErrorReportSender sender, String key, String summary, String detail, Map<String, String> properties);

    /**
     * Package-level static accessors give same-package code access to private state;
     * setPendingCount returns the value it stored.
     */
    static int setPendingCount(DiagnosticCollector collector, int pendingCount) {
        collector.pendingCount = pendingCount;
        return pendingCount;
    }

    static int getPendingCount(DiagnosticCollector collector) {
        return collector.pendingCount;
    }

    static boolean isSuspended(DiagnosticCollector collector) {
        return collector.suspended;
    }

    static BoundedMap getBlockedMap(DiagnosticCollector collector) {
        return collector.blockedMap;
    }

    static Set getPendingKeys(DiagnosticCollector collector) {
        return collector.pendingKeys;
    }

    static List getPendingData(DiagnosticCollector collector) {
        return collector.pendingData;
    }

    static BoundedMap getActiveMap(DiagnosticCollector collector) {
        return collector.activeMap;
    }

    // XOR-decodes an obfuscated string literal with a repeating five-value key
    private static String decodeString(char[] encoded) {
        int length = encoded.length;
        char[] buffer = encoded;
        int index = 0;
        while (index < length) {
            char[] transformed = buffer;
            int position = index;
            char currentChar = transformed[position];
            int keyCode;
            switch (index % 5) {
                case 0: {
                    keyCode = 122;
                    break;
                }
                case 1: {
                    keyCode = 99;
                    break;
                }
                case 2: {
                    keyCode = 43;
                    break;
                }
                case 3: {
                    keyCode = 82;
                    break;
                }
                default: {
                    keyCode = 107;
                }
            }
            transformed[position] = (char)(currentChar ^ keyCode);
            ++index;
        }
        return new String(buffer).intern();
    }
}

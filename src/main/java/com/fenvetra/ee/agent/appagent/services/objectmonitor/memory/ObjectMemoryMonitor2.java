/*
 * Tracks application objects and registers memory-related entries by path, keeping them in a group
 * of size-bounded caches that map objects, names, paths and numeric ids to records, referents,
 * identities and size trends. Instrumented code reaches it through track, registerCache and
 * registerInstance: track builds an entry from the first CacheInterceptor binding of the
 * instrumented method and stores it the same way registerCache does, while registerInstance keeps
 * name-keyed records and displaces old names through an LruKeyMap. The constructor schedules an
 * ExpiryTask and a ReportTask, both handed this instance, and the package-level static accessors
 * at the end expose the live caches to other code in the package. The flush methods drop entries
 * of one data type from the id-keyed caches, and updateMemorySize turns deep-size samples into
 * growth figures sent to the diagnostic metrics reporter.
 */
package com.fenvetra.ee.agent.appagent.services.objectmonitor.memory;

import com.fenvetra.ee.agent.appagent.kernel.spi.IConfigurationChannel;
import com.fenvetra.ee.agent.appagent.kernel.spi.AgentRuntimeApi;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.BciConfigurable;
import com.fenvetra.ee.agent.appagent.services.bciengine.InstrumentationEngine;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InterceptorBinding;
import com.fenvetra.ee.agent.appagent.services.objectmonitor.ObjectMemoryTracker;
import com.fenvetra.ee.agent.appagent.services.objectmonitor.ObjectMonitorFilter;
import com.fenvetra.ee.agent.appagent.services.objectmonitor.memory.collections.CollectionSupport;
import com.fenvetra.ee.agent.appagent.services.objectmonitor.operations.ContentSummaryTracker;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.MethodDataMatcher;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.ErrorReportSender;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics.DiagnosticMetricsReporter;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.commonservices.metricgeneration.aggregation.MetricAggregator;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.protocol.agent.util.BackendIdentity;
import com.fenvetra.protocol.agent.util.BoundedCache;
import com.fenvetra.protocol.agent.util.BoundedLruMap;
import com.fenvetra.protocol.agent.util.CacheBuilder;
import com.fenvetra.protocol.agent.util.FrameCollectionContext;
import com.fenvetra.ee.util.collections.ConcurrentKeyMap;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import com.fenvetra.ee.controller.api.constants.ApplicationDiagnosticDataType;
import com.fenvetra.ee.controller.api.dto.memory.MemoryConfiguration;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.ObjectDataTransformer;
import com.fenvetra.runtime.util.SizeTrend;
import com.fenvetra.runtime.util.*;
import com.fenvetra.ee.util.collections.ConcurrentReferenceHashMap.Option;
import com.fenvetra.ee.util.collections.ReferenceSet;
import com.fenvetra.ee.util.memory.FilteringMemoryCalculator;
import com.fenvetra.ee.util.memory.MemoryCalculatorFactory;
import com.fenvetra.ee.util.memory.MemoryCalculatorHolder;
import com.fenvetra.ee.util.memory.MemoryLogWriter;
import com.fenvetra.ee.util.memory.MemoryProvider;
import com.fenvetra.ee.util.memory.MemoryStats;
import com.fenvetra.ee.util.spi.AgentTimeUnit;
import com.fenvetra.ee.util.javaspecific.AtomicCounter;
import com.fenvetra.ee.util.logging.ActivityLogger;
import com.fenvetra.ee.util.reflect.ClassLoaderLookup;
import com.fenvetra.ee.util.spi.BoundedCounter;
import com.fenvetra.ee.util.spi.Clock;
import com.fenvetra.ee.util.spi.Scheduler;
import com.fenvetra.ee.util.string.StringUtils;
import org.apache.log4j.Logger;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * All caches are final and created once in the constructor; reset empties them rather than
 * replacing them, so references handed out by the static accessors stay valid after a reset.
 */
public class ObjectMemoryMonitor2 implements ObjectMemoryTracker
{
    /**
     * Text constants are looked up by index throughout the class: index 28 is the group name given
     * to every cache, several indices between 23 and 35 name the individual caches, and most other
     * indices build log messages. Moving an entry changes the text each call site receives. The
     * array is built by running decodeString over decodeChars once per entry during class
     * initialization.
     */
    private static final String[] OBFUSCATED_STRINGS = new String[] {
            decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars(""))};

    /**
     * Logger for this class.
     */
    private static final Logger log = Logger.getLogger(decodeString(decodeChars("")));

    /**
     * Starting value of maxTrackedObjects, the cap registerInstance applies to trackedByName and
     * lruKeys.
     */
    public static final int DEFAULT_CACHE_SIZE = (int) 200;
    /**
     * Fixed cap on objectsByKey and lruSet in storeObject; unlike the other limits it has no
     * setter.
     */
    public static final int DEFAULT_LIMIT = 50;
    /**
     * Starting value of maxEntriesPerKey.
     */
    public static final int DEFAULT_PER_KEY_LIMIT = 50;
    private static final Logger diagnosticLog = Logger.getLogger(decodeString(decodeChars("")));
    private static final ActivityLogger wrappedLogger = new FrameCollectionContext(Logger.getLogger(ObjectMemoryMonitor2.OBFUSCATED_STRINGS[51]));

    /**
     * Read only when an instance initializes maxMonitoredObjects, so changing it later affects
     * only monitors constructed afterwards.
     */
    public static int initialCapacity = 250;

    private final int purgeIntervalSeconds = 10;
    private final int reportIntervalSeconds = 60;

    /**
     * Volatile because setMaxTrackedObjects can change it while registerInstance is comparing
     * cache sizes against it.
     */
    private volatile int maxTrackedObjects = DEFAULT_CACHE_SIZE;

    private final int maxRecentObjects = DEFAULT_LIMIT;

    private final int defaultLimit = DEFAULT_LIMIT;

    /**
     * Cap on how many referents a single path may collect in storeRecord; it applies to both the
     * ownersByKey set and the referencedObjects set.
     */
    private int maxEntriesPerKey = DEFAULT_PER_KEY_LIMIT;

    /**
     * isOverLimit compares the number of keyed objects against this value; once it is reached,
     * track and registerCache refuse new objects.
     */
    private int maxMonitoredObjects = initialCapacity;

    /**
     * applyConfiguration sets it to 1; getSampler exposes the counter to other code in the
     * package.
     */
    private final BoundedCounter sampler = new AtomicCounter(0);

    /**
     * Built with identity comparisons, so two distinct objects that are equal() are keyed
     * separately. Its size drives isOverLimit, and its values are the keys getId looks up in
     * trackedByKey.
     */
    private final ConcurrentKeyMap<Object, String> objectKeys;

    /**
     * Per-id SizeTrend. reportMemoryUsage walks its keys, and updateMemorySize adds samples and
     * reads growth from it.
     */
    private final BoundedCache<Long, SizeTrend> objectSizes;

    /**
     * Per-id set of referents. storeRecord adds to it for MEMORY entries whose path already has an
     * identity, and flushEntry removes the set and unkeys each referent in objectKeys.
     */
    private final BoundedCache<Long, ReferenceSet<Object>> referencedObjects;

    /**
     * Maps an entry id to a second identity whose id getTrackedId returns; flushEntry removes from
     * it only for MEMORY entries.
     */
    private final BoundedCache<Long, BackendIdentity> idIndex;

    private final BoundedCache<Long, MemoryRecord> objectsById;

    /**
     * Id to entry. flushType walks its keys, and reportMemoryUsage expects every id in objectSizes
     * to have a record here.
     */
    private final BoundedCache<Long, MemoryEntryInfo> recordsById;

    /**
     * Whether a path has an identity here decides which branch storeRecord takes.
     */
    private final BoundedCache<String, BackendIdentity> trackedByKey;

    /**
     * Name to identity for registerInstance; its size is checked against maxTrackedObjects.
     */
    private final BoundedCache<String, BackendIdentity> trackedByName;

    /**
     * Holds the names seen by registerInstance, with placeholder as every value. Its evicted key
     * picks which trackedByName entry is dropped. Within this class it is only used under
     * synchronized (lruKeys).
     */
    private final LruKeyMap<String, Object> lruKeys;

    /**
     * Paired with objectsByKey the same way lruKeys is paired with trackedByName. This class uses
     * it only under synchronized (lruSet).
     */
    private final LruKeyMap<String, Object> lruSet;

    /**
     * Referents collected per path while that path has no identity in trackedByKey; each set is
     * capped at maxEntriesPerKey.
     */
    private final BoundedCache<String, ReferenceSet<Object>> ownersByKey;

    /**
     * Keeps the first entry registered for each path, because storeRecord writes it with
     * putIfAbsent.
     */
    private final BoundedCache<String, MemoryEntryInfo> recordsByKey;

    /**
     * Name to record, kept at or below DEFAULT_LIMIT names by storeObject.
     */
    private final BoundedCache<String, MemoryRecord> objectsByKey;

    /**
     * Values are the spi Clock imported above, not the runtime Clock whose currentTimeMillis is
     * called elsewhere in this class; reportRetained reports get() of the stored value.
     */
    private final Map<Long, Clock> timestamps;

    private final IConfigurationChannel configChannel;

    private final ErrorReportSender bridge;

    private final InstrumentationEngine ruleProvider;

    private final MemoryCalculatorHolder memoryCalculator;

    private final MemoryProvider memoryProvider;

    private final Scheduler scheduler;

    /**
     * Not final and not set by the constructor, so it stays null until setOperations is called.
     */
    private ContentSummaryTracker operations;

    private final ObjectMonitorFilter monitorPolicy;

    /**
     * False after construction; reset sets it true and disable sets it false. It is read through
     * isActive.
     */
    private volatile boolean active;
    private int state = 1;
    /**
     * Shared value for every LruKeyMap entry, since only the keys and their eviction matter.
     */
    private final Object placeholder = new Object();

    /**
     * Creates every cache with capacity 500 under the same group name, builds an ADVANCED memory
     * calculator that writes through a MemoryLogWriter into the kernel's logs directory, and
     * schedules two periodic tasks. monitorPolicy is assigned after scheduling, so the tasks'
     * initial delays of 10 and 65 seconds are what keep them from running before construction
     * completes.
     */
    public ObjectMemoryMonitor2(IConfigurationChannel configChannel, Scheduler scheduler, InstrumentationEngine rulesProvider, AgentRuntimeApi runtimeApi,
                                ObjectMonitorFilter monitorPolicy)
    {
        // AgentState.enabled is read once into a local here and checked only at the end of the
        // constructor.
        boolean enabled = AgentState.enabled;
        this.skipCount = 0;
        objectKeys = new CacheBuilder().withOptions(EnumSet.of(Option.IDENTITY_COMPARISONS))
                .withGroupName(OBFUSCATED_STRINGS[28]).withName(OBFUSCATED_STRINGS[29]).build();
        objectSizes = new BoundedCache(500, OBFUSCATED_STRINGS[28], OBFUSCATED_STRINGS[25]);

        referencedObjects = new BoundedCache(500, OBFUSCATED_STRINGS[28], OBFUSCATED_STRINGS[30]);

        idIndex = new BoundedCache(500, OBFUSCATED_STRINGS[28], OBFUSCATED_STRINGS[26]);

        objectsById = new BoundedCache(500, OBFUSCATED_STRINGS[28], OBFUSCATED_STRINGS[27]);

        recordsById = new BoundedCache(500, OBFUSCATED_STRINGS[28], OBFUSCATED_STRINGS[31]);

        trackedByKey = new BoundedCache(500, OBFUSCATED_STRINGS[28], OBFUSCATED_STRINGS[35]);

        trackedByName = new BoundedCache(500, OBFUSCATED_STRINGS[28], OBFUSCATED_STRINGS[23]);

        lruKeys = new LruKeyMap();

        lruSet = new LruKeyMap();

        ownersByKey = new BoundedCache(500, OBFUSCATED_STRINGS[28], OBFUSCATED_STRINGS[34]);

        recordsByKey = new BoundedCache(500, OBFUSCATED_STRINGS[28], OBFUSCATED_STRINGS[33]);

        objectsByKey = new BoundedCache(500, OBFUSCATED_STRINGS[28], OBFUSCATED_STRINGS[24]);

        timestamps = new BoundedLruMap(500, OBFUSCATED_STRINGS[28], OBFUSCATED_STRINGS[32]);

        this.configChannel = configChannel;
        this.ruleProvider  = rulesProvider;

        memoryProvider = new ProcessMemoryProvider(new MemoryStats());
        // This local shadows the static wrappedLogger: it wraps diagnosticLog and is shared by the
        // log writer and the calculator, while the static one wraps the logger named by index 51.
        ActivityLogger wrappedLogger = new FrameCollectionContext(diagnosticLog);
        MemoryLogWriter memorySizer =
                new MemoryLogWriter(wrappedLogger, runtimeApi.getKernel().getLogsDir());
        memoryCalculator = new MemoryCalculatorHolder(
                runtimeApi.getInstrumentation(), wrappedLogger, MemoryCalculatorFactory.CalculatorType.ADVANCED, memorySizer, memoryProvider);

        this.bridge = new ErrorReportSender(configChannel);

        this.scheduler = scheduler;
        // Runs the ExpiryTask every 10 seconds, starting 10 seconds after construction.
        this.scheduler.scheduleAtFixedRate(new ExpiryTask(this), 10L, 10L, AgentTimeUnit.SECONDS);
        // The ReportTask runs first after 65 seconds and then every 60 seconds.
        this.scheduler.scheduleAtFixedRate(new ReportTask(this), 65L, 60L, AgentTimeUnit.SECONDS);

        this.monitorPolicy = monitorPolicy;

        if (enabled)
        {
            AgentState.counter++;
        }
    }

    /**
     * Sets active to true, resets the bridge and clears the id, path, name and object caches,
     * including timestamps. lruKeys and lruSet are not cleared, so names recorded there before the
     * reset still count toward their size checks afterwards.
     */
    public void reset()
    {
        active = true;
        bridge.reset();
        recordsById.clear();
        referencedObjects.clear();
        idIndex.clear();
        timestamps.clear();
        objectSizes.clear();
        objectKeys.clear();
        objectsById.clear();
        recordsById.clear();

        trackedByName.clear();

        trackedByKey.clear();

        objectsByKey.clear();
        ownersByKey.clear();
        recordsByKey.clear();
    }

    public void setCacheLimit(int limit)
    {
        memoryCalculator.getCalculator().setCacheLimit(limit);
    }

    public void adjustCacheLimit(int limit)
    {
        memoryCalculator.getCalculator().adjustCacheLimit(limit);
    }

    /**
     * Casts the held calculator, so it requires the calculator to be a FilteringMemoryCalculator
     * and throws ClassCastException otherwise; the same holds for setIncludedNames.
     */
    public void setIgnoredNames(Set<String> value)
    {
        ((FilteringMemoryCalculator) memoryCalculator.getCalculator()).setIgnoredNames(value);
    }

    public void setIncludedNames(Set<String> value)
    {
        ((FilteringMemoryCalculator) memoryCalculator.getCalculator()).setIncludedNames(value);
    }

    public void disable()
    {
        this.active = false;
    }

    public void setOperations(ContentSummaryTracker operations)
    {
        this.operations = operations;
    }

    /**
     * Puts state back to its starting value of 1 and sets the sampler to 1.
     */
    public void applyConfiguration(MemoryConfiguration config)
    {
        state = 1;
        sampler.set(1);
    }

    public void setMaxTrackedObjects(int maxTrackedObjects){this.maxTrackedObjects = maxTrackedObjects;}

    public void setMaxEntriesPerKey(int maxEntriesPerKey){this.maxEntriesPerKey = maxEntriesPerKey;}

    public void setMaxMonitoredObjects(int limit)
    {
        this.maxMonitoredObjects = limit;
    }

    /**
     * Takes one of three paths and always ends by returning true. A known name only refreshes its
     * lruKeys entry and reports the record's start and end values as instance count and shallow
     * size for the existing id. A new name below maxTrackedObjects goes straight to storeObject. A
     * new name at the cap may first displace one name: for example, with a cap of 200 and 200
     * names in both trackedByName and lruKeys, putting "x" evicts one key, and that key's identity
     * is removed along with its objectsById and referencedObjects entries before storeObject runs.
     */
    public boolean registerInstance(MemoryRecord record)
    {
        String key = record.name;
        BackendIdentity prior = trackedByName.get(key);
        if(prior == null && trackedByName.size() >= maxTrackedObjects)
        {
            if(log.isDebugEnabled())
            {
                log.debug(OBFUSCATED_STRINGS[16] + maxTrackedObjects + OBFUSCATED_STRINGS[11]);
            }

            BackendIdentity replaced = null;
            String replacedKey = null;
            synchronized (lruKeys)
            {
                // Checked again under the lock because the trackedByName size was read without it.
                // Nothing is displaced while lruKeys itself is below the cap.
                if(lruKeys.size() >= maxTrackedObjects)
                {
                    try
                    {
                        // Eviction tracking is switched on only around this one put, and the
                        // finally block switches it off even if put throws, so later plain puts do
                        // not record an evicted key.
                        lruKeys.setTrackEviction(true);
                        lruKeys.put(key, placeholder);
                        replacedKey = lruKeys.getEvictedKey();
                    }
                    finally
                    {
                        lruKeys.resetEviction();
                    }
                    if(replacedKey != null)
                    {
                        replaced = trackedByName.remove(replacedKey);
                    }
                }
            }
            if(log.isDebugEnabled() && null != replaced)
            {
                log.debug(OBFUSCATED_STRINGS[12] + replacedKey + OBFUSCATED_STRINGS[14] + replaced + OBFUSCATED_STRINGS[15]);
            }
            if(null != replaced)
            {
                objectsById.remove(replaced.getId());
                referencedObjects.remove(replaced.getId());
                // Sends instance-count and shallow-size samples for the displaced id after its
                // id-keyed entries have been removed.
                getMetricsCollector().recordInstanceCountSample(ApplicationDiagnosticDataType.TRACKED_OBJECT, replaced.getId());
                getMetricsCollector().recordShallowSizeSample(ApplicationDiagnosticDataType.TRACKED_OBJECT, replaced.getId());
            }
            return storeObject(record);
        }
        else if(prior == null)
        {
            return storeObject(record);
        }
        else
        {
            if(log.isDebugEnabled())
            {
                log.debug(OBFUSCATED_STRINGS[13] + record);
            }
            synchronized (lruKeys)
            {
                // Re-putting the known name refreshes its entry in lruKeys under the same lock
                // that the eviction path uses.
                lruKeys.put(key, placeholder);
            }
            // The record's start value is reported as the instance count and its end value as the
            // shallow size, both under the existing identity's id.
            getMetricsCollector().recordInstanceCount(ApplicationDiagnosticDataType.TRACKED_OBJECT, prior.getId(), record.start);
            getMetricsCollector().recordShallowSize(ApplicationDiagnosticDataType.TRACKED_OBJECT, prior.getId(), record.end);
            return true;
        }
    }

    /**
     * Keeps objectsByKey at or below DEFAULT_LIMIT (50) names and always returns true. With 50
     * names present and a new key "k", if lruSet is also full, putting "k" evicts one key, whose
     * record is removed before "k" is stored; the new record is placed only when a key is actually
     * evicted. When lruSet holds fewer than 50 keys, the record is simply added to both.
     */
    private boolean storeObject(MemoryRecord record)
    {
        String replacedKey = null;
        MemoryRecord displaced = null;
        String key = record.name;
        if(!objectsByKey.containsKey(key) && objectsByKey.size() >= DEFAULT_LIMIT)
        {
            if(log.isDebugEnabled())
            {
                log.debug(OBFUSCATED_STRINGS[19]);
            }
            // objectsByKey and lruSet are changed under the same lock, so the two stay paired for
            // each name.
            synchronized (lruSet)
            {
                if(lruSet.size() >= DEFAULT_LIMIT)
                {
                    try
                    {
                        lruSet.setTrackEviction(true);
                        lruSet.put(key, placeholder);
                        replacedKey = lruSet.getEvictedKey();
                    }
                    finally
                    {
                        lruSet.resetEviction();
                    }
                    if(replacedKey != null)
                    {
                        displaced = objectsByKey.remove(replacedKey);
                        objectsByKey.put(key, record);
                    }
                }
                else
                {
                    objectsByKey.put(key, record);
                    lruSet.put(key, placeholder);
                }
            }
            if(log.isDebugEnabled() && null != displaced)
            {
                log.debug(OBFUSCATED_STRINGS[18] + replacedKey + OBFUSCATED_STRINGS[20]);
            }
            // The record is logged at info level whether or not a name was displaced.
            ObjectMemoryMonitor2.log.info(OBFUSCATED_STRINGS[17] + record);
        }
        else
        {
            synchronized (lruSet)
            {
                objectsByKey.put(key, record);
                lruSet.put(key, placeholder);
            }
            ObjectMemoryMonitor2.log.info(OBFUSCATED_STRINGS[17] + record);
        }
        return true;
    }

    /**
     * Returns false when the monitor is over its limit, and true without storing anything when the
     * target is already keyed. Otherwise it looks only at the first CacheInterceptor among the
     * bindings of the instrumented method at ruleIndex, builds a MEMORY entry whose name and path
     * are both the path resolved from the target, and returns what storeRecord returns. The
     * category argument is not read.
     */
    public boolean track(Object target, int ruleIndex, ApplicationDiagnosticDataType category)
    {
        boolean enabled = AgentState.enabled;
        if(isOverLimit())
        {
            return false;
        }
        if(objectKeys.containsKey(target))
        {
            if(log.isTraceEnabled())
            {
                log.trace(OBFUSCATED_STRINGS[43]
                        + ReflectionUtil.describeClass(target.getClass())
                        + OBFUSCATED_STRINGS[39]);
            }
            return true;
        }
        InterceptorBinding[] bindings = this.ruleProvider.getInstrumentedMethod(ruleIndex).getBindings();
        for(InterceptorBinding binding : bindings)
        {
            BciConfigurable config = binding.getConfigurable();
            if(config instanceof CacheInterceptor)
            {
                CacheInterceptor configurable = (CacheInterceptor) config;
                ObjectDataTransformer transform = configurable.getTransformer();
                String path = MethodDataMatcher.transformToString(target, transform);
                // When the transformer yields an empty path, the target's class name is used as
                // the path, so every unresolved instance of one class shares a single path.
                if (StringUtils.isEmpty(path))
                {
                    ObjectMemoryMonitor2.log.info(OBFUSCATED_STRINGS[41] + target.getClass() + OBFUSCATED_STRINGS[38] + transform.getTransformerType() + OBFUSCATED_STRINGS[42]);
                    path = ClassLoaderLookup.getClassName(target.getClass());
                }

                // A capacity of 2 with load factor 1.0 holds exactly the two metadata entries
                // without resizing; one of them stores the current time in milliseconds as text.
                Map<String, String> metadata = new HashMap<String, String>(2, 1.0F);
                metadata.put(OBFUSCATED_STRINGS[40], OBFUSCATED_STRINGS[37]);
                metadata.put(OBFUSCATED_STRINGS[36], Long.toString(com.fenvetra.runtime.util.Clock.currentTimeMillis()));
                MemoryEntryInfo cache = new MemoryEntryInfo(target, path, path,
                        configurable.getDescription(), metadata, configurable.getOptions(), ApplicationDiagnosticDataType.MEMORY);
                return storeRecord(cache);
            }
            if (enabled)
            {
                break;
            }
        }
        return false;
    }

    /**
     * Counts refusals by isOverLimit so that only every hundredth refusal is logged at info level.
     */
    private volatile int skipCount;

    /**
     * At or above maxMonitoredObjects it logs at debug level on every call, notifies
     * CollectionSupport on every call, and logs at info level on every hundredth call. For
     * example, the 100th refusal logs at info and resets skipCount to 0, so the next info log
     * comes 100 refusals later.
     */
    public boolean isOverLimit()
    {
        if (objectKeys.size() >= maxMonitoredObjects)
        {
            if (log.isDebugEnabled())
            {
                log.debug(OBFUSCATED_STRINGS[21] + objectKeys.size() + OBFUSCATED_STRINGS[22]);
            }
            this.skipCount++;
            if (skipCount % 100 == 0) {
                log.info(OBFUSCATED_STRINGS[21] + objectKeys.size() + OBFUSCATED_STRINGS[22]);
                skipCount = 0;
            }
            CollectionSupport.getInstance().onTrackingLimitReached();
            return true;
        }
        return false;
    }

    public boolean registerCache(MemoryEntryInfo entry)
    {
        if(isOverLimit())
        {
            return false;
        }
        return storeRecord(entry);
    }

    /**
     * True when the path already has a first entry in recordsByKey or an identity in trackedByKey.
     */
    public boolean isTracked(String path)
    {
        return recordsByKey.get(path) != null || trackedByKey.get(path) != null;
    }

    /**
     * Rejects entries without a referent. For a path with no identity yet, it adds the referent to
     * the path's pending set unless that set already holds maxEntriesPerKey referents, and returns
     * the result of that add. For a path that has an identity, only MEMORY entries are stored,
     * into the id's referencedObjects set under the same cap; every other data type is logged and
     * returns false. For example, with the cap at 50 and a set of 50, the entry is refused.
     */
    private boolean storeRecord(MemoryEntryInfo entry)
    {
        if(entry.getReferent() == null)
        {
            return false;
        }
        String path = entry.getName();
        BackendIdentity objectId = trackedByKey.get(path);
        if(objectId == null)
        {
            ReferenceSet<Object> backup = ownersByKey.get(path);
            if(backup != null && backup.size() >= maxEntriesPerKey)
            {
                log.info(OBFUSCATED_STRINGS[7] + backup.size() + OBFUSCATED_STRINGS[6] + path + OBFUSCATED_STRINGS[10] + entry + OBFUSCATED_STRINGS[8]);
                return false;

            }
            // putIfAbsent lets only the first caller for a path record its entry and create the
            // set, even when several callers arrive together.
            MemoryEntryInfo old = recordsByKey.putIfAbsent(path, entry);
            if(old == null)
            {
                log.info(OBFUSCATED_STRINGS[5] + entry + "");
                ownersByKey.putIfAbsent(path, new ReferenceSet<Object>());
            }
            // Reads the set back rather than using a local, so every caller adds to the one set
            // that won the putIfAbsent race.
            return ownersByKey.get(path).add(entry.getReferent());
        }
        else
        {
            if (entry.getDataType() == ApplicationDiagnosticDataType.MEMORY)
            {
                // Expects referencedObjects to hold a set for every id that trackedByKey has
                // assigned to a path.
                ReferenceSet wrappers = referencedObjects.get(objectId.getId());
                if (wrappers.size() >= maxEntriesPerKey)
                {
                    ObjectMemoryMonitor2.log.info(OBFUSCATED_STRINGS[7] + wrappers.size() + OBFUSCATED_STRINGS[6] + path + OBFUSCATED_STRINGS[10] + entry + OBFUSCATED_STRINGS[8]);
                    return false;
                }
                wrappers.add(entry.getReferent());
                return true;
            }
            else
            {
                if (entry.getDataType() == ApplicationDiagnosticDataType.COLLECTIONS)
                {
                    ObjectMemoryMonitor2.log.info(OBFUSCATED_STRINGS[4] + objectId + OBFUSCATED_STRINGS[3] + entry + "");
                    if (!AgentState.enabled)
                    {
                        return false;
                    }
                }
                ObjectMemoryMonitor2.log.info(OBFUSCATED_STRINGS[9] + entry);
            }
        }
        return false;
    }

    /**
     * Looked up from the transaction monitor on every call rather than kept in a field.
     */
    private DiagnosticMetricsReporter getMetricsCollector()
    {
        return TransactionMonitorService4.getTransactionMonitor().getDiagnosticMetricsReporter();
    }

    /**
     * Follows objectKeys to a key and then trackedByKey to an id, so it expects every key in
     * objectKeys to have an identity in trackedByKey; an unkeyed object returns null.
     */
    public Long getId(Object target)
    {
        String key = objectKeys.get(target);
        if(null != key)
        {
            return trackedByKey.get(key).getId();
        }
        else
        {
            return null;
        }
    }

    public MemoryRecord getObjectSnapshot(long id)
    {
        return objectsById.get(id);
    }

    public MemoryEntryInfo getRecordById(long id)
    {
        return recordsById.get(id);
    }

    public void flushCollections()
    {
        flushType(ApplicationDiagnosticDataType.COLLECTIONS);
    }

    /**
     * Clears the name-keyed caches and then walks objectsById to remove the matching paths from
     * trackedByKey; objectsById is cleared last because clearing it first would leave no names to
     * walk.
     */
    public void clearObjects()
    {
        boolean enabled = AgentState.enabled;

        trackedByName.clear();
            objectsByKey.clear();
            for (Long key : objectsById.keySet())
            {
                MemoryRecord record = objectsById.get(key);
                if (null != record)
                {
                    trackedByKey.remove(record.getName());
                }
                if (enabled)
                {
                    break;
                }
            }
            objectsById.clear();
    }

    public void flushMemory()
    {
        flushType(ApplicationDiagnosticDataType.MEMORY);
    }

    /**
     * Hands each id in recordsById to flushEntry, which does the filtering by type.
     */
    public void flushType(ApplicationDiagnosticDataType type)
    {
        boolean enabled = AgentState.enabled;
        for(Long entry : recordsById.keySet())
        {
            flushEntry(type, entry);
            if (enabled)
            {
                break;
            }
        }
    }

    /**
     * For an entry of the given type, it removes the id from every id-keyed cache (idIndex only
     * for MEMORY) and its path from trackedByKey, then unkeys the referents in objectKeys so they
     * stop counting toward maxMonitoredObjects. Entries of any other type are left untouched. The
     * id must still be present in recordsById.
     */
    private void flushEntry(ApplicationDiagnosticDataType type, Long entry)
    {
        boolean enabled = AgentState.enabled;
        MemoryEntryInfo record = recordsById.get(entry);
        if(record.getDataType() == type)
        {
            trackedByKey.remove(record.getPath());
            recordsById.remove(entry);
            timestamps.remove(entry);
            if(type == ApplicationDiagnosticDataType.MEMORY)
            {
                idIndex.remove(entry);
            }
            objectSizes.remove(entry);
            ReferenceSet<Object> objectRefs =
                    referencedObjects.remove(entry);
            if(objectRefs != null && objectRefs.size() > 0)
            {
                for(Object ref : objectRefs.items())
                {
                    objectKeys.remove(ref);
                    if (enabled)
                    {
                        break;
                    }
                }
            }
        }
    }

    public void onReleased(Object referent)
    {
        return;
    }

    /**
     * Same lookup as getRecordById.
     */
    public MemoryEntryInfo getCache(long id)
    {
        return recordsById.get(id);
    }

    /**
     * Performs two separate lookups, so the set can change between the null check and the size
     * check.
     */
    public boolean hasReferences(long id)
    {
        return referencedObjects.get(id) != null && referencedObjects.get(id).size() > 0;
    }

    public MemoryRecord getInstance(long id)
    {
        return objectsById.get(id);
    }

    public Long getIdByName(String path)
    {
            BackendIdentity id = trackedByName.get(path);
            if(id == null)
            {
                return null;
            }
            return id.getId();
    }

    public Long getTrackedId(Long cacheId)
    {
        BackendIdentity id = idIndex.get(cacheId);
        if(id == null)
        {
            return null;
        }
        return id.getId();
    }

    public int getState()
    {
        return state;
    }

    public void setState(int state)
    {
        this.state = state;
    }

    /**
     * For each id with a size trend whose record is MEMORY, it takes the accumulated deep-size
     * metric and passes it to updateMemorySize only when it is positive, so an accumulated value
     * of 0 adds no sample. Each id in objectSizes must also exist in recordsById.
     */
    void reportMemoryUsage()
    {
        boolean enabled = AgentState.enabled;
        for(Long entry : objectSizes.keySet())
        {
            MemoryEntryInfo record = recordsById.get(entry);
            if(record.getDataType() == ApplicationDiagnosticDataType.MEMORY)
            {
                MetricAggregator metric = getMetricsCollector().deepSizeMetric(
                        ApplicationDiagnosticDataType.MEMORY, entry);
                if (metric.getAccumulated() > 0L) {
                    updateMemorySize(ApplicationDiagnosticDataType.MEMORY, entry, metric.getAccumulated());
                }
            }
            if (enabled)
            {
                break;
            }
        }
    }

    // Reverses the single-character mask applied to one-character constants.
    private static char[] decodeChars(String str) {
        char[] cArr = str.toCharArray();
        if (cArr.length < 2) {
            cArr[0] = (char) (cArr[0] ^ 'H');
        }
        return cArr;
    }

    /**
     * Adds a sample stamped with the current time to the id's trend and reads the growth from it.
     * Positive growth on an id the policy monitors is logged, with a second log when the agent is
     * enabled and the policy also ignores the id. Zero or negative growth is logged only for
     * ignored ids. Growth is reported for every id that has a trend; an id without a trend does
     * nothing.
     */
    void updateMemorySize(ApplicationDiagnosticDataType type, long id, long value)
    {
        SizeTrend entries = objectSizes.get(id);
        if(null != entries)
        {
            entries.addSample(com.fenvetra.runtime.util.Clock.currentTimeMillis(), value);
            long memory = entries.getGrowth();
            if(memory > 0)
            {
                if(monitorPolicy.shouldMonitor(id))
                {
                    log.info(OBFUSCATED_STRINGS[46]
                            + entries.getLabel() +  ""
                            + id + OBFUSCATED_STRINGS[50]);
                    if(AgentState.enabled && monitorPolicy.shouldIgnore(id))
                    {
                        log.info(OBFUSCATED_STRINGS[49]
                                + entries.getLabel() + ""
                                + id + OBFUSCATED_STRINGS[47]);
                    }
                }
            }
            else if(monitorPolicy.shouldIgnore(id))
            {
                log.info(OBFUSCATED_STRINGS[49]
                        + entries.getLabel() + ""
                        + id + OBFUSCATED_STRINGS[47]);
            }
            getMetricsCollector().recordGrowthFactor(type, id, memory);
            if(log.isDebugEnabled())
            {
                log.debug(OBFUSCATED_STRINGS[45]
                        + entries.getLabel() +  OBFUSCATED_STRINGS[44]
                        + id
                        + OBFUSCATED_STRINGS[48]
                        + memory + "");
            }
        }
    }

    // Decodes a constant by XOR-ing each character with a repeating five-value key.
    private static String decodeString(char[] cArr) {
        // The key repeats with the index, so positions 0, 5 and 10 share one key. The input array
        // is changed in place, and the result is interned so that equal constants share one String
        // instance.
        int length = cArr.length;
        for (int i = 0; i < length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 80;
                    break;
                case 1:
                    key = 42;
                    break;
                case 2:
                    key = 26;
                    break;
                case 3:
                    key = 70;
                    break;
                default:
                    key = 72;
                    break;
            }
            cArr[i] = (char) (cArr[i] ^ key);
        }
        return new String(cArr).intern();
    }

    /**
     * Formats the byte count only when debug logging is on; the deep size is always sent to the
     * reporter.
     */
    void recordSize(ApplicationDiagnosticDataType type, long id, long value)
    {
        if(log.isDebugEnabled())
        {
            log.debug(OBFUSCATED_STRINGS[1]
                    + type
                    + OBFUSCATED_STRINGS[0]
                    + id
                    + OBFUSCATED_STRINGS[2]
                    + StringUtils.formatBytes(value) + "");
        }
        getMetricsCollector().recordDeepSize(type, id, value);
    }

    /**
     * Reports the stored Clock's get() value as the collection size for the entry, and does
     * nothing when the entry has no stored Clock.
     */
    void reportRetained(ApplicationDiagnosticDataType type, long entry)
    {
        Clock timestamp = timestamps.get(entry);
        if(null != timestamp)
        {
            long duration = timestamp.get();
            getMetricsCollector().recordCollectionSize(type, entry, duration);
        }
    }

    static Logger getLogger()
    {
        return log;
    }

    /**
     * These static accessors take a monitor and return its live fields, so other code in the
     * package that uses them shares this instance's caches and settings rather than copies of
     * them.
     */
    static IConfigurationChannel getConfigChannel(ObjectMemoryMonitor2 omm)
    {
        return omm.configChannel;
    }

    static boolean isActive(ObjectMemoryMonitor2 omm)
    {
        return omm.active;
    }

    static BoundedCounter getSampler(ObjectMemoryMonitor2 omm)
    {
        return omm.sampler;
    }

    static MemoryCalculatorHolder getMemoryCalculator(ObjectMemoryMonitor2 omm)
    {
        return omm.memoryCalculator;
    }

    static ConcurrentKeyMap getObjectKeys(ObjectMemoryMonitor2 omm)
    {
        return omm.objectKeys;
    }

    static BoundedCache getTrackedByKey(ObjectMemoryMonitor2 omm)
    {
        return omm.trackedByKey;
    }

    static BoundedCache getRecordsById(ObjectMemoryMonitor2 omm)
    {
        return omm.recordsById;
    }

    static ContentSummaryTracker getOperations(ObjectMemoryMonitor2 omm)
    {
        return omm.operations;
    }

    static DiagnosticMetricsReporter getMetricsCollector(ObjectMemoryMonitor2 omm)
    {
        return omm.getMetricsCollector();
    }

    static BoundedCache getIdIndex(ObjectMemoryMonitor2 omm)
    {
        return omm.idIndex;
    }

    /**
     * Goes through flushEntry, so the id must still be present in recordsById.
     */
    static void flushEntryOf(ObjectMemoryMonitor2 omm, ApplicationDiagnosticDataType type, Long key)
    {
        omm.flushEntry(type, key);
    }

    static BoundedCache getRecordsByKey(ObjectMemoryMonitor2 omm)
    {
        return omm.recordsByKey;
    }

    static BoundedCache getObjectsByKey(ObjectMemoryMonitor2 omm)
    {
        return omm.objectsByKey;
    }

    static BoundedCache getOwnersByKey(ObjectMemoryMonitor2 omm)
    {
        return omm.ownersByKey;
    }

    static LruKeyMap getLruSet(ObjectMemoryMonitor2 omm)
    {
        return omm.lruSet;
    }

    static BoundedCache getTrackedByName(ObjectMemoryMonitor2 omm)
    {
        return omm.trackedByName;
    }

    static ErrorReportSender getBridge(ObjectMemoryMonitor2 omm)
    {
        return omm.bridge;
    }

    static LruKeyMap getLruKeys(ObjectMemoryMonitor2 omm)
    {
        return omm.lruKeys;
    }

    static Object getPlaceholder(ObjectMemoryMonitor2 omm)
    {
        return omm.placeholder;
    }

    static BoundedCache getObjectsById(ObjectMemoryMonitor2 omm)
    {
        return omm.objectsById;
    }

    /**
     * Returns the static logger built from index 51, not the diagnostic wrapper created in the
     * constructor.
     */
    static ActivityLogger getWrappedLogger()
    {
        return wrappedLogger;
    }

    /**
     * Returns objectSizes, the per-id SizeTrend cache, under the name getPendingSizes.
     */
    static BoundedCache getPendingSizes(ObjectMemoryMonitor2 omm)
    {
        return omm.objectSizes;
    }

    static Map getTimestamps(ObjectMemoryMonitor2 omm)
    {
        return omm.timestamps;
    }

    static MemoryProvider getMemoryProvider(ObjectMemoryMonitor2 omm)
    {
        return omm.memoryProvider;
    }

    static BoundedCache getReferencedObjects(ObjectMemoryMonitor2 omm)
    {
        return omm.referencedObjects;
    }
}

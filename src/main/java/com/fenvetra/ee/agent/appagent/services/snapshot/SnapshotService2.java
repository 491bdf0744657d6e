/*
 * Serves as the agent's snapshot service. It keeps the snapshot tuning values in static fields,
 * loads them from the service configuration in configure, and rewrites single values at run time
 * when the kernel reports a property change. start builds the SnapshotManager5 core and the static
 * SnapshotProvider, and most policy, capture and report methods forward to that core, so they need
 * start to have run first. Exit calls, fetch times and begin or finish marks go straight to the
 * SnapshotData held by each transaction context. A Boolean from the transaction monitor switches a
 * hot state that lifts collection limits until the kept values are restored.
 */
package com.fenvetra.ee.agent.appagent.services.snapshot;

import com.fenvetra.ee.agent.appagent.kernel.KernelContext;
import com.fenvetra.ee.agent.appagent.kernel.spi.AgentStartException;
import com.fenvetra.ee.agent.appagent.kernel.spi.AgentStartupException;
import com.fenvetra.ee.agent.appagent.kernel.spi.AgentStopException;
import com.fenvetra.ee.agent.appagent.kernel.spi.IConfigurationChannel;
import com.fenvetra.ee.agent.appagent.kernel.spi.IAgentKernel;
import com.fenvetra.ee.agent.appagent.kernel.spi.ServicePropertyListener;
import com.fenvetra.ee.agent.appagent.kernel.spi.data.ConfigData;
import com.fenvetra.ee.agent.appagent.services.bciengine.InstrumentationEngine;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.CallInfo;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.NamedCallInfo;
import com.fenvetra.ee.agent.appagent.services.snapshot.callstack.CallGraphSettings;
import com.fenvetra.ee.agent.appagent.services.snapshot.callstack.CallStackRoot;
import com.fenvetra.ee.agent.appagent.services.snapshot.callstack.CallStackSampler;
import com.fenvetra.ee.agent.appagent.services.snapshot.hspot.AHotspotInterceptor;
import com.fenvetra.ee.agent.appagent.services.snapshot.hspot.HotspotMonitor;
import com.fenvetra.ee.agent.appagent.services.snapshot.hspot.HotspotRecorder;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext2;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionNode;
import com.fenvetra.ee.agent.commonservices.CommonServices;
import com.fenvetra.ee.agent.configuration.AgentConfiguration;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.protocol.agent.util.ClockFactory;
import com.fenvetra.protocol.agent.util.FrameCollectionContext;
import com.fenvetra.protocol.agent.util.ObjectRegistry;
import com.fenvetra.ee.controller.api.constants.CallType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.ProcessSnapshotData;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.CallElementPool;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.SnapshotPolicy;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.SnapshotExitCall;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.ResolvedCallPool;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;
import com.fenvetra.runtime.util.ConfigReader;
import com.fenvetra.runtime.util.ConfigUtil;
import com.fenvetra.runtime.util.SystemProperties;
import com.fenvetra.ee.util.collections.bounded.BoundsPolicy;
import com.fenvetra.ee.util.javaspecific.AtomicCounter;
import com.fenvetra.ee.util.spi.BoundedCounter;
import com.fenvetra.ee.util.string.StringUtils;
import org.apache.log4j.Logger;

import java.util.HashSet;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;

/**
 * Implements ServicePropertyListener so the kernel can push single property changes into
 * servicePropertyChanged, and Observer so the transaction monitor can switch the hot state through
 * update.
 */
public class SnapshotService2 implements SnapshotService, ServicePropertyListener, Observer {
    private static final Logger LOGGER;
    /**
     * Starts at 20 in the static block. configure can override it, and enterHotState raises it to
     * Integer.MAX_VALUE until exitHotState runs stateHolder.restore.
     */
    public static volatile int queueCapacity;
    private static final String queueCapacityKey;
    /**
     * enterHotState assigns a new AtomicCounter to this field, while configure and
     * servicePropertyChanged call set on whichever counter object is current at that moment.
     */
    public static volatile BoundedCounter pendingCounter;
    public static final String pendingCounterKey;
    /**
     * Unlike pendingCounter and errorCounter, this counter is not replaced in enterHotState.
     * During the hot state a property change for it is kept on stateHolder only.
     */
    public static volatile BoundedCounter activeCounter;
    public static final String activeCounterKey;
    public static volatile BoundedCounter errorCounter;
    private static final String errorCounterKey;
    /**
     * Its branch in servicePropertyChanged has no stateHolder check, so a change to this counter
     * reaches the live object even during the hot state.
     */
    public static volatile BoundedCounter exitCallCounter;
    private static final String exitCallCounterKey;
    public static volatile int minSampleCount;
    private static final String minSampleCountKey;
    public static volatile int sampleWindow;
    private static final String sampleWindowKey;
    public static volatile int sampleLimit;
    private static final String sampleLimitKey;
    public static int maxDepthLimit;
    public static final String maxDepthLimitKey;
    public static volatile int snapshotCheckMs;
    static final String snapshotCheckMsKey;
    public static volatile int minCallCount;
    static final String minCallCountKey;
    public static volatile int minExitCount;
    private static final String minExitCountKey;
    /**
     * The value for this key is stored in SnapshotConfig.callDepth, not in a field here.
     * resolveCallDepth gives the value 10 its own handling.
     */
    public static final String callDepthKey;
    /**
     * Second key for exitCallLimit. The property listener treats it the same way as
     * exitCallLimitKey.
     */
    public static final String configExitCallLimitKey;
    public static volatile int pendingSnapshotLimit;
    private static final String pendingSnapshotLimitKey;
    public static volatile int snapshotQueueLimit;
    private static final String snapshotQueueLimitKey;
    public static volatile int hotspotMinCount;
    private static final String hotspotMinCountKey;
    public static volatile int hotspotLimit;
    private static final String hotspotLimitKey;
    public static volatile int callStackCount;
    private static final String callStackCountKey;
    public static volatile boolean nodeTrackingEnabled;
    private static final String nodeTrackingEnabledKey;
    public static volatile boolean callStackSamplingEnabled;
    private static final String callStackSamplingEnabledKey;
    public static volatile int maxSnapshotEntries;
    private static final String maxSnapshotEntriesKey;
    /**
     * These five keys have no field in this class. Their values are stored in SnapshotConfig, and
     * the getters near the end read them from there.
     */
    public static final String depthLimitKey;
    public static final String detailThresholdKey;
    public static final String minDurationKey;
    public static final String callStackEnabledKey;
    public static final String stackDepthKey;
    public static volatile boolean errorCaptureFlag;
    public static final String errorCaptureFlagKey;
    public static volatile int exitCallBatchSize;
    public static final String exitCallBatchSizeKey;
    public static volatile int errorBatchSize;
    public static final String errorBatchSizeKey;
    public static volatile boolean timeoutEnabled;
    public static final String timeoutEnabledKey;
    public static volatile int tracedEntryLimit;
    public static final String tracedEntryLimitKey;
    public static volatile int exitPointLimit;
    public static final String exitPointLimitKey;
    public static volatile int snapshotTimeoutMs;
    public static final String snapshotTimeoutMsKey;
    public static volatile int sampleRate;
    public static final String sampleRateKey;
    public static volatile boolean asyncEnabled;
    public static final String asyncEnabledKey;
    public static int lookupLimit;
    public static final String lookupLimitKey;
    public static int maxLookupDepth;
    public static final String maxLookupDepthKey;
    public static boolean guidLookupEnabled;
    public static final String guidLookupEnabledKey;
    public static final String debugEnabledKey;
    /**
     * Read through ConfigUtil when the class loads, not taken from a fixed default. configure then
     * uses that value as the fallback for its own read.
     */
    public static volatile boolean debugEnabled;
    public static final String debugFlagKey;
    /**
     * The reference is final, so configure and property changes update this counter only through
     * set. Its starting value is 0.
     */
    public static final BoundedCounter bufferedCounter;
    public static final String bufferedCounterKey;
    public static volatile int sampleBatchSize;
    private static final String sampleBatchSizeKey;
    public static volatile int flushThreshold;
    private static final String flushThresholdKey;
    public static volatile int errorThreshold;
    private static final String errorThresholdKey;
    public static volatile int idleTimeoutMs;
    private static final String idleTimeoutMsKey;
    public static volatile boolean hotspotActive;
    public static final String hotspotActiveKey;
    public static volatile boolean asyncRoutingEnabled;
    public static final String asyncRoutingEnabledKey;
    public static volatile boolean hotspotEnabled;
    public static final String hotspotEnabledKey;
    public static volatile int maxSnapshots;
    public static final String maxSnapshotsKey;
    public static volatile boolean stackTraceEnabled;
    public static final String stackTraceEnabledKey;
    public static volatile boolean callGraphEnabled;
    public static final String callGraphEnabledKey;
    public static volatile boolean errorCaptureEnabled;
    public static final String errorCaptureEnabledKey;
    public static volatile int exitCallLimit;
    public static final String exitCallLimitKey;
    public static volatile int callStackDepth;
    public static final String callStackDepthKey;
    public static volatile int callStackLimit;
    public static final String callStackLimitKey;
    public static volatile int callStackMax;
    public static final String callStackMaxKey;
    public static volatile boolean snapshotEnabledFlag;
    public static final String snapshotEnabledFlagKey;
    /**
     * Observers are added with addConfigObserver. notifyObservers is called at the end of
     * configure and at the end of each servicePropertyChanged call that does not return early.
     */
    private static final Observable configObservable;
    /**
     * configure enables ObjectRegistry when this is true after reading. Only the property listener
     * disables the registry again when the value turns false.
     */
    private static volatile boolean snapshotActive;
    public static final String snapshotActiveKey;
    public static final String guidLookupOnKey;
    /**
     * Read through ConfigUtil at class load with default true, then overridden in configure. start
     * passes it to SnapshotManager5, and later changes reach the core through switchCallStackMode.
     */
    private static volatile boolean guidLookupOn;
    private static volatile int guidLookupLimit;
    public static final String guidLookupLimitKey;
    private static volatile int snapshotLimit;
    public static final String snapshotLimitKey;
    private static volatile boolean detailModeOn;
    public static final String detailModeOnKey;
    private static volatile boolean cpuCaptureEnabled;
    public static final String cpuCaptureEnabledKey;
    private static volatile boolean metricsDisabled;
    public static final String metricsDisabledKey;
    private static volatile boolean detailMode;
    public static final String detailModeKey;
    private static final String snapshotCoreEnabledKey;
    /**
     * Set by setServiceContext. That call must come before configure and start, because both use
     * the context or the monitor built from it.
     */
    private KernelContext serviceContext;
    /**
     * Static and assigned in start. lookup returns null until then, and the other methods here
     * that use the provider need start to have run.
     */
    private static SnapshotProvider snapshotProvider;
    /**
     * Created in start. Every method that forwards to the core requires start to have completed.
     */
    private SnapshotManager5 snapshotCore;
    /**
     * Raw properties from the last configure call. start reads snapshotCoreEnabledKey from this
     * map and passes the whole map to SnapshotManager5 and to the interceptor registrar.
     */
    private Map<String, String> config;
    /**
     * Built in setServiceContext, fed ConfigData in configure, given the core in start and started
     * in allServicesStarted. hotDisable pauses it and hotEnable resumes it.
     */
    private HotspotMonitor hotspotInterceptor;
    /**
     * Stays null until allServicesStarted runs, and stays null for good when metricsDisabled is
     * set. servicePropertyChanged checks for null before pushing detailMode into it.
     */
    private static SnapshotMetrics detailProvider;
    /**
     * Property names handed to the config manager when this service registers as a listener.
     * Changes to these keys arrive in servicePropertyChanged.
     */
    private static final Set<String> CONFIG_KEYS;
    /**
     * Non-null only between enterHotState and exitHotState. While it is set,
     * servicePropertyChanged writes several numeric properties into it instead of the live fields,
     * so those changes take effect when the kept values are restored.
     */
    private volatile SnapshotStateBackup stateHolder;
    /**
     * Defaults to 500 here. configure replaces it with the value of the STRINGS[6] key and falls
     * back to snapshotLimit, not to 500.
     */
    public static volatile int maxConcurrentSnapshots;
    public static volatile boolean enabled;
    /**
     * Thirty constant strings resolved once in the static block. They are used by index for the
     * service name, for extra property keys and for log message text.
     */
    private static final String[] STRINGS;

    static {
        // Every key and message comes from decodeChars applied to the output of decodeString. All
        // of them are resolved before the defaults and CONFIG_KEYS further down, because
        // debugEnabled, guidLookupOn and the key set depend on them.
        String[] strings = new String[30];
        maxLookupDepthKey = decodeChars(decodeString(""));
        idleTimeoutMsKey = decodeChars(decodeString(""));
        detailModeKey = decodeChars(decodeString(""));
        nodeTrackingEnabledKey = decodeChars(decodeString(""));
        pendingCounterKey = decodeChars(decodeString(""));
        snapshotTimeoutMsKey = decodeChars(decodeString(""));
        maxDepthLimitKey = decodeChars(decodeString(""));
        callGraphEnabledKey = decodeChars(decodeString(""));
        errorCounterKey = decodeChars(decodeString(""));
        snapshotCoreEnabledKey = decodeChars(decodeString(""));
        sampleLimitKey = decodeChars(decodeString(""));
        callStackMaxKey = decodeChars(decodeString(""));
        exitCallBatchSizeKey = decodeChars(decodeString(""));
        errorThresholdKey = decodeChars(decodeString(""));
        minSampleCountKey = decodeChars(decodeString(""));
        exitPointLimitKey = decodeChars(decodeString(""));
        errorCaptureFlagKey = decodeChars(decodeString(""));
        errorBatchSizeKey = decodeChars(decodeString(""));
        activeCounterKey = decodeChars(decodeString(""));
        sampleWindowKey = decodeChars(decodeString(""));
        timeoutEnabledKey = decodeChars(decodeString(""));
        callStackLimitKey = decodeChars(decodeString(""));
        snapshotActiveKey = decodeChars(decodeString(""));
        asyncRoutingEnabledKey = decodeChars(decodeString(""));
        guidLookupEnabledKey = decodeChars(decodeString(""));
        asyncEnabledKey = decodeChars(decodeString(""));
        lookupLimitKey = decodeChars(decodeString(""));
        configExitCallLimitKey = decodeChars(decodeString(""));
        cpuCaptureEnabledKey = decodeChars(decodeString(""));
        snapshotCheckMsKey = decodeChars(decodeString(""));
        bufferedCounterKey = decodeChars(decodeString(""));
        snapshotLimitKey = decodeChars(decodeString(""));
        hotspotEnabledKey = decodeChars(decodeString(""));
        debugFlagKey = decodeChars(decodeString(""));
        queueCapacityKey = decodeChars(decodeString(""));
        stackTraceEnabledKey = decodeChars(decodeString(""));
        maxSnapshotsKey = decodeChars(decodeString(""));
        callDepthKey = decodeChars(decodeString(""));
        callStackEnabledKey = decodeChars(decodeString(""));
        exitCallLimitKey = decodeChars(decodeString(""));
        detailThresholdKey = decodeChars(decodeString(""));
        hotspotActiveKey = decodeChars(decodeString(""));
        sampleBatchSizeKey = decodeChars(decodeString(""));
        flushThresholdKey = decodeChars(decodeString(""));
        tracedEntryLimitKey = decodeChars(decodeString(""));
        callStackSamplingEnabledKey = decodeChars(decodeString(""));
        maxSnapshotEntriesKey = decodeChars(decodeString(""));
        minExitCountKey = decodeChars(decodeString(""));
        callStackCountKey = decodeChars(decodeString(""));
        minCallCountKey = decodeChars(decodeString(""));
        stackDepthKey = decodeChars(decodeString(""));
        detailModeOnKey = decodeChars(decodeString(""));
        pendingSnapshotLimitKey = decodeChars(decodeString(""));
        errorCaptureEnabledKey = decodeChars(decodeString(""));
        callStackDepthKey = decodeChars(decodeString(""));
        hotspotLimitKey = decodeChars(decodeString(""));
        snapshotEnabledFlagKey = decodeChars(decodeString(""));
        depthLimitKey = decodeChars(decodeString(""));
        guidLookupOnKey = decodeChars(decodeString(""));
        guidLookupLimitKey = decodeChars(decodeString(""));
        sampleRateKey = decodeChars(decodeString(""));
        exitCallCounterKey = decodeChars(decodeString(""));
        hotspotMinCountKey = decodeChars(decodeString(""));
        debugEnabledKey = decodeChars(decodeString(""));
        metricsDisabledKey = decodeChars(decodeString(""));
        snapshotQueueLimitKey = decodeChars(decodeString(""));
        minDurationKey = decodeChars(decodeString(""));
        strings[0] = decodeChars(decodeString(""));
        strings[1] = decodeChars(decodeString(""));
        strings[2] = decodeChars(decodeString(""));
        strings[3] = decodeChars(decodeString(""));
        strings[4] = decodeChars(decodeString(""));
        strings[5] = decodeChars(decodeString(""));
        strings[6] = decodeChars(decodeString(""));
        strings[7] = decodeChars(decodeString(""));
        strings[8] = decodeChars(decodeString(""));
        strings[9] = decodeChars(decodeString(""));
        strings[10] = decodeChars(decodeString(""));
        strings[11] = decodeChars(decodeString(""));
        strings[12] = decodeChars(decodeString(""));
        strings[13] = decodeChars(decodeString(""));
        strings[14] = decodeChars(decodeString(""));
        strings[15] = decodeChars(decodeString(""));
        strings[16] = decodeChars(decodeString(""));
        strings[17] = decodeChars(decodeString(""));
        strings[18] = decodeChars(decodeString(""));
        strings[19] = decodeChars(decodeString(""));
        strings[20] = decodeChars(decodeString(""));
        strings[21] = decodeChars(decodeString(""));
        strings[22] = decodeChars(decodeString(""));
        strings[23] = decodeChars(decodeString(""));
        strings[24] = decodeChars(decodeString(""));
        strings[25] = decodeChars(decodeString(""));
        strings[26] = decodeChars(decodeString(""));
        strings[27] = decodeChars(decodeString(""));
        strings[28] = decodeChars(decodeString(""));
        strings[29] = decodeChars(decodeString(""));
        STRINGS = strings;
        // LOGGER is created only after the strings exist, because its name also comes from
        // decodeChars.
        LOGGER = Logger.getLogger(decodeChars(decodeString("")));
        queueCapacity = 20;
        // The counters start with bounds 20, 20, 5 and 50. configure and the property listener
        // change these values in place.
        pendingCounter = new AtomicCounter(20);
        activeCounter = new AtomicCounter(20);
        errorCounter = new AtomicCounter(5);
        exitCallCounter = new AtomicCounter(50);
        // minSampleCount and flushThreshold also feed the bound limit that start computes when no
        // system property overrides it.
        minSampleCount = 5;
        sampleWindow = 20;
        sampleLimit = 100;
        maxDepthLimit = 50;
        snapshotCheckMs = 500;
        minCallCount = 100;
        minExitCount = 100;
        pendingSnapshotLimit = 1000;
        snapshotQueueLimit = 1000;
        // hotspotMinCount and hotspotLimit are the two values that start registers as bounds with
        // AgentConfiguration.
        hotspotMinCount = 2;
        hotspotLimit = 1;
        callStackCount = 20;
        nodeTrackingEnabled = false;
        callStackSamplingEnabled = true;
        maxSnapshotEntries = 10000;
        errorCaptureFlag = false;
        exitCallBatchSize = 0;
        errorBatchSize = 10;
        timeoutEnabled = false;
        tracedEntryLimit = 200;
        exitPointLimit = 5000;
        // 1800000 ms is 30 minutes.
        snapshotTimeoutMs = 1800000;
        sampleRate = 2;
        asyncEnabled = false;
        lookupLimit = 50;
        maxLookupDepth = 999;
        guidLookupEnabled = false;
        // Needs debugEnabledKey to be resolved already. The same holds for guidLookupOn and
        // guidLookupOnKey below.
        debugEnabled = ConfigUtil.getBoolean(debugEnabledKey, false);
        bufferedCounter = new AtomicCounter(0);
        sampleBatchSize = 200;
        flushThreshold = 100;
        errorThreshold = 100;
        idleTimeoutMs = 6000;
        hotspotActive = false;
        asyncRoutingEnabled = false;
        hotspotEnabled = false;
        // No cap unless a configured value or a property change sets one.
        maxSnapshots = Integer.MAX_VALUE;
        stackTraceEnabled = false;
        callGraphEnabled = false;
        errorCaptureEnabled = false;
        exitCallLimit = 50;
        callStackDepth = 5;
        callStackLimit = 5;
        callStackMax = 5;
        snapshotEnabledFlag = true;
        configObservable = new ChangeNotifyingObservable();
        guidLookupOn = ConfigUtil.getBoolean(guidLookupOnKey, true);
        guidLookupLimit = 500;
        snapshotLimit = 100;
        detailModeOn = true;
        cpuCaptureEnabled = true;
        metricsDisabled = false;
        detailMode = false;
        // The initial capacity of 16 is below the number of keys added, so the set grows as they
        // go in.
        CONFIG_KEYS = new HashSet<>(16);
        maxConcurrentSnapshots = 500;
        CONFIG_KEYS.add(queueCapacityKey);
        CONFIG_KEYS.add(pendingCounterKey);
        CONFIG_KEYS.add(activeCounterKey);
        CONFIG_KEYS.add(errorCounterKey);
        CONFIG_KEYS.add(exitCallCounterKey);
        CONFIG_KEYS.add(minSampleCountKey);
        CONFIG_KEYS.add(sampleWindowKey);
        CONFIG_KEYS.add(sampleLimitKey);
        CONFIG_KEYS.add(maxDepthLimitKey);
        CONFIG_KEYS.add(snapshotCheckMsKey);
        CONFIG_KEYS.add(minCallCountKey);
        CONFIG_KEYS.add(minExitCountKey);
        CONFIG_KEYS.add(callDepthKey);
        CONFIG_KEYS.add(pendingSnapshotLimitKey);
        CONFIG_KEYS.add(hotspotMinCountKey);
        CONFIG_KEYS.add(hotspotLimitKey);
        CONFIG_KEYS.add(callStackCountKey);
        CONFIG_KEYS.add(nodeTrackingEnabledKey);
        CONFIG_KEYS.add(configExitCallLimitKey);
        CONFIG_KEYS.add(depthLimitKey);
        CONFIG_KEYS.add(errorCaptureFlagKey);
        CONFIG_KEYS.add(exitCallBatchSizeKey);
        CONFIG_KEYS.add(errorBatchSizeKey);
        CONFIG_KEYS.add(timeoutEnabledKey);
        CONFIG_KEYS.add(tracedEntryLimitKey);
        CONFIG_KEYS.add(exitPointLimitKey);
        CONFIG_KEYS.add(snapshotTimeoutMsKey);
        CONFIG_KEYS.add(sampleRateKey);
        CONFIG_KEYS.add(asyncEnabledKey);
        CONFIG_KEYS.add(lookupLimitKey);
        CONFIG_KEYS.add(maxLookupDepthKey);
        CONFIG_KEYS.add(guidLookupEnabledKey);
        CONFIG_KEYS.add(debugEnabledKey);
        CONFIG_KEYS.add(debugFlagKey);
        CONFIG_KEYS.add(callStackSamplingEnabledKey);
        CONFIG_KEYS.add(bufferedCounterKey);
        CONFIG_KEYS.add(flushThresholdKey);
        CONFIG_KEYS.add(sampleBatchSizeKey);
        CONFIG_KEYS.add(errorThresholdKey);
        CONFIG_KEYS.add(idleTimeoutMsKey);
        CONFIG_KEYS.add(detailThresholdKey);
        CONFIG_KEYS.add(snapshotCoreEnabledKey);
        CONFIG_KEYS.add(hotspotActiveKey);
        CONFIG_KEYS.add(asyncRoutingEnabledKey);
        CONFIG_KEYS.add(hotspotEnabledKey);
        CONFIG_KEYS.add(maxSnapshotsKey);
        CONFIG_KEYS.add(stackTraceEnabledKey);
        CONFIG_KEYS.add(callGraphEnabledKey);
        CONFIG_KEYS.add(errorCaptureEnabledKey);
        CONFIG_KEYS.add(snapshotEnabledFlagKey);
        CONFIG_KEYS.add(exitCallLimitKey);
        CONFIG_KEYS.add(callStackDepthKey);
        CONFIG_KEYS.add(callStackLimitKey);
        CONFIG_KEYS.add(callStackMaxKey);
        CONFIG_KEYS.add(stackDepthKey);
        CONFIG_KEYS.add(snapshotActiveKey);
        CONFIG_KEYS.add(snapshotLimitKey);
        CONFIG_KEYS.add(detailModeOnKey);
        CONFIG_KEYS.add(guidLookupOnKey);
        CONFIG_KEYS.add(guidLookupLimitKey);
        CONFIG_KEYS.add(cpuCaptureEnabledKey);
        CONFIG_KEYS.add(detailModeKey);
        // This key has no named field. configure reads it into maxConcurrentSnapshots.
        CONFIG_KEYS.add(STRINGS[6]);
    }

    /**
     * The same name is used when setServiceContext registers this service for property changes.
     */
    public String getName() {
        return STRINGS[9];
    }

    @Override
    public void setServiceContext(KernelContext ctx) {
        this.serviceContext = ctx;
        // Subscribes this service to changes for every key in CONFIG_KEYS under its own name. The
        // kernel then calls servicePropertyChanged for each change.
        ctx.getKernel().getConfigManager().registerConfigPropertyChangeListener(STRINGS[9], CONFIG_KEYS, this);
        InstrumentationContext instCtx = (InstrumentationContext)ctx.resolveInterceptor(InstrumentationContext.class);
        // The monitor is created here so configure can hand it ConfigData before start gives it
        // the core.
        this.hotspotInterceptor = new HotspotMonitor(instCtx, ctx);
    }

    @Override
    public void configure(ConfigData configData) throws AgentStartupException {
        boolean debugMode = AgentState.debugMode;
        // Kept for start, which reads snapshotCoreEnabledKey from this map and passes the map on.
        this.config = configData.getProperties();
        // Each getInt and getBoolean below takes the current field value as its default. A key
        // missing from the configuration therefore leaves the static default, or a value set
        // earlier, in place.
        ConfigReader reader = new ConfigReader(this.config);
        FrameCollectionContext context = new FrameCollectionContext(LOGGER);
        queueCapacity = reader.getInt(queueCapacityKey, queueCapacity, context);
        // Counters are updated in place with set rather than replaced, unlike in enterHotState.
        pendingCounter.set(reader.getInt(pendingCounterKey, pendingCounter.get(), context));
        activeCounter.set(reader.getInt(activeCounterKey, activeCounter.get(), context));
        errorCounter.set(reader.getInt(errorCounterKey, errorCounter.get(), context));
        exitCallCounter.set(reader.getInt(exitCallCounterKey, exitCallCounter.get(), context));
        minSampleCount = reader.getInt(minSampleCountKey, minSampleCount, context);
        flushThreshold = reader.getInt(flushThresholdKey, flushThreshold, context);
        sampleBatchSize = reader.getInt(sampleBatchSizeKey, sampleBatchSize, context);
        sampleWindow = reader.getInt(sampleWindowKey, sampleWindow, context);
        sampleLimit = reader.getInt(sampleLimitKey, sampleLimit, context);
        maxDepthLimit = reader.getInt(maxDepthLimitKey, maxDepthLimit, context);
        errorThreshold = reader.getInt(errorThresholdKey, errorThreshold, context);
        idleTimeoutMs = reader.getInt(idleTimeoutMsKey, idleTimeoutMs, context);
        snapshotCheckMs = reader.getInt(snapshotCheckMsKey, snapshotCheckMs, context);
        minCallCount = reader.getInt(minCallCountKey, minCallCount, context);
        minExitCount = reader.getInt(minExitCountKey, minExitCount, context);
        // These values are stored in SnapshotConfig. resolveCallDepth and the getters below read
        // them from there.
        SnapshotConfig.callDepth = reader.getInt(callDepthKey, SnapshotConfig.callDepth, context);
        // exitCallLimitKey is read again further down with this result as its default, so that key
        // wins when both are configured.
        exitCallLimit = reader.getInt(configExitCallLimitKey, exitCallLimit, context);
        SnapshotConfig.depthLimit = reader.getInt(depthLimitKey, SnapshotConfig.depthLimit, context);
        SnapshotConfig.detailThreshold = reader.getInt(detailThresholdKey, SnapshotConfig.detailThreshold, context);
        SnapshotConfig.minDuration = reader.getInt(minDurationKey, SnapshotConfig.minDuration, context);
        SnapshotConfig.callStackEnabled = reader.getBoolean(callStackEnabledKey, SnapshotConfig.callStackEnabled, context);
        // Falls back to 120 seconds whatever the earlier value was, and the millisecond copy is
        // derived from it: 120 gives 120000. No lower bound of 120 is applied here, unlike in the
        // property listener.
        SnapshotConfig.checkIntervalSeconds = reader.getInt(STRINGS[4], 120, context);
        SnapshotConfig.checkIntervalMillis = 1000 * SnapshotConfig.checkIntervalSeconds;
        errorCaptureFlag = reader.getBoolean(errorCaptureFlagKey, errorCaptureFlag, context);
        pendingSnapshotLimit = reader.getInt(pendingSnapshotLimitKey, pendingSnapshotLimit, context);
        snapshotQueueLimit = reader.getInt(snapshotQueueLimitKey, snapshotQueueLimit, context);
        hotspotMinCount = reader.getInt(hotspotMinCountKey, hotspotMinCount, context);
        hotspotLimit = reader.getInt(hotspotLimitKey, hotspotLimit, context);
        callStackCount = reader.getInt(callStackCountKey, callStackCount, context);
        nodeTrackingEnabled = reader.getBoolean(nodeTrackingEnabledKey, nodeTrackingEnabled, context);
        hotspotActive = reader.getBoolean(hotspotActiveKey, hotspotActive, context);
        callStackSamplingEnabled = reader.getBoolean(callStackSamplingEnabledKey, callStackSamplingEnabled, context);
        maxSnapshotEntries = reader.getInt(maxSnapshotEntriesKey, maxSnapshotEntries, context);
        exitCallBatchSize = reader.getInt(exitCallBatchSizeKey, exitCallBatchSize, context);
        errorBatchSize = reader.getInt(errorBatchSizeKey, errorBatchSize, context);
        timeoutEnabled = reader.getBoolean(timeoutEnabledKey, timeoutEnabled, context);
        tracedEntryLimit = reader.getInt(tracedEntryLimitKey, tracedEntryLimit, context);
        exitPointLimit = reader.getInt(exitPointLimitKey, exitPointLimit, context);
        snapshotTimeoutMs = reader.getInt(snapshotTimeoutMsKey, snapshotTimeoutMs, context);
        sampleRate = reader.getInt(sampleRateKey, sampleRate, context);
        asyncEnabled = reader.getBoolean(asyncEnabledKey, asyncEnabled, context);
        lookupLimit = reader.getInt(lookupLimitKey, lookupLimit, context);
        maxLookupDepth = reader.getInt(maxLookupDepthKey, maxLookupDepth, context);
        guidLookupEnabled = reader.getBoolean(guidLookupEnabledKey, guidLookupEnabled, context);
        debugEnabled = reader.getBoolean(debugEnabledKey, debugEnabled, context);
        asyncRoutingEnabled = reader.getBoolean(asyncRoutingEnabledKey, asyncRoutingEnabled, context);
        hotspotEnabled = reader.getBoolean(hotspotEnabledKey, hotspotEnabled, context);
        maxSnapshots = reader.getInt(maxSnapshotsKey, maxSnapshots, context);
        callGraphEnabled = reader.getBoolean(callGraphEnabledKey, callGraphEnabled, context);
        snapshotEnabledFlag = reader.getBoolean(snapshotEnabledFlagKey, snapshotEnabledFlag, context);
        stackTraceEnabled = reader.getBoolean(stackTraceEnabledKey, stackTraceEnabled, context);
        errorCaptureEnabled = reader.getBoolean(errorCaptureEnabledKey, errorCaptureEnabled, context);
        exitCallLimit = reader.getInt(exitCallLimitKey, exitCallLimit, context);
        callStackDepth = reader.getInt(callStackDepthKey, callStackDepth, context);
        callStackLimit = reader.getInt(callStackLimitKey, callStackLimit, context);
        callStackMax = reader.getInt(callStackMaxKey, callStackMax, context);
        // Only a value with text changes the clock setting. The parsing and toggling happen in
        // applyDebugFlag.
        this.applyDebugFlag(reader.getString(debugFlagKey, null, context));
        bufferedCounter.set(reader.getInt(bufferedCounterKey, bufferedCounter.get(), context));
        snapshotLimit = reader.getInt(snapshotLimitKey, snapshotLimit, context);
        detailModeOn = reader.getBoolean(detailModeOnKey, detailModeOn, context);
        // A false value here does not disable ObjectRegistry. configure only enables it, and it
        // does so after the remaining values have been read.
        snapshotActive = reader.getBoolean(snapshotActiveKey, snapshotActive, context);
        LOGGER.info(String.format(STRINGS[7], snapshotActive ? STRINGS[5] : STRINGS[1]));
        guidLookupOn = reader.getBoolean(guidLookupOnKey, guidLookupOn, context);
        LOGGER.info(String.format(STRINGS[3], guidLookupOn ? STRINGS[5] : STRINGS[1]));
        guidLookupLimit = reader.getInt(guidLookupLimitKey, guidLookupLimit, context);
        LOGGER.info(String.format(STRINGS[2], guidLookupLimit));
        metricsDisabled = reader.getBoolean(metricsDisabledKey, metricsDisabled, context);
        detailMode = reader.getBoolean(detailModeKey, detailMode, context);
        SnapshotConfig.captureEnabled = reader.getBoolean(STRINGS[0], SnapshotConfig.captureEnabled, context);
        // Read after snapshotLimit so that the fallback is the configured snapshot limit. For
        // example, snapshotLimit set to 80 with this key absent gives 80.
        maxConcurrentSnapshots = reader.getInt(STRINGS[6], snapshotLimit, context);
        if (snapshotActive) {
            ObjectRegistry.getInstance().enable();
        }
        // The hotspot monitor gets the same ConfigData only after every field above has been set.
        this.hotspotInterceptor.onConfigData(configData);
        // Observers are notified once, after all fields have been updated.
        configObservable.notifyObservers();
        if (debugMode) {
            AgentState.counter++;
        }
    }

    /**
     * Switches the ClockFactory clock to match a textual boolean. Blank or missing text does
     * nothing. The local debugEnabled hides the static field of the same name, which this method
     * leaves unchanged.
     */
    private void applyDebugFlag(String debugValue) {
        if (StringUtils.hasText(debugValue)) {
            boolean debugEnabled = StringUtils.parseBoolean(debugValue, false);
            // Acts only when the requested state differs from the clock's current state. When they
            // already match, only the second message is logged.
            if (ClockFactory.getInstance().isEnabled() != debugEnabled) {
                LOGGER.info(STRINGS[28] + debugEnabled);
                ClockFactory.getInstance().setEnabled(debugEnabled);
                if (!AgentState.debugMode) return;
            }
            LOGGER.info(STRINGS[29] + debugEnabled + STRINGS[27]);
        }
    }

    @Override
    public void start() throws AgentStartException {
        boolean debugMode = AgentState.debugMode;
        String setting = SystemProperties.getProperty(STRINGS[16]);
        // A system property can override the limit. Otherwise the limit is 1.2 times the sum of
        // flushThreshold and minSampleCount, cast to int: with the defaults 100 and 5 that is 105
        // times 1.2, which gives 126.
        int limit = StringUtils.parseInt(setting, (int)((flushThreshold + minSampleCount) * 1.2));
        if (LOGGER.isDebugEnabled()) {
            // The debug message shows whether the limit came from the property or from the
            // formula.
            String msg = setting != null ? STRINGS[14] + limit : STRINGS[13] + limit;
            LOGGER.debug(msg);
        }
        IAgentKernel kernel = this.serviceContext.getKernel();
        CommonServices commonServices = kernel.getLifeCycleManager().getConfigChannel().getEventService();
        // Two monitors are built from the same scheduler, event service, config manager and this
        // service, one for each bound registered below.
        BufferUsageMonitor hotspotMinBound = new BufferUsageMonitor(STRINGS[15], AgentConfiguration.getScheduler(), commonServices, kernel.getConfigManager(), this);
        BufferUsageMonitor hotspotLimitBound = new BufferUsageMonitor(STRINGS[12], AgentConfiguration.getScheduler(), commonServices, kernel.getConfigManager(), this);
        // Registers hotspotMinCount and hotspotLimit with AgentConfiguration against the same
        // limit. Each is paired with its own monitor under the CALL_ACTION_IF_BOUND_EXCEEDED
        // policy.
        AgentConfiguration.registerBound(hotspotMinCount, limit, BoundsPolicy.CALL_ACTION_IF_BOUND_EXCEEDED, hotspotMinBound, new FrameCollectionContext(LOGGER));
        AgentConfiguration.registerLimit(hotspotLimit, limit, BoundsPolicy.CALL_ACTION_IF_BOUND_EXCEEDED, hotspotLimitBound, new FrameCollectionContext(LOGGER));
        // Read from the raw configuration map with false as the fallback. The property listener
        // later forwards changes of this key to the core through setCallStackSampling.
        boolean coreEnabled = StringUtils.parseBoolean(this.config.get(snapshotCoreEnabledKey), false);
        // guidLookupOn is passed in as configure read it. Later changes reach the core through
        // switchCallStackMode.
        this.snapshotCore = new SnapshotManager5(kernel.getConfigManager().getIConfigChannel(), kernel.getLifeCycleManager().getConfigChannel(), this.config, this.hotspotInterceptor, kernel.getLogsDir(), kernel.getInstrumentation(), this.serviceContext.getConfigManager(), kernel.getConfigManager(), coreEnabled, guidLookupOn);
        InstrumentationContext instCtx = (InstrumentationContext)this.serviceContext.resolveInterceptor(InstrumentationContext.class);
        InstrumentationEngine bytecodeCtx = instCtx.getInstrumentationRegistry();
        // Assigned to the static field. From here on lookup delegates to this provider instead of
        // returning null.
        snapshotProvider = new SnapshotProvider(bytecodeCtx, ((KernelContext)this.serviceContext).getInstrumentation());
        SnapshotInterceptorRegistrar registrar = new SnapshotInterceptorRegistrar();
        registrar.registerMatchers(instCtx, this.config);
        // If the transaction monitor is already in override mode when the service starts, the hot
        // state is entered now. The observer added next only receives later notifications.
        boolean debugStartup = TransactionMonitorService4.getTransactionMonitor().isOverrideEnabled();
        if (debugStartup) {
            this.update(null, debugStartup);
        }
        TransactionMonitorService4.getTransactionMonitor().addObserver(this);
        // The monitor receives the core only once the core exists. allServicesStarted then makes
        // sure the monitor is running.
        this.hotspotInterceptor.initialize(this.snapshotCore);
        if (AgentState.counter == 0) return;
        AgentState.debugMode = !debugMode;
    }

    @Override
    public void allServicesStarted() {
        // Runs even when metrics are disabled, before the early return.
        this.hotspotInterceptor.ensureStarted();
        if (metricsDisabled) {
            return;
        }
        // detailMode may have been changed by the property listener before this point. That stored
        // value is applied here.
        detailProvider = new SnapshotInfoProvider(this, LOGGER);
        detailProvider.setDetailMode(detailMode);
    }

    @Override
    public void stop() throws AgentStopException {
    }

    @Override
    public boolean isRawSqlEnabled() {
        // Reaches through the core, so start must have run.
        return this.snapshotCore.getCallStackManager().isRawSqlEnabled();
    }

    public static SnapshotLookup lookup(String service) {
        // Returns null while start has not yet created the provider.
        return snapshotProvider == null ? null : snapshotProvider.getLookup(service);
    }

    @Override
    public void applySnapshotDecision(TransactionContext3 ctx) {
        this.snapshotCore.applySnapshotDecision(ctx);
    }

    @Override
    public SnapshotConfig2 evaluateSnapshotPolicy(TransactionContext3 ctx) {
        SnapshotConfig2 policy = this.snapshotCore.evaluateSnapshotPolicy(ctx);
        return policy;
    }

    @Override
    public void reportProcessSnapshot(ProcessSnapshotData psdata) {
        this.snapshotCore.reportProcessSnapshot(psdata);
    }

    @Override
    public void captureSnapshot(TransactionContext3 ctx, CallStackRoot callStackRoot) {
        // Any Throwable from the core is logged with the transaction id and not rethrown, so a
        // failed capture does not reach the caller.
        try {
            this.snapshotCore.captureSnapshot(ctx, callStackRoot);
        }
        catch (Throwable t) {
            LOGGER.error(STRINGS[10] + ctx.getTransactionId() + "", t);
        }
    }

    @Override
    public void captureSnapshotForRequest(TransactionContext3 ctx, TransactionContext2 snCtx, CallStackRoot callStackRoot) {
        // Same handling as captureSnapshot, with the request context passed through unchanged.
        try {
            this.snapshotCore.captureSnapshotForRequest(ctx, snCtx, callStackRoot);
        }
        catch (Throwable t) {
            LOGGER.error(STRINGS[10] + ctx.getTransactionId() + "", t);
        }
    }

    @Override
    public void captureErrorSnapshot(TransactionContext3 ctx, long snapshotInterval) {
        // Failures are logged with a fixed message and without a transaction id.
        try {
            this.snapshotCore.captureErrorSnapshot(ctx, snapshotInterval);
        }
        catch (Throwable t) {
            LOGGER.error(STRINGS[11], t);
        }
    }

    @Override
    public void captureHotspotSnapshot(TransactionContext3 ctx, HotspotRecorder hrobj) {
        // Unlike the capture methods above, exceptions from the core here propagate to the caller.
        this.snapshotCore.captureHotspotSnapshot(ctx, hrobj);
    }

    @Override
    public void reportStallSnapshot(TransactionContext3 ctx, TransactionContext2 snCtx, IConfigurationChannel configChannel, Thread blockingThread, String rootJobGuid, int stackDepth, boolean driverName, long stackTotal, int isError) {
        // Forwards every argument unchanged. Exceptions are not caught here either.
        this.snapshotCore.reportStallSnapshot(ctx, snCtx, configChannel, blockingThread, rootJobGuid, stackDepth, driverName, stackTotal, isError);
    }

    @Override
    public void finishSnapshot(TransactionContext3 ctx) {
        try {
            // Wrapped like the capture methods, so a failing finish is logged and not thrown.
            this.snapshotCore.finishSnapshot(ctx);
        }
        catch (Throwable t) {
            LOGGER.error(STRINGS[8] + ctx.getTransactionId() + "", t);
        }
    }

    @Override
    public void registerCall(CallInfo callInfo, CallType type) {
        // snapshotProvider is static and set in start, so this call must not come before start.
        snapshotProvider.registerCall(callInfo, type);
    }

    @Override
    public void registerCallName(String dbName, CallType callType) {
        // Wraps the bare name so it can be registered through the same registerCall path as any
        // other CallInfo.
        NamedCallInfo namedCallInfo = new NamedCallInfo(dbName);
        snapshotProvider.registerCall(namedCallInfo, callType);
    }

    public boolean isRegistered(String rootJobGuid) {
        return snapshotProvider.isRegistered(rootJobGuid);
    }

    public void registerTypedCall(String rootJobGuid, CallType messageType, String transactionType) {
        snapshotProvider.registerNamedCall(rootJobGuid, messageType, transactionType);
    }

    @Override
    public boolean isSnapshotAllowed(TransactionContext3 ctx) {
        return this.snapshotCore.isSnapshotAllowed(ctx);
    }

    @Override
    public void addFetchTime(TransactionContext3 ctx, long fetchTime) {
        // A transaction without a snapshot ignores the fetch time.
        SnapshotData sdata = ctx.getSnapshot();
        if (sdata == null) {
            return;
        }
        sdata.addFetchTime(fetchTime);
    }

    @Override
    public void handleExitPoint(TransactionContext3 ctx, TransactionExitPointType exitPointType, TransactionNode sourceNode) {
        boolean debugMode = AgentState.debugMode;
        SnapshotData sdata = ctx.getSnapshot();
        if (sdata == null) {
            return;
        }
        // Only exit points that AgentState.isDatabaseExitPoint accepts count as tracked. Any other
        // kind marks the snapshot skipped.
        if (!this.isExitPointTracked(exitPointType)) {
            sdata.markSkipped();
            if (!debugMode) return;
        }
        // With the default minCallCount of 100, a snapshot that has counted 40 calls is marked
        // skipped here. At 100 or more calls it reaches markRecorded.
        if (sdata.getCallCount() < minCallCount) {
            sdata.markSkipped();
            if (!debugMode) return;
        }
        sdata.markRecorded();
    }

    @Override
    public void cancelSnapshot(TransactionContext3 ctx) {
        SnapshotData sdata = ctx.getSnapshot();
        // Only a snapshot that is still active is marked skipped. A missing or inactive snapshot
        // is left alone.
        if (sdata == null || !sdata.isActive()) {
            return;
        }
        sdata.markSkipped();
    }

    @Override
    public int getSnapshotThreshold() {
        // Reads the shared SnapshotConfig value, which both configure and the property listener
        // update.
        return SnapshotConfig.detailThreshold;
    }

    private boolean isExitPointTracked(TransactionExitPointType exitPointType) {
        return AgentState.isDatabaseExitPoint(exitPointType);
    }

    @Override
    public void handleExitCall(TransactionContext3 ctx, SnapshotExitCall exitCall, TransactionExitPointType exitPointType, TransactionNode sourceNode) {
        boolean debugMode = AgentState.debugMode;
        SnapshotData sdata = ctx.getSnapshot();
        if (sdata == null) {
            // A missing snapshot is logged as a warning here, whereas handleExitPoint returns
            // silently.
            LOGGER.warn(STRINGS[26] + ctx);
            return;
        }
        exitCallHandling: {
            // Untracked exit points and calls with nested async calls are added without touching
            // the call count or the limit flag, and handling ends there.
            if (!this.isExitPointTracked(exitPointType) || exitCall.hasNestedAsyncCalls()) {
                sdata.addExitCall(exitCall, sourceNode);
                if (!debugMode) break exitCallHandling;
            }
            // For tracked calls the count works as a cap. With minCallCount 100, a snapshot at 99
            // calls stores this call and counts 100. The next tracked call takes the else branch,
            // which stores nothing and flags the exit call list as having reached its limit.
            if (sdata.getCallCount() < minCallCount || exitCall.hasNestedAsyncCalls()) {
                // The count rises only when addExitCall reports that the call was taken.
                if (sdata.addExitCall(exitCall, sourceNode)) {
                    sdata.incrementCallCount();
                }
                if (debugMode) {
                    sdata.getExitCalls().setLimitReached(true);
                    sdata.getExitCalls().onLimitReached();
                }
            } else {
                sdata.getExitCalls().setLimitReached(true);
                sdata.getExitCalls().onLimitReached();
            }
        }
    }

    /**
     * Adds directly to the exit call list and skips the tracking and count checks that
     * handleExitCall applies.
     */
    public void addExitCall(TransactionContext3 ctx, SnapshotExitCall exitCall) {
        SnapshotData sdata = ctx.getSnapshot();
        if (sdata == null) {
            LOGGER.warn(STRINGS[17] + ctx);
            return;
        }
        sdata.getExitCalls().add(exitCall);
    }

    @Override
    public void addExitCallAt(TransactionContext3 ctx, SnapshotExitCall exitCall, int depth) {
        SnapshotData sdata = ctx.getSnapshot();
        if (sdata == null) {
            // A missing snapshot is logged only at debug level here, while the sibling methods
            // warn.
            if (LOGGER.isDebugEnabled()) {
                LOGGER.debug(STRINGS[17] + ctx);
            }
            return;
        }
        // The depth argument is passed to addWithCount unchanged.
        sdata.getExitCalls().addWithCount(exitCall, depth);
    }

    @Override
    public void addExitCalls(TransactionContext3 ctx, Map<String, Map<String, SnapshotExitCall>> exitPoints) {
        SnapshotData sdata = ctx.getSnapshot();
        if (sdata == null) {
            LOGGER.warn(STRINGS[17] + ctx);
            return;
        }
        // The nested map is handed to addAll as a single unit.
        sdata.getExitCalls().addAll(exitPoints);
    }

    @Override
    public void beginSnapshot(TransactionContext3 ctx) {
        SnapshotData sdata = ctx.getSnapshot();
        if (sdata == null) {
            return;
        }
        // begin is called only on an existing snapshot. endSnapshot follows the same rule for
        // finish.
        sdata.begin();
    }

    @Override
    public void endSnapshot(TransactionContext3 ctx) {
        SnapshotData sdata = ctx.getSnapshot();
        if (sdata == null) {
            return;
        }
        sdata.finish();
    }

    /**
     * Synchronized on this service, the same monitor that update uses, so a property change and a
     * hot state switch never run at the same time.
     */
    @Override
    public synchronized void servicePropertyChanged(String serviceName, String property, String newValue) {
        boolean debugMode = AgentState.debugMode;
        LOGGER.info(STRINGS[24] + property + STRINGS[18] + newValue);
        // Each matching branch leaves the labeled block when AgentState.debugMode is false. When
        // it is true, the remaining tests run as well.
        propertyUpdate: {
            if (property.equals(nodeTrackingEnabledKey)) {
                // Boolean.parseBoolean maps any text other than true, ignoring case, to false. The
                // StringUtils branches below pass the current value as the fallback instead.
                nodeTrackingEnabled = Boolean.parseBoolean(newValue);
                if (!debugMode) break propertyUpdate;
            }
            if (property.equals(errorCaptureFlagKey)) {
                errorCaptureFlag = Boolean.parseBoolean(newValue);
                if (!debugMode) break propertyUpdate;
            }
            if (property.equals(timeoutEnabledKey)) {
                timeoutEnabled = Boolean.parseBoolean(newValue);
                if (!debugMode) break propertyUpdate;
            }
            if (property.equals(asyncEnabledKey)) {
                asyncEnabled = StringUtils.parseBoolean(newValue, asyncEnabled);
                if (!debugMode) break propertyUpdate;
            }
            if (property.equals(guidLookupEnabledKey)) {
                guidLookupEnabled = StringUtils.parseBoolean(newValue, guidLookupEnabled);
                if (!debugMode) break propertyUpdate;
            }
            if (property.equals(debugEnabledKey)) {
                // Falls back to false, not to the current value.
                debugEnabled = StringUtils.parseBoolean(newValue, false);
                if (!debugMode) break propertyUpdate;
            }
            if (property.equals(debugFlagKey)) {
                this.applyDebugFlag(newValue);
                if (!debugMode) break propertyUpdate;
            }
            if (property.equals(callStackSamplingEnabledKey)) {
                callStackSamplingEnabled = StringUtils.parseBoolean(newValue, callStackSamplingEnabled);
                if (!debugMode) break propertyUpdate;
            }
            if (property.equals(callStackEnabledKey)) {
                SnapshotConfig.callStackEnabled = StringUtils.parseBoolean(newValue, SnapshotConfig.callStackEnabled);
                if (!debugMode) break propertyUpdate;
            }
            if (property.equals(snapshotCoreEnabledKey)) {
                // This key has no field. The parsed value goes straight to the core's call stack
                // sampling switch, so the core must already exist.
                boolean snapshotEnabled = StringUtils.parseBoolean(newValue, false);
                this.snapshotCore.setCallStackSampling(snapshotEnabled);
                if (!debugMode) break propertyUpdate;
            }
            if (property.equals(hotspotActiveKey)) {
                hotspotActive = StringUtils.parseBoolean(newValue, hotspotActive);
                if (!debugMode) break propertyUpdate;
            }
            if (property.equals(hotspotEnabledKey)) {
                hotspotEnabled = StringUtils.parseBoolean(newValue, hotspotEnabled);
                if (!debugMode) break propertyUpdate;
            }
            if (property.equals(maxSnapshotsKey)) {
                maxSnapshots = StringUtils.parseInt(newValue, maxSnapshots);
                if (!debugMode) break propertyUpdate;
            }
            if (property.equals(stackTraceEnabledKey)) {
                stackTraceEnabled = StringUtils.parseBoolean(newValue, stackTraceEnabled);
                if (!debugMode) break propertyUpdate;
            }
            if (property.equals(callGraphEnabledKey)) {
                callGraphEnabled = StringUtils.parseBoolean(newValue, callGraphEnabled);
                if (!debugMode) break propertyUpdate;
            }
            if (property.equals(errorCaptureEnabledKey)) {
                errorCaptureEnabled = StringUtils.parseBoolean(newValue, errorCaptureEnabled);
                if (!debugMode) break propertyUpdate;
            }
            if (property.equals(snapshotEnabledFlagKey)) {
                snapshotEnabledFlag = StringUtils.parseBoolean(newValue, snapshotEnabledFlag);
                if (!debugMode) break propertyUpdate;
            }
            if (property.equals(detailModeOnKey)) {
                detailModeOn = StringUtils.parseBoolean(newValue, detailModeOn);
                if (!debugMode) break propertyUpdate;
            }
            if (property.equals(cpuCaptureEnabledKey)) {
                cpuCaptureEnabled = StringUtils.parseBoolean(newValue, cpuCaptureEnabled);
                // The new value is also pushed to CallStackSampler, so the change reaches sampling
                // and not only this field.
                CallStackSampler.setCpuCaptureEnabled(cpuCaptureEnabled);
                if (!debugMode) break propertyUpdate;
            }
            if (property.equals(snapshotActiveKey)) {
                boolean snapshotActiveMode = StringUtils.parseBoolean(newValue, snapshotActive);
                // Only a real change toggles ObjectRegistry and logs. Sending the current value
                // again changes nothing.
                if (snapshotActive != snapshotActiveMode) {
                    snapshotActive = snapshotActiveMode;
                    if (snapshotActive) {
                        ObjectRegistry.getInstance().enable();
                        if (debugMode) {
                            ObjectRegistry.getInstance().disable();
                        }
                    } else {
                        ObjectRegistry.getInstance().disable();
                    }
                    LOGGER.info(String.format(STRINGS[21], snapshotActive ? STRINGS[5] : STRINGS[1]));
                }
                if (!debugMode) break propertyUpdate;
            }
            if (property.equals(guidLookupOnKey)) {
                boolean guidLookupMode = StringUtils.parseBoolean(newValue, guidLookupOn);
                if (guidLookupOn != guidLookupMode) {
                    guidLookupOn = guidLookupMode;
                    LOGGER.info(String.format(STRINGS[3], guidLookupOn ? STRINGS[5] : STRINGS[1]));
                    // The core may not exist yet when this change arrives. The new value is still
                    // stored, and start passes it to the core when it builds it.
                    if (this.snapshotCore != null) {
                        this.snapshotCore.switchCallStackMode(guidLookupOn);
                    }
                }
                if (!debugMode) break propertyUpdate;
            }
            if (property.equals(guidLookupLimitKey)) {
                // Text that does not parse keeps the current limit, and an unchanged value
                // produces no log line.
                int guidLimit = StringUtils.parseInt(newValue, guidLookupLimit);
                if (guidLookupLimit != guidLimit) {
                    guidLookupLimit = guidLimit;
                    LOGGER.info(String.format(STRINGS[2], guidLookupLimit));
                }
                if (!debugMode) break propertyUpdate;
            }
            if (property.equals(detailModeKey)) {
                detailMode = StringUtils.parseBoolean(newValue, detailMode);
                // While the detail provider does not exist yet, the value is only stored and
                // allServicesStarted applies it later. This exit is taken whatever
                // AgentState.debugMode is.
                if (detailProvider == null) break propertyUpdate;
                detailProvider.setDetailMode(detailMode);
                if (!debugMode) break propertyUpdate;
            }
            if (property.equals(STRINGS[6])) {
                // Parsed with the current value as the fallback, before the shared non-negative
                // parse below.
                maxConcurrentSnapshots = StringUtils.parseInt(newValue, maxConcurrentSnapshots);
                if (!debugMode) break propertyUpdate;
            }
            // Every property that reaches this point is treated as numeric. A negative result from
            // parseNonNegative rejects the change with a warning and returns before observers are
            // notified.
            int numValue = StringUtils.parseNonNegative(newValue);
            if (numValue < 0) {
                LOGGER.warn(STRINGS[22] + property + STRINGS[23] + newValue);
                return;
            }
            // While the hot state is active, numeric limits go to the saved values instead of the live ones.
            if (property.equals(queueCapacityKey)) {
                if (this.stateHolder != null) {
                    this.stateHolder.queueCapacity = numValue;
                    if (!debugMode) break propertyUpdate;
                }
                queueCapacity = numValue;
                if (!debugMode) break propertyUpdate;
            }
            if (property.equals(pendingCounterKey)) {
                if (this.stateHolder != null) {
                    this.stateHolder.pendingCounter = numValue;
                    if (!debugMode) break propertyUpdate;
                }
                pendingCounter.set(numValue);
                if (!debugMode) break propertyUpdate;
            }
            if (property.equals(activeCounterKey)) {
                if (this.stateHolder != null) {
                    this.stateHolder.activeCounter = numValue;
                    if (!debugMode) break propertyUpdate;
                }
                activeCounter.set(numValue);
                if (!debugMode) break propertyUpdate;
            }
            if (property.equals(errorCounterKey)) {
                if (this.stateHolder != null) {
                    this.stateHolder.errorCounter = numValue;
                    if (!debugMode) break propertyUpdate;
                }
                errorCounter.set(numValue);
                if (!debugMode) break propertyUpdate;
            }
            if (property.equals(exitCallCounterKey)) {
                exitCallCounter.set(numValue);
                if (!debugMode) break propertyUpdate;
            }
            if (property.equals(minSampleCountKey)) {
                if (this.stateHolder != null) {
                    this.stateHolder.minSampleCount = numValue;
                    if (!debugMode) break propertyUpdate;
                }
                minSampleCount = numValue;
                if (!debugMode) break propertyUpdate;
            }
            if (property.equals(flushThresholdKey)) {
                if (this.stateHolder != null) {
                    this.stateHolder.flushThreshold = numValue;
                    if (!debugMode) break propertyUpdate;
                }
                flushThreshold = numValue;
                if (!debugMode) break propertyUpdate;
            }
            if (property.equals(sampleBatchSizeKey)) {
                if (this.stateHolder != null) {
                    this.stateHolder.sampleBatchSize = numValue;
                    if (!debugMode) break propertyUpdate;
                }
                sampleBatchSize = numValue;
                if (!debugMode) break propertyUpdate;
            }
            if (property.equals(sampleWindowKey)) {
                if (this.stateHolder != null) {
                    this.stateHolder.sampleWindow = numValue;
                    if (!debugMode) break propertyUpdate;
                }
                sampleWindow = numValue;
                if (!debugMode) break propertyUpdate;
            }
            if (property.equals(sampleLimitKey)) {
                if (this.stateHolder != null) {
                    this.stateHolder.sampleLimit = numValue;
                    if (!debugMode) break propertyUpdate;
                }
                sampleLimit = numValue;
                if (!debugMode) break propertyUpdate;
            }
            if (property.equals(maxDepthLimitKey)) {
                maxDepthLimit = numValue;
                if (!debugMode) break propertyUpdate;
            }
            if (property.equals(errorThresholdKey)) {
                if (this.stateHolder != null) {
                    this.stateHolder.errorThreshold = numValue;
                    if (!debugMode) break propertyUpdate;
                }
                errorThreshold = numValue;
                if (!debugMode) break propertyUpdate;
            }
            if (property.equals(idleTimeoutMsKey)) {
                if (this.stateHolder != null) {
                    this.stateHolder.idleTimeoutMs = numValue;
                    if (!debugMode) break propertyUpdate;
                }
                idleTimeoutMs = numValue;
                if (!debugMode) break propertyUpdate;
            }
            // From here on every numeric property is written to the live field, except callDepth,
            // which goes to stateHolder during the hot state.
            if (property.equals(snapshotCheckMsKey)) {
                snapshotCheckMs = numValue;
                if (!debugMode) break propertyUpdate;
            }
            if (property.equals(minCallCountKey)) {
                minCallCount = numValue;
                if (!debugMode) break propertyUpdate;
            }
            if (property.equals(minExitCountKey)) {
                minExitCount = numValue;
                if (!debugMode) break propertyUpdate;
            }
            if (property.equals(callDepthKey)) {
                if (this.stateHolder != null) {
                    this.stateHolder.callDepth = numValue;
                    if (!debugMode) break propertyUpdate;
                }
                // During the hot state the live callDepth is Integer.MIN_VALUE, so a new depth set
                // in that state is kept on stateHolder instead.
                SnapshotConfig.callDepth = numValue;
                if (!debugMode) break propertyUpdate;
            }
            if (property.equals(pendingSnapshotLimitKey)) {
                pendingSnapshotLimit = numValue;
                if (!debugMode) break propertyUpdate;
            }
            if (property.equals(hotspotMinCountKey)) {
                hotspotMinCount = numValue;
                if (!debugMode) break propertyUpdate;
            }
            if (property.equals(hotspotLimitKey)) {
                hotspotLimit = numValue;
                if (!debugMode) break propertyUpdate;
            }
            if (property.equals(callStackCountKey)) {
                callStackCount = numValue;
                if (!debugMode) break propertyUpdate;
            }
            if (property.equals(configExitCallLimitKey)) {
                exitCallLimit = numValue;
                if (!debugMode) break propertyUpdate;
            }
            if (property.equals(depthLimitKey)) {
                SnapshotConfig.depthLimit = numValue;
                if (!debugMode) break propertyUpdate;
            }
            if (property.equals(detailThresholdKey)) {
                SnapshotConfig.detailThreshold = numValue;
                if (!debugMode) break propertyUpdate;
            }
            if (property.equals(minDurationKey)) {
                SnapshotConfig.minDuration = numValue;
                if (!debugMode) break propertyUpdate;
            }
            if (property.equals(STRINGS[4])) {
                // Clamped to at least 120 seconds. A value of 30 becomes 120, giving 120000 ms,
                // while 300 stays 300 and gives 300000 ms.
                SnapshotConfig.checkIntervalSeconds = Math.max(numValue, 120);
                SnapshotConfig.checkIntervalMillis = 1000 * SnapshotConfig.checkIntervalSeconds;
                if (!debugMode) break propertyUpdate;
            }
            if (property.equals(exitCallBatchSizeKey)) {
                exitCallBatchSize = numValue;
                if (!debugMode) break propertyUpdate;
            }
            if (property.equals(errorBatchSizeKey)) {
                errorBatchSize = numValue;
                if (!debugMode) break propertyUpdate;
            }
            if (property.equals(tracedEntryLimitKey)) {
                tracedEntryLimit = numValue;
                if (!debugMode) break propertyUpdate;
            }
            if (property.equals(exitPointLimitKey)) {
                exitPointLimit = numValue;
                if (!debugMode) break propertyUpdate;
            }
            if (property.equals(snapshotTimeoutMsKey)) {
                snapshotTimeoutMs = numValue;
                if (!debugMode) break propertyUpdate;
            }
            if (property.equals(sampleRateKey)) {
                sampleRate = numValue;
                if (!debugMode) break propertyUpdate;
            }
            if (property.equals(lookupLimitKey)) {
                lookupLimit = numValue;
                if (!debugMode) break propertyUpdate;
            }
            if (property.equals(maxLookupDepthKey)) {
                maxLookupDepth = numValue;
                if (!debugMode) break propertyUpdate;
            }
            if (property.equals(bufferedCounterKey)) {
                bufferedCounter.set(numValue);
                if (!debugMode) break propertyUpdate;
            }
            if (property.equals(exitCallLimitKey)) {
                exitCallLimit = numValue;
                if (!debugMode) break propertyUpdate;
            }
            if (property.equals(callStackDepthKey)) {
                callStackDepth = numValue;
                if (!debugMode) break propertyUpdate;
            }
            if (property.equals(callStackLimitKey)) {
                callStackLimit = numValue;
                if (!debugMode) break propertyUpdate;
            }
            if (property.equals(callStackMaxKey)) {
                callStackMax = numValue;
                if (!debugMode) break propertyUpdate;
            }
            if (property.equals(stackDepthKey)) {
                SnapshotConfig.stackDepth = numValue;
                if (!debugMode) break propertyUpdate;
            }
            if (property.equals(snapshotLimitKey)) {
                snapshotLimit = numValue;
                if (!debugMode) break propertyUpdate;
            }
            // Reached when no branch has left the block. The property name is logged, and
            // observers are still notified below.
            LOGGER.info(STRINGS[20] + property + STRINGS[19]);
        }
        // Runs after every change that was not rejected as negative.
        configObservable.notifyObservers();
    }

    @Override
    public void hotDisable() {
        // Stops reporting first, then clears per-thread hotspot data and the shared call pools,
        // and finally pauses the monitor.
        this.snapshotCore.stopReporting();
        AHotspotInterceptor.resetAllThreadData();
        ResolvedCallPool.reset();
        CallElementPool.reset();
        this.hotspotInterceptor.pause();
    }

    @Override
    public void hotEnable() {
        // Only reporting and the monitor are restarted. The pools and thread data cleared by
        // hotDisable are not refilled here.
        this.snapshotCore.startReporting();
        this.hotspotInterceptor.resume();
    }

    @Override
    public void setBufferFull(boolean bufferFull) {
        // A full buffer switches collection off through hotDisable, and a cleared buffer switches
        // it back on through hotEnable.
        if (bufferFull) {
            this.hotDisable();
        } else {
            this.hotEnable();
        }
    }

    @Override
    public int resolveCallDepth() {
        // Any value other than 10 is returned as it is, for example 25. The value 10 defers to the
        // call stack manager's depth. During the hot state callDepth is Integer.MIN_VALUE, which
        // is returned unchanged.
        if (SnapshotConfig.callDepth != 10) {
            return SnapshotConfig.callDepth;
        }
        return this.snapshotCore.getCallStackManager().getDepth();
    }

    public int getMinDuration() {
        return SnapshotConfig.minDuration;
    }

    @Override
    public int getMinDurationForJDBCResultSetIterationSample() {
        return this.resolveCallDepth();
    }

    @Override
    public int getMinDurationForCustomActivityHandOffCallSample() {
        return this.getMinDuration();
    }

    @Override
    public boolean isShouldOptimizeCustomActivityHandOffCallForSampling() {
        // True for any positive minDuration. A value of 0 or below gives false.
        return this.getMinDuration() > 0;
    }

    public void setExtendedFiltering(boolean enableRawSql) {
        // Both setters below go through the core, so start must have run.
        this.snapshotCore.getCallStackManager().setExtendedFiltering(enableRawSql);
    }

    public void setCallStackSampling(boolean enabled) {
        this.snapshotCore.setCallStackSampling(enabled);
    }

    @Override
    public int getCallDepth() {
        return this.resolveCallDepth();
    }

    public boolean isCallStackEnabled() {
        return SnapshotConfig.callStackEnabled;
    }

    @Override
    public void refresh() {
    }

    public CallGraphSettings getCallGraphSettings() {
        // The call stack manager itself is returned as the CallGraphSettings.
        return this.snapshotCore.getCallStackManager();
    }

    public HotspotMonitor getHotspotMonitor() {
        return this.hotspotInterceptor;
    }

    public void sendDebugSnapshotEvents() {
        this.snapshotCore.sendDebugSnapshotEvents();
    }

    public boolean hasSnapshotFor(long snapshotId) {
        return this.snapshotCore.hasSnapshotFor(snapshotId);
    }

    public void flushReports() {
        this.snapshotCore.flushReports();
    }

    public static boolean isAsyncRoutingEnabled() {
        return asyncRoutingEnabled;
    }

    public static boolean isHotspotEnabled() {
        return hotspotEnabled;
    }

    public static int getMaxSnapshots() {
        return maxSnapshots;
    }

    public static boolean isStackTraceEnabled() {
        return stackTraceEnabled;
    }

    public static boolean isCallGraphEnabled() {
        return callGraphEnabled;
    }

    public static boolean isErrorCaptureEnabled() {
        return errorCaptureEnabled;
    }

    public static boolean isSnapshotEnabledFlag() {
        return snapshotEnabledFlag;
    }

    public static int getExitCallLimit() {
        return exitCallLimit;
    }

    public static void addConfigObserver(Observer observer) {
        // Observers added here are the ones notified at the end of configure and of
        // servicePropertyChanged.
        configObservable.addObserver(observer);
    }

    public static void removeConfigObserver(Observer observer) {
        configObservable.deleteObserver(observer);
    }

    public void addProcessor(SnapshotPolicyProvider processor) {
        this.snapshotCore.addProcessor(processor);
    }

    public void removeProcessor(SnapshotPolicyProvider processor) {
        this.snapshotCore.removeProcessor(processor);
    }

    public static int getCallStackDepth() {
        return callStackDepth;
    }

    public static int getCallStackLimit() {
        return callStackLimit;
    }

    public static int getCallStackMax() {
        return callStackMax;
    }

    @Override
    public synchronized void update(Observable configFlagMonitor, Object configStateChange) {
        // Arguments that are not Boolean are ignored. true enters the hot state and returns, and
        // false leaves it. start also calls this directly with a null observable.
        if (configStateChange instanceof Boolean) {
            Boolean isConfigStateInactive = (Boolean)configStateChange;
            LOGGER.info(String.format(STRINGS[25], Boolean.toString(isConfigStateInactive)));
            if (isConfigStateInactive.booleanValue()) {
                this.enterHotState();
                if (!AgentState.debugMode) return;
            }
            this.exitHotState();
        }
    }

    private void createStateHolder() {
        // A fresh backup replaces any earlier one.
        this.stateHolder = new SnapshotStateBackup();
    }

    // Lifts the collection limits; exitHotState restores the values kept in stateHolder.
    private void enterHotState() {
        // The backup is created before any live field is overwritten below.
        this.createStateHolder();
        queueCapacity = Integer.MAX_VALUE;
        // pendingCounter and errorCounter are replaced by new counters with an Integer.MAX_VALUE
        // bound rather than set, and activeCounter keeps its current object.
        pendingCounter = new AtomicCounter(Integer.MAX_VALUE);
        errorCounter = new AtomicCounter(Integer.MAX_VALUE);
        minSampleCount = Integer.MAX_VALUE;
        sampleWindow = Integer.MAX_VALUE;
        sampleLimit = Integer.MAX_VALUE;
        // callDepth is the one limit pushed down to Integer.MIN_VALUE rather than up. It is not
        // 10, so resolveCallDepth returns it unchanged.
        SnapshotConfig.callDepth = Integer.MIN_VALUE;
        sampleBatchSize = Integer.MAX_VALUE;
        errorThreshold = Integer.MAX_VALUE;
        flushThreshold = Integer.MAX_VALUE;
        idleTimeoutMs = Integer.MAX_VALUE;
        // hotspotActive is forced on along with the lifted limits.
        hotspotActive = true;
    }

    private void exitHotState() {
        // Does nothing when the hot state was never entered. After restoring, the holder is
        // dropped so servicePropertyChanged writes the live fields again.
        if (this.stateHolder == null) return;
        this.stateHolder.restore();
        this.stateHolder = null;
    }

    public static boolean isSnapshotActive() {
        return snapshotActive;
    }

    public static int getSnapshotLimit() {
        return snapshotLimit;
    }

    public static boolean isDetailModeOn() {
        return detailModeOn;
    }

    public static boolean isGuidLookupOn() {
        return guidLookupOn;
    }

    public static int getGuidLookupLimit() {
        return guidLookupLimit;
    }

    public static SnapshotMetrics getDetailProvider() {
        return detailProvider;
    }

    public static long getMaxConcurrentSnapshots() {
        // The int field is widened to long.
        return maxConcurrentSnapshots;
    }

    // First step of decoding the masked constant strings: a single character gets an extra XOR.
    private static char[] decodeString(String src) {
        // toCharArray returns a new array, so decodeChars can overwrite it in place. Inputs of two
        // or more characters come back unchanged, and the fixed value 69 applies only to a
        // one-character input.
        char[] result = src.toCharArray();
        int decodeKey = 69;
        if (result.length >= 2) return result;
        result[0] = (char)(result[0] ^ decodeKey);
        return result;
    }

    // Second step: XOR with a five-character repeating key.
    private static String decodeChars(char[] result) {
        // The key for each character depends on its index modulo 5. Index 7, for example, has
        // position 2 and is XORed with 82, and index 10 starts the cycle again at 115.
        for (int i = 0; i < result.length; i++) {
            int position = i % 5;
            char key = position == 0 ? (char)115 : (position == 1 ? (char)125 : (position == 2 ? (char)82 : (position == 3 ? (char)38 : (char)69)));
            result[i] = (char)(result[i] ^ key);
        }
        // The result is interned, so equal keys resolved by separate calls share one String
        // instance.
        return new String(result).intern();
    }
}

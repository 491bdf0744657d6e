/*
 * Tracks hotspot methods for transaction snapshots using three stores: a registry mapping numeric
 * hotspot indexes to class and method names, a filter of tracked transaction ids, and a set of
 * excluded business-transaction ids. Callers must run the constructor, then initialize, which
 * creates the snapshot task and the tracker and binds the shared interceptor, and then start.
 * Start and stop dereference objects that only initialize creates. addHotspot, reportHotspot and
 * reportExitError use the same registry that HotspotRecorder resolves indexes through when it
 * builds call graphs. A poll task runs every 120 seconds while SnapshotService2.errorCaptureFlag
 * is set, and update re-checks that flag on configuration notifications.
 */
package com.fenvetra.ee.agent.appagent.services.snapshot.hspot;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.FastInterceptorClassRegistryBoot;
import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.HotspotInterceptorDelegatorBoot;
import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.IHotspotInterceptor;
import com.fenvetra.ee.agent.appagent.kernel.AppAgentContext;
import com.fenvetra.ee.agent.appagent.kernel.KernelContext;
import com.fenvetra.ee.agent.appagent.kernel.spi.IConfigurationChannel;
import com.fenvetra.ee.agent.appagent.kernel.spi.data.ConfigData;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.AFastMethodInterceptor;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import com.fenvetra.ee.agent.appagent.services.snapshot.HotspotSnapshotTask;
import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotConfig;
import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotService2;
import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotPublisher;
import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotQueue;
import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotStore;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService;
import com.fenvetra.ee.agent.configuration.AgentConfiguration;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.util.collections.CollectionUtils;
import com.fenvetra.ee.util.javaspecific.AtomicCounter;
import com.fenvetra.ee.util.spi.AgentTimeUnit;
import com.fenvetra.ee.util.spi.BoundedCounter;
import com.fenvetra.ee.util.spi.EventPublisher;
import com.fenvetra.ee.util.spi.ScheduledTask;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.CallGraph;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.HotspotCallGraph;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.SnapshotExitCall;
import org.apache.log4j.Logger;

import java.io.File;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;

public class HotspotMonitor
        implements HotspotListener, Observer {
    private static final Logger logger;
    /**
     * Package-visible constants; snapshotPeriod equals the 20000 ms initial delay that start
     * passes to the scheduler.
     */
    static final int hotspotCacheSize = 80;
    static final int snapshotPeriod = 20000;
    /**
     * One interceptor instance per class load, shared by every monitor and bound by
     * bindInterceptors.
     */
    private static final IHotspotInterceptor interceptor;

    private HotspotTracker tracker;
    private final InstrumentationContext configProvider;
    private final KernelContext environment;
    /**
     * Business-transaction ids kept out of hotspot tracking; addExcludedTxn fills it and pause
     * empties it.
     */
    private final Set<Long> txnIds = CollectionUtils.toSet(new Long[0]);
    /**
     * The global enable flag as captured by pause, which resume writes back.
     */
    private boolean savedDebugFlag = false;
    /**
     * Transaction ids chosen for tracking; setTxnIds only adds to it, so ids accumulate across
     * calls.
     */
    private final TxnIdSet txnFilter = new TxnIdSet(null);
    private final MethodRegistry hotspotRegistry = new MethodRegistry(this);
    boolean disabled;

    EventPublisher scheduler;

    PollTask pollTask;
    /**
     * Counter that checkLimit compares with SnapshotService2.exitCallLimit and resets once that
     * limit is exceeded.
     */
    private final BoundedCounter stackCounter = new AtomicCounter(0);
    ScheduledTask pollHandle;
    /**
     * Volatile so that other threads see the flag after InitTask has completed.
     */
    private volatile boolean initialized;
    private final SnapshotStore dataStore;
    private HotspotSnapshotTask snapshotManager;
    /**
     * Handle of the scheduled snapshot task; null until start schedules it, and null again after
     * stop cancels it.
     */
    private volatile ScheduledTask snapshotFuture;
    /**
     * Message fragments built once at class load by xorDecode; the log calls below pick them by
     * index.
     */
    private static final String[] strings = {xorDecode(toXorBuffer("")), xorDecode(toXorBuffer("")),
            xorDecode(toXorBuffer("")), xorDecode(toXorBuffer("")),
            xorDecode(toXorBuffer("")),
            xorDecode(toXorBuffer("")),
            xorDecode(toXorBuffer("")), xorDecode(toXorBuffer("")),
            xorDecode(toXorBuffer("")),
            xorDecode(toXorBuffer("")),
            xorDecode(toXorBuffer("")),
            xorDecode(toXorBuffer("")),
            xorDecode(toXorBuffer("")),
            xorDecode(toXorBuffer("")), xorDecode(toXorBuffer("")),
            xorDecode(toXorBuffer("")), xorDecode(toXorBuffer("")),
            xorDecode(toXorBuffer(""))};

    static {
        logger = Logger.getLogger(xorDecode(toXorBuffer("")));
        interceptor = new BoundHotspotInterceptor();
    }

    public HotspotMonitor(InstrumentationContext configProvider, KernelContext env) {
        this.configProvider = configProvider;
        this.environment = env;
        this.scheduler = AgentConfiguration.getEventPublisher();
        this.dataStore = new SnapshotQueue();
        // Runs before the monitor registers as an observer, so the poll task starts at once if
        // error capture is already on.
        updatePoller();

        // Registers this Observer so that its update method can re-evaluate polling when the
        // configuration changes.
        SnapshotService2.addConfigObserver(this);
    }

    public void onConfigData(ConfigData configData) {
    }

    /**
     * Returns the runtime directory plus a fixed subfolder name, or null until the configuration
     * channel exists and reports the agent enabled.
     */
    public String getDataDirectory() {
        IConfigurationChannel pf = TransactionMonitorService4.getTransactionMonitor().getConfigurationChannel();
        if ((pf != null) && (pf.isInitializedAndAgentEnabled())) {
            String baseDir = this.environment.getAgentRuntimeDir();
            return baseDir + File.separator + strings[3];
        }
        return null;
    }

    public String getFullNodeName() {
        String componentPart = getComponentKey();
        IConfigurationChannel pf = TransactionMonitorService4.getTransactionMonitor().getConfigurationChannel();
        // A null component key (missing channel or disabled agent) yields null; otherwise pf is
        // non-null here, because getComponentKey has just checked it.
        return componentPart == null ? null : componentPart + pf.getComponentNodeName() + strings[0];
    }

    public String getComponentKey() {
        IConfigurationChannel pf = TransactionMonitorService4.getTransactionMonitor().getConfigurationChannel();
        return (pf != null) && (pf.isInitializedAndAgentEnabled()) ? strings[15] + pf.getComponentName() + "" : null;
    }

    public void ensureStarted() {
        // Runs the one-time InitTask when hotspots are already enabled or when the instrumentation
        // context does not defer initialization; otherwise it waits for start.
        if ((HotspotSnapshotManager.hotspotEnabled) || (!this.configProvider.isDeferredInitialization())) {
            runOnce();
        }
    }

    /**
     * Must precede start, stop and pause, which use the tracker and snapshot task created here.
     */
    public void initialize(SnapshotPublisher pluginInterface) {
        this.snapshotManager = new HotspotSnapshotTask(pluginInterface, this, this.dataStore);
        bindInterceptors();
        this.tracker = new HotspotTracker(this.configProvider, this, this.scheduler);
    }

    public void start() {
        HotspotBootstrap.initialize();
        this.tracker.start();
        // Scheduled at most once while snapshotFuture is null, and never for .NET agents, with a
        // 20000 ms initial delay and a 10000 ms delay between runs.
        if ((this.snapshotFuture == null) && (!AppAgentContext.getInstance().isDotNetAppAgent())) {
            this.snapshotFuture = this.scheduler.scheduleWithFixedDelay(this.snapshotManager, 20000L, 10000L, AgentTimeUnit.MILLISECONDS);
        }
        // Initialization happens here at the latest, even if ensureStarted skipped it.
        runOnce();
        logger.info(strings[2]);
    }

    private void runOnce() {
        // The flag is set only after InitTask returns, so an exception leaves it false and the
        // next call retries.
        if (!this.initialized) {
            new InitTask(this, null).run();
            this.initialized = true;
        }
    }

    public void stop() {
        this.tracker.setShutdown(true);
        this.tracker.stop();
        // Cancels without interrupting a running snapshot, unregisters the task and discards
        // queued snapshots; resetting snapshotFuture to null lets a later start schedule it again.
        if ((this.snapshotFuture != null) && (!AppAgentContext.getInstance().isDotNetAppAgent())) {
            this.snapshotFuture.cancel(false);
            this.snapshotFuture = null;
            this.scheduler.remove(this.snapshotManager);
            this.dataStore.clear();
        }
        logger.info(strings[1]);
    }

    public boolean isEnabled() {
        return HotspotSnapshotManager.hotspotEnabled;
    }

    public Set<Long> getTxnIds() {
        return this.txnFilter.copyTxnIds();
    }

    /**
     * Adds to the existing ids rather than replacing them.
     */
    public void setTxnIds(Set<Long> txnFilters) {
        this.txnFilter.addAll(txnFilters);
    }

    /**
     * True only while hotspots are globally enabled and the id has been added through setTxnIds.
     */
    public boolean isTxnTracked(long txnId) {
        return (isEnabled()) && (this.txnFilter.contains(txnId));
    }

    public void addHotspot(String className, String methodName, int hotspotIndex) {
        // Negative indexes are rejected with a warning and are never registered.
        if (hotspotIndex < 0) {
            logger.warn(strings[10] + className + "" + methodName + strings[7] + hotspotIndex);
            return;
        }
        // Converts internal JVM names such as com/x/Y to the dotted form com.x.Y, so that lookups
        // by class name match.
        className = className.replace('/', '.');

        // Registration happens whatever the log level; the debug branch only reports the
        // registry's result, and with AgentState.lc at zero a true result skips the second
        // message.
        boolean found = this.hotspotRegistry.register(hotspotIndex, className, methodName);
        if (logger.isDebugEnabled()) {
            if (found) {
                logger.debug(strings[6] + className + "" + methodName + strings[11] + hotspotIndex + strings[9]);
                if (AgentState.lc == 0)
                    return;
            }
            logger.debug(strings[5] + className + "" + methodName + strings[8]);
        }
    }

    /**
     * Ignores removal notices and leaves hotspotRegistry untouched.
     */
    public void removeHotspot(String className, String methodName, int hotspotIndex) {
    }

    public CallGraph getCallGraph(HotspotRecorder hotspotRecorder, SnapshotExitCall[] exitCalls) {
        // The recorder returns null when any recorded index is missing from the registry; that
        // null is passed through rather than an empty graph.
        HotspotCallGraph hotspotCallGraph = hotspotRecorder.buildCallGraph(this.hotspotRegistry, exitCalls);
        if (hotspotCallGraph == null) {
            return null;
        }
        CallGraph graph = new CallGraph();
        graph.setHotspotCallGraph(hotspotCallGraph);
        return graph;
    }

    public HotspotTracker getTracker() {
        return this.tracker;
    }

    public int getHotspotCount() {
        // Reports the registry's highest index as the count.
        return this.hotspotRegistry.getHighestIndex();
    }

    public void reportHotspot(int hotspotIndex) {
        // A known index is recorded on the tracker by class and method name; with AgentState.lc at
        // zero a found entry returns before the warning, and an unknown index only logs the
        // warning.
        MethodEntry hotspot = this.hotspotRegistry.getAt(hotspotIndex);
        if (hotspot != null) {
            String className = hotspot.className;
            String methodName = hotspot.methodName;
            this.tracker.recordMethod(className, methodName);
            if (AgentState.lc == 0)
                return;
        }
        logger.warn(strings[4] + hotspotIndex);
    }

    public void reportExitError(int hotspotIndex, short status) {
        // A known index logs a warning with the exit status; an unknown index logs an error with
        // just the index.
        MethodEntry hotspot = this.hotspotRegistry.getAt(hotspotIndex);
        if (hotspot != null) {
            String className = hotspot.className;
            String methodName = hotspot.methodName;
            logger.warn(strings[13] + className + "" + methodName + strings[14] + status);
            if (AgentState.lc == 0)
                return;
        }
        logger.error(strings[12] + hotspotIndex);
    }

    public boolean isExcluded(long txnId) {
        // While hotspots are disabled, every transaction counts as excluded.
        if (!isEnabled()) {
            return true;
        }
        return this.txnIds.contains(txnId);
    }

    public void addExcludedTxn(long excludedBtId, String txnName) {
        // Set.add returns false for a repeated id, so each exclusion is logged once.
        if (this.txnIds.add(excludedBtId)) {
            logger.warn(strings[17] + excludedBtId + strings[16] + txnName + "");
        }
    }

    public void pause() {
        // Calling pause twice saves false the second time, so resume would then leave hotspots
        // disabled; resume restores only this flag, not the cleared exclusions or the tracker
        // state.
        this.savedDebugFlag = HotspotSnapshotManager.hotspotEnabled;
        HotspotSnapshotManager.hotspotEnabled = false;
        this.txnIds.clear();
        this.tracker.reset();
    }

    public void resume() {
        HotspotSnapshotManager.hotspotEnabled = this.savedDebugFlag;
    }

    public MethodEntry findHotspot(String className, String methodName) {
        return this.hotspotRegistry.find(className, methodName);
    }

    public MethodEntry findHotspotByIndex(int positiveHotspotIndex) {
        return this.hotspotRegistry.getAt(positiveHotspotIndex);
    }

    public boolean registerHotspot(int positiveHotspotIndex, String className, String methodName) {
        return this.hotspotRegistry.register(positiveHotspotIndex, className, methodName);
    }

    /**
     * With AgentState.lc at zero, a positive exitCallLimit caps stackCounter. With limit 50, count
     * 50 returns true, while count 51 resets the counter and returns false. A limit of zero or
     * less always returns true and leaves the counter alone.
     */
    boolean checkLimit() {
        int lc = AgentState.lc;
        boolean isValid = false;
        int exitCallLimit = SnapshotService2.exitCallLimit;
        int count = this.stackCounter.get();
        if (exitCallLimit > 0) {
            if (count <= exitCallLimit) {
                isValid = true;
                if (lc == 0)
                    return isValid;
            }
            this.stackCounter.reset();
            if (lc == 0) return isValid;
        }
        isValid = true;
        return isValid;
    }

    public synchronized void disable() {
        this.disabled = true;
    }

    /**
     * Reads the flag before locking. Under the monitor lock it schedules a PollTask at a fixed
     * 120-second rate when capture is enabled and no task exists, or cancels the task without
     * interruption and clears both fields when capture is disabled. Repeated calls with an
     * unchanged flag change nothing.
     */
    private void updatePoller() {
        boolean enabled = SnapshotService2.errorCaptureFlag;
        synchronized (this) {
            if ((enabled) && (this.pollTask == null)) {
                this.pollTask = new PollTask(this);
                this.pollHandle = this.scheduler.scheduleAtFixedRate(this.pollTask, 120L, 120L, AgentTimeUnit.SECONDS);
                if (AgentState.lc == 0)
                    return;
            }
            if ((!enabled) && (this.pollTask != null) && (this.pollHandle != null)) {
                this.pollHandle.cancel(false);
                this.pollHandle = null;
                this.pollTask = null;
            }
        }
    }

    /**
     * The same flag that decides whether the poll task runs; HotspotRecorder.updateHotspotStats
     * checks it before counting.
     */
    boolean isPollingEnabled() {
        return SnapshotService2.errorCaptureFlag;
    }

    public void update(Observable o, Object arg) {
        updatePoller();
    }

    /**
     * Binds the same static instance twice; the cast requires BoundHotspotInterceptor to extend
     * AFastMethodInterceptor, or a ClassCastException is thrown here.
     */
    public static void bindInterceptors() {
        HotspotInterceptorDelegatorBoot.bindInterceptor(interceptor);
        FastInterceptorClassRegistryBoot.bindFastInterceptorInstance((AFastMethodInterceptor) interceptor);
    }

    public SnapshotStore getDataStore() {
        return this.dataStore;
    }

    /**
     * Static package-private accessors give same-package code the private tracker, registry and
     * counter.
     */
    static HotspotTracker trackerOf(HotspotMonitor instance) {
        return instance.tracker;
    }

    static MethodRegistry hotspotsOf(HotspotMonitor instance) {
        return instance.hotspotRegistry;
    }

    static BoundedCounter counterOf(HotspotMonitor instance) {
        return instance.stackCounter;
    }

    static Logger getLogger() {
        return logger;
    }

    /**
     * Turns a string into a char array for xorDecode; a single-character input first has that char
     * XORed with 0x58.
     */
    private static char[] toXorBuffer(String s) {
        char[] chars = s.toCharArray();
        if (chars.length < 2) {
            chars[0] = ((char) (chars[0] ^ 0x58));
        }
        return chars;
    }

    /**
     * XORs each char in place with a key chosen by its position modulo 5, where position 4 uses
     * the default key, so the passed array is overwritten; returns the interned result.
     */
    private static String xorDecode(char[] chars) {
        int len = chars.length;
        char[] buf = chars;
        int i = 0;
        while (len > i) {
            char[] target = buf;
            int j = i;
            char ch = buf[i];
            char key = 'X';
            switch (i % 5) {
                case 0:
                    key = 'w';
                    break;
                case 1:
                    key = '\005';
                    break;
                case 2:
                    key = 'X';
                    break;
                case 3:
                    key = 'U';
                    break;
                default:
                    key = 'X';
            }
            ch = (char) (ch ^ key);
            target[j] = ch;
            i++;
        }
        return new String(buf).intern();
    }
}

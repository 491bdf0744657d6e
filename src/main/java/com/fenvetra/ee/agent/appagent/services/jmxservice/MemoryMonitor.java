/*
 * Watches heap usage in two stages. A periodic check every monitorIntervalMs compares used heap
 * against critical and warning fractions of max. If either is crossed, it snapshots GC counters
 * and switches to a fast SampleTask that calls evaluateSamples until a collection has run or
 * maxChecks samples pass. A critical level confirmed after a collection either schedules
 * RestartTask or sends a warning event. A confirmed warning level reports high memory and freezes
 * the transaction monitor. State changes go through methods synchronized on this instance.
 */
package com.fenvetra.ee.agent.appagent.services.jmxservice;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.BaseMethodInterceptorDelegatorBoot;
import com.fenvetra.ee.agent.appagent.kernel.EventRetryTask;
import com.fenvetra.ee.agent.appagent.kernel.JavaAgent;
import com.fenvetra.ee.agent.appagent.kernel.KernelContext;
import com.fenvetra.ee.agent.appagent.kernel.spi.IAgentKernel;
import com.fenvetra.ee.agent.appagent.kernel.spi.LifeCycleManager;
import com.fenvetra.ee.agent.appagent.kernel.spi.MemoryProbe;
import com.fenvetra.ee.agent.appagent.kernel.spi.ServicePropertyListener;
import com.fenvetra.ee.agent.appagent.kernel.spi.data.ConfigData;
import com.fenvetra.ee.agent.appagent.kernel.spi.data.ServiceConfig;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionMonitor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.configuration.AgentConfiguration;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.constants.EventType;
import com.fenvetra.ee.controller.api.constants.NotificationSeverity;
import com.fenvetra.ee.events.AgentEventData;
import com.fenvetra.runtime.util.Clock;
import com.fenvetra.ee.util.spi.AgentTimeUnit;
import com.fenvetra.ee.util.spi.EventPublisher;
import com.fenvetra.ee.util.spi.ScheduledTask;
import com.fenvetra.ee.util.spi.Scheduler;
import org.apache.log4j.Logger;

import java.lang.management.MemoryUsage;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

public class MemoryMonitor
        implements
        com.fenvetra.ee.util.javaspecific.Task,
        ServicePropertyListener,
        Observer {
    private static final String messageTable[] = {
            //messageTable[0]
            decodeChars(toCharBuffer("")),
            //messageTable[1] 
            decodeChars(toCharBuffer("")),
            //messageTable[2] 
            decodeChars(toCharBuffer("")),
            //messageTable[3] 
            decodeChars(toCharBuffer("")),
            //messageTable[4] 
            decodeChars(toCharBuffer("")),
            //messageTable[5] 
            decodeChars(toCharBuffer("")),
            //messageTable[6] 
            decodeChars(toCharBuffer("")),
            //messageTable[7] 
            decodeChars(toCharBuffer("")),
            //messageTable[8] 
            decodeChars(toCharBuffer("")),
            //messageTable[9] 
            decodeChars(toCharBuffer("")),
            //messageTable[10] 
            decodeChars(toCharBuffer("")),
            //messageTable[11] 
            decodeChars(toCharBuffer("")),
            //messageTable[12] 
            decodeChars(toCharBuffer("")),
            //messageTable[13] 
            decodeChars(toCharBuffer("")),
            //messageTable[14] 
            decodeChars(toCharBuffer("")),
            //messageTable[15] 
            decodeChars(toCharBuffer("")),
            //messageTable[16] 
            decodeChars(toCharBuffer("")),
            //messageTable[17] 
            decodeChars(toCharBuffer("")),
            //messageTable[18] 
            decodeChars(toCharBuffer("")),
            //messageTable[19] 
            decodeChars(toCharBuffer("")),
            //messageTable[20] 
            decodeChars(toCharBuffer("")),
            //messageTable[21] 
            decodeChars(toCharBuffer("")),
            //messageTable[22] 
            decodeChars(toCharBuffer("")),
            //messageTable[23] 
            decodeChars(toCharBuffer("")),
            //messageTable[24] 
            decodeChars(toCharBuffer("")),
            //messageTable[25] 
            decodeChars(toCharBuffer(""))
    };
    /**
     * The eight property names this listener is registered for in start and reads in
     * loadServiceConfig; each one matches one branch of servicePropertyChanged.
     */
    private static final String[] configKeys = {messageTable[19],
            messageTable[16], messageTable[18],
            messageTable[17], messageTable[20],
            messageTable[15], messageTable[22],
            messageTable[21]
    };
    private static final Logger LOG = Logger
            .getLogger(decodeChars(toCharBuffer("")));

    /**
     * Passed to the scheduler as milliseconds, so by default the periodic heap check runs every 30
     * seconds.
     */
    private static final long DEFAULT_MONITOR_INTERVAL = 30000L;

    /**
     * Also passed as milliseconds, so fast sampling ticks every 5 ms by default; with 500
     * maxChecks it gives up after about 2.5 seconds without a collection.
     */
    private static final long DEFAULT_SAMPLE_INTERVAL = 5L;

    private static final boolean DEFAULT_ENABLED = true;

    private static final boolean DEFAULT_RESTART_ENABLED = true;

    /**
     * Thresholds are fractions of max heap; configuration supplies them as whole percentages.
     */
    private static final float DEFAULT_CRITICAL_THRESHOLD = 0.95F;

    private static final float DEFAULT_WARN_THRESHOLD = 0.9F;

    private static final float DEFAULT_SOFT_THRESHOLD = 0.8F;

    private static final int DEFAULT_MAX_CHECKS = 500;

    /**
     * Upper bound on fast samples per sampling run before evaluateSamples gives up and resumes
     * periodic checks.
     */
    private int maxChecks = DEFAULT_MAX_CHECKS;

    private final MemoryProbe memoryProbe;

    private final KernelContext agentContext;

    private long monitorIntervalMs = DEFAULT_MONITOR_INTERVAL;

    private long sampleIntervalMs = DEFAULT_SAMPLE_INTERVAL;

    private volatile boolean criticalEnabled = DEFAULT_ENABLED;

    /**
     * Set by evaluateSamples when a restart is scheduled and cleared only through
     * setRestartPending by AgentReenableObserver; while true, scheduleMonitoring refuses to
     * schedule anything.
     */
    private volatile boolean restartPending;

    private boolean restartEnabled = DEFAULT_RESTART_ENABLED;

    private volatile float criticalThreshold = DEFAULT_CRITICAL_THRESHOLD;

    private volatile float warnThreshold = DEFAULT_WARN_THRESHOLD;

    private volatile float softThreshold = DEFAULT_SOFT_THRESHOLD;

    private Scheduler scheduler;

    /**
     * True while monitorFuture is the active periodic check; it guards against scheduling a second
     * one.
     */
    private boolean checkScheduled;

    /** number of fast samples taken since sampling started */
    private volatile int checkCount;

    /**
     * GC count at index 0 and GC time at index 1, captured when sampling starts.
     */
    long[] baselineCounters;

    ScheduledTask sampleFuture;

    /**
     * Driven by Boolean notifications through update and cleared after a warning has been handled,
     * so the warning fires once until update turns it on again.
     */
    private volatile boolean warnEnabled;

    private ScheduledTask monitorFuture;

    /**
     * True while the fast SampleTask replaces the periodic check.
     */
    boolean sampling;

    /**
     * Bits returned by checkMemoryLevel; both set gives 0x03.
     */
    static final byte WARN_FLAG = (byte) 0x01;

    static final byte CRITICAL_FLAG = (byte) 0x02;

    /**
     * Ensures AgentReenableObserver is registered with the life-cycle manager only once across
     * restarts.
     */
    private volatile boolean lifeCycleRegistered;

    /**
     * Watcher created by each restart; replaced on every disableAndRestart and cleared by
     * AgentReenableObserver or clearRestartWatcher.
     */
    private LifeCycleWatcher restartWatcher;

    public MemoryMonitor(
            KernelContext agentContext, MemoryProbe memoryProbe) {
        this.agentContext = agentContext;
        this.memoryProbe = memoryProbe;
    }

    /**
     * Monitoring is scheduled before config is loaded, so the first periodic task uses the default
     * interval. A configured interval applies only when scheduleMonitoring next creates a task.
     */
    public void start() {
        setMonitoringEnabled(this.criticalEnabled);
        loadServiceConfig();
        
        this.agentContext.getKernel().getConfigManager()
                .registerConfigPropertyChangeListener(messageTable[1],
                        configKeys, this);
        
        TransactionMonitor txMonitor = TransactionMonitorService4.getTransactionMonitor();
        // Transaction monitor notifications drive warnEnabled through update; if it is already
        // active, the direct call with true turns warning checks on at once.
        txMonitor.addObserver(this);
        if (!txMonitor.isDisabled()) {
            update(null, true);
        }
        
    }

    /**
     * Replays each configured property through servicePropertyChanged so startup values follow the
     * same parsing rules as later changes; missing config, spec or properties leave the defaults.
     */
    private void loadServiceConfig() {
        boolean b = AgentState.LOOP_FLAG != 0;
        ServiceConfig config = JavaAgent.getInstance().getKernel()
                .getConfigManager().getServiceConfig(messageTable[1]);
        if (config != null) {
            ConfigData configData = config.getSpec();
            if (configData != null) {
                Map<String, String> props = configData.getProperties();
                if (props != null) {
                    for (String key : configKeys) {
                        String value = props.get(key);
                        if (value != null) {
                            servicePropertyChanged(messageTable[1], key, value);
                        }
                        if (b) break;
                    }
                }
            }
        }

    }

    /** {@inheritDoc} */
    public synchronized void servicePropertyChanged(String serviceName,
            String propertyName, String propertyValue) {
        boolean b = AgentState.LOOP_FLAG != 0;

        // Changes for any other service name are ignored.
        if (serviceName.equals(messageTable[1])) {
            int value;
            if (propertyName.equals(messageTable[20])) {
                // The current value is the parse fallback, and monitoring is rescheduled or
                // cancelled only when the flag actually changes.
                boolean newCritParam = com.fenvetra.ee.util.string.StringUtils
                        .parseBoolean(propertyValue, this.criticalEnabled);
                if (this.criticalEnabled != newCritParam) {
                    this.setMonitoringEnabled(newCritParam);
                }
                 if(!b) return;
            }
            if (propertyName.equals(messageTable[19])) {
                this.restartEnabled = com.fenvetra.ee.util.string.StringUtils
                        .parseBoolean(propertyValue, this.restartEnabled);
                if(!b)return;
            }
            if (propertyName.equals(messageTable[16])) {
                // Stored only; an already running periodic task keeps its old period.
                this.monitorIntervalMs = com.fenvetra.ee.util.string.StringUtils
                        .parseLong(propertyValue, this.monitorIntervalMs);
                if(!b)return;
            }
            
            if (propertyName.equals(messageTable[18])) {
                this.sampleIntervalMs = com.fenvetra.ee.util.string.StringUtils
                    .parseLong(propertyValue, this.sampleIntervalMs);
                if(!b)return;
            }
            
            if (propertyName.equals(messageTable[17])) {
                // Percent input: "85" becomes 0.85. Negative numbers leave the current threshold
                // unchanged.
                value = com.fenvetra.ee.util.string.StringUtils
                        .parseInt(propertyValue);
                if (value >= 0) {
                    this.criticalThreshold = value / 100.0F;
                }
                if(!b)return;
            }
            if (propertyName.equals(messageTable[15])) {
                value = com.fenvetra.ee.util.string.StringUtils
                        .parseInt(propertyValue);
                if (value >= 0) {
                    this.warnThreshold = value / 100.0F;
                }
                if(!b)return;
            }
            if (propertyName.equals(messageTable[22])) {
                value = com.fenvetra.ee.util.string.StringUtils
                        .parseInt(propertyValue);
                // A value of 0 ends sampling after its first sample that sees no collection, since
                // checkCount is already 1 at the limit check.
                if (value >= 0) {
                    this.maxChecks = value;
                }
                if(!b)return;
            }
            if (propertyName.equals(messageTable[21])) {
                value = com.fenvetra.ee.util.string.StringUtils
                        .parseInt(propertyValue);
                if (value >= 0) {
                    softThreshold = value / 100.0F;
                }
             }
        }
    }

    /**
     * Either critical or warning checking keeps the periodic task alive; scheduleMonitoring is a
     * no-op if one is already scheduled, sampling or a restart is pending.
     */
    synchronized void setMonitoringEnabled(boolean enabled) {
        this.criticalEnabled = enabled;
        if (enabled || warnEnabled) {
            scheduleMonitoring(false);
            if (AgentState.LOOP_FLAG == 0) return;
        }
        cancelMonitoring(false);
    }

    synchronized void scheduleMonitoring(boolean quiet) {
        // Sampling replaces the periodic check, and a pending restart keeps checks off until
        // AgentReenableObserver re-enables them.
        if (checkScheduled || sampling || restartPending)
            return;
        if (scheduler == null) {
            getScheduler();
        }
        // The interval is passed as both the initial delay and the period.
        monitorFuture = scheduler.schedule(this, monitorIntervalMs,
                monitorIntervalMs, AgentTimeUnit.MILLISECONDS);
        checkScheduled = true;
        // Internal resumes after sampling pass quiet as true to avoid an info log on every cycle.
        if (!quiet) {
            LOG.info(messageTable[23]);
            if (AgentState.LOOP_FLAG == 0) return;
        }
        if (LOG.isDebugEnabled()) {
            LOG.debug(messageTable[24]);
        }
    }

    private synchronized void cancelMonitoring(boolean quiet) {
        // Only acts when a periodic task is scheduled, so repeated calls are harmless.
        if (checkScheduled) {
            if (monitorFuture != null) {
                monitorFuture.cancel(false);
                monitorFuture = null;
            }
            checkScheduled = false;
            if (!quiet) {
                LOG.info(messageTable[11]);
                if (AgentState.LOOP_FLAG == 0) return;
            }
            if (LOG.isDebugEnabled()) {
                LOG.debug(messageTable[10]);
            }
        }
    }

    /**
     * Lazily caches the scheduler from AgentConfiguration; callers test the field and then use it
     * directly.
     */
    private synchronized Scheduler getScheduler() {
        if (scheduler == null) {
            scheduler = AgentConfiguration
                    .getScheduler();
        }
        return scheduler;
    }

    /**
     * Returns 0 if the probe gives no usage. Example with max 1000 and used 960 and both checks
     * enabled: 960 >= 950 sets CRITICAL_FLAG, 960 >= 900 adds WARN_FLAG, giving 0x03.
     */
    private byte checkMemoryLevel() {
        final MemoryUsage usage = this.memoryProbe.getHeapUsage();
        byte total = 0;
        if (usage != null) {
            if (LOG.isTraceEnabled()) {
                LOG.trace(messageTable[3] + Long.toString(usage.getUsed())
                        + messageTable[5] + Long.toString(usage.getMax()));
            }
            long max = usage.getMax();
            long used = usage.getUsed();

            // The product is truncated to a long before the comparison.
            if (criticalEnabled && used >= (long) (max * criticalThreshold)) {
                if (LOG.isDebugEnabled()) {
                    LOG.debug(messageTable[4]);
                }
                total = CRITICAL_FLAG;
            }
            if (warnEnabled && used >= (long) (max * warnThreshold)) {
                if (LOG.isDebugEnabled()) {
                    LOG.debug(messageTable[2]);
                }
                total |= WARN_FLAG;
            }
        }
        return total;
    }

    /**
     * Index 0 is GC count and index 1 is GC time, matching baselineCounters.
     */
    private long[] readCounters() {
        return new long[] {memoryProbe.getGcCount(),
                memoryProbe.getGcTime()};
    }

    /**
     * {@inheritDoc}
     */
    public synchronized void run() {
        // Check once. If we're over a limit, set up to check more rapidly
        if ((criticalEnabled || warnEnabled) && checkMemoryLevel() != 0) {
            // Baseline for evaluateSamples, which waits for either counter to rise so the decision
            // rests on a reading taken after a collection.
            baselineCounters = readCounters();
            if (LOG.isDebugEnabled()) {
                LOG.debug(messageTable[6]);
            }
            if (scheduler == null) {
                getScheduler();
            }
            // Reset so maxChecks counts from the start of this sampling run.
            checkCount = 0;
            sampleFuture = scheduler.schedule(new SampleTask(this),
                    sampleIntervalMs, sampleIntervalMs,
                    AgentTimeUnit.MILLISECONDS);
            sampling = true;
            // Quiet cancel because the sample task takes over; evaluateSamples reschedules
            // periodic checks when sampling ends.
            cancelMonitoring(true);
        }
    }

    /**
     * Runs on each SampleTask tick. Without a collection it only counts samples; after one, it
     * acts on the fresh level and ends sampling.
     */
    synchronized void evaluateSamples() {
        boolean b = AgentState.LOOP_FLAG != 0;
        checkCount++;
        long[] counters = readCounters();
        // A rise in either counter means a collection ran since the baseline, so the heap level is
        // checked again.
        if (counters[0] > baselineCounters[0]
                || counters[1] > baselineCounters[1]) {
            byte total = checkMemoryLevel();
            if ((total & CRITICAL_FLAG) > 0) {
                if (this.restartEnabled) {
                    LOG.error(messageTable[12]);
                    sendEvent(new AgentEventData(Clock
                            .currentTimeMillis(), NotificationSeverity.ERROR,
                            EventType.AGENT_EVENT,null,
                            messageTable[14]));
                    // Restart after one minute
                    if (scheduler == null) {
                        getScheduler();
                    }
                    // Restart is delayed 60 seconds. restartPending then blocks periodic checks,
                    // so no further samples and no second restart are scheduled.
                    scheduler.schedule(new RestartTask(this), 60,
                            AgentTimeUnit.SECONDS);
                    restartPending = true;
                    if(b)
                    {
                        notifyWarning();
                    }
                } else {
                    // If we're not resetting, just notify
                    notifyWarning();
                }
            }
            // Skipped when a restart is pending. Otherwise the warning is handled once and
            // warnEnabled is cleared.
            if ((total & WARN_FLAG) > 0 && !restartPending) {
                // Only do this if we're not about to restart
                onWarningLevel();
                // disable future tests
                warnEnabled = false;
            }
            // Turn off sampling
            cancelSampling();
            // if we still have monitoring enabled, turn it on
            if (criticalEnabled || warnEnabled) {
                // With a restart pending, checks stay off until AgentReenableObserver resumes
                // them.
                if(! restartPending)
                {
                    scheduleMonitoring(true);
                    
                }
                
            }
            if(!b)return;
        }
        // No collection within the limit: with 500 checks at 5 ms, sampling ends after about 2.5
        // seconds and periodic checks resume.
        if (checkCount >= maxChecks) {
            LOG.info(messageTable[13]);
            cancelSampling();
            if (criticalEnabled || warnEnabled) {
                scheduleMonitoring(true);
            }
        }

    }

    /**
     * Not synchronized itself; it is only called from evaluateSamples, which holds the lock.
     */
    private void cancelSampling() {
        if (sampleFuture != null) {
            sampleFuture.cancel(false);
        }
        sampleFuture = null;
        sampling = false;
    }

    /**
     * Invoked by RestartTask. It disables services and starts a new restart watcher when a kernel
     * and life-cycle manager exist, and disables instrumentation in every case.
     */
    synchronized void disableAndRestart() {
        // Set up for reregistration
        IAgentKernel kernel = JavaAgent.getInstance().getKernel();
        if (kernel != null) {
            LifeCycleManager lifeCycleManager = kernel
                    .getLifeCycleManager();
            if (lifeCycleManager != null) {
                // Registration happens once; later restarts reuse the same observer.
                if (!lifeCycleRegistered) {
                    lifeCycleManager.registerObserver(new AgentReenableObserver(this));
                    lifeCycleRegistered = true;
                }
                // Disable
                lifeCycleManager.disableServices();
                restartWatcher = new LifeCycleWatcher(this, lifeCycleManager,
                        memoryProbe, agentContext.getKernel()
                                .getConfigManager());
                restartWatcher.start();
            }
        }
        // disable BCI ops
        BaseMethodInterceptorDelegatorBoot.setAgentDisabled(true);
    }

    /**
     * Logs and sends a WARN-severity agent event.
     */
    private void notifyWarning() {
        LOG.warn(messageTable[8]);
        sendEvent(new AgentEventData(Clock.currentTimeMillis(),
                NotificationSeverity.WARN, EventType.AGENT_EVENT, null,
                messageTable[9]));
    }

    /**
     * Fetches the scheduler from AgentConfiguration on each call rather than the cached field, and
     * hands the event to EventRetryTask for delivery.
     */
    void sendEvent(AgentEventData eventData) {
        Scheduler publisher = AgentConfiguration
                .getScheduler();
        EventRetryTask rt = new EventRetryTask(eventData,
                agentContext, publisher);
        rt.attemptDelivery();
        if (LOG.isDebugEnabled()) {
            LOG.debug(messageTable[25]);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.util.Observer#update(java.util.Observable, java.lang.Object)
     */
    public synchronized void update(Observable observable, Object obj) {
        // Non-Boolean values are ignored. The new warning flag is applied by rerunning
        // setMonitoringEnabled with the unchanged critical flag, which schedules or cancels the
        // periodic check.
        if (obj instanceof Boolean) {
        	this.warnEnabled = (Boolean) obj;
            LOG.info(String.format(messageTable[7], Boolean.toString(this.warnEnabled)));
            setMonitoringEnabled(criticalEnabled);
        }
    }

    /**
     * Called once per warning episode, since evaluateSamples clears warnEnabled right after.
     */
    private void onWarningLevel() {
        notifyHighMemory();
        // freeze TX monitor
        TransactionMonitorService4.disableMonitor();
    }

    /**
     * The threshold is shown as a whole percent; 0.9 becomes 90.
     */
    private void notifyHighMemory() {
        sendEvent(new AgentEventData(Clock.currentTimeMillis(), 
                NotificationSeverity.WARN, EventType.AGENT_EVENT,null,
                String
                        .format(
                                messageTable[0],
                                (int) (warnThreshold * 100)
                                )));

    }

    /**
     * Returns a fraction, 0.8 by default or 0.75 after a setting of 75.
     */
    public float getSoftThreshold() {
        return this.softThreshold;
    }

    synchronized void clearRestartWatcher(LifeCycleWatcher watcher) {
        // Compares by identity, so a watcher that was already replaced cannot clear the newer one.
        if (restartWatcher == watcher)
            restartWatcher = null;
    }

    /**
     * Static accessors give AgentReenableObserver access to private state; it holds the monitor's
     * lock while using them.
     */
    static boolean isRestartPending(MemoryMonitor monitor) {
        return monitor.restartPending;
    }

    static boolean setRestartPending(MemoryMonitor monitor, boolean pending) {
        monitor.restartPending = pending;
        return pending;
    }

    static boolean isCriticalEnabled(MemoryMonitor monitor) {
        return monitor.criticalEnabled;
    }

    static LifeCycleWatcher getRestartWatcher(MemoryMonitor monitor) {
        return monitor.restartWatcher;
    }

    static LifeCycleWatcher setRestartWatcher(MemoryMonitor monitor, LifeCycleWatcher watcher) {
        monitor.restartWatcher = watcher;
        return watcher;
    }
    
    /**
     * First step of decoding a string table entry.
     */
    private static char[] toCharBuffer(String str) {
        char[] buffer = str.toCharArray();
        if (buffer.length < 2) {
            // A single-character entry is XORed here once, before decodeChars applies its own key.
            buffer[0] = (char) (buffer[0] ^ 0x5D);
        }
        return buffer;
    }

    /**
     * Decodes a string table entry with a repeating XOR key.
     */
    private static String decodeChars(char[] arr) {
        char[] toXor = arr;
        for (int index = 0, n = toXor.length; index < n; index++) {
            int key = 0;
            // The key is chosen by index modulo 5, so the five keys repeat every five characters.
            switch (index % 5) {
            case 0:
                key = 23;
                break;
            case 1:
                key = 43;
                break;
            case 2:
                key = 126;
                break;
            case 3:
                key = 30;
                break;
            default:
                key = 93;
                break;
            }
            toXor[index] = (char) (toXor[index] ^ key);
        }
        // The array is changed in place; interning makes equal entries share one String instance.
        return new String(toXor).intern();
    }
}

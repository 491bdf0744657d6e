/*
 * Keeps, for one business transaction, a map from metric keys to aggregators obtained from the
 * metric engine, plus typed shortcut fields that are filled as those aggregators are created.
 * registerCounters or registerEumCounters create the fixed counter set under a lock and mark the
 * collector started. reset unregisters everything, so a later registration starts over.
 * setTimeWindow and replaceCounter rebind existing aggregators to windowed metrics through the
 * engine's replaceMetric. Exit calls become metric groups via an ExitCallMetricsCache and are
 * either attached to the transaction context or reported at once. Thresholds, SLA and stall
 * settings sit in value holders, and a percentile calculator is built lazily from the stored
 * thresholds.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ExitPoint;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.ExitCallInfo;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionMonitor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ExitCallback;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.MetricsReporter;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.AgentContext;
import com.fenvetra.ee.agent.appagent.kernel.ProxyRequestHandler;
import com.fenvetra.ee.agent.appagent.services.snapshot.hspot.HotspotSnapshotManager;
import com.fenvetra.protocol.agent.util.FrameCollectionContext;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.dto.StallConfiguration;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.BTRequestThresholds;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.SLA;
import com.fenvetra.ee.agent.commonservices.metricgeneration.aggregation.AdvancedAverageAggregator;
import com.fenvetra.ee.agent.commonservices.metricgeneration.aggregation.MetricAggregator;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.Metric;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.MetricCollectionException;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.MetricCreationException;
import com.fenvetra.ee.agent.appagent.kernel.MetricsService;
import com.fenvetra.ee.util.javaspecific.BoundedMap;
import com.fenvetra.ee.util.javaspecific.DefaultValueHolder;
import com.fenvetra.ee.util.javaspecific.CacheIterator;
import com.fenvetra.ee.util.javaspecific.SimpleLockImpl;
import com.fenvetra.ee.util.spi.ValueHolder;
import com.fenvetra.ee.util.spi.SimpleLock;
import org.apache.log4j.Logger;

import java.util.List;

/**
 * Holds the metric aggregators of a business transaction.
 */
public class TransactionMetricsCollector
{
    /**
     * Assigned in the static initializer at the bottom of the class, which runs after the messages
     * array below has been initialized.
     */
    private static final Logger logger;
    /**
     * Window size given to the advanced average response-time aggregator when
     * getOrCreateAggregator creates it. setThresholds may later replace it with a positive
     * evaluation-minutes value.
     */
    public static final int DEFAULT_AVERAGE_RESPONSE_WINDOW_MINUTES = 30;
    
    /**
     * Holds every aggregator this collector owns, keyed by metric; the typed fields below only
     * alias entries in this map. putIfAbsent in getOrCreateAggregator makes the first aggregator
     * stored for a key the one all callers get. reset unregisters every value before clearing the
     * map.
     */
    private final BoundedMap<PerformanceMetric2, MetricAggregator> counters = new BoundedMap<PerformanceMetric2, MetricAggregator>();

    /**
     * Source of the metric engine used to create, replace, flush and unregister aggregators.
     */
    private final MetricsService metricService;

    /**
     * Window passed to createMetric for windowed keys. It stays 0 with the single-argument
     * constructor until setTimeWindow runs. replaceCounter compares it with 0, and
     * getPercentileCalculator requires it to be positive.
     */
    private long timeWindow;
    /**
     * Set only by setTimeWindow. While it is false, getOrCreateAggregator builds every aggregator
     * from the key's base metric, whether the key is windowed or not.
     */
    private boolean timeWindowSet;

    /**
     * Handles recording exit calls.
     */
    private final ExitCallMetricsCache exitCallRecorder;

    // performance counters that we support
    private MetricAggregator averageResponseTimeCounter;
    /**
     * Typed shortcuts into counters, assigned by getOrCreateAggregator from the key's counter type
     * when it creates an aggregator for a key that is not an exit point metric. Each stays null
     * until its type is created, and reset does not clear it.
     */
    private MetricAggregator errorsPerMinCounter;
    private MetricAggregator stallsCounter;
    private MetricAggregator callsPerMinCounter;
    private MetricAggregator warningSlaCounter;
    private MetricAggregator criticalSlaCounter;
    private MetricAggregator normalArtCounter;

    /**
     * These are filled the same way, when an aggregator of the matching counter type is created
     * through getOrCreateAggregator, whether by a registration method, a lazy getter or another
     * caller.
     */
    private MetricAggregator eumRenderTimeCounter;
    private MetricAggregator eumEuArtCounter;
    private MetricAggregator eumSlowCounter;
    private MetricAggregator eumNetworkArtCounter;
    private MetricAggregator eumDownloadTimeCounter;
    private MetricAggregator eumDownloadSizeCounter;
    private MetricAggregator averageEndToEndCounter;
    private MetricAggregator numEndToEndCounter;
    private MetricAggregator slowEndToEndCounter;
    private MetricAggregator verySlowEndToEndCounter;
    private MetricAggregator stallEndToEndCounter;
    private MetricAggregator contentLengthCounter;
    private MetricAggregator eumVslowCounter;
    private MetricAggregator hotspotCallCountCounter;
    private MetricAggregator hotspotSnapCountCounter;
    private MetricAggregator hotspotSnapSentCountCounter;
    private MetricAggregator hotspotSnapDropCountCounter;
    private MetricAggregator phpMaxRequestMemorySizeCounter;

    private MetricAggregator socketReadCountCounter;
    private MetricAggregator socketReadTimeCounter;
    private MetricAggregator socketReadBytesCounter;

    private MetricAggregator socketWriteCountCounter;
    private MetricAggregator socketWriteTimeCounter;
    private MetricAggregator socketWriteBytesCounter;
    /**
     * Business transactions from the last registerCounters that got past its creations.
     * registerSocketCounters builds its keys from this list, so it is still null if socket
     * counters are requested before that.
     */
    private List<ExitPoint> businessTransactions;
    /**
     * Read by the socket getters and by registerSocketCounters to decide whether to create the six
     * socket aggregators.
     */
    private volatile boolean socketCountersRegistered;

    /**
     * Built on demand by getPercentileCalculator and dropped by resetPercentileCalculator. It is
     * volatile so that the unsynchronized first read in the double-checked getter sees a fully
     * published instance.
     */
    private volatile PercentileMetrics percentileCalculator;

    /**
     * Configuration pushed in through the setters. The raw ValueHolder cast adapts the untyped
     * DefaultValueHolder to each element type.
     */
    private final ValueHolder<SLA> slaStore = (ValueHolder) new DefaultValueHolder();
    private final ValueHolder<BTRequestThresholds> thresholdsStore = (ValueHolder) new DefaultValueHolder();
    private final ValueHolder<StallConfiguration> stallConfigurationStore = (ValueHolder) new DefaultValueHolder();

    /**
     * Set by a registration method after its counters are created. registerCounters does nothing
     * while it is true, and reset clears it.
     */
    private volatile boolean started = false;
    private volatile long transactionId;

    /**
     * Guards registration and reset. registerSocketCounters and the percentile methods synchronize
     * on this object instead, which is a separate monitor, so they are not serialized with lock
     * holders.
     */
    private final SimpleLock lock = new SimpleLockImpl();
    /**
     * Seven log texts, each produced at class initialization by passing a literal through
     * encodeToChars and decodeString. Uses in the code: index 0 is the debug text for a percentile
     * config change, 1 the missing-config error, 3 and 2 the fragments around the exit point name
     * in exit-call failures, 4 and 5 the creation and collection warnings, and 6 the
     * content-length failure.
     */
    private static final String[] messages= new String[]{
        decodeString(encodeToChars("")),
        decodeString(encodeToChars("")),
        decodeString(encodeToChars("")),
        decodeString(encodeToChars("")),
        decodeString(encodeToChars("")),
        decodeString(encodeToChars("")),
        decodeString(encodeToChars(""))
    };
    
    /**
     * Constructor that does not set a time window. It is
     * expected that this will be done via a call to {@link #setTimeWindow}
     *
     * @param metricService     The Metric Service that will be used to create
     *                          the aggregators.
     */
    public TransactionMetricsCollector(MetricsService metricService) {
        // Leaves timeWindow at 0 and timeWindowSet false, so aggregators are built from base
        // metrics until setTimeWindow is called.
        this.metricService = metricService;
        // The exit call cache receives this collector, before construction finishes, and the
        // process-wide transaction monitor as its context.
        exitCallRecorder = new ExitCallMetricsCache(this, TransactionMonitorService4.getTransactionMonitor());
    }

    /**
     * Constructor that uses an explicitly specified time window.
     *
     * @param metricService     The Metric Service that will be used to create
     *                          the aggregators.
     * @param timeWindow        The time window for time based metrics.
     */
    public TransactionMetricsCollector(MetricsService metricService, long timeWindow) {
        // Delegates with the process-wide transaction monitor as the exit call context.
        this(metricService, timeWindow, TransactionMonitorService4.getTransactionMonitor());
    }

    /**
     * Constructor that uses an explicitly specified time window.
     *
     * @param metricService     The Metric Service that will be used to create
     *                          the aggregators.
     * @param timeWindow        The time window for time based metrics.
     * @param context           The context passed to the exit call recorder.
     */
    public TransactionMetricsCollector(MetricsService metricService, long timeWindow, AgentContext context) {
        this.metricService = metricService;
        this.timeWindow = timeWindow;
        this.exitCallRecorder = new ExitCallMetricsCache(this, context);
        // Counters is still empty here, so beyond storing the field this only marks the window as
        // set. Even a window of 0 counts as set from now on.
        setTimeWindow(timeWindow);
    }

    /**
     * Builds or fetches the metric group through the overridable createExitCallData, then
     * publishes it. On either metric exception it logs the exit point and type and returns without
     * publishing anything or registering the callback.
     */
    public void recordExitCall(TransactionContext3 txc, String exitPointName,
                               TransactionExitPointType exitType,
                               String prefix,
                               List<ExitPoint> businessTransactions,
                               boolean estimated, int numCalls,
                               boolean includeErrors, boolean aggregated,
                               ExitCallback callback, boolean numCallsMetricOnly)
    {
        try
        {
            MetricGroup g = createExitCallData(exitPointName, exitType, businessTransactions, prefix, aggregated, numCallsMetricOnly);
            publishExitCall(txc, g, estimated, numCalls, includeErrors, aggregated, callback);
        }
        catch (MetricCollectionException e)
        {
            // Log text is messages[3], the exit point name, messages[2], then the exit type.
            logger.error(new StringBuilder().append(messages[3]).append(exitPointName)
                    .append(messages[2]).append(exitType).append("").toString(), e);
        }
        catch (MetricCreationException e)
        {
            logger.error(new StringBuilder().append(messages[3]).append(exitPointName)
                    .append(messages[2]).append(exitType).append("").toString(), e);
        }
    }


    /**
     * Same flow keyed by ExitCallInfo, going through the final createExitCallData overload; the
     * failure log embeds info's string form.
     */
    public void recordExitCall(TransactionContext3 txc, ExitCallInfo info,
                               TransactionExitPointType exitType,
                               String prefix,
                               List<ExitPoint> businessTransactions,
                               boolean estimated, int numCalls,
                               boolean includeErrors, boolean aggregated,
                               ExitCallback callback, boolean numCallsMetricOnly)
    {
        try
        {
            MetricGroup g = createExitCallData(info, exitType, businessTransactions, prefix, aggregated, numCallsMetricOnly);
            publishExitCall(txc, g, estimated, numCalls, includeErrors, aggregated, callback);
        }
        catch (MetricCollectionException e)
        {
            logger.error(new StringBuilder().append(messages[3]).append(info)
                    .append(messages[2]).append(exitType).append("").toString(), e);
        }
        catch (MetricCreationException e)
        {
            logger.error(new StringBuilder().append(messages[3]).append(info)
                    .append(messages[2]).append(exitType).append("").toString(), e);
        }
    }

    /**
     * Takes business transactions before prefix, unlike the first overload, and calls the cache
     * directly. An override of createExitCallData therefore does not affect this path.
     */
    public void recordExitCall(TransactionContext3 txc, String exitPointName, TransactionExitPointType exitType, List<ExitPoint> businessTransactions, String prefix, boolean estimated, int numCalls, boolean includeErrors, boolean aggregated, ExitCallback callback, boolean numCallsMetricOnly)
    {
        try
        {
            MetricGroup g = exitCallRecorder.getMetricForName(exitPointName, exitType, businessTransactions, prefix, aggregated, numCallsMetricOnly);
            publishExitCall(txc, g, estimated, numCalls, includeErrors, aggregated, callback);
        }
        catch (MetricCollectionException e)
        {
            logger.error(new StringBuilder().append(messages[3]).append(exitPointName)
                    .append(messages[2]).append(exitType).append("").toString(), e);
        }
        catch (MetricCreationException e)
        {
            logger.error(new StringBuilder().append(messages[3]).append(exitPointName)
                    .append(messages[2]).append(exitType).append("").toString(), e);
        }
    }

    /**
     * ExitCallInfo variant of the direct path, calling the cache's getExitCallMetric without going
     * through createExitCallData.
     */
    public void recordExitCall(TransactionContext3 txc, ExitCallInfo info, TransactionExitPointType exitType, List<ExitPoint> businessTransactions, String prefix, boolean estimated, int numCalls, boolean includeErrors, boolean aggregated, ExitCallback callback, boolean numCallsMetricOnly)
    {
        try
        {
            MetricGroup g = exitCallRecorder.getExitCallMetric(info, exitType, businessTransactions, prefix, aggregated, numCallsMetricOnly);
            publishExitCall(txc, g, estimated, numCalls, includeErrors, aggregated, callback);
        }
        catch (MetricCollectionException e)
        {
            logger.error(new StringBuilder().append(messages[3]).append(info)
                    .append(messages[2]).append(exitType).append("").toString(), e);
        }
        catch (MetricCreationException e)
        {
            logger.error(new StringBuilder().append(messages[3]).append(info)
                    .append(messages[2]).append(exitType).append("").toString(), e);
        }
    }


    /**
     * Only estimated calls are counted here; when estimated is false, the callback registration at
     * the end is the only effect. With a context and flowFlag 0, the group is recorded on the
     * context alone. With no context, a MetricsReporter reports numCalls at once. With a context
     * and a nonzero flowFlag, both the context recording and the direct report run.
     */
    protected void publishExitCall(TransactionContext3 txc, MetricGroup g, boolean estimated, int numCalls, boolean includeErrors, boolean aggregated, ExitCallback callback)
    {
        if(estimated)
        {
            report:
            {
                if(txc!=null)
                {
                    // if we have a transaction context then associate the metric group with it
                    txc.recordMetricGroup(aggregated, includeErrors, g, numCalls);
                    // Labeled break leaves the report block, skipping the direct MetricsReporter
                    // report.
                    if(AgentState.flowFlag == 0) break report;
                }

                // without a transaction context the exit call is reported directly
                MetricsReporter dataBuffer = new MetricsReporter(g, aggregated);
                // The reporter counts numCalls calls against the group, with errors counted when
                // includeErrors is set, and report() emits them immediately.
                dataBuffer.recordCall(numCalls, includeErrors);

                dataBuffer.report();
            }
        }

        // register the callback
        if(callback!=null)
        {
            // Runs whether or not the call was estimated, handing the callback to the metric
            // group.
            g.report(callback);
        }
    }

    /**
     * Public and non-final, unlike the ExitCallInfo overload, so a subclass can change how named
     * exit points map to metric groups for the first recordExitCall overload.
     */
    public MetricGroup createExitCallData(String exitPointName, TransactionExitPointType exitType, List<ExitPoint> businessTransactions, String prefix, boolean aggregated, boolean numCallsMetricOnly) throws MetricCollectionException, MetricCreationException
    {
        return exitCallRecorder.getMetricForName(exitPointName, exitType, businessTransactions, prefix, aggregated, numCallsMetricOnly);
    }

    protected final MetricGroup createExitCallData(ExitCallInfo info, TransactionExitPointType exitType, List<ExitPoint> businessTransactions, String prefix, boolean aggregated, boolean numCallsMetricOnly) throws MetricCollectionException, MetricCreationException
    {
        return exitCallRecorder.getExitCallMetric(info, exitType, businessTransactions, prefix, aggregated, numCallsMetricOnly);
    }

    public boolean isStarted()
    {
        return started;
    }
    
    /**
     * Registers EUM related counters.
     */
    public void registerEumCounters(){
        // Unlike registerCounters, this does not check started. Repeated calls get the cached
        // aggregators back and reassign the average response-time alias.
        lock.lock();
        try
        {
            getOrCreateAggregator(new PerformanceMetric2(TransactionMonitorService4.getComponentId(),
                    BTPerformanceCounterType.EUM_EUART, null));
            getOrCreateAggregator(new PerformanceMetric2(TransactionMonitorService4.getComponentId(),
                    BTPerformanceCounterType.EUM_RENDERTIME, null));
            getOrCreateAggregator(new PerformanceMetric2(TransactionMonitorService4.getComponentId(),
                    BTPerformanceCounterType.EUM_SLOW, null));
            getOrCreateAggregator(new PerformanceMetric2(TransactionMonitorService4.getComponentId(),
                    BTPerformanceCounterType.EUM_VSLOW, null));
            getOrCreateAggregator(new PerformanceMetric2(TransactionMonitorService4.getComponentId(),
                    BTPerformanceCounterType.EUM_NETWORK_ART, null));
            getOrCreateAggregator(new PerformanceMetric2(TransactionMonitorService4.getComponentId(),
                    BTPerformanceCounterType.EUM_DOWNLOAD_TIME, null));
            getOrCreateAggregator(new PerformanceMetric2(TransactionMonitorService4.getComponentId(),
                    BTPerformanceCounterType.EUM_DOWNLOAD_SIZE, null));
            // From here on the getters, the average statistics and setThresholds' window update
            // all act on the end-user response-time aggregator instead of any
            // ADVANCED_AVERAGE_RESPONSE_TIME one.
            averageResponseTimeCounter = eumEuArtCounter;
            // Reached only when all seven creations returned normally.
            started = true;
        }
        catch (MetricCreationException e)
        {
            // A failure skips the alias and the started flag but keeps whatever aggregators were
            // already put into counters.
            logger.warn(messages[4], e);
        }
        catch (MetricCollectionException e)
        {
            logger.warn(messages[5], e);
        }
        finally
        {
            lock.unlock();
        }
    }

    public void registerCounters(List<ExitPoint> businessTransactions) {
        lock.lock();
        try
        {
            // Does nothing once started. A failure part-way leaves started false, so a later call
            // retries and gets the already-created aggregators back from counters.
            if (!started)
            {
                getOrCreateAggregator(new PerformanceMetric2(TransactionMonitorService4.getComponentId(),
                        BTPerformanceCounterType.CALLS_PER_MIN, businessTransactions));
                getOrCreateAggregator(new PerformanceMetric2(TransactionMonitorService4.getComponentId(),
                        BTPerformanceCounterType.ADVANCED_AVERAGE_RESPONSE_TIME, businessTransactions));
                getOrCreateAggregator(new PerformanceMetric2(TransactionMonitorService4.getComponentId(),
                        BTPerformanceCounterType.ERRORS_PER_MIN, businessTransactions));
                getOrCreateAggregator(new PerformanceMetric2(TransactionMonitorService4.getComponentId(),
                        BTPerformanceCounterType.TRANSACTIONS_VIOLATING_WARNING_SLA, businessTransactions));
                getOrCreateAggregator(new PerformanceMetric2(TransactionMonitorService4.getComponentId(),
                        BTPerformanceCounterType.TRANSACTIONS_VIOLATING_CRITICAL_SLA, businessTransactions));
                getOrCreateAggregator(new PerformanceMetric2(TransactionMonitorService4.getComponentId(),
                        BTPerformanceCounterType.NUMBER_OF_STALLS, businessTransactions));
                getOrCreateAggregator(new PerformanceMetric2(TransactionMonitorService4.getComponentId(),
                        BTPerformanceCounterType.NORMAL_ART, businessTransactions));
                // Hotspot counters exist only while CPU tracking is on at registration time;
                // turning it on later needs a reset and a new registration.
                if (HotspotSnapshotManager.trackCpu) {
                    getOrCreateAggregator(new PerformanceMetric2(TransactionMonitorService4.getComponentId(),
                        BTPerformanceCounterType.HOTSPOT_CALLCOUNT, businessTransactions));
                    getOrCreateAggregator(new PerformanceMetric2(TransactionMonitorService4.getComponentId(),
                        BTPerformanceCounterType.HOTSPOT_SNAP_COUNT, businessTransactions));
                    getOrCreateAggregator(new PerformanceMetric2(TransactionMonitorService4.getComponentId(),
                        BTPerformanceCounterType.HOTSPOT_SNAP_SENT_COUNT, businessTransactions));
                    getOrCreateAggregator(new PerformanceMetric2(TransactionMonitorService4.getComponentId(),
                        BTPerformanceCounterType.HOTSPOT_SNAP_DROP_COUNT, businessTransactions));
                }
                // The request handler delegate decides whether a per-request memory metric exists;
                // a null result simply skips it.
                PerformanceMetric2 phpMaxRequestMemSizeMetric = ProxyRequestHandler.getDelegate().createMaxRequestMemoryMetric(businessTransactions);
                if (phpMaxRequestMemSizeMetric != null) {
                    getOrCreateAggregator(phpMaxRequestMemSizeMetric);
                }

                // Kept for registerSocketCounters, which builds its keys from this list later.
                this.businessTransactions = businessTransactions;

                started = true;
            }
        }
        catch (MetricCreationException e)
        {
            logger.warn(messages[4], e);
        }
        catch (MetricCollectionException e)
        {
            logger.warn(messages[5], e);
        }
        finally
        {
            lock.unlock();
        }
    }

    /**
     * Synchronized on this object rather than taking lock, so it can overlap registerCounters or
     * reset. An exception is logged and stops the remaining creations in this call.
     */
    private synchronized void registerSocketCounters() {
        if (!socketCountersRegistered) {
            try {
                getOrCreateAggregator(new PerformanceMetric2(TransactionMonitorService4.getComponentId(),
                        BTPerformanceCounterType.SOCKET_READ_COUNT, businessTransactions));
                getOrCreateAggregator(new PerformanceMetric2(TransactionMonitorService4.getComponentId(),
                        BTPerformanceCounterType.SOCKET_READ_TIME, businessTransactions));
                getOrCreateAggregator(new PerformanceMetric2(TransactionMonitorService4.getComponentId(),
                        BTPerformanceCounterType.SOCKET_READ_BYTES, businessTransactions));
                getOrCreateAggregator(new PerformanceMetric2(TransactionMonitorService4.getComponentId(),
                        BTPerformanceCounterType.SOCKET_WRITE_COUNT, businessTransactions));
                getOrCreateAggregator(new PerformanceMetric2(TransactionMonitorService4.getComponentId(),
                        BTPerformanceCounterType.SOCKET_WRITE_TIME, businessTransactions));
                getOrCreateAggregator(new PerformanceMetric2(TransactionMonitorService4.getComponentId(),
                        BTPerformanceCounterType.SOCKET_WRITE_BYTES, businessTransactions));
            } catch (MetricCreationException e) {
                logger.warn(messages[4], e);
            } catch (MetricCollectionException e) {
                logger.warn(messages[5], e);
            }
        }
    }

    /**
     * This method should be used whenever the time window changes.
     * @param timeWindow        the time window for time based metrics (e.g. percentiles)
     */
    public void setTimeWindow(long timeWindow) {
        // Rebinds every windowed aggregator to a metric built with the new window via
        // replaceMetric and stores the returned aggregator under the same key; unwindowed keys
        // keep theirs. If replaceMetric returns a different object, the typed fields still point
        // at the one passed in.
        timeWindowSet = true;
        this.timeWindow = timeWindow; 
        // The map is iterated without taking lock, and put only overwrites keys already present.
        CacheIterator it = counters.keyIterator();
        while (it.hasNext()) {
            PerformanceMetric2 key = (PerformanceMetric2) it.next();
            if (!key.isUnwindowed()) {
                Metric newPercentile = key.createMetric(timeWindow);
                MetricAggregator aggr = metricService.getMetricEngine().replaceMetric(newPercentile, counters.get(key));
                counters.put(key, aggr);
            }
            // A nonzero flowFlag stops after the first key, leaving the remaining keys on their
            // previous window.
            if(AgentState.flowFlag != 0) break;
        }
    }


    /**
     * Moves the aggregator of an existing exit point metric to a new key, associating it
     * with the current time window if one is set.
     *
     * @param originalKey       metric whose aggregator is moved
     * @param callInfo          exit call data passed to the exit call recorder
     * @param bTName            the BT that will be associated with key
     * @param key               the new key, can be null in which case it is built from the original key
     * @param timeRollup        time rollup type
     */
    public void replaceCounter(ExitPointMetric4 originalKey, ExitCallInfo callInfo, String bTName, ExitPointMetric4 key, boolean timeRollup) {
        // With no explicit key, the new key copies every attribute of the original except the
        // business transaction name and the time rollup flag.
        if (key == null) {
            key = new ExitPointMetric4(originalKey.getComponentId(),
                    originalKey.getCounterType(), originalKey.getBusinessTransactions(), originalKey.getExitPointType(),
                    originalKey.getExitPointName(), bTName, timeRollup);
        }
        // The old aggregator is removed from the map, unregistered from the engine and its exit
        // call dropped from the cache, and only then is it reattached under the new key.
        MetricAggregator existing = counters.get(originalKey);
        counters.remove(originalKey);
        metricService.getMetricEngine().unregisterAggregator(existing);
        exitCallRecorder.removeExitCall(callInfo);
        MetricAggregator replacement = existing;
        // Compares with 0 rather than checking timeWindowSet. With a window of 0, the same
        // aggregator object is stored under the new key unchanged.
        if (timeWindow != 0) {
            Metric newPercentile = key.createMetric(timeWindow);
            replacement = metricService.getMetricEngine().replaceMetric(newPercentile, existing);
        }
        counters.put(key, replacement);
    }

    /**
     * Returns the counter that will be used to monitor average response time.
     *
     * @return  the counter used for average response time
     */
    public MetricAggregator getAverageResponseTimeCounter() {
        // Either the ADVANCED_AVERAGE_RESPONSE_TIME aggregator or, after registerEumCounters, the
        // EUM end-user response-time aggregator; null before either has been created.
        return averageResponseTimeCounter;
    }

    public MetricAggregator getAverageEndToEndCounter() {
        return averageEndToEndCounter;
    }

    public MetricAggregator getNumEndToEndCounter() {
        return numEndToEndCounter;
    }

    public MetricAggregator getContentLengthCounter(List<ExitPoint> businessTransactions) {
        // Created lazily on the first call, so the list only matters then; later calls return the
        // cached field. A creation failure is logged and yields null, and the next call tries
        // again.
        if (contentLengthCounter == null)
        {
            try {
                getOrCreateAggregator(new PerformanceMetric2(TransactionMonitorService4.getComponentId(),
                        BTPerformanceCounterType.CONTENT_LENGTH, businessTransactions));
            } catch (MetricCreationException e) {
                logger.error(messages[6], e);
                return null;
            } catch (MetricCollectionException e) {
                logger.error(messages[6], e);
                return null;
            }
        }
        return contentLengthCounter;
    }

    public MetricAggregator getCallsPerMinCounter() {
        return callsPerMinCounter;
    }

    public MetricAggregator getErrorsPerMinCounter() {
        return errorsPerMinCounter;
    }

    public float getAverageResponseTimeMean() {
        // The average statistics below cast the counter to AdvancedAverageAggregator, so they need
        // a registered counter of that class, and a null counter throws NullPointerException. This
        // one reports the aggregator's getEmaStdDev value.
        return ((AdvancedAverageAggregator) getAverageResponseTimeCounter()).getEmaStdDev();
    }

    public float getAverageEndToEndMean() {
        return ((AdvancedAverageAggregator) getAverageEndToEndCounter()).getEmaStdDev();
    }

    public float getAverageResponseTimeSum()
    {
        // Reports the aggregator's getEma value.
        return ((AdvancedAverageAggregator) getAverageResponseTimeCounter()).getEma();
    }

    public float getAverageEndToEndSum()
    {
        return ((AdvancedAverageAggregator) getAverageEndToEndCounter()).getEma();
    }

    public int getAverageResponseTimeSampleCount()
    {
        // Number of samples the aggregator has taken in so far.
        return ((AdvancedAverageAggregator) getAverageResponseTimeCounter()).getSampleCount();
    }

    public int getAverageEndToEndSampleCount()
    {
        return ((AdvancedAverageAggregator) getAverageEndToEndCounter()).getSampleCount();
    }

    public int getAverageResponseTimeTotal() {
        // Reports the configured window size: 30 by default, or the evaluation minutes applied by
        // setThresholds.
        return ((AdvancedAverageAggregator) getAverageResponseTimeCounter()).getWindowSize();
    }

    public boolean isAverageResponseTimeReady() {
        // Returns false instead of throwing while the counter does not exist; otherwise it defers
        // to isWarmedUp.
        if (getAverageResponseTimeCounter() == null) {
            return false;
        } else {
            return ((AdvancedAverageAggregator) getAverageResponseTimeCounter()).isWarmedUp();
        }
    }

    public boolean isAverageEndToEndReady() {
        if (getAverageEndToEndCounter() == null) {
            return false;
        } else {
            return ((AdvancedAverageAggregator) getAverageEndToEndCounter()).isWarmedUp();
        }
    }

    public int getAverageResponseTimeValue() {
        // The accumulated value is narrowed to int by a cast. A missing counter reads as 0, which
        // callers cannot tell apart from a zero reading; the getters below follow the same
        // pattern.
        if (averageResponseTimeCounter != null)
            return (int) averageResponseTimeCounter.getAccumulated();
        else
            return 0;
    }

    public int getAverageEndToEndValue() {
        if (averageEndToEndCounter != null)
            return (int) averageEndToEndCounter.getAccumulated();
        else
            return 0;
    }

    public int getWarningSlaViolationCount() {
        if (warningSlaCounter != null)
            return (int) warningSlaCounter.getAccumulated();
        else
            return 0;
    }

    public int getCriticalSlaViolationCount() {
        if (criticalSlaCounter != null)
            return (int) criticalSlaCounter.getAccumulated();
        else
            return 0;
    }

    public int getStallCount() {
        if (stallsCounter != null)
            return (int) stallsCounter.getAccumulated();
        else
            return 0;
    }

    public int getErrorsPerMinValue() {
        if (errorsPerMinCounter != null)
            return (int) errorsPerMinCounter.getAccumulated();
        else
            return 0;
    }

    public int getErrorsPerMinTotal() {
        // Same computation as getErrorsPerMinValue.
        if (errorsPerMinCounter != null)
        {
            return (int) errorsPerMinCounter.getAccumulated();
        } else
        {
            return 0;
        }
    }
    

    public int getCallsPerMinValue() {
        if (callsPerMinCounter != null)
        {
            return (int) callsPerMinCounter.getAccumulated();
        } else
        {
            return 0;
        }
    }

    /**
     * Returns or creates an aggregator matching the metric's key.
     *
     * @param key metric's key (potentially in the aggregator cache)
     * 
     * @return the aggregator instance
     *
     * @throws MetricCreationException
     * @throws MetricCollectionException
     */
    public MetricAggregator getOrCreateAggregator(PerformanceMetric2 key) throws MetricCreationException, MetricCollectionException {
        // flowFlag is read once, so the whole call follows one branch even if the flag changes
        // meanwhile.
        boolean flowFlag = AgentState.flowFlag != 0;
        
        // An existing aggregator skips creation and the typed-field assignment and goes straight
        // to setRegistered.
        MetricAggregator aggregator = counters.get(key);

        if (aggregator == null) {

            create:
            {
                // without a time window, get a plain aggregator
                if (!timeWindowSet) {
                    // Without a window, every key gets its base metric. With flowFlag 0, the
                    // labeled break then skips the windowed choice entirely.
                    aggregator = metricService.getMetricEngine().createAggregator(key.getBaseMetric());
                    if (!flowFlag) {
                        break create;
                    }
                }
                // otherwise associate the aggregator with a metric described by the time window
                if (!key.isUnwindowed()) {
                    // A windowed key gets a metric built from timeWindow; with a nonzero flowFlag,
                    // that aggregator is replaced by a base-metric one.
                    aggregator = metricService.getMetricEngine().createAggregator(key.createMetric(timeWindow));
                    if (flowFlag) {
                        aggregator = metricService.getMetricEngine().createAggregator(key.getBaseMetric());
                    }
                } else {
                    // if the metric is not supposed to be aggregated within a time window, then aggregator just simply will not have a metric associated
                    aggregator = metricService.getMetricEngine().createAggregator(key.getBaseMetric());
                }
            }
            
            // first wins
            MetricAggregator previousAggregator = counters.putIfAbsent(key, aggregator);
                
            // If another thread stored an aggregator first, adopt it, so every caller and every
            // typed field ends up sharing one instance per key.
            if(previousAggregator != null) {
                aggregator = previousAggregator;
            }

            // Exit point keys never populate typed fields. Any other key sets the field matching
            // its counter type, and an unlisted type sets none.
            if (!(key instanceof ExitPointMetric4)) {
                // Each newly created average aggregator starts at the 30-minute window, which
                // discards any window setThresholds applied to an earlier instance.
                if (key.getCounterType() == BTPerformanceCounterType.ADVANCED_AVERAGE_RESPONSE_TIME) {
                    averageResponseTimeCounter = aggregator;
                    ((AdvancedAverageAggregator) averageResponseTimeCounter).setWindowSize(DEFAULT_AVERAGE_RESPONSE_WINDOW_MINUTES);
                }
                if (key.getCounterType() == BTPerformanceCounterType.ERRORS_PER_MIN) {
                    errorsPerMinCounter = aggregator;
                }
                if (key.getCounterType() == BTPerformanceCounterType.CALLS_PER_MIN) {
                    callsPerMinCounter = aggregator;
                }

                if (key.getCounterType() == BTPerformanceCounterType.TRANSACTIONS_VIOLATING_WARNING_SLA) {
                    warningSlaCounter = aggregator;
                }
                if (key.getCounterType() == BTPerformanceCounterType.TRANSACTIONS_VIOLATING_CRITICAL_SLA) {
                    criticalSlaCounter = aggregator;
                }
                if (key.getCounterType() == BTPerformanceCounterType.NUMBER_OF_STALLS) {
                    stallsCounter = aggregator;
                }
                if (key.getCounterType() == BTPerformanceCounterType.NORMAL_ART) {
                    normalArtCounter = aggregator;
                }

                if (key.getCounterType() == BTPerformanceCounterType.EUM_EUART) {
                    eumEuArtCounter = aggregator;
                }
                if (key.getCounterType() == BTPerformanceCounterType.EUM_RENDERTIME) {
                    eumRenderTimeCounter = aggregator;
                }
                if (key.getCounterType() == BTPerformanceCounterType.EUM_SLOW) {
                    eumSlowCounter = aggregator;
                }
                if (key.getCounterType() == BTPerformanceCounterType.EUM_NETWORK_ART) {
                    eumNetworkArtCounter = aggregator;
                }
                if (key.getCounterType() == BTPerformanceCounterType.EUM_DOWNLOAD_TIME) {
                    eumDownloadTimeCounter = aggregator;
                }
                if (key.getCounterType() == BTPerformanceCounterType.EUM_DOWNLOAD_SIZE) {
                    eumDownloadSizeCounter = aggregator;
                }
                if (key.getCounterType() == BTPerformanceCounterType.EUM_VSLOW) {
                    eumVslowCounter = aggregator;
                }
                if (key.getCounterType() == BTPerformanceCounterType.CONTENT_LENGTH) {
                    contentLengthCounter = aggregator;
                }
                if (key.getCounterType() == BTPerformanceCounterType.HOTSPOT_CALLCOUNT) {
                    hotspotCallCountCounter = aggregator;
                }
                if (key.getCounterType() == BTPerformanceCounterType.HOTSPOT_SNAP_COUNT) {
                    hotspotSnapCountCounter = aggregator;
                }
                if (key.getCounterType() == BTPerformanceCounterType.HOTSPOT_SNAP_SENT_COUNT) {
                    hotspotSnapSentCountCounter = aggregator;
                }
                if (key.getCounterType() == BTPerformanceCounterType.HOTSPOT_SNAP_DROP_COUNT) {
                    hotspotSnapDropCountCounter = aggregator;
                }
                if (key.getCounterType() == BTPerformanceCounterType.PHP_MAX_REQUEST_MEMORY_SIZE) {
                    phpMaxRequestMemorySizeCounter = aggregator;
                }
                if (key.getCounterType() == BTPerformanceCounterType.SOCKET_READ_COUNT) {
                    socketReadCountCounter = aggregator;
                }
                if (key.getCounterType() == BTPerformanceCounterType.SOCKET_READ_TIME) {
                    socketReadTimeCounter = aggregator;
                }
                if (key.getCounterType() == BTPerformanceCounterType.SOCKET_READ_BYTES) {
                    socketReadBytesCounter = aggregator;
                }
                if (key.getCounterType() == BTPerformanceCounterType.SOCKET_WRITE_COUNT) {
                    socketWriteCountCounter = aggregator;
                }
                if (key.getCounterType() == BTPerformanceCounterType.SOCKET_WRITE_TIME) {
                    socketWriteTimeCounter = aggregator;
                }
                if (key.getCounterType() == BTPerformanceCounterType.SOCKET_WRITE_BYTES) {
                    socketWriteBytesCounter = aggregator;
                }
                if (key.getCounterType() == BTPerformanceCounterType.AVERAGE_END_TO_END_LATENCY_TIME) {
                    averageEndToEndCounter = aggregator;
                }
                if (key.getCounterType() == BTPerformanceCounterType.SLOW_END_TO_END_LATENCY_COUNT) {
                    slowEndToEndCounter = aggregator;
                }
                if (key.getCounterType() == BTPerformanceCounterType.VERY_SLOW_END_TO_END_LATENCY_COUNT) {
                    verySlowEndToEndCounter = aggregator;
                }
                if (key.getCounterType() == BTPerformanceCounterType.STALL_END_TO_END_LATENCY_COUNT) {
                    stallEndToEndCounter = aggregator;
                }
                if (key.getCounterType() == BTPerformanceCounterType.NUM_END_TO_END_COUNT) {
                    numEndToEndCounter = aggregator;
                }
            }

            // A freshly created aggregator returns here when flowFlag is 0. setRegistered is
            // therefore reached only for a cached key or when flowFlag is nonzero.
            if (!flowFlag) {
                return aggregator;
            }
        }

        key.setRegistered(true);

        return aggregator;
    }

    /**
     * @return the SLA definition for the business transaction
     */
    public SLA getSla()
    {
        return slaStore.get();
    }

    /**
     * Set the SLA definition for the business transaction
     * 
     * @param sla
     */
    public void setSla(SLA sla)
    {
        this.slaStore.set(sla);
    }

    /**
     * @return the thresholds for the business transaction
     */
    public BTRequestThresholds getThresholds()
    {
        return thresholdsStore.get();
    }

    public StallConfiguration getStallConfiguration()
    {
        return this.stallConfigurationStore.get();
    }

    public void setStallConfiguration(StallConfiguration stallConfig)
    {
        this.stallConfigurationStore.set(stallConfig);
    }

    /**
     * Set the thresholds for the business transaction.  If the percentile
     * calculation configuration changed, the current percentile calculator
     * is reset.
     * 
     * @param thresholds
     */
    public void setThresholds(BTRequestThresholds thresholds)
    {

        // A null argument leaves the stored thresholds untouched. So does one without a percentile
        // config, after logging. This keeps every stored value carrying a non-null config for the
        // equals check below.
        if (thresholds == null) { return; }
        if (thresholds.getPercentileConfig() == null)
        {
            logger.error(messages[1]);
            return;
        }

        // A first setting, or a changed percentile config, discards the current calculator so
        // getPercentileCalculator rebuilds it from the new config and the current window. An equal
        // config keeps the existing calculator.
        if ((this.thresholdsStore.get() == null)
                || !this.thresholdsStore.get().getPercentileConfig().equals(thresholds.getPercentileConfig()))
        {
            resetPercentileCalculator();
            if (logger.isDebugEnabled())
            {
                logger.debug(new StringBuilder().append(messages[0])
                    .append(this.timeWindow).append(" ").append(thresholds.getPercentileConfig()).toString());
            }
        }
        // Stored after the reset, so a concurrent rebuild may still pick up the previous config.
        this.thresholdsStore.set(thresholds);
        // The slow threshold's evaluation minutes win when positive; the extremely slow one is
        // consulted only otherwise. Example: slow 10 and extremely slow 20 give a window of 10;
        // slow 0 and extremely slow 15 give 15; both 0 leave the current window. With no average
        // counter yet, nothing changes, and the 30-minute default applies when it is created.
        if (thresholds.getStartingNodeSlowThreshold().getPercentageThresholdEvaluationMinutes() > 0)
        {
            if (averageResponseTimeCounter != null)
            {
                ((AdvancedAverageAggregator) averageResponseTimeCounter)
                        .setWindowSize(thresholds.getStartingNodeSlowThreshold().getPercentageThresholdEvaluationMinutes());
            }
            return;
        }

        if (thresholds.getStartingNodeExtremelySlowThreshold().getPercentageThresholdEvaluationMinutes() > 0)
        {
            if (averageResponseTimeCounter != null)
            {
                ((AdvancedAverageAggregator) averageResponseTimeCounter)
                        .setWindowSize(thresholds.getStartingNodeExtremelySlowThreshold().getPercentageThresholdEvaluationMinutes());
            }
        }
    }

    /**
     * Unregisters the aggregators of a business transaction that is no longer monitored;
     * the counters are registered again on the next {@link #registerCounters}.
     */
    public void reset() {
        lock.lock();
        try {
            // Every aggregator is unregistered from the engine before the map is emptied. The
            // typed fields keep their old references until getOrCreateAggregator assigns new ones.
            CacheIterator it = counters.valueIterator();
            while (it.hasNext()) {
                metricService.getMetricEngine().unregisterAggregator((MetricAggregator) it.next());
            }
            counters.clear();
            // Allows the next registerCounters to create the counter set again.
            started = false;
        } finally {
            lock.unlock();
        }
        // Runs after the lock is released, since resetPercentileCalculator synchronizes on this
        // object instead.
        resetPercentileCalculator();
    }

    /**
     * The id the controller gave the business transaction of these metrics.
     */
    public void setTransactionId(long transactionId) {
        this.transactionId = transactionId;
    }

    /**
     * Drops the current percentile calculator and unregisters its metrics.
     */
    public synchronized void resetPercentileCalculator()
    {
        // Copies the volatile field and clears it before unregistering, so a
        // getPercentileCalculator that runs afterwards builds a fresh calculator instead of
        // returning the one being torn down.
        PercentileMetrics percentileCalculator = this.percentileCalculator;
        this.percentileCalculator = null;
        if (percentileCalculator != null)
        {
            percentileCalculator.unregisterMetrics();
        }
    }

    public MetricAggregator getStallsCounter()
    {
        return stallsCounter;
    }

    public MetricAggregator getWarningSlaCounter()
    {
        return warningSlaCounter;
    }

    public MetricAggregator getCriticalSlaCounter()
    {
        return criticalSlaCounter;
    }

    /**
     * @return the normalArtCounter
     */
    public MetricAggregator getNormalArtCounter()
    {
        return normalArtCounter;
    }

    public MetricAggregator getEumRenderTimeCounter()
    {
        return eumRenderTimeCounter;
    }


    public MetricAggregator getEumEuArtCounter()
    {
        return eumEuArtCounter;
    }

    public MetricAggregator getEumSlowCounter()
    {
        return eumSlowCounter;
    }

    public MetricAggregator getEumVslowCounter()
    {
        return eumVslowCounter;
    }

    public MetricAggregator getEumNetworkArtCounter()
    {
        return eumNetworkArtCounter;
    }

    public MetricAggregator getEumDownloadTimeCounter()
    {
        return eumDownloadTimeCounter;
    }

    public MetricAggregator getPhpMaxRequestMemorySizeCounter() {
        return phpMaxRequestMemorySizeCounter;
    }


    /**
     * @return the percentileCalculator
     */
    public PercentileMetrics getPercentileCalculator()
    {

        // Returns null while percentile metrics are disabled on the transaction monitor or no
        // positive window exists. The first build reads the percentile config from the stored
        // thresholds, so setThresholds must have stored a value before then.
        if (!getTransactionMonitor().isPercentileMetricsEnabled() || timeWindow <= 0) return null;

        if (percentileCalculator == null) {
            // Double-checked creation: the volatile read avoids locking once built, and the second
            // check under the monitor keeps concurrent first callers from building two
            // calculators.
            synchronized (this) {
                if (percentileCalculator == null) {
                    percentileCalculator = new PercentileMetrics(new FrameCollectionContext(logger),
                            thresholdsStore.get().getPercentileConfig(),
                            TransactionMonitorService4.getTransactionMonitor().getPercentileSettings(),
                            metricService.getMetricEngine(), timeWindow);
                }
            }
        }
        return percentileCalculator;
    }

    /**
     * Flushes all the counters. 
     */
    public void flushCounters() {

        // Each key's metric is built with the current window and flushed, unwindowed keys
        // included. The loop runs without lock, and a nonzero flowFlag stops it after the first
        // key.
        CacheIterator it = counters.keyIterator();
        while (it.hasNext()) {
            PerformanceMetric2 current = (PerformanceMetric2) it.next();
            metricService.getMetricEngine().flushMetric(current.createMetric(timeWindow));
            if(AgentState.flowFlag != 0) break;
        }

        // Exit call metrics held by the cache are collected into the engine after the per-key
        // flushes.
        exitCallRecorder.collectMetrics(metricService.getMetricEngine());
    }

    /**
     * @return the eumDownloadSizeCounter
     */
    public MetricAggregator getEumDownloadSizeCounter()
    {
        return eumDownloadSizeCounter;
    }

    /**
     * @return the hotspotCallCountCounter
     */
    public MetricAggregator getHotspotCallCountCounter()
    {
        return hotspotCallCountCounter;
    }

    /**
     * @return the hotspotSnapSentCountCounter
     */
    public MetricAggregator getHotspotSnapSentCountCounter()
    {
        return hotspotSnapSentCountCounter;
    }

    /**
     * @return the hotspotSnapDropCountCounter
     */
    public MetricAggregator getHotspotSnapDropCountCounter()
    {
        return hotspotSnapDropCountCounter;
    }

    /**
     * @return the hotspotSnapCountCounter
     */
    public MetricAggregator getHotspotSnapCountCounter()
    {
        return hotspotSnapCountCounter;
    }

    public MetricAggregator getSocketReadCountCounter() {
        // Each socket getter creates all six socket aggregators on demand, with the business
        // transactions stored by registerCounters. A repeated creation returns the aggregator
        // already stored for an equal key.
        if (!socketCountersRegistered) {
            registerSocketCounters();
        }
        return socketReadCountCounter;
    }

    public MetricAggregator getSocketReadTimeCounter() {
        if (!socketCountersRegistered) {
            registerSocketCounters();
        }
        return socketReadTimeCounter;
    }

    public MetricAggregator getSocketReadBytesCounter() {
        if (!socketCountersRegistered) {
            registerSocketCounters();
        }
        return socketReadBytesCounter;
    }

    public MetricAggregator getSocketWriteCountCounter() {
        if (!socketCountersRegistered) {
            registerSocketCounters();
        }
        return socketWriteCountCounter;
    }

    public MetricAggregator getSocketWriteTimeCounter() {
        if (!socketCountersRegistered) {
            registerSocketCounters();
        }
        return socketWriteTimeCounter;
    }

    public MetricAggregator getSocketWriteBytesCounter() {
        if (!socketCountersRegistered) {
            registerSocketCounters();
        }
        return socketWriteBytesCounter;
    }

    public TransactionMonitor getTransactionMonitor() {
        // Looked up from the static service on every call, not cached in a field.
        return TransactionMonitorService4.getTransactionMonitor();
    }

    private static char[] encodeToChars(String message)
    {
        // Returns the string's chars. A string shorter than two characters has its first char
        // XORed with a fixed key character; longer strings come back unchanged.
        char [] chars = message.toCharArray();
        if(chars.length < 2)
        {
            // only one char, just XOR it
            chars[0] ^= '6';
        }
        return chars;
    }

    private static String decodeString(char[] chars)
    {
        // XORs each char in place with one of five key characters chosen by its index modulo 5, so
        // the key pattern repeats every five positions.
        for (int i = 0, charsLength = chars.length; i < charsLength; i++) {
            char aChar = chars[i];
            char xor;        switch (i % 5) {
            case 0:
                xor = 'y';
                break;
            case 1:
                xor = 'R';
                break;
            case 2:
                xor = 'k';
                break;
            case 3:
                xor = 'R';
                break;
            default:
                xor = '6';
}
            chars[i] = ((char) (aChar ^ xor));
        }
        // The result is interned, so equal decoded texts share one String instance.
        return new String(chars).intern();
    }

    static {
        // The logger name comes from the same decoding as messages; this block runs last in class
        // initialization.
        logger = Logger.getLogger(decodeString(encodeToChars("")));
    }
}

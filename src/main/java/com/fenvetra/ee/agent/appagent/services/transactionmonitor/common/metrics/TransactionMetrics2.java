/*
 * Builds and caches metric aggregators for business transactions and their exit calls, creating
 * each one lazily through the metric engine of the MetricsService. An exit call is recorded in two
 * steps: getOrCreateMetrics resolves a MetricGroup (response time, calls, errors and a socket
 * binder), then reportMetrics hands that group to the transaction context or reports it directly,
 * and passes it to an optional callback. The transaction-level getters keep one shared aggregator
 * each when no overridden name is given. Otherwise they delegate to getMetricByType, which keeps a
 * per-name array indexed by counter type. The caches are filled with putIfAbsent so concurrent
 * callers end up sharing one map or array, and reset drops the metric cache and the shared
 * aggregators so they are rebuilt on next use.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ExitCallback;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ExitPointFilter;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.MetricsReporter;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ResettableMetrics;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.ExitPointTypeRegistry;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;
import com.fenvetra.ee.agent.commonservices.metricgeneration.aggregation.MetricAggregator;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.MetricCollectionException;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.MetricCreationException;
import com.fenvetra.ee.agent.appagent.kernel.MetricsService;
import com.fenvetra.runtime.util.ExitPointNames;
import com.fenvetra.ee.util.collections.CollectionUtils;
import com.fenvetra.ee.util.javaspecific.BoundedMap;
import org.apache.log4j.Logger;

public class TransactionMetrics2
        implements ResettableMetrics {
    private static final Logger log = Logger.getLogger(decryptString(toXorChars("")));
    /**
     * Source of the metric engine that every aggregator in this class is created through; it is
     * also the lock object that initMetrics synchronizes on.
     */
    private final MetricsService metricService;
    /**
     * Decides, per exit point type and backend name, whether exit metrics are kept per backend
     * (nested maps) or per exit point type (arrays indexed by ordinal).
     */
    private final ExitPointFilter exitPointFilter;
    /**
     * Shared transaction-level aggregators used when no overridden name is passed; each is null
     * until its getter first succeeds, and a failed creation leaves it null so the next call tries
     * again.
     */
    private volatile MetricAggregator callsPerMinMetric;
    private volatile MetricAggregator averageResponseTimeMetric;
    private volatile MetricAggregator errorsPerMinMetric;
    private volatile MetricAggregator infrastructureErrorsMetric;
    private volatile MetricAggregator warningSlaMetric;
    private volatile MetricAggregator criticalSlaMetric;
    private volatile MetricAggregator stallsMetric;
    private volatile MetricAggregator asyncProcessingTimeMetric;
    /**
     * Aggregators created by getMetric, keyed by the PerformanceMetric object that describes them,
     * so an equal description reuses the same aggregator; reset clears it.
     */
    private final BoundedMap<PerformanceMetric, MetricAggregator> metricCache = new BoundedMap();
    /**
     * Used when the exit call has no name and the filter does not match: overridden name maps to
     * an array with one MetricGroup slot per registered exit point type.
     */
    private final BoundedMap<String, MetricGroup[]> metricsByName;
    /**
     * Used when the exit call has no name and the filter matches: overridden name maps to a map
     * from backend name to MetricGroup.
     */
    private final BoundedMap<String, BoundedMap<String, MetricGroup>> metricsByNameAndKey;
    /**
     * Used when the exit call has a name and the filter does not match: the key from
     * buildKey(name, overridenName) maps to an array indexed by exit point type ordinal.
     */
    private final BoundedMap<String, MetricGroup[]> metricsByKey;
    /**
     * Used when the exit call has a name and the filter matches: the key from buildKey(name,
     * overridenName) maps to a map from backend name to MetricGroup.
     */
    private final BoundedMap<String, BoundedMap<String, MetricGroup>> nestedMetricsByKey;
    /**
     * Per-name aggregators from getMetricByType; each array has one slot per
     * BTPerformanceCounterType constant, indexed by its ordinal.
     */
    private final BoundedMap<String, MetricAggregator[]> aggregationsByName;
    /**
     * Six shared socket aggregators, one per entry of socketCounterTypes, used when no overridden
     * name is given.
     */
    private volatile MetricAggregator[] socketMetrics;
    /**
     * Set by initMetrics once the shared SLA, stall, error and response time aggregators have been
     * requested; reset clears it so they are requested again.
     */
    boolean initialized;
    /**
     * These indexes must match the order of socketCounterTypes; for example index 4 selects
     * SOCKET_WRITE_BYTES in getSocketMetric.
     */
    private static final byte SOCKET_READ_COUNT_INDEX = 0;
    private static final byte SOCKET_READ_BYTES_INDEX = 1;
    private static final byte SOCKET_READ_TIME_INDEX = 2;
    private static final byte SOCKET_WRITE_COUNT_INDEX = 3;
    private static final byte SOCKET_WRITE_BYTES_INDEX = 4;
    private static final byte SOCKET_WRITE_TIME_INDEX = 5;
    private static final BTPerformanceCounterType[] socketCounterTypes = new BTPerformanceCounterType[] { BTPerformanceCounterType.SOCKET_READ_COUNT, BTPerformanceCounterType.SOCKET_READ_BYTES, BTPerformanceCounterType.SOCKET_READ_TIME, BTPerformanceCounterType.SOCKET_WRITE_COUNT, BTPerformanceCounterType.SOCKET_WRITE_BYTES, BTPerformanceCounterType.SOCKET_WRITE_TIME };
    /**
     * Warning texts: entry 0 is logged when aggregator creation fails, entry 1 when metric
     * collection fails.
     */
    private static final String[] messages = { decryptString(toXorChars("")), decryptString(toXorChars("")) };

    public TransactionMetrics2( MetricsService metricService )
    {
        this.metricsByName = new BoundedMap<String, MetricGroup[]>();
        this.metricsByNameAndKey = new BoundedMap<String, BoundedMap<String, MetricGroup>>();
        this.metricsByKey = new BoundedMap<String, MetricGroup[]>();
        this.nestedMetricsByKey = new BoundedMap<String, BoundedMap<String, MetricGroup>>();
        this.aggregationsByName = new BoundedMap<String, MetricAggregator[]>();
        // Sized from socketCounterTypes so each SOCKET_*_INDEX constant has a slot.
        this.socketMetrics = new MetricAggregator[socketCounterTypes.length];
        this.initialized = false;
        this.metricService = metricService;
        // The filter comes from a shared instance, not from the caller.
        this.exitPointFilter = ExitPointFilter.getInstance();
    }

    public void onStartup()
    {
    }

    /**
     * Returns the cached aggregator for this description, or creates one through the metric engine
     * and caches it. When the aggregator is newly created and AgentState.controlFlag is 0, it
     * returns before setEnabled; in every other case the description is marked enabled first.
     * Creation failures propagate to the caller as exceptions and nothing is cached.
     */
    public MetricAggregator getMetric( PerformanceMetric metric )
            throws MetricCreationException, MetricCollectionException
    {
        MetricAggregator result = (MetricAggregator)this.metricCache.get(metric);
        if (result == null)
        {
            result = this.metricService.getMetricEngine().createAggregator(metric.createAggregator());
            this.metricCache.put(metric, result);
            if (AgentState.controlFlag == 0) return result;
        }
        metric.setEnabled(true);
        return result;
    }

    /**
     * Clears the metric cache, the named shared aggregators, the socket slots and metricsByName,
     * and lowers the initialized flag so the next getCallsPerMinMetric call runs initMetrics
     * again.
     */
    public void reset()
    {
        this.initialized = false;
        this.metricCache.clear();
        this.callsPerMinMetric = null;
        this.averageResponseTimeMetric = null;
        this.errorsPerMinMetric = null;
        this.infrastructureErrorsMetric = null;
        this.warningSlaMetric = null;
        this.criticalSlaMetric = null;
        this.stallsMetric = null;
        CollectionUtils.fill(this.socketMetrics, null);
        this.metricsByName.clear();
    }

    /**
     * Records a call whose backend name is the backend key; no self-node exit point type is
     * passed, so the aggregators are built from name, type, backend and overridden name only.
     */
    public void recordExitPoint( TransactionContext3 transactionThreadLocal, String name, String overridenName, TransactionExitPointType exitPointType, String backendName, boolean trackExitPointDetails, int externalCorrelationKey, boolean externalCallsEnabled, boolean sendExitCallData, ExitCallback exitCallback, boolean exitCallEnabled )
            throws MetricCollectionException, MetricCreationException
    {
        MetricGroup metrics = getOrCreateMetrics(name, overridenName, exitPointType, null, backendName, sendExitCallData, exitCallEnabled);
        reportMetrics(transactionThreadLocal, trackExitPointDetails, externalCorrelationKey, externalCallsEnabled, metrics, sendExitCallData, exitCallback);
    }

    /**
     * Records a call keyed by exit point type: the given backendName is passed as the self-node
     * exit point type, and exitPointType.toString() becomes the backend key. The resulting
     * aggregators are therefore separate from those of recordExitPoint.
     */
    public void recordExitPointByType( TransactionContext3 currentTransaction, String name, String overridenName, TransactionExitPointType exitPointType, String backendName, boolean trackExitPointDetails, int externalCorrelationKey, boolean externalCallsEnabled, boolean sendExitCallData, ExitCallback exitCallback, boolean exitCallEnabled )
            throws MetricCollectionException, MetricCreationException
    {
        MetricGroup metrics = getOrCreateMetrics(name, overridenName, exitPointType, backendName, exitPointType.toString(), sendExitCallData, exitCallEnabled);

        reportMetrics(currentTransaction, trackExitPointDetails, externalCorrelationKey, externalCallsEnabled, metrics, sendExitCallData, exitCallback);
    }

    /**
     * Nothing is recorded when trackExitPointDetails is false, but the callback still receives the
     * group. With a transaction context the group is stored on it; the direct MetricsReporter path
     * runs when there is no context, and also after the context path whenever
     * AgentState.controlFlag is not 0.
     */
    protected final void reportMetrics( TransactionContext3 tctx, boolean trackExitPointDetails, int externalCorrelationKey, boolean externalCallEnabled, MetricGroup metrics, boolean sendExitCallData, ExitCallback exitCallback )
    {
        exitCallRecorded:
        {
            if (trackExitPointDetails)
            {
                if (tctx != null)
                {
                    tctx.recordMetricGroup(sendExitCallData, externalCallEnabled, metrics, externalCorrelationKey);
                    if (AgentState.controlFlag == 0) break exitCallRecorded;
                }
                // no transaction context: report the call directly
                MetricsReporter metricsReporter = new MetricsReporter(metrics, sendExitCallData);
                metricsReporter.recordCall(externalCorrelationKey, externalCallEnabled);
                metricsReporter.report();
            }
        }

        // The callback is notified independently of trackExitPointDetails.
        if (exitCallback != null)
            metrics.report(exitCallback);
    }

    /**
     * Appends a, then b when b is non-null; with b null the result is just a, which is how
     * getMetricByType uses it.
     */
    private String buildKey( String a, String b )
    {
        StringBuilder builder = new StringBuilder();
        builder.append(a);
        if (null != b)
        {
            if (builder.length() > 0)
                builder.append("");
            builder.append(b);
        }

        return builder.toString();
    }

    /**
     * Resolves the MetricGroup for one exit call from one of four caches, chosen by whether name
     * is null and whether the exit point filter matches. In each branch a racing putIfAbsent loser
     * adopts the winner's container, so every caller shares one map or array per key. Returns null
     * only when name is non-null... no: it returns the stored group, which may have been created
     * by another thread.
     */
    public MetricGroup getOrCreateMetrics( String name, String overridenName, TransactionExitPointType exitPointType, String selfNodeExitPointType, String backendName, boolean sendExitCallData, boolean enableExitPointSocketMetrics )
            throws MetricCollectionException, MetricCreationException
    {
        MetricGroup overridenMetric = null;
        if (null != name) {
            String key = buildKey(name, overridenName);

            // A filter match keeps one group per backend name under this key instead of one per
            // exit point type.
            if (this.exitPointFilter.matches(exitPointType, backendName)) {
                BoundedMap backendMap = (BoundedMap)this.nestedMetricsByKey.get(key);
                if (backendMap == null) {
                    backendMap = new BoundedMap();
                    // Another thread may have inserted a map first; adopting prev keeps all groups
                    // for this key in one map.
                    BoundedMap prev = (BoundedMap)this.nestedMetricsByKey.putIfAbsent(key, backendMap);

                    if (prev != null) {
                        backendMap = prev;
                    }
                }

                overridenMetric = (MetricGroup)backendMap.get(backendName);
                if (overridenMetric == null) {
                    // A group is created before the insert, so a losing thread's group is
                    // discarded in favour of the one already stored.
                    MetricGroup prev = createMetrics(name, overridenName, exitPointType, backendName, selfNodeExitPointType, enableExitPointSocketMetrics);

                    overridenMetric = (MetricGroup)backendMap.putIfAbsent(backendName, prev);
                    if (overridenMetric == null)
                        overridenMetric = prev;
                }
            }
            else
            {
                MetricGroup[] metrics = (MetricGroup[])this.metricsByKey.get(key);
                if (metrics == null) {
                    // One slot per registered exit point type; the slot is chosen by the type's
                    // ordinal below.
                    metrics = new MetricGroup[ExitPointTypeRegistry.getTypeCount()];
                    MetricGroup[] prev = (MetricGroup[])this.metricsByKey.putIfAbsent(key, metrics);

                    if (prev != null) {
                        metrics = prev;
                    }
                }

                int index = exitPointType.ordinal();
                if (metrics[index] == null) {
                    // The group is built outside the lock; the lock on the array only guards the
                    // final check-and-set, so the first stored group wins and later ones are
                    // dropped.
                    MetricGroup possiblyCreated = createMetrics(name, overridenName, exitPointType, backendName, selfNodeExitPointType, enableExitPointSocketMetrics);

                    synchronized (metrics) {
                        if (metrics[index] == null) {
                            metrics[index] = possiblyCreated;
                        }
                    }
                }
                overridenMetric = metrics[index];
            }
        }
        else {
            // Same two layouts as above, but keyed by the overridden name alone because there is
            // no call name.
            if (this.exitPointFilter.matches(exitPointType, backendName)) {
                BoundedMap backend = (BoundedMap)this.metricsByNameAndKey.get(overridenName);
                if (backend == null) {
                    backend = new BoundedMap();
                    BoundedMap prev = (BoundedMap)this.metricsByNameAndKey.putIfAbsent(overridenName, backend);

                    if (prev != null) {
                        backend = prev;
                    }
                }
                overridenMetric = (MetricGroup)backend.get(backendName);
                if (overridenMetric == null) {
                    MetricGroup prev = createMetrics(name, overridenName, exitPointType, backendName, selfNodeExitPointType, enableExitPointSocketMetrics);

                    overridenMetric = (MetricGroup)backend.putIfAbsent(backendName, prev);
                    if (overridenMetric == null)
                        overridenMetric = prev;
                }
            }
            else
            {
                MetricGroup[] metrics = (MetricGroup[])this.metricsByName.get(overridenName);
                if (metrics == null) {
                    metrics = new MetricGroup[ExitPointTypeRegistry.getTypeCount()];
                    MetricGroup[] prev = (MetricGroup[])this.metricsByName.putIfAbsent(overridenName, metrics);

                    if (prev != null) {
                        metrics = prev;
                    }
                }
                int index = exitPointType.ordinal();
                if (metrics[index] == null) {
                    // Name is passed as null here, matching the branch condition.
                    MetricGroup possiblyCreated = createMetrics(null, overridenName, exitPointType, backendName, selfNodeExitPointType, enableExitPointSocketMetrics);

                    synchronized (metrics) {
                        if (metrics[index] == null) {
                            metrics[index] = possiblyCreated;
                        }
                    }
                }
                overridenMetric = metrics[index];
            }
        }

        // When exit call data is sent, each group gets one nanosecond response time aggregator,
        // attached the first time a group lacking it is returned.
        if ((sendExitCallData) && (null != overridenMetric) && 
                (overridenMetric.getResponseTimeInNanosMetric() == null))
        {
            MetricAggregator averageResponseTimeOnExitPointMetric;
            responseTimeResolved:
            {
                // Without a self-node type, backendName and overridenName are passed in that
                // order. With one, or when controlFlag is not 0, the second call runs with
                // overridenName and selfNodeExitPointType in those positions and its result is the
                // one kept.
                if (selfNodeExitPointType == null)
                {
                    averageResponseTimeOnExitPointMetric = getMetric(new ExitPointMetric2(TransactionMonitorService4.getComponentId(), name, BTPerformanceCounterType.AVERAGE_RESPONSE_TIME_IN_NANOS, exitPointType, backendName, overridenName, enableExitPointSocketMetrics));

                    if (AgentState.controlFlag == 0) break responseTimeResolved;
                }

                averageResponseTimeOnExitPointMetric = getMetric(new ExitPointMetric2(TransactionMonitorService4.getComponentId(), name, BTPerformanceCounterType.AVERAGE_RESPONSE_TIME_IN_NANOS, exitPointType, overridenName, selfNodeExitPointType, enableExitPointSocketMetrics));
            }

            overridenMetric.setResponseTimeInNanosMetric(averageResponseTimeOnExitPointMetric);
        }

        return overridenMetric;
    }

    /**
     * Builds the three aggregators for a group through getMetric, so equal descriptions share one
     * cached aggregator. Without a self-node type the seven-argument descriptions are used. With
     * one, or when controlFlag is not 0, the eight-argument descriptions that include it are used
     * and their results are kept.
     */
    private MetricGroup createMetrics( String name, String overridenName, TransactionExitPointType exitPointType, String backendName, String selfNodeExitPointType, boolean enableExitPointSocketMetrics )
            throws MetricCreationException, MetricCollectionException
    {
        MetricAggregator avgRspTimeMetric;
        MetricAggregator callsPerMinMetric;
        MetricAggregator errorsPerMinMetric;
        metricsCreated:
        {
            if (selfNodeExitPointType == null)
            {
                avgRspTimeMetric = getMetric(new ExitPointMetric2(TransactionMonitorService4.getComponentId(), name, BTPerformanceCounterType.AVERAGE_RESPONSE_TIME, exitPointType, backendName, overridenName, enableExitPointSocketMetrics));

                callsPerMinMetric = getMetric(new ExitPointMetric2(TransactionMonitorService4.getComponentId(), name, BTPerformanceCounterType.CALLS_PER_MIN, exitPointType, backendName, overridenName, enableExitPointSocketMetrics));

                errorsPerMinMetric = getMetric(new ExitPointMetric2(TransactionMonitorService4.getComponentId(), name, BTPerformanceCounterType.ERRORS_PER_MIN, exitPointType, backendName, overridenName, enableExitPointSocketMetrics));

                if (AgentState.controlFlag == 0) break metricsCreated;
            }

            avgRspTimeMetric = getMetric(new ExitPointMetric2(TransactionMonitorService4.getComponentId(), name, BTPerformanceCounterType.AVERAGE_RESPONSE_TIME, exitPointType, backendName, overridenName, selfNodeExitPointType, enableExitPointSocketMetrics));

            callsPerMinMetric = getMetric(new ExitPointMetric2(TransactionMonitorService4.getComponentId(), name, BTPerformanceCounterType.CALLS_PER_MIN, exitPointType, backendName, overridenName, selfNodeExitPointType, enableExitPointSocketMetrics));

            errorsPerMinMetric = getMetric(new ExitPointMetric2(TransactionMonitorService4.getComponentId(), name, BTPerformanceCounterType.ERRORS_PER_MIN, exitPointType, backendName, overridenName, selfNodeExitPointType, enableExitPointSocketMetrics));
        }

        // The socket binder receives this instance twice and the same identifying values, so
        // socket aggregators can be looked up for this exit point.
        return new MetricGroup(avgRspTimeMetric, callsPerMinMetric, errorsPerMinMetric, new SocketMetricsBinder(this, this, selfNodeExitPointType, name, exitPointType, overridenName, enableExitPointSocketMetrics));
    }

    /**
     * With an overridden name, the per-name aggregator is returned. Otherwise the shared one is
     * created on first use; if creation fails the warning is logged and null is returned.
     */
    public MetricAggregator getStallsMetric( String overridenName )
    {
        if (null != overridenName) {
            return getMetricByType(BTPerformanceCounterType.NUMBER_OF_STALLS, overridenName);
        }
        if (this.stallsMetric == null)
        {
            PerformanceMetric stallsMetric = new PerformanceMetric(TransactionMonitorService4.getComponentId(), null, BTPerformanceCounterType.NUMBER_OF_STALLS);
            try
            {
                this.stallsMetric = this.metricService.getMetricEngine().createAggregator(stallsMetric.createAggregator());
            } catch (MetricCreationException e) {
                log.warn(messages[0], e);
            } catch (MetricCollectionException e) {
                log.warn(messages[1], e);
            }
        }
        return this.stallsMetric;
    }

    /**
     * Follows the same pattern as getStallsMetric for the warning SLA counter: per-name aggregator
     * when a name is given, otherwise a lazily created shared one that is null after a logged
     * failure.
     */
    public MetricAggregator getWarningSlaMetric( String overridenName )
    {
        if (null != overridenName) {
            return getMetricByType(BTPerformanceCounterType.TRANSACTIONS_VIOLATING_WARNING_SLA, overridenName);
        }
        if (this.warningSlaMetric == null)
        {
            PerformanceMetric warningSlaMetric = new PerformanceMetric(TransactionMonitorService4.getComponentId(), null, BTPerformanceCounterType.TRANSACTIONS_VIOLATING_WARNING_SLA);
            try
            {
                this.warningSlaMetric = this.metricService.getMetricEngine().createAggregator(warningSlaMetric.createAggregator());
            } catch (MetricCreationException e) {
                log.warn(messages[0], e);
            } catch (MetricCollectionException e) {
                log.warn(messages[1], e);
            }
        }
        return this.warningSlaMetric;
    }

    /**
     * Same lazy pattern for the critical SLA counter; a failed creation is logged and leaves the
     * field null for a retry on the next call.
     */
    public MetricAggregator getCriticalSlaMetric( String overridenName )
    {
        if (null != overridenName) {
            return getMetricByType(BTPerformanceCounterType.TRANSACTIONS_VIOLATING_CRITICAL_SLA, overridenName);
        }
        if (this.criticalSlaMetric == null)
        {
            PerformanceMetric criticalSlaMetric = new PerformanceMetric(TransactionMonitorService4.getComponentId(), null, BTPerformanceCounterType.TRANSACTIONS_VIOLATING_CRITICAL_SLA);
            try
            {
                this.criticalSlaMetric = this.metricService.getMetricEngine().createAggregator(criticalSlaMetric.createAggregator());
            }
            catch (MetricCreationException e) {
                log.warn(messages[0], e);
            } catch (MetricCollectionException e) {
                log.warn(messages[1], e);
            }
        }
        return this.criticalSlaMetric;
    }

    /**
     * Takes no name, so only one shared async processing time aggregator exists. reset does not
     * clear it.
     */
    public MetricAggregator getAsyncProcessingTimeMetric()
    {
        if (this.asyncProcessingTimeMetric == null)
        {
            PerformanceMetric asyncProcessingTimeMetric = new PerformanceMetric(TransactionMonitorService4.getComponentId(), null, BTPerformanceCounterType.AVERAGE_ASYNC_PROCESSING_TIME);
            try
            {
                this.asyncProcessingTimeMetric = this.metricService.getMetricEngine().createAggregator(asyncProcessingTimeMetric.createAggregator());
            } catch (MetricCreationException e) {
                log.warn(messages[0], e);
            } catch (MetricCollectionException e) {
                log.warn(messages[1], e);
            }
        }
        return this.asyncProcessingTimeMetric;
    }

    /**
     * Only this getter triggers initMetrics, so the first shared calls-per-minute request also
     * creates the SLA, stall, error, infrastructure error and response time aggregators.
     */
    public MetricAggregator getCallsPerMinMetric( String overridenName )
    {
        if (null != overridenName) {
            return getMetricByType(BTPerformanceCounterType.CALLS_PER_MIN, overridenName);
        }
        if (!(this.initialized))
            initMetrics();

        if (this.callsPerMinMetric == null)
        {
            PerformanceMetric callsPerMinMetric = new PerformanceMetric(TransactionMonitorService4.getComponentId(), null, BTPerformanceCounterType.CALLS_PER_MIN);
            try {
                this.callsPerMinMetric = this.metricService.getMetricEngine().createAggregator(callsPerMinMetric.createAggregator());
            } catch (MetricCreationException e) {
                log.warn(messages[0], e);
            } catch (MetricCollectionException e) {
                log.warn(messages[1], e);
            }
        }
        return this.callsPerMinMetric;
    }

    /**
     * Shared errors-per-minute aggregator, created lazily; null after a logged failure.
     */
    public MetricAggregator getErrorsPerMinMetric( String overridenName )
    {
        if (null != overridenName) {
            return getMetricByType(BTPerformanceCounterType.ERRORS_PER_MIN, overridenName);
        }
        if (this.errorsPerMinMetric == null)
        {
            try
            {
                PerformanceMetric errorsPerMinMetric = new PerformanceMetric(TransactionMonitorService4.getComponentId(), null, BTPerformanceCounterType.ERRORS_PER_MIN);
                this.errorsPerMinMetric = this.metricService.getMetricEngine().createAggregator(errorsPerMinMetric.createAggregator());
            }
            catch (MetricCreationException e) {
                log.warn(messages[0], e);
            } catch (MetricCollectionException e) {
                log.warn(messages[1], e);
            }
        }

        return this.errorsPerMinMetric;
    }

    /**
     * Shared infrastructure-errors aggregator, created lazily; null after a logged failure.
     */
    public MetricAggregator getInfrastructureErrorsMetric( String overridenName )
    {
        if (null != overridenName) {
            return getMetricByType(BTPerformanceCounterType.INFRASTRUCTURE_ERRORS_PER_MIN, overridenName);
        }
        if (this.infrastructureErrorsMetric == null)
        {
            try
            {
                PerformanceMetric infrastructureErrorsMetric = new PerformanceMetric(TransactionMonitorService4.getComponentId(), null, BTPerformanceCounterType.INFRASTRUCTURE_ERRORS_PER_MIN);
                this.infrastructureErrorsMetric = this.metricService.getMetricEngine().createAggregator(infrastructureErrorsMetric.createAggregator());
            }
            catch (MetricCreationException e)
            {
                log.warn(messages[0], e);
            } catch (MetricCollectionException e) {
                log.warn(messages[1], e);
            }
        }

        return this.infrastructureErrorsMetric;
    }

    /**
     * Shared average response time aggregator, created lazily; null after a logged failure.
     */
    public MetricAggregator getAverageResponseTimeMetric( String overridenName ) {
        if (null != overridenName) {
            return getMetricByType(BTPerformanceCounterType.AVERAGE_RESPONSE_TIME, overridenName);
        }
        if (this.averageResponseTimeMetric == null)
        {
            try
            {
                PerformanceMetric avgRspTimeMetric = new PerformanceMetric(TransactionMonitorService4.getComponentId(), null, BTPerformanceCounterType.AVERAGE_RESPONSE_TIME);

                this.averageResponseTimeMetric = this.metricService.getMetricEngine().createAggregator(avgRspTimeMetric.createAggregator());
            }
            catch (MetricCreationException e)
            {
                log.warn(messages[0], e);
            } catch (MetricCollectionException e) {
                log.warn(messages[1], e);
            }
        }

        return this.averageResponseTimeMetric;
    }

    /**
     * Double-checked under the MetricsService lock so the batch of shared aggregators is requested
     * once per reset. The calls-per-minute aggregator is not part of the batch;
     * getCallsPerMinMetric creates it after this returns.
     */
    private void initMetrics() {
        if (!(this.initialized)) {
            synchronized (this.metricService) {
                if (!(this.initialized))
                {
                    getWarningSlaMetric(null);
                    getCriticalSlaMetric(null);
                    getStallsMetric(null);
                    getErrorsPerMinMetric(null);
                    getInfrastructureErrorsMetric(null);
                    getAverageResponseTimeMetric(null);
                    this.initialized = true;
                }
            }
        }
    }

    /**
     * Keeps one aggregator per counter type per name. The array is shared through putIfAbsent, and
     * each slot is created under the array's lock. A failed creation is logged and leaves the slot
     * null, so null is returned and the next call retries.
     */
    private MetricAggregator getMetricByType( BTPerformanceCounterType n, String backendName ) {
        String key = buildKey(backendName, null);
        MetricAggregator[] locals = (MetricAggregator[])this.aggregationsByName.get(key);
        if (null == locals) {
            // Sized to the number of BTPerformanceCounterType constants, so any counter type's
            // ordinal is a valid index.
            locals = new MetricAggregator[ExitPointNames.getConstantCount(BTPerformanceCounterType.class)];
            MetricAggregator[] prev = (MetricAggregator[])this.aggregationsByName.putIfAbsent(key, locals);

            if (null != prev) {
                locals = prev;
            }
        }
        int index = ExitPointNames.ordinalOf(n);
        MetricAggregator metric = locals[index];
        if (null == metric) {
            synchronized (locals) {
                // Re-read under the lock so two threads that both saw null create only one
                // aggregator.
                metric = locals[index];
                if (null == metric) {
                    PerformanceMetric socketMetric = new PerformanceMetric(TransactionMonitorService4.getComponentId(), backendName, n);
                    try
                    {
                        metric = this.metricService.getMetricEngine().createAggregator(socketMetric.createAggregator());
                        locals[index] = metric;
                    } catch (MetricCreationException e) {
                        log.warn(messages[0], e);
                    } catch (MetricCollectionException e) {
                        log.warn(messages[1], e);
                    }
                }
            }
        }

        return metric;
    }

    public MetricAggregator getSocketReadCountMetric( String overridenName )
    {
        return getSocketMetric(BTPerformanceCounterType.SOCKET_READ_COUNT, SOCKET_READ_COUNT_INDEX, overridenName);
    }

    public MetricAggregator getSocketReadBytesMetric( String overridenName ) {
        return getSocketMetric(BTPerformanceCounterType.SOCKET_READ_BYTES, SOCKET_READ_BYTES_INDEX, overridenName);
    }

    public MetricAggregator getSocketReadTimeMetric( String overridenName ) {
        return getSocketMetric(BTPerformanceCounterType.SOCKET_READ_TIME, SOCKET_READ_TIME_INDEX, overridenName);
    }

    public MetricAggregator getSocketWriteCountMetric( String overridenName ) {
        return getSocketMetric(BTPerformanceCounterType.SOCKET_WRITE_COUNT, SOCKET_WRITE_COUNT_INDEX, overridenName);
    }

    public MetricAggregator getSocketWriteBytesMetric( String overridenName ) {
        return getSocketMetric(BTPerformanceCounterType.SOCKET_WRITE_BYTES, SOCKET_WRITE_BYTES_INDEX, overridenName);
    }

    public MetricAggregator getSocketWriteTimeMetric( String overridenName ) {
        return getSocketMetric(BTPerformanceCounterType.SOCKET_WRITE_TIME, SOCKET_WRITE_TIME_INDEX, overridenName);
    }

    /**
     * With an overridden name, the per-name aggregator for n is used. Otherwise the slot at index
     * is filled from socketCounterTypes[index], which equals n for every caller above. A failed
     * creation is logged and returns null.
     */
    private MetricAggregator getSocketMetric( BTPerformanceCounterType n, byte index, String overridenName ) {
        if (null != overridenName) {
            return getMetricByType(n, overridenName);
        }
        if (this.socketMetrics[index] == null)
        {
            PerformanceMetric socketMetric = new PerformanceMetric(TransactionMonitorService4.getComponentId(), null, socketCounterTypes[index]);

            try
            {
                this.socketMetrics[index] = this.metricService.getMetricEngine().createAggregator(socketMetric.createAggregator());
            } catch (MetricCreationException e) {
                log.warn(messages[0], e);
            } catch (MetricCollectionException e) {
                log.warn(messages[1], e);
            }
        }
        return this.socketMetrics[index];
    }

    private static char[] toXorChars(String s)
    {
        char[] chars = s.toCharArray();
        if (chars.length < 2)
            chars[0] = (char)(chars[0] ^ 't');

        return chars;
    }

    // decodes the obfuscated string constants with a repeating five-character XOR key
    private static String decryptString(char[] s)
    {
        int byteCount = s.length;
        for (int i = 0; byteCount > i; ++i)
            s[i] = (char)(s[i] ^ ((i % 5 == 0) ? '8' : ((i % 5 == 1) ? 'R' : ((i % 5 == 2) ? 'L' : ((i % 5 == 3) ? '.' : 't')))));

        return new String(s).intern();
    }
}

/*
 * Holds the aggregators a transaction monitor records into, all registered with one MetricEngine.
 * A fixed set is registered at construction and again on each refresh(). The three error counters
 * are registered in the same pass when currentTime() is positive, otherwise by the first getter
 * that finds them null. The six socket counters are registered together on first getter access.
 * Aggregators for caller-supplied KeyedCounterMetric keys are registered on demand and cached.
 * reset() empties that cache and nulls the error and socket aggregators so the next access
 * registers them again, while the fixed set stays until refresh() replaces it.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ResettableMetrics;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.commonservices.metricgeneration.aggregation.MetricAggregator;
import com.fenvetra.ee.agent.commonservices.metricgeneration.aggregation.NullAggregator;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.MetricCollectionException;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.MetricCreationException;
import com.fenvetra.ee.agent.commonservices.metricgeneration.MetricEngine;
import com.fenvetra.ee.util.javaspecific.BoundedMap;
import org.apache.log4j.Logger;

public class TransactionMetrics implements ResettableMetrics
{

    /**
     * Category name is decoded in the static initializer.
     */
    private static final Logger LOGGER;
    /**
     * Aggregators for caller-supplied keys, filled by getAggregation and emptied only by
     * removeAggregation and reset.
     */
    private final BoundedMap<KeyedCounterMetric, MetricAggregator> metricCache = new BoundedMap<KeyedCounterMetric, MetricAggregator>();

    /**
     * Eager aggregators, assigned by registerCounters at construction and on each refresh;
     * volatile so getters on other threads see the latest assignment.
     */
    private volatile MetricAggregator callsPerMinute;
    private volatile MetricAggregator averageResponseTime;
    private volatile MetricAggregator errorsPerMinute;
    private volatile MetricAggregator infrastructureErrors;
    /**
     * Error aggregators: null means not yet registered and makes the getters retry registration;
     * reset sets them back to null.
     */
    private volatile MetricAggregator httpErrors;
    private volatile MetricAggregator exceptions;
    private volatile MetricAggregator errorPageRedirects;
    private volatile MetricAggregator stalls;

    private volatile MetricAggregator slaWarning;
    private volatile MetricAggregator slaCritical;
    
    private volatile MetricAggregator endToEndRate;
    private volatile MetricAggregator endToEndLatency;
    private volatile MetricAggregator slowEndToEnd;

    private volatile MetricAggregator normalArt;

    /**
     * Socket aggregators, filled together by registerSocketCounters on first getter access and
     * nulled by reset.
     */
    private volatile MetricAggregator socketReadCount;
    private volatile MetricAggregator socketReadTime;
    private volatile MetricAggregator socketReadBytes;
    private volatile MetricAggregator socketWriteCount;
    private volatile MetricAggregator socketWriteTime;
    private volatile MetricAggregator socketWriteBytes;

    /**
     * Engine every aggregator here is registered with; kept so lazy registrations and refresh use
     * the same instance.
     */
    private final MetricEngine registry;

    /**
     * Shared NullAggregator returned or stored whenever an error counter cannot be registered.
     */
    private static final MetricAggregator defaultAggregator;

    /**
     * Set once a socket registration attempt finishes, whether it succeeded or not; getters test
     * it without locking to avoid the synchronized method.
     */
    private volatile boolean socketMetricsRegistered;

    /**
     * Log messages decoded once at class load and picked by index at each call site.
     */
    private static final String[] strings;

    static {
        String[] obf = new String[12];
        obf[0] = toStr("");
        obf[1] = toStr("");
        obf[2] = toStr("");
        obf[3] = toStr("");
        obf[4] = toStr("");
        obf[5] = toStr("");
        obf[6] = toStr("");
        obf[7] = toStr("");
        obf[8] = toStr("");
        obf[9] = toStr("");
        obf[10] = toStr("");
        obf[11] = toStr("");
        strings = obf;
        LOGGER = Logger.getLogger(toStr(""));
        defaultAggregator = NullAggregator.getInstance();
    }


    // XOR-decodes an encoded literal; literals shorter than two characters get an extra mask first
    private static String toStr(String in) {
        char[] arr = in.toCharArray();
        if (arr.length < 2) {
            arr[0] ^= 0x5f;
        }
        for (int i = 0; i < arr.length; i++) {
            arr[i] = (char) (arr[i] ^ ("T\007=/_".charAt(i % 5)));
        }
        return new String(arr).intern();
    }

    public TransactionMetrics(MetricEngine registry) {
        this.registry = registry;
        // Registration runs from the constructor, so no separate initialise call is needed;
        // failures are logged, not thrown.
        registerCounters(registry);
    }

    /**
     * Registers the eager counters in a fixed order, with the error counters in between. A
     * MetricCreationException or MetricCollectionException ends the sequence: fields assigned
     * before it hold the new aggregator, later ones keep their previous value, which is null on
     * the first run.
     */
    private void registerCounters(MetricEngine metricRegistry)
    {
        try
        {
            callsPerMinute = metricRegistry.registerMetric( new BaseCounterMetric( BTPerformanceCounterType.CALLS_PER_MIN ).toPerformanceCounter() );
            averageResponseTime = metricRegistry.registerMetric( new BaseCounterMetric( BTPerformanceCounterType.AVERAGE_RESPONSE_TIME ).toPerformanceCounter() );
            errorsPerMinute = metricRegistry.registerMetric( new BaseCounterMetric( BTPerformanceCounterType.ERRORS_PER_MIN ).toPerformanceCounter() );
            infrastructureErrors = metricRegistry.registerMetric( new BaseCounterMetric( BTPerformanceCounterType.INFRASTRUCTURE_ERRORS_PER_MIN ).toPerformanceCounter() );

            // Fills only error aggregators that are still null and catches its own exceptions, so
            // a failure here does not stop the counters below.
            registerErrorCounters();

            stalls = metricRegistry.registerMetric( new BaseCounterMetric( BTPerformanceCounterType.NUMBER_OF_STALLS ).toPerformanceCounter() );

            slaWarning = metricRegistry.registerMetric( new BaseCounterMetric( BTPerformanceCounterType.TRANSACTIONS_VIOLATING_WARNING_SLA ).toPerformanceCounter() );
            slaCritical = metricRegistry.registerMetric( new BaseCounterMetric( BTPerformanceCounterType.TRANSACTIONS_VIOLATING_CRITICAL_SLA ).toPerformanceCounter() );
            
            endToEndRate = metricRegistry.registerMetric( new BaseCounterMetric( BTPerformanceCounterType.END_TO_END_MESSAGES_RATE ).toPerformanceCounter() );
            endToEndLatency = metricRegistry.registerMetric( new BaseCounterMetric( BTPerformanceCounterType.AVERAGE_END_TO_END_LATENCY ).toPerformanceCounter() );
            slowEndToEnd = metricRegistry.registerMetric( new BaseCounterMetric(BTPerformanceCounterType.NUMBER_OF_SLOW_END_TO_END_MESSAGES).toPerformanceCounter() );

            normalArt = metricRegistry.registerMetric(new BaseCounterMetric(BTPerformanceCounterType.NORMAL_ART).toPerformanceCounter());
            
            // Reached only when every eager registration succeeded.
            if ( LOGGER.isDebugEnabled() )
            {
                LOGGER.debug( strings[6] );
            }
        }
        catch ( MetricCreationException mce )
        {
            LOGGER.warn( strings[5], mce );
        }
        catch ( MetricCollectionException mce )
        {
            LOGGER.warn( strings[7], mce );
        }
    }

    // Socket counters are registered lazily, on first access
    private synchronized void registerSocketCounters()
    {
        // Rechecked under the lock because getters test the flag without it; a thread that waited
        // here finds it set and returns.
        if ( !socketMetricsRegistered )
        {

            try
            {
                BaseCounterMetric readCount = new BaseCounterMetric( BTPerformanceCounterType.SOCKET_READ_COUNT );
                // The six socket counters are registered in one pass; an exception leaves the
                // remaining ones unassigned.
                socketReadCount = registry.registerMetric( readCount.toPerformanceCounter() );


                BaseCounterMetric readTime = new BaseCounterMetric( BTPerformanceCounterType.SOCKET_READ_TIME );
                socketReadTime = registry.registerMetric( readTime.toPerformanceCounter() );

                BaseCounterMetric readBytes = new BaseCounterMetric( BTPerformanceCounterType.SOCKET_READ_BYTES );
                socketReadBytes = registry.registerMetric( readBytes.toPerformanceCounter() );


                BaseCounterMetric writeCount = new BaseCounterMetric( BTPerformanceCounterType.SOCKET_WRITE_COUNT );
                socketWriteCount = registry.registerMetric( writeCount.toPerformanceCounter() );


                BaseCounterMetric writeTime = new BaseCounterMetric( BTPerformanceCounterType.SOCKET_WRITE_TIME );
                socketWriteTime = registry.registerMetric( writeTime.toPerformanceCounter() );

                BaseCounterMetric writeBytes = new BaseCounterMetric( BTPerformanceCounterType.SOCKET_WRITE_BYTES );
                socketWriteBytes = registry.registerMetric( writeBytes.toPerformanceCounter() );
                
            }
            catch ( MetricCreationException mce )
            {
                LOGGER.warn( strings[11], mce );
            }
            catch ( MetricCollectionException mce )
            {
                LOGGER.warn( strings[10], mce );
            }
            finally
            {
                // Set even after a failure, so a failed registration is not retried until reset
                // clears the flag; the getters then return whatever was assigned, possibly null.
                socketMetricsRegistered = true;
            }
        }
    }


    /**
     * Supplies the value registerErrorCounters passes to createCounters; only a positive result
     * lets error registration go ahead. Protected and non-final, so a subclass can override it.
     */
    protected long currentTime()
    {
        return TransactionMonitorService4.getComponentId();
    }

    // Registers the error counters once a positive time is available; falls back to the null aggregator on failure
    private void registerErrorCounters()
    {

        try
        {

            // Example: a result of 0 skips all three registrations and leaves the fields null, so
            // each error getter returns defaultAggregator and tries again on its next call.
            long timeAvailable = currentTime();
            if ( timeAvailable > 0  )
            {
                // Each counter is registered only while its field is null, so repeated calls from
                // refresh or the getters do not register it twice.
                if ( httpErrors == null )
                {
                    if ( LOGGER.isDebugEnabled() )
                    {
                        LOGGER.debug( strings[3] );
                    }
                    BaseCounterMetric httpErrorMetric = new BaseCounterMetric( BTPerformanceCounterType.HTTP_ERRORS_PER_MIN );


                    // Unlike the eager counters, error counters are registered together with
                    // counters built by createCounters for timeAvailable.
                    httpErrors = registry.registerMetric( httpErrorMetric.toPerformanceCounter(), httpErrorMetric.createCounters( timeAvailable ) );

                }

                if ( exceptions == null )
                {
                    if ( LOGGER.isDebugEnabled() )
                    {
                        LOGGER.debug( strings[4] );
                    }
                    BaseCounterMetric exceptionMetric = new BaseCounterMetric( BTPerformanceCounterType.EXCEPTIONS_PER_MIN );

                    exceptions = registry.registerMetric( exceptionMetric.toPerformanceCounter(), exceptionMetric.createCounters( timeAvailable ) );

                }

                if ( errorPageRedirects == null )
                {
                    if ( LOGGER.isDebugEnabled() )
                    {
                        LOGGER.debug( strings[2] );
                    }
                    BaseCounterMetric errorPageRedirectsMetric = new BaseCounterMetric( BTPerformanceCounterType.ERROR_PAGE_REDIRECTS_PER_MIN );

                    errorPageRedirects = registry.registerMetric( errorPageRedirectsMetric.toPerformanceCounter(), errorPageRedirectsMetric.createCounters( timeAvailable ) );

                }
            }
        }
        catch ( Exception exc )
        {
            // Any exception lands here, not only the metric exceptions; counters already
            // registered in this call are kept.
            LOGGER.error( strings[1], exc );
            // Remaining null fields get the non-null null aggregator, so the getters stop retrying
            // until reset nulls them again.
            if ( httpErrors == null )
            {
                httpErrors = defaultAggregator;
            }

            if ( exceptions == null )
            {
                exceptions = defaultAggregator;
            }

            if ( errorPageRedirects == null )
            {
                errorPageRedirects = defaultAggregator;
            }

        }
    }

    private void clearErrorAggregators()
    {
        httpErrors = null;
        exceptions = null;
        errorPageRedirects = null;
    }

    private void clearSocketAggregators()
    {
        socketReadCount = null;
        socketReadTime = null;
        socketReadBytes = null;
        socketWriteCount = null;
        socketWriteTime = null;
        socketWriteBytes = null;
        // Clearing the flag lets the next socket getter register a fresh set.
        socketMetricsRegistered = false;
    }

    /**
     * Drops the cached keyed aggregators and the error and socket aggregators so they are
     * registered again on next use; the eager aggregators are kept until refresh replaces them.
     */
    public void reset()
    {
        metricCache.clear();
        clearErrorAggregators();
        clearSocketAggregators();
    }

    public void refresh()
    {
        // Re-registers every eager counter with new registerMetric calls, and each error counter
        // only if its field is null, for example after reset.
        registerCounters( registry );
    }

    /**
     * Returns the cached aggregator for the key, registering and caching one on a miss; if
     * registerMetric throws, the exception propagates and nothing is cached, so the next call
     * tries again.
     */
    public MetricAggregator getAggregation( KeyedCounterMetric c1 ) throws MetricCollectionException, MetricCreationException
    {
        MetricAggregator agg = metricCache.get( c1 );
        if ( agg == null )
        {

            agg = registry.registerMetric( c1.toPerformanceCounter() );
            metricCache.put( c1, agg );

        }
        return agg;
    }

    public void removeAggregation( KeyedCounterMetric c1 )
    {
        // The next getAggregation for this key registers a new aggregator.
        metricCache.remove( c1 );
    }


    public MetricAggregator getCallsPerMinute() {
        return callsPerMinute;
    }

    public MetricAggregator getAverageResponseTime() {
        return averageResponseTime;
    }

    public MetricAggregator getInfrastructureErrors() {
        return infrastructureErrors;
    }

    public MetricAggregator getErrorsPerMinute() {
        return errorsPerMinute;
    }

    public MetricAggregator getSlaWarning() {
        return slaWarning;
    }

    public MetricAggregator getSlaCritical() {
        return slaCritical;
    }

    public MetricAggregator getStalls() {
        return stalls;
    }

    public MetricAggregator getEndToEndLatency() {
        return endToEndLatency;
    }

    public MetricAggregator getEndToEndRate() {
        return endToEndRate;
    }

    public MetricAggregator getSlowEndToEnd() {
        return slowEndToEnd;
    }

    public MetricAggregator getNormalArt() {
        return normalArt;
    }

    /**
     * The six socket getters share this pattern: a volatile flag check, then the synchronized
     * registration that fills all six at once.
     */
    public MetricAggregator getSocketReadCount() {
        if ( !socketMetricsRegistered )
        {
            registerSocketCounters();
        }
        return socketReadCount;
    }

    public MetricAggregator getSocketReadTime() {
        if ( !socketMetricsRegistered )
        {
            registerSocketCounters();
        }
        return socketReadTime;
    }

    public MetricAggregator getSocketReadBytes() {
        if ( !socketMetricsRegistered )
        {
            registerSocketCounters();
        }
        return socketReadBytes;
    }

    public MetricAggregator getSocketWriteCount() {
        if ( !socketMetricsRegistered )
        {
            registerSocketCounters();
        }
        return socketWriteCount;
    }

    public MetricAggregator getSocketWriteTime() {
        if ( !socketMetricsRegistered )
        {
            registerSocketCounters();
        }
        return socketWriteTime;
    }

    public MetricAggregator getSocketWriteBytes() {
        if ( !socketMetricsRegistered )
        {
            registerSocketCounters();
        }
        return socketWriteBytes;
    }

    /**
     * Error getters retry registration once when the field is null and fall back to
     * defaultAggregator without storing it, so a later call can still register the real counter.
     */
    public MetricAggregator getHttpErrors()
    {
        if ( httpErrors == null )
        {
            registerErrorCounters();
            if ( httpErrors == null )
            {
                if ( LOGGER.isDebugEnabled() )
                {
                    // Logged at error level, but only when debug logging is enabled.
                    LOGGER.error( strings[0] );
                }
                return defaultAggregator;
            }
        }
        return httpErrors;
    }

    public MetricAggregator getExceptions() {
        if ( exceptions == null )
        {
            registerErrorCounters();
            if ( exceptions == null )
            {
                if ( LOGGER.isDebugEnabled() )
                {
                    LOGGER.error( strings[9] );
                }
                return defaultAggregator;
            }
        }
        return exceptions;
    }

    public MetricAggregator getErrorPageRedirects() {
        if ( errorPageRedirects == null )
        {
            registerErrorCounters();
            if ( errorPageRedirects == null )
            {
                if ( LOGGER.isDebugEnabled() )
                {
                    LOGGER.error( strings[8] );
                }
                return defaultAggregator;
            }
        }
        return errorPageRedirects;
    }

}

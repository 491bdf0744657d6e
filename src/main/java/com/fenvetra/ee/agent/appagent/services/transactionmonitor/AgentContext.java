/*
 * Declares the contract of the transaction monitor's agent context, and holds no state of its own,
 * so each implementation decides what every call stores. It has methods to create, start, pause,
 * resume, end, finish and clean up a transaction context, and to look transactions up by id, for a
 * given thread or for the current thread. It also exposes the configuration, metrics, snapshot,
 * error, exit-call and network collaborators, along with many flags and numeric limits. initialize
 * receives the kernel context and six further services, and several of those service types also
 * appear as getter return types.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.kernel.MetricsService;
import com.fenvetra.ee.agent.appagent.kernel.config.xml.AppAgentConfig;
import com.fenvetra.ee.agent.appagent.kernel.spi.IConfigManager;
import com.fenvetra.ee.agent.appagent.kernel.spi.IConfigurationChannel;
import com.fenvetra.ee.agent.appagent.kernel.spi.data.ConfigData;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotService;
import com.fenvetra.ee.agent.appagent.services.snapshot.callstack.CallStackRoot;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.EntryPointRegistry;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.IdentifierProvider;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionFilter;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionMetricsReporter;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionNode;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.ExitCallCacheHolder;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.ExitCallNameResolver;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.ExitPointConfig;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics.DiagnosticMetricsReporter;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics.ExitCallMetricCollector;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics.MetricReporter;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics.MetricsRecorder;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics.MetricsRegistry;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics.TransactionMetricsCache;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.common.ErrorConfigManager;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.eum.EUMContextListener;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.network.NetworkMonitor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.serviceendpoints.EndpointMetricsState;
import com.fenvetra.ee.agent.commonservices.CommonServices;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.BusinessTransactionType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionEntryPointType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.IMatchPointRule;
import com.fenvetra.ee.rest.controller.request.AsyncTransactionConfigs;
import com.fenvetra.ee.rest.controller.request.ExcludedBT;
import com.fenvetra.ee.util.spi.Scheduler;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Observer;
import java.util.Set;

/**
 * Every member is abstract, so an implementation must also supply whatever CacheEvictionPolicy
 * declares. Several methods take a TransactionContext3 as the handle for one transaction, while
 * TransactionContext2 appears where request or discovery information is passed.
 */
public interface AgentContext extends CacheEvictionPolicy {

    /**
     * Receives seven collaborators in one call, with the kernel context type written fully
     * qualified instead of imported. Getters for the metrics service, common services, snapshot
     * service, config manager and instrumentation context declare these same types, so an
     * implementation can hand them back through those getters.
     */
    void initialize(com.fenvetra.ee.agent.appagent.kernel.KernelContext kernelContext,
                    MetricsService metricsService,
                    CommonServices services,
                    SnapshotService snapshotService,
                    IConfigManager configurationManager,
                    InstrumentationContext instrumentationContext,
                    Scheduler scheduler);

    ThresholdManager getThresholdManager();

    /**
     * Attaches a snapshot call-stack root to a context, and endTransaction takes a CallStackRoot
     * again, so both calls can refer to the same stack.
     */
    void setCallStack(TransactionContext3 context, CallStackRoot callStack);

    /**
     * Ends a transaction given its context, the TransactionContext2 discovery data and its call
     * stack, and needsMetrics lets the caller say whether this ending should produce metrics.
     */
    void endTransaction(TransactionContext3 context, TransactionContext2 discoveryInfo, CallStackRoot callStack, boolean needsMetrics);

    /**
     * The timestamp is a long supplied by the caller, and this contract fixes no time unit for it.
     */
    void setStartTime(TransactionContext3 context, long timestamp);

    void onTransactionStart(TransactionContext3 context);

    SnapshotService getSnapshotService();

    ErrorConfigManager getErrorConfigManager();

    TransactionMonitorStats getTransactionMonitorStats();

    /**
     * Replaces the set of excluded business transactions, and getExcludedTransactions is the
     * matching read side.
     */
    void setExcludedTransactions(Set<ExcludedBT> excluded);

    Set<ExcludedBT> getExcludedTransactions();

    /**
     * The check receives both the transaction name and its entry point type, so its answer can
     * depend on both.
     */
    boolean isTransactionEnabled(String name, TransactionEntryPointType type);

    ExitPointConfig getExitPointConfig();

    MetricsService getMetricsService();

    MetricsRecorder getMetricsRecorder();

    TransactionMetricsCollector2 getTransactionDefinitions();

    MetricReporter getMetricsAggregator();

    DiagnosticMetricsReporter getDiagnosticMetricsReporter();

    MetricsRegistry getMetricsRegistry();

    TransactionMetricsReporter getTransactionRules();

    CorrelationCache getTransactionStore();

    /**
     * resolveName, isTracked and getAliases all key on a plain name string, and getAliases returns
     * an array, so one name can map to several aliases.
     */
    String resolveName(String name);

    boolean isTracked(String name);

    void applyConfig(ConfigData configData);

    String[] getAliases(String name);

    boolean isReportingEnabled();

    /**
     * Looks up the context for a monitored transaction, while getTransactionContextForThread does
     * the same for a thread the caller names explicitly.
     */
    TransactionContext3 getTransactionContext(MonitoredTransaction info);

    TransactionContext3 getTransactionContextForThread(MonitoredTransaction info, Thread thread);

    /**
     * Builds a context from six string lists plus the business transaction type, entry point type
     * and exit points. createTrackedTransaction has the same shape but names its lists
     * differently, so arguments must follow each signature's order exactly.
     */
    TransactionContext3 createTransaction(List<String> atts, List<String> cookies, List<String> values, List<String> props, List<String> headers, List<String> filters, BusinessTransactionType businessTransactionType, TransactionEntryPointType entryPointType, List<ExitPoint> exitPoints);

    TransactionContext3 createTrackedTransaction(List<String> params, List<String> cookies, List<String> headers, List<String> requestData, List<String> responseData, List<String> statusCodes, BusinessTransactionType btType, TransactionEntryPointType entryType, List<ExitPoint> exitPoints);

    TransactionContext getCurrentContext();

    void finishTransaction(TransactionContext3 context);

    void cleanupTransaction(TransactionContext3 context);

    /**
     * Returns boxed ids that getTransaction accepts as a Long key, whereas removeTransactionById
     * takes a primitive long and reports success as a boolean.
     */
    Collection<Long> getTransactionIds();

    MonitoredTransaction getTransaction(Long id);

    TransactionContext3 getCurrentTransaction();

    /**
     * Registers one match rule under an entry point type, a business transaction type and a string
     * identifier together.
     */
    void registerMatchRule(TransactionEntryPointType entry, BusinessTransactionType type, IMatchPointRule rule, String identifier);

    boolean disableTransaction(String name);

    void unregisterName(String name);

    /**
     * Ties an integer value under a string key to a specific interceptor instance passed alongside
     * it.
     */
    void addConfigEntry(String key, int value, com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.AbstractTransactionInterceptor intercept);

    /**
     * Takes a map from parameter name to string arrays, so one key can carry several values, and
     * reports the outcome as a boolean.
     */
    boolean applyParameters(Map<String, String[]> config);

    /**
     * Class loader and resource are typed as Object, so implementations receive them without
     * compile-time typing.
     */
    TransactionContext2 createRequestContext(Object classLoader, Object resource, TransactionEntryPointType entry, BusinessTransactionType type);

    boolean isBackendEnabled();

    CommonServices getCommonServices();

    void registerEntryPoint(TransactionEntryPointType entryPoint, BusinessTransactionType transactionType);

    TransactionContext2 getCurrentRequest();

    void reset();

    void updateState(TransactionContext context, boolean renew);

    void registerInfo(TransactionContext2 info);

    void setEnabled(boolean enabled);

    void finalizeTransaction(TransactionContext3 context);

    void flush();

    TransactionRegistry getTransactionRegistry();

    /**
     * Stores a set of values under an identifier and a parameter name, and getConfiguredValues
     * reads them back by the same two keys.
     */
    void updateConfig(String identifier, String param, Set<String> values);

    Set<String> getConfiguredValues(String identifier, String param);

    void suspendMonitoring();

    boolean isTimerPaused();

    boolean isTransactionTrackingEnabled();

    boolean isErrorTrackingEnabled();

    boolean isSnapshotEnabled();

    boolean isDebugMode();

    boolean isTracking();

    boolean isCapturing();

    int getMaxSize();

    boolean isSamplingEnabled();

    int getThreshold();

    /**
     * Passes both the old and the new value, so a change can be compared without reading the
     * property again.
     */
    void servicePropertyChanged(String key, String oldValue, String newValue);

    TransactionMonitorConfigListener getTransactionMonitorConfigListener();

    void removeTransaction(TransactionContext3 context);

    boolean removeTransactionById(long id);

    boolean isCollecting();

    void clearPending();

    void reloadConfig();

    TransactionMetricsCache getTransactionMetricsCache();

    /**
     * Returns an ActivityHandle rather than a transaction context, and trackMetrics states whether
     * metrics are wanted for it.
     */
    ActivityHandle createContext(Object params, boolean trackMetrics);

    EUMContextListener getEumContextListener();

    boolean isEumEnabled();

    /**
     * pauseTransaction and resumeTransaction form a pair that acts on the same
     * TransactionContext3.
     */
    void pauseTransaction(TransactionContext3 context);

    /**
     * Looks up a transaction by a primitive id and also receives exit points, unlike
     * getTransaction, which takes only a Long.
     */
    MonitoredTransaction findTransactionWithFilters(long id, List<ExitPoint> exitPoints);

    void resumeTransaction(TransactionContext3 context);

    IdentifierProvider getIdentifierProvider();

    ExitCallNameResolver getExitCallNameResolver();

    boolean isReady();

    boolean isPaused();

    boolean isShutdown();

    boolean isCompressionEnabled();

    boolean isTraceEnabled();

    boolean isDirty();

    boolean isLoaded();

    int getVersion();

    /**
     * Observers are java.util.Observer instances, so notifications arrive through that interface's
     * update callback.
     */
    void addObserver(Observer observer);

    void removeObserver(Observer observer);

    ExitCallCacheHolder getExitCallStore();

    boolean matchesAny(List<ExitPoint> exitPoints);

    boolean isIdExcluded(long id);

    TransactionNode getBusinessContext();

    void setDebug(boolean debug);

    void clearCache();

    boolean isReporting();

    int getReportInterval();

    IConfigManager getConfigManager();

    boolean isConfigured();

    /**
     * Takes a log4j Logger and Level, letting callers change a logger's level through the context.
     */
    void setLogLevel(Logger logger, Level level);

    boolean containsName(List<ExitPoint> exitPoints, String name);

    boolean isHealthy();

    int getQueueSize();

    boolean isTransactionTracked(TransactionContext3 context);

    boolean isTransactionActive(TransactionContext3 context);

    boolean isNetworkEnabled();

    TransactionData getTransactionInfo(TransactionContext3 context);

    TransactionMonitorCounters getPolicy();

    boolean isEnabledForAll();

    TransactionFilter getTransactionFilter();

    boolean isFiltering();

    int getMaxDepth();

    int getMinDuration();

    int getSampleRate();

    int getBatchSize();

    int getRetryCount();

    int getThreadCount();

    boolean isVerbose();

    int getTimeoutMs();

    boolean isAutoDiscover();

    boolean isStrict();

    boolean isCacheEnabled();

    int getLimit();

    long getStartupTime();

    boolean isRecording();

    int getCounter();

    int getOffset();

    EndpointMetricsState getEndpointMetricsState();

    ExitCallMetricCollector getTransactionMetrics();

    void setAsyncConfigs(AsyncTransactionConfigs configs);

    AsyncTransactionConfigs getAsyncConfigs();

    int getAsyncPoolSize();

    NetworkMonitor getNetworkStats();

    int getNetworkPort();

    IConfigurationChannel getConfigurationChannel();

    InstrumentationContext getInstrumentationContext();

    boolean isDisabled();

    /**
     * Together with getCurrentTransaction, these three methods cover the context's notion of a
     * current transaction: a query, a setter and a clear call.
     */
    boolean isInTransaction();

    void setCurrentTransaction(TransactionContext3 context);

    void clearCurrentTransaction();

    // node properties shown by TransactionMonitorInfoProvider
    boolean isBTLockdownInEffect();
    boolean isEnableOnReceiveCorrelation();
    boolean isEnableCompletionListenerCorrelation();
    boolean isCollectUserDataSync();
    boolean isEnableDefaultHTTPErrorCode();
    boolean isCaptureErrorURLs();
    boolean isBTCPUMonitoringEnabled();
    int getMinLoadForDiagnosticSessionEvaluation();
    int getMinSlowRequestCaptureTime();
    boolean isFallBackToWebServiceUri();
    boolean isUseOldServletSplitOnGetParameterRule();
    int getMaxDataGatherer();
    int getMaxDataLengthPerGatherer();
    int getMaxDataPointsPerGatherer();
    int getMaxPreparedStatementGlobalCacheSize();
    int getMinARTToCaptureBTCPU();
    int getHttpBackendResolutionFirstNSegments();
    int getHttpBackendResolutionLastNSegments();
    int getMaxDiscoveredBackends();
    boolean isEnableEueCorrelationForPartialSnapshot();
    int getMaxLogMessagesPerSnapshot();
    boolean isCorrelationSplitDisabled();
    boolean isAxis2TransportCorrelationEnabled();
    boolean isIgnoreExitCallOnReEntry();
    boolean isPoolableHashMapEnabled();
    boolean isSaveAllExitCalls();
    int getMaxDeferredExitCallCount();
    boolean isEnableSoapHeaderCorrelation();
    boolean isEnableXmlIdentification();
    boolean isEnableJsonIdentification();
    boolean isGroupUnmonitoredBackends();
    long getDeleteOrphanedCRCsAfter();
    boolean isLocalOnlySQLCache();
    boolean isSpringIntegrationEntryPointDetectionEnabled();
    int getMaxMetricNameLength();
    boolean isNumMaxCorrelationHeaderSizeWarningsHit();
    int getMaxCorrelationHeaderSize();
    boolean isDevMode();
    int getCurrentServiceEndPoints();
    boolean isPercentileMetricsEnabled();
    int getTransactionLimit();
    /**
     * lookupValues returns an array for a string key, while isEnabled answers a boolean for a
     * string key.
     */
    String[] lookupValues(String key);
    boolean isEnabled(String key);

    // limits and switches read by the interceptors, the exit call registry and the thread state
    int getMaxBackendRegistrations();
    int getMaxErrors();
    int getMaxActivityCount();
    int getMaxExitCallsPerTransaction();
    int getMaxExitNodes();
    int getExitCallCacheSize();
    int getCacheSize();
    boolean isBackendDetectionEnabled();
    boolean isDeferredNamingEnabled();
    boolean isMethodSplitByClassEnabled();
    boolean isPayloadSplitEnabled();
    boolean isEarlyParameterAccessAllowed();
    boolean isErrorDetailCaptureEnabled();
    boolean isExitCallTimingEnabled();
    boolean isUntrackedExitCallCaptureEnabled();
    boolean hasHttpTransactionSupport();
    boolean isNameUpdateEnabled();
    boolean isNodeQueueingEnabled(TransactionContext3 context);
    boolean isMarkedForTracking(String exitPointName);
    /**
     * Compares against a session time passed as a long, and the unit is not fixed by this
     * contract.
     */
    boolean isPreviousSession(long sessionTime);
    /**
     * Checks a correlation id against a list of exit points.
     */
    boolean isDuplicateRequest(List<ExitPoint> exitPoints, String correlationId);
    /**
     * shouldSkipBegin pairs with clearSkipBegin, and isErrorReported pairs with markErrorReported,
     * each combining a query with a matching clear or mark call.
     */
    boolean shouldSkipBegin();
    void clearSkipBegin();
    boolean isErrorReported();
    void markErrorReported();
    RequestState getRequestState();
    /**
     * correlate takes a correlation id and reports a boolean, and endCorrelation is its
     * argument-free counterpart.
     */
    boolean correlate(String correlationId);
    void endCorrelation();

    // the node's agent config, the transaction listener, and what discovery and correlation record
    AppAgentConfig getAgentConfig();
    TransactionListener getTransactionListener();
    /**
     * markUnmonitored and markUncorrelated take the same pair of entry point type and business
     * transaction type.
     */
    void markUnmonitored(TransactionEntryPointType entryPointType, BusinessTransactionType transactionType);
    void markUncorrelated(TransactionEntryPointType entryPointType, BusinessTransactionType transactionType);
    void recordCallChain(List<ExitPoint> callChain);
    void recordIncomingExitPoints(List<ExitPoint> exitPoints);
    void setPrimaryTransaction(MonitoredTransaction transaction);
    boolean shouldClearRequest();
    void markTransactionStart();
    void cleanupCurrentState();
    EntryPointRegistry getEntryPointRegistry();
}

package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.kernel.MetricsService;
import com.fenvetra.ee.agent.appagent.kernel.spi.IConfigManager;
import com.fenvetra.ee.agent.appagent.kernel.spi.data.ConfigData;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotService;
import com.fenvetra.ee.agent.appagent.services.snapshot.callstack.CallStackRoot;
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

public interface AgentContext extends CacheEvictionPolicy {

    void initialize(com.fenvetra.ee.agent.appagent.kernel.spi.AgentContext kernelContext,
                    MetricsService metricsService,
                    CommonServices services,
                    SnapshotService snapshotService,
                    IConfigManager configurationManager,
                    InstrumentationContext instrumentationContext,
                    Scheduler scheduler);

    ThresholdManager getTransactionConfig();

    void attachCallStack(TransactionContext3 context, CallStackRoot callStack);

    void attachCallStackTracked(TransactionContext3 context, TransactionContext2 discoveryInfo, CallStackRoot callStack, boolean needsMetrics);

    void setTimestamp(TransactionContext3 context, long timestamp);

    void finishTransaction(TransactionContext3 context);

    SnapshotService getSnapshotManager();

    ErrorConfigManager getErrorReporter();

    TransactionMonitorStats getTransactionRegistry();

    void setExcludedTransactions(Set<ExcludedBT> excluded);

    Set<ExcludedBT> getExcludedTransactions();

    boolean isEntryPointMatched(String name, TransactionEntryPointType type);

    ExitPointConfig getExitCallManager();

    MetricsService getKernelContext();

    MetricsRecorder getMetricsCollector();

    TransactionMetricsCollector2 getTransactionDefinitions();

    MetricReporter getMetricsAggregator();

    DiagnosticMetricsReporter getMetricsRegistry();

    MetricsRegistry getMetricsReporter();

    TransactionMetricsReporter getTransactionRules();

    CorrelationCache getTransactionStore();

    String resolveName(String name);

    boolean isExcluded(String name);

    void loadData(ConfigData configData);

    String[] lookupValues(String name);

    boolean isEnabled();

    TransactionContext3 getOrCreateTransaction(MonitoredTransaction info);

    TransactionContext3 getOrCreateTransactionForThread(MonitoredTransaction info, Thread thread);

    TransactionContext3 createTransaction(List<String> atts, List<String> cookies, List<String> values, List<String> props, List<String> headers, List<String> filters, BusinessTransactionType businessTransactionType, TransactionEntryPointType entryPointType, List<ExitPoint> exitPoints);

    TransactionContext3 startTransaction(List<String> params, List<String> cookies, List<String> headers, List<String> requestData, List<String> responseData, List<String> statusCodes, BusinessTransactionType btType, TransactionEntryPointType entryType, List<ExitPoint> exitPoints);

    TransactionContext getCurrentContext();

    void removeTransaction(TransactionContext3 context);

    void releaseTransaction(TransactionContext3 context);

    Collection<Long> getTransactionIds();

    MonitoredTransaction getTransactionById(Long id);

    TransactionContext3 getCurrentTransaction();

    void registerMatchPoint(TransactionEntryPointType entry, BusinessTransactionType type, IMatchPointRule rule, String identifier);

    boolean isTransactionNameValid(String name);

    void unregisterName(String name);

    void addConfigEntry(String key, int value, com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.AbstractTransactionInterceptor intercept);

    boolean applyConfiguration(Map<String, String[]> config);

    TransactionContext2 detectTransaction(Object classLoader, Object resource, TransactionEntryPointType entry, BusinessTransactionType type);

    boolean isRunning();

    CommonServices getCommonServices();

    void updateTransactionType(TransactionEntryPointType entryPoint, BusinessTransactionType transactionType);

    TransactionContext2 getDiscoveryInfo();

    void reset();

    void updateState(TransactionContext context, boolean renew);

    void registerInfo(TransactionContext2 info);

    void setEnabled(boolean enabled);

    void finalizeTransaction(TransactionContext3 context);

    void flush();

    TransactionRegistry getConfigurationSnapshot();

    void setMappedValues(String identifier, String param, Set<String> values);

    Set<String> getMappedValues(String identifier, String param);

    void refresh();

    boolean isInitialized();

    boolean isDisabled();

    boolean isCollecting();

    boolean isSampling();

    boolean isDebugMode();

    boolean isTracking();

    boolean isCapturing();

    int getMaxCount();

    boolean isOverflowing();

    int getActiveCount();

    void servicePropertyChanged(String key, String oldValue, String newValue);

    TransactionMonitorConfigListener getSettings();

    void closeTransaction(TransactionContext3 context);

    boolean isTransactionExpired(long id);

    boolean isAsync();

    void startMonitoring();

    void stopMonitoring();

    TransactionMetricsCache getMetricsCounter();

    ActivityHandle createContext(Object params, boolean trackMetrics);

    EUMContextListener getEumManager();

    boolean isEumEnabled();

    void pauseTransaction(TransactionContext3 context);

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

    EndpointMetricsState getServiceEndpoints();

    ExitCallMetricCollector getTransactionMetrics();

    void setAsyncConfigs(AsyncTransactionConfigs configs);

    AsyncTransactionConfigs getAsyncConfigs();

    int getAsyncPoolSize();

    NetworkMonitor getNetworkStats();

    int getNetworkPort();

}

package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.agent.appagent.boot.transactionmonitor.IBootTransactionContext;
import com.fenvetra.ee.agent.appagent.kernel.MetricsService;
import com.fenvetra.ee.agent.appagent.kernel.config.xml.AppAgentConfig;
import com.fenvetra.ee.agent.appagent.kernel.spi.IConfigManager;
import com.fenvetra.ee.agent.appagent.kernel.spi.IConfigurationChannel;
import com.fenvetra.ee.agent.appagent.kernel.spi.data.ConfigData;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotService;
import com.fenvetra.ee.agent.appagent.services.snapshot.callstack.CallStackRoot;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ActivityHandle;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.AgentContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.BackendRegistrar;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ResettableMetrics;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.RequestState;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.CrossAppSnapshotSettings;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.CallContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.CorrelationCache;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ExitCallInfo2;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ExitPoint;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.ExitPointStartTimes;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ExitPointFilter;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionThresholdManager;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.MonitoredTransaction;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.LoggingTransactionListener;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionListener;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ThresholdManager;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionDetectorService;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext2;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionData;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMetricsCollector2;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorConfigListener;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorCounters;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService8;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorStats;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionRegistry;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.ExitCallCacheHolder;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.ExitCallCorrelator;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.ExitCallRegistry2;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.ExitCallNameResolver;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.ExitPointConfig;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics.DiagnosticMetricsReporter;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics.ExitCallMetricCollector;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics.ExitPointMetricsReporter;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics.MetricReporter;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics.MetricsRecorder;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics.MetricsRegistry;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics.TransactionMetricsCache;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics.TransactionMetricsCollector;
import com.fenvetra.ee.agent.commonservices.metricgeneration.aggregation.percentiles.PercentileMethod;
import com.fenvetra.ee.agent.commonservices.metricgeneration.aggregation.percentiles.PercentileMethodHolder;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.common.ErrorConfigManager;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.eum.EUMContextListener;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.eum.EumBeaconHandler;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.network.NetworkMonitor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.serviceendpoints.EndpointMetricsState;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.serviceendpoints.ServiceEndpointCache;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.serviceendpoints.ServiceEndpointDiagnostics;
import com.fenvetra.ee.agent.commonservices.CommonServices;
import com.fenvetra.ee.agent.configuration.AgentConfiguration;
import com.fenvetra.ee.controller.api.dto.ILogAppenderConfig;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.BusinessTransactionType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionEntryPointType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.IMatchPointRule;
import com.fenvetra.ee.rest.controller.request.AsyncTransactionConfigs;
import com.fenvetra.ee.rest.controller.request.ExcludedBT;
import com.fenvetra.ee.util.spi.AgentTimeUnit;
import com.fenvetra.ee.util.spi.Scheduler;
import com.fenvetra.ee.util.string.StringUtils;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The transaction monitor of the agent: it owns the per-thread current transaction and request,
 * the business transactions known by id, the excluded and aliased names, and the metric, error and
 * exit call collaborators that the interceptors reach through AgentContext. The service creates it
 * (TransactionMonitorService4.createTransactionMonitor) and hands it the kernel's services in
 * initialize; GuardedTransactionMonitor extends it to route calls to a MonitorDelegate.
 */
public class TransactionMonitor implements AgentContext, ResettableMetrics
{
    /** How many correlation ids of recent requests are kept to find a request that comes twice. */
    private static final int MAX_SEEN_CORRELATIONS = 1000;

    private static final Logger logger = Logger.getLogger(TransactionMonitor.class);

    private com.fenvetra.ee.agent.appagent.kernel.KernelContext kernelContext;
    private MetricsService metricsService;
    private CommonServices commonServices;
    private SnapshotService snapshotService;
    private IConfigManager configManager;
    private InstrumentationContext instrumentationContext;
    private Scheduler scheduler;
    private ConfigData configData;

    private ThresholdManager thresholdManager;
    private ErrorConfigManager errorConfigManager;
    private TransactionMonitorStats transactionMonitorStats;
    private ExitPointConfig exitPointConfig;
    private MetricsRecorder metricsRecorder;
    private MetricReporter metricReporter;
    private TransactionMetricsCollector2 transactionMetricsCollector;
    private DiagnosticMetricsReporter diagnosticMetricsReporter;
    private ExitPointMetricsReporter exitPointMetricsReporter;
    private MetricsRegistry metricsRegistry;
    private TransactionMetricsReporter transactionMetricsReporter;
    private CorrelationCache correlationCache;
    private TransactionRegistry transactionRegistry;
    private BackendRegistrar backendRegistry;
    private TransactionDetectorService inflightTransactions;
    private TransactionMonitorConfigListener configListener;
    private TransactionMetricsCache transactionMetricsCache;
    private EUMContextListener eumContextListener;
    private IdentifierProvider identifierProvider;
    private ExitCallNameResolver exitCallNameResolver = new ExitCallNameResolver();
    private ExitCallCacheHolder exitCallCacheHolder;
    private TransactionMonitorCounters transactionMonitorCounters;
    private TransactionFilter transactionFilter;
    private EndpointMetricsState endpointMetricsState;
    private ExitCallMetricCollector exitCallMetricCollector;
    private NetworkMonitor networkMonitor = new NetworkMonitor();
    private AsyncTransactionConfigs asyncConfigs;
    /** The whole application's metrics, recorded next to each business transaction's own. */
    private TransactionMetricsCollector globalMetrics;
    private final PercentileMethodHolder percentileSettings = new PercentileMethodHolder(PercentileMethod.METHOD_1_EXTENDED_PSQUARE_ALGORITHM);

    private TransactionMonitorService8[] exitPointDemarcators = new TransactionMonitorService8[0];
    private Map<String, TransactionMonitorService8> customDemarcators = Collections.emptyMap();

    private final ThreadLocal<TransactionContext3> currentTransaction = new ThreadLocal<TransactionContext3>();
    private final ThreadLocal<TransactionContext2> currentRequest = new ThreadLocal<TransactionContext2>();
    private final ThreadLocal<TransactionNode> currentNode = new ThreadLocal<TransactionNode>();
    private final ThreadLocal<Boolean> skipBegin = new ThreadLocal<Boolean>();
    private final ThreadLocal<Boolean> transactionStarted = new ThreadLocal<Boolean>();
    // whether the transaction that ended last on this thread ended its request with it (setSnapshotFlag)
    private final ThreadLocal<Boolean> requestReported = new ThreadLocal<Boolean>();
    private final ThreadLocal<MonitoredTransaction> primaryTransaction = new ThreadLocal<MonitoredTransaction>();
    private final ThreadLocal<List<ExitPoint>> incomingExitPoints = new ThreadLocal<List<ExitPoint>>();
    private final ThreadLocal<List<ExitPoint>> callChain = new ThreadLocal<List<ExitPoint>>();
    private final ThreadLocal<TransactionContext3> correlatedTransaction = new ThreadLocal<TransactionContext3>();
    // exit call info of a forking object (e.g. a Runnable handed to another thread), read when it runs
    private final Map<Object, ExitCallInfo2> exitCallInfos = Collections.synchronizedMap(new WeakHashMap<Object, ExitCallInfo2>());
    // start times of an async exit call, by the object that stands for the call (weak keys, like exitCallInfos)
    private final Map<Object, ExitPointStartTimes> exitPointStartTimes = Collections.synchronizedMap(new WeakHashMap<Object, ExitPointStartTimes>());
    // transaction state saved at a custom correlation point, taken up where the correlation continues
    private final Map<Object, TransactionSessionState> sessionStates = new ConcurrentHashMap<Object, TransactionSessionState>();
    private final ThreadLocal<RequestState> requestState = new ThreadLocal<RequestState>() {
        @Override
        protected RequestState initialValue() {
            return new RequestState();
        }
    };
    private final ThreadLocal<CrossAppSnapshotSettings> crossAppSnapshotSettings = new ThreadLocal<CrossAppSnapshotSettings>() {
        @Override
        protected CrossAppSnapshotSettings initialValue() {
            return new CrossAppSnapshotSettings();
        }
    };
    private volatile TransactionListener transactionListener = new LoggingTransactionListener();
    private final EntryPointRegistry entryPointRegistry = new EntryPointRegistry(this);
    private final EumBeaconHandler beaconHandler = new EumBeaconHandler();
    private final EntryTracker entryTracker = new EntryTracker();
    private final Map<String, List<ExitPoint>> seenCorrelations = Collections.synchronizedMap(new LinkedHashMap<String, List<ExitPoint>>(16, 0.75f, true) {
        protected boolean removeEldestEntry(Map.Entry<String, List<ExitPoint>> eldest) {
            return size() > MAX_SEEN_CORRELATIONS;
        }
    });
    private volatile boolean errorReported;
    // what the controller last sent of the node's stable nodes and configuration objects
    private volatile Set<?> stableNodes = Collections.emptySet();
    private final Map<String, Set<?>> configObjects = new ConcurrentHashMap<String, Set<?>>();

    private final Map<Long, MonitoredTransaction> transactions = new ConcurrentHashMap<Long, MonitoredTransaction>();
    private final Set<TransactionContext3> activeContexts = Collections.newSetFromMap(new ConcurrentHashMap<TransactionContext3, Boolean>());
    private final Set<TransactionContext3> trackedContexts = Collections.newSetFromMap(new ConcurrentHashMap<TransactionContext3, Boolean>());
    private final Set<TransactionContext3> pausedContexts = Collections.newSetFromMap(new ConcurrentHashMap<TransactionContext3, Boolean>());
    private final List<TransactionContext3> pending = Collections.synchronizedList(new ArrayList<TransactionContext3>());
    private final Map<String, String> aliases = new ConcurrentHashMap<String, String>();
    private final Set<String> disabledNames = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());
    private final Map<String, Integer> configEntries = new ConcurrentHashMap<String, Integer>();
    private final Map<String, String> settingValues = new ConcurrentHashMap<String, String>();
    private final Map<String, Map<String, Set<String>>> configuredValues = new ConcurrentHashMap<String, Map<String, Set<String>>>();
    private final Map<TransactionEntryPointType, Set<BusinessTransactionType>> entryPoints = new ConcurrentHashMap<TransactionEntryPointType, Set<BusinessTransactionType>>();
    private final Map<TransactionEntryPointType, List<IMatchPointRule>> matchRules = new ConcurrentHashMap<TransactionEntryPointType, List<IMatchPointRule>>();
    private volatile Set<ExcludedBT> excludedTransactions = Collections.emptySet();
    private volatile ILogAppenderConfig[] logAppenderConfigs = new ILogAppenderConfig[0];
    private volatile String correlationString;
    private final Observable observable = new Observable() {
        @Override
        public void notifyObservers(Object arg) {
            setChanged();
            super.notifyObservers(arg);
        }
    };

    private volatile boolean initialized;
    private volatile boolean configured;
    private volatile boolean enabled = true;
    private volatile boolean stopped;
    private volatile boolean debug;
    private volatile boolean overrideEnabled;
    private final PropertyFlagRegistry settings = new PropertyFlagRegistry();
    private volatile int version;
    private final long startupTime = System.currentTimeMillis();

    public TransactionMonitor()
    {
    }

    public void initialize(com.fenvetra.ee.agent.appagent.kernel.KernelContext kernelContext,
                           MetricsService metricsService,
                           CommonServices services,
                           SnapshotService snapshotService,
                           IConfigManager configurationManager,
                           InstrumentationContext instrumentationContext,
                           Scheduler scheduler)
    {
        this.kernelContext = kernelContext;
        this.metricsService = metricsService;
        this.commonServices = services;
        this.snapshotService = snapshotService;
        this.configManager = configurationManager;
        this.instrumentationContext = instrumentationContext;
        this.scheduler = scheduler;

        this.metricsRecorder = new MetricsRecorder(metricsService, this);
        this.metricReporter = new MetricReporter();
        this.transactionMetricsCollector = new TransactionMetricsCollector2(metricsRecorder, metricReporter, this);
        this.diagnosticMetricsReporter = new DiagnosticMetricsReporter(metricsService);
        this.metricsRegistry = new MetricsRegistry(metricsService);
        this.transactionMetricsReporter = new TransactionMetricsReporter(metricsRecorder, metricReporter);
        this.transactionMetricsCache = new TransactionMetricsCache(metricsService, services, configurationManager, this, scheduler);
        this.exitCallMetricCollector = new ExitCallMetricCollector(metricsService, this);
        this.globalMetrics = new TransactionMetricsCollector(metricsService, 0, this);
        this.exitCallCacheHolder = new ExitCallCacheHolder(this);
        this.configListener = new TransactionMonitorConfigListener(configurationManager, instrumentationContext);
        this.errorConfigManager = new ErrorConfigManager(instrumentationContext, configurationManager, services, this, scheduler);
        this.transactionMonitorStats = new TransactionMonitorStats() {
            public void recordTransactions(List<String> transactionNames) {
                if (logger.isDebugEnabled()) {
                    logger.debug("Business transactions registered with the controller: " + transactionNames);
                }
            }
        };
        // the business transactions of this node, reported to the controller for their ids and configuration
        this.transactionRegistry = new DefaultBusinessTransactionManager(getConfigurationChannel(), transactionMonitorStats, scheduler,
                new ExitCallRegistry2(this, ExitPointFilter.getInstance()), this);
        this.thresholdManager = new TransactionThresholdManager();
        scheduler.scheduleAtFixedRate(new Runnable() {
            public void run() {
                thresholdManager.run();
            }
        }, 60, 60, AgentTimeUnit.SECONDS);
        this.endpointMetricsState = new ServiceEndpointCache(new ServiceEndpointDiagnostics(new ErrorReportSender(getConfigurationChannel()), services),
                this, AgentConfiguration.getInstance());
        // stall detection runs from the start; slow detection is off until an interval is set
        this.inflightTransactions = new TransactionDetectorService(scheduler, 0, thresholdManager, configurationManager, snapshotService, services);
        this.initialized = true;
        if (logger.isDebugEnabled()) {
            logger.debug("Transaction monitor initialized");
        }
    }

    public void addExitPointDemarcators(TransactionMonitorService8[] demarcators)
    {
        this.exitPointDemarcators = demarcators;
    }

    public void addCustomDemarcators(Map<String, TransactionMonitorService8> demarcators)
    {
        this.customDemarcators = demarcators;
    }

    public Map<String, TransactionMonitorService8> getCustomDemarcators()
    {
        return customDemarcators;
    }

    public ThresholdManager getThresholdManager()
    {
        return thresholdManager;
    }

    /** The transactions in flight, with their stall and slow detectors. */
    public TransactionDetectorService getInflightTransactions()
    {
        return inflightTransactions;
    }

    public void setCallStack(TransactionContext3 context, CallStackRoot callStack)
    {
        context.setCallStackRoot(callStack);
    }

    public void endTransaction(TransactionContext3 context, TransactionContext2 request, CallStackRoot callStack, boolean needsMetrics)
    {
        if (callStack != null) {
            setCallStack(context, callStack);
        }
        if (needsMetrics) {
            trackedContexts.add(context);
        }
        finishTransaction(context);
        if (request != null && currentRequest.get() == request) {
            currentRequest.remove();
        }
    }

    public void setStartTime(TransactionContext3 context, long timestamp)
    {
        context.setStartTime(timestamp);
    }

    public void onTransactionStart(TransactionContext3 context)
    {
        activeContexts.add(context);
        currentTransaction.set(context);
    }

    public SnapshotService getSnapshotService()
    {
        return snapshotService;
    }

    public ErrorConfigManager getErrorConfigManager()
    {
        return errorConfigManager;
    }

    public TransactionMonitorStats getTransactionMonitorStats()
    {
        return transactionMonitorStats;
    }

    public void setExcludedTransactions(Set<ExcludedBT> excluded)
    {
        this.excludedTransactions = (excluded != null) ? excluded : Collections.<ExcludedBT>emptySet();
    }

    public Set<ExcludedBT> getExcludedTransactions()
    {
        return excludedTransactions;
    }

    public boolean isTransactionEnabled(String name, TransactionEntryPointType type)
    {
        if (!enabled || disabledNames.contains(name)) {
            return false;
        }
        for (ExcludedBT excluded : excludedTransactions) {
            if (name.equals(excluded.getName()) && (excluded.getEntryPointType() == null || type == excluded.getEntryPointType())) {
                return false;
            }
        }
        return true;
    }

    public ExitPointConfig getExitPointConfig()
    {
        return exitPointConfig;
    }

    public MetricsService getMetricsService()
    {
        return metricsService;
    }

    public MetricsRecorder getMetricsRecorder()
    {
        return metricsRecorder;
    }

    public TransactionMetricsCollector2 getTransactionDefinitions()
    {
        return transactionMetricsCollector;
    }

    public MetricReporter getMetricsAggregator()
    {
        return metricReporter;
    }

    public DiagnosticMetricsReporter getDiagnosticMetricsReporter()
    {
        return diagnosticMetricsReporter;
    }

    /** Reports the exit point metrics over the metrics service; made on first use. */
    public synchronized ExitPointMetricsReporter getExitPointMetricsReporter()
    {
        if (exitPointMetricsReporter == null) {
            exitPointMetricsReporter = new ExitPointMetricsReporter(metricsService);
        }
        return exitPointMetricsReporter;
    }

    public MetricsRegistry getMetricsRegistry()
    {
        return metricsRegistry;
    }

    public TransactionMetricsReporter getTransactionRules()
    {
        return transactionMetricsReporter;
    }

    public CorrelationCache getTransactionStore()
    {
        return correlationCache;
    }

    public IConfigurationChannel getConfigurationChannel()
    {
        return (kernelContext != null) ? kernelContext.getKernel().getConfigManager().getIConfigChannel() : null;
    }

    /** The agent's configuration: the AppAgentConfig that serves as the kernel's configuration channel. */
    public AppAgentConfig getAgentConfig()
    {
        return (AppAgentConfig) getConfigurationChannel();
    }

    public String resolveName(String name)
    {
        String alias = aliases.get(name);
        return (alias != null) ? alias : name;
    }

    public boolean isTracked(String name)
    {
        return !disabledNames.contains(name);
    }

    public void applyConfig(ConfigData configData)
    {
        this.configData = configData;
        this.exitPointConfig = new ExitPointConfig(configData.getProperties(), exitPointDemarcators);
        if (configListener != null) {
            configListener.applyConfigData(configData);
        }
        this.configured = true;
        this.version++;
        observable.notifyObservers(configData);
    }

    public String[] getAliases(String name)
    {
        List<String> result = new ArrayList<String>();
        for (Map.Entry<String, String> e : aliases.entrySet()) {
            if (e.getValue().equals(name)) {
                result.add(e.getKey());
            }
        }
        return result.toArray(new String[result.size()]);
    }

    public boolean isReportingEnabled()
    {
        return enabled && initialized && !stopped;
    }

    public InstrumentationContext getInstrumentationContext()
    {
        return instrumentationContext;
    }

    public TransactionContext3 getTransactionContext(MonitoredTransaction info)
    {
        return getTransactionContextForThread(info, Thread.currentThread());
    }

    public TransactionContext3 getTransactionContextForThread(MonitoredTransaction info, Thread thread)
    {
        TransactionContext3 context = (thread == Thread.currentThread()) ? currentTransaction.get() : null;
        if (context != null && context.getOrigin() == info) {
            return context;
        }
        context = new TransactionContext(info, thread, this);
        if (info != null) {
            transactions.put(info.getId(), info);
        }
        if (thread == Thread.currentThread()) {
            currentTransaction.set(context);
        }
        activeContexts.add(context);
        return context;
    }

    public TransactionContext3 createTransaction(List<String> atts, List<String> cookies, List<String> values, List<String> props, List<String> headers, List<String> filters, BusinessTransactionType businessTransactionType, TransactionEntryPointType entryPointType, List<ExitPoint> exitPoints)
    {
        TransactionContext context = new TransactionContext(null, Thread.currentThread(), this);
        context.setExitCalls(exitPoints);
        // an incoming correlation named the calling tier's component: the new transaction continues its sequence
        Long previous = entryPointRegistry.getSequenceTracker().takePrevious();
        if (previous != null) {
            context.setSequence(previous.longValue());
        }
        currentTransaction.set(context);
        activeContexts.add(context);
        return context;
    }

    public TransactionContext3 createTrackedTransaction(List<String> params, List<String> cookies, List<String> headers, List<String> requestData, List<String> responseData, List<String> statusCodes, BusinessTransactionType btType, TransactionEntryPointType entryType, List<ExitPoint> exitPoints)
    {
        TransactionContext3 context = createTransaction(params, cookies, headers, requestData, responseData, statusCodes, btType, entryType, exitPoints);
        trackedContexts.add(context);
        return context;
    }

    public com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext getCurrentContext()
    {
        TransactionContext2 request = currentRequest.get();
        return (request instanceof com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext)
                ? (com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext) request : null;
    }

    public void finishTransaction(TransactionContext3 context)
    {
        context.setActive(false);
        activeContexts.remove(context);
        pausedContexts.remove(context);
        if (currentTransaction.get() == context) {
            currentTransaction.remove();
            currentNode.remove();
        }
    }

    public void cleanupTransaction(TransactionContext3 context)
    {
        finishTransaction(context);
        trackedContexts.remove(context);
        pending.remove(context);
    }

    public Collection<Long> getTransactionIds()
    {
        return new ArrayList<Long>(transactions.keySet());
    }

    public MonitoredTransaction getTransaction(Long id)
    {
        return (id != null) ? transactions.get(id) : null;
    }

    public TransactionContext3 getCurrentTransaction()
    {
        return currentTransaction.get();
    }

    public void registerMatchRule(TransactionEntryPointType entry, BusinessTransactionType type, IMatchPointRule rule, String identifier)
    {
        registerEntryPoint(entry, type);
        List<IMatchPointRule> rules = matchRules.get(entry);
        if (rules == null) {
            rules = new java.util.concurrent.CopyOnWriteArrayList<IMatchPointRule>();
            matchRules.put(entry, rules);
        }
        rules.add(rule);
        if (identifier != null) {
            aliases.put(identifier, rule.toString());
        }
    }

    public boolean disableTransaction(String name)
    {
        return disabledNames.add(name);
    }

    public void unregisterName(String name)
    {
        aliases.remove(name);
        disabledNames.remove(name);
    }

    public void addConfigEntry(String key, int value, AbstractTransactionInterceptor intercept)
    {
        configEntries.put(key, Integer.valueOf(value));
    }

    public boolean applyParameters(Map<String, String[]> config)
    {
        boolean changed = false;
        for (Map.Entry<String, String[]> e : config.entrySet()) {
            String[] values = e.getValue();
            if (values != null && values.length > 0 && values[0] != null && !values[0].equals(aliases.get(e.getKey()))) {
                aliases.put(e.getKey(), values[0]);
                changed = true;
            }
        }
        return changed;
    }

    public TransactionContext2 createRequestContext(Object classLoader, Object resource, TransactionEntryPointType entry, BusinessTransactionType type)
    {
        TransactionContext2 request = new RequestContextImpl();
        currentRequest.set(request);
        return request;
    }

    public boolean isBackendEnabled()
    {
        return enabled && exitPointConfig != null;
    }

    public CommonServices getCommonServices()
    {
        return commonServices;
    }

    public void registerEntryPoint(TransactionEntryPointType entryPoint, BusinessTransactionType transactionType)
    {
        Set<BusinessTransactionType> types = entryPoints.get(entryPoint);
        if (types == null) {
            types = Collections.newSetFromMap(new ConcurrentHashMap<BusinessTransactionType, Boolean>());
            entryPoints.put(entryPoint, types);
        }
        types.add(transactionType);
    }

    public TransactionContext2 getCurrentRequest()
    {
        return currentRequest.get();
    }

    public void reset()
    {
        transactions.clear();
        activeContexts.clear();
        trackedContexts.clear();
        pausedContexts.clear();
        pending.clear();
        currentTransaction.remove();
        currentRequest.remove();
        currentNode.remove();
    }

    public void updateState(com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext context, boolean renew)
    {
        if (renew) {
            context.reset();
        } else {
            context.finish();
        }
    }

    public void registerInfo(TransactionContext2 info)
    {
        currentRequest.set(info);
    }

    /** Sets the override (development mode or forced monitoring); observers get the new state as a Boolean. */
    public void setEnabled(boolean enabled)
    {
        if (this.overrideEnabled != enabled) {
            this.overrideEnabled = enabled;
            observable.notifyObservers(Boolean.valueOf(enabled));
        }
    }

    public boolean isOverrideEnabled()
    {
        return overrideEnabled;
    }

    public PropertyFlagRegistry getSettings()
    {
        return settings;
    }

    public void enable()
    {
        setEnabled(true);
    }

    public void disable()
    {
        setEnabled(false);
    }

    public void finalizeTransaction(TransactionContext3 context)
    {
        pending.add(context);
        finishTransaction(context);
    }

    public void flush()
    {
        synchronized (pending) {
            for (TransactionContext3 context : pending) {
                trackedContexts.remove(context);
            }
            pending.clear();
        }
    }

    public TransactionRegistry getTransactionRegistry()
    {
        return transactionRegistry;
    }

    /** Sets up the exit points of the backends the controller sends, over the exit call registry; made on first use. */
    public synchronized BackendRegistrar getBackendRegistry()
    {
        if (backendRegistry == null) {
            backendRegistry = new BackendRegistrar(transactionRegistry.getExitCallRegistry(), ExitPointFilter.getInstance());
        }
        return backendRegistry;
    }

    /** The observable the observers added with addObserver are told through; notifyObservers() marks it changed. */
    public Observable getChangeNotifier()
    {
        return observable;
    }

    public void updateConfig(String identifier, String param, Set<String> values)
    {
        Map<String, Set<String>> params = configuredValues.get(identifier);
        if (params == null) {
            params = new ConcurrentHashMap<String, Set<String>>();
            configuredValues.put(identifier, params);
        }
        params.put(param, new HashSet<String>(values));
    }

    public Set<String> getConfiguredValues(String identifier, String param)
    {
        Map<String, Set<String>> params = configuredValues.get(identifier);
        Set<String> values = (params != null) ? params.get(param) : null;
        return (values != null) ? values : Collections.<String>emptySet();
    }

    /** Skips the next transaction begin on this thread; the interceptor clears it (clearSkipBegin). */
    public void suspendMonitoring()
    {
        skipBegin.set(Boolean.TRUE);
    }

    public boolean isTimerPaused()
    {
        return shouldSkipBegin();
    }

    public boolean isTransactionTrackingEnabled()
    {
        return enabled;
    }

    public boolean isErrorTrackingEnabled()
    {
        return enabled && errorConfigManager != null;
    }

    public boolean isSnapshotEnabled()
    {
        return enabled && snapshotService != null;
    }

    public boolean isDebugMode()
    {
        return debug;
    }

    public boolean isTracking()
    {
        return !trackedContexts.isEmpty();
    }

    public boolean isCapturing()
    {
        return isSnapshotEnabled() && !activeContexts.isEmpty();
    }

    public int getMaxSize()
    {
        return transactions.size();
    }

    public boolean isSamplingEnabled()
    {
        return isSnapshotEnabled();
    }

    public int getThreshold()
    {
        return activeContexts.size();
    }

    public void servicePropertyChanged(String key, String oldValue, String newValue)
    {
        if (configListener != null) {
            configListener.servicePropertyChanged(key, oldValue, newValue);
        }
        if (exitPointConfig != null) {
            exitPointConfig.servicePropertyChanged(key, oldValue, newValue);
        }
    }

    public TransactionMonitorConfigListener getTransactionMonitorConfigListener()
    {
        return configListener;
    }

    public void removeTransaction(TransactionContext3 context)
    {
        cleanupTransaction(context);
        MonitoredTransaction origin = context.getOrigin();
        if (origin != null) {
            transactions.remove(origin.getId());
        }
    }

    public boolean removeTransactionById(long id)
    {
        return transactions.remove(Long.valueOf(id)) != null;
    }

    public boolean isCollecting()
    {
        return enabled && initialized && metricsRecorder != null;
    }

    public void clearPending()
    {
        pending.clear();
    }

    public void reloadConfig()
    {
        if (configData != null) {
            applyConfig(configData);
        }
    }

    public TransactionMetricsCache getTransactionMetricsCache()
    {
        return transactionMetricsCache;
    }

    /** The handle a custom activity carries to its worker thread; an activity not enabled by default is left unmonitored. */
    public ActivityHandle createContext(Object activity, boolean trackMetrics)
    {
        CorrelationInfo handle = CustomActivityUtils.createActivityState(currentTransaction.get());
        if (handle != CorrelationInfo.EMPTY && !trackMetrics) {
            handle.setExcluded(true);
        }
        return handle;
    }

    public EUMContextListener getEumContextListener()
    {
        return eumContextListener;
    }

    public boolean isEumEnabled()
    {
        return enabled && eumContextListener != null;
    }

    public void pauseTransaction(TransactionContext3 context)
    {
        context.setPaused(true);
        pausedContexts.add(context);
    }

    public MonitoredTransaction findTransactionWithFilters(long id, List<ExitPoint> exitPoints)
    {
        MonitoredTransaction transaction = transactions.get(Long.valueOf(id));
        return (transaction != null && matchesAny(exitPoints)) ? transaction : null;
    }

    public void resumeTransaction(TransactionContext3 context)
    {
        context.setPaused(false);
        pausedContexts.remove(context);
        currentTransaction.set(context);
    }

    public IdentifierProvider getIdentifierProvider()
    {
        return identifierProvider;
    }

    public ExitCallNameResolver getExitCallNameResolver()
    {
        return exitCallNameResolver;
    }

    public boolean isReady()
    {
        return initialized && configured && enabled;
    }

    public boolean isPaused()
    {
        return !pausedContexts.isEmpty();
    }

    public boolean isShutdown()
    {
        return stopped;
    }

    /** Marks the monitor shut down (the JVM is exiting); reporting stops. */
    public void setShutdown(boolean shutdown)
    {
        this.stopped = shutdown;
    }

    public boolean isCompressionEnabled()
    {
        return snapshotService != null;
    }

    public boolean isTraceEnabled()
    {
        return logger.isTraceEnabled();
    }

    public boolean isDirty()
    {
        return !pending.isEmpty();
    }

    public boolean isLoaded()
    {
        return configured;
    }

    public int getVersion()
    {
        return version;
    }

    public void addObserver(Observer observer)
    {
        observable.addObserver(observer);
    }

    public void removeObserver(Observer observer)
    {
        observable.deleteObserver(observer);
    }

    public ExitCallCacheHolder getExitCallStore()
    {
        return exitCallCacheHolder;
    }

    public boolean matchesAny(List<ExitPoint> exitPoints)
    {
        TransactionContext3 context = currentTransaction.get();
        if (exitPoints == null || exitPoints.isEmpty() || context == null) {
            return true;
        }
        for (ExitPoint exitPoint : exitPoints) {
            if (context.getSegments().contains(exitPoint)) {
                return true;
            }
        }
        return false;
    }

    public boolean isIdExcluded(long id)
    {
        MonitoredTransaction transaction = transactions.get(Long.valueOf(id));
        return transaction != null && !isTracked(transaction.getInternalName());
    }

    public TransactionNode getBusinessContext()
    {
        return currentNode.get();
    }

    public void setDebug(boolean debug)
    {
        this.debug = debug;
    }

    public void clearCache()
    {
        aliases.clear();
        configuredValues.clear();
    }

    public boolean isReporting()
    {
        return isReportingEnabled();
    }

    public int getReportInterval()
    {
        Integer interval = configEntries.get("reportInterval");
        return (interval != null) ? interval.intValue() : 0;
    }

    public IConfigManager getConfigManager()
    {
        return configManager;
    }

    public boolean isConfigured()
    {
        return configured;
    }

    /** Set once the controller's configuration has been applied (its config status is 0) or no longer applies. */
    public void setConfigReady(boolean ready)
    {
        this.configured = ready;
    }

    /** Drops the match rules of the configuration applied before, ahead of applying a new configuration document. */
    public void resetEntryPointConfig()
    {
        matchRules.clear();
    }

    /** The node's transaction settings sent by the controller; they back the node properties read below (flags as 1/0). */
    public void applyTransactionSettings(Map<String, String> transactionSettings)
    {
        if (transactionSettings == null) {
            return;
        }
        for (Map.Entry<String, String> e : transactionSettings.entrySet()) {
            String value = (e.getValue() != null) ? e.getValue().trim() : null;
            if (e.getKey() == null || value == null || value.length() == 0) {
                continue;
            }
            settingValues.put(e.getKey(), value);
            try {
                configEntries.put(e.getKey(), Integer.valueOf(value));
            } catch (NumberFormatException notANumber) {
                configEntries.put(e.getKey(), Integer.valueOf(Boolean.parseBoolean(value) ? 1 : 0));
            }
        }
    }

    public void setLogLevel(Logger logger, Level level)
    {
        logger.setLevel(level);
    }

    public boolean containsName(List<ExitPoint> exitPoints, String name)
    {
        for (ExitPoint exitPoint : exitPoints) {
            if (name.equals(exitPoint.getComponent())) {
                return true;
            }
        }
        return false;
    }

    public boolean isHealthy()
    {
        return initialized && !stopped;
    }

    public int getQueueSize()
    {
        return pending.size();
    }

    public boolean isTransactionTracked(TransactionContext3 context)
    {
        return trackedContexts.contains(context);
    }

    public boolean isTransactionActive(TransactionContext3 context)
    {
        return activeContexts.contains(context) && !pausedContexts.contains(context);
    }

    public boolean isNetworkEnabled()
    {
        return networkMonitor.isEnabled();
    }

    public TransactionData getTransactionInfo(TransactionContext3 context)
    {
        return new TransactionData(context.getThread(), context.getStartTime(), currentRequest.get());
    }

    public TransactionMonitorCounters getPolicy()
    {
        return transactionMonitorCounters;
    }

    public boolean isEnabledForAll()
    {
        return enabled && disabledNames.isEmpty() && excludedTransactions.isEmpty();
    }

    public TransactionFilter getTransactionFilter()
    {
        return transactionFilter;
    }

    public boolean isFiltering()
    {
        return transactionFilter != null;
    }

    public int getMaxDepth()
    {
        return configValue("maxDepth");
    }

    public int getMinDuration()
    {
        return configValue("minDuration");
    }

    public int getSampleRate()
    {
        return configValue("sampleRate");
    }

    public int getBatchSize()
    {
        return configValue("batchSize");
    }

    public int getRetryCount()
    {
        return configValue("retryCount");
    }

    public int getThreadCount()
    {
        return configValue("threadCount");
    }

    public boolean isVerbose()
    {
        return debug || logger.isDebugEnabled();
    }

    public int getTimeoutMs()
    {
        return configValue("timeoutMs");
    }

    public boolean isAutoDiscover()
    {
        return entryPoints.isEmpty();
    }

    public boolean isStrict()
    {
        return !disabledNames.isEmpty();
    }

    public boolean isCacheEnabled()
    {
        return exitCallCacheHolder != null;
    }

    public int getLimit()
    {
        return configValue("limit");
    }

    public long getStartupTime()
    {
        return startupTime;
    }

    public boolean isRecording()
    {
        return isCollecting();
    }

    public int getCounter()
    {
        return transactions.size();
    }

    public int getOffset()
    {
        return configValue("offset");
    }

    public EndpointMetricsState getEndpointMetricsState()
    {
        return endpointMetricsState;
    }

    public TransactionMetricsCollector getGlobalMetrics()
    {
        return globalMetrics;
    }

    /** The algorithm of the percentile metrics. */
    public PercentileMethod getPercentileSettings()
    {
        return percentileSettings.getMethod();
    }

    public ExitCallMetricCollector getTransactionMetrics()
    {
        return exitCallMetricCollector;
    }

    public void setAsyncConfigs(AsyncTransactionConfigs configs)
    {
        this.asyncConfigs = configs;
    }

    public AsyncTransactionConfigs getAsyncConfigs()
    {
        return asyncConfigs;
    }

    public int getAsyncPoolSize()
    {
        return configValue("asyncPoolSize");
    }

    public NetworkMonitor getNetworkStats()
    {
        return networkMonitor;
    }

    public int getNetworkPort()
    {
        return configValue("networkPort");
    }

    public IBootTransactionContext getBootCurrentTransaction()
    {
        TransactionContext3 context = currentTransaction.get();
        return (context instanceof IBootTransactionContext) ? (IBootTransactionContext) context : null;
    }

    public boolean isDisabled()
    {
        return !enabled;
    }

    public boolean isInTransaction()
    {
        return currentTransaction.get() != null;
    }

    public void setCurrentTransaction(TransactionContext3 context)
    {
        currentTransaction.set(context);
    }

    public void clearCurrentTransaction()
    {
        currentTransaction.remove();
    }

    /** Ends the current transaction once its entry point, whose end was deferred (Thrift), has returned. */
    public void onDeferredEntryPointEnd()
    {
        TransactionContext3 context = currentTransaction.get();
        if (context != null) {
            finishTransaction(context);
        }
    }

    /** Async JMS sends end through a completion listener: it is tracked whenever exit calls are. */
    public boolean isCompletionListenerEnabled()
    {
        return isBackendEnabled();
    }

    /** The call context of the request in progress on this thread. */
    public CallContext getMethodCallContext()
    {
        return currentRequest.get();
    }

    /** The call context that the request in progress runs in (where its connection was taken). */
    public CallContext getConnectionCallContext()
    {
        TransactionContext2 request = currentRequest.get();
        return (request != null) ? request.getParentContext() : null;
    }

    /** The correlation id last read off a CQL response. */
    public void setCorrelationString(String correlationString)
    {
        this.correlationString = correlationString;
    }

    /** Whether a value gathered from a request is the correlation id this agent recorded (an internal call). */
    public boolean isMatched(String value)
    {
        return value != null && value.equals(correlationString);
    }

    public void applyLogAppenderConfigs(ILogAppenderConfig[] configs)
    {
        this.logAppenderConfigs = (configs != null) ? configs : new ILogAppenderConfig[0];
    }

    /** The log appender config sent by the controller (it carries no appender name: the first one serves every appender), or null. */
    public ILogAppenderConfig getLogAppenderConfig(String appenderName)
    {
        for (ILogAppenderConfig config : logAppenderConfigs) {
            if (config != null) {
                return config;
            }
        }
        return null;
    }

    // node properties, as the node's configuration entries set them

    public boolean isBTLockdownInEffect()
    {
        return configValue("btLockdownInEffect") != 0;
    }

    public boolean isEnableOnReceiveCorrelation()
    {
        return configValue("enableOnReceiveCorrelation") != 0;
    }

    public boolean isEnableCompletionListenerCorrelation()
    {
        return configValue("enableCompletionListenerCorrelation") != 0;
    }

    public boolean isCollectUserDataSync()
    {
        return configValue("collectUserDataSync") != 0;
    }

    public boolean isEnableDefaultHTTPErrorCode()
    {
        return configValue("enableDefaultHTTPErrorCode") != 0;
    }

    public boolean isCaptureErrorURLs()
    {
        return configValue("captureErrorURLs") != 0;
    }

    public boolean isBTCPUMonitoringEnabled()
    {
        return configValue("btCpuMonitoringEnabled") != 0;
    }

    public int getMinLoadForDiagnosticSessionEvaluation()
    {
        return configValue("minLoadForDiagnosticSessionEvaluation");
    }

    public int getMinSlowRequestCaptureTime()
    {
        return configValue("minSlowRequestCaptureTime");
    }

    public boolean isFallBackToWebServiceUri()
    {
        return configValue("fallBackToWebServiceUri") != 0;
    }

    public boolean isUseOldServletSplitOnGetParameterRule()
    {
        return configValue("useOldServletSplitOnGetParameterRule") != 0;
    }

    public int getMaxDataGatherer()
    {
        return configValue("maxDataGatherer");
    }

    public int getMaxDataLengthPerGatherer()
    {
        return configValue("maxDataLengthPerGatherer");
    }

    public int getMaxDataPointsPerGatherer()
    {
        return configValue("maxDataPointsPerGatherer");
    }

    public int getMaxPreparedStatementGlobalCacheSize()
    {
        return configValue("maxPreparedStatementGlobalCacheSize");
    }

    public int getMinARTToCaptureBTCPU()
    {
        return configValue("minArtToCaptureBtCpu");
    }

    public int getHttpBackendResolutionFirstNSegments()
    {
        return configValue("httpBackendResolutionFirstNSegments");
    }

    public int getHttpBackendResolutionLastNSegments()
    {
        return configValue("httpBackendResolutionLastNSegments");
    }

    public int getMaxDiscoveredBackends()
    {
        return configValue("maxDiscoveredBackends");
    }

    public boolean isEnableEueCorrelationForPartialSnapshot()
    {
        return configValue("enableEueCorrelationForPartialSnapshot") != 0;
    }

    public int getMaxLogMessagesPerSnapshot()
    {
        return configValue("maxLogMessagesPerSnapshot");
    }

    public boolean isCorrelationSplitDisabled()
    {
        return configValue("correlationSplitDisabled") != 0;
    }

    public boolean isAxis2TransportCorrelationEnabled()
    {
        return configValue("axis2TransportCorrelationEnabled") != 0;
    }

    public boolean isIgnoreExitCallOnReEntry()
    {
        return configValue("ignoreExitCallOnReEntry") != 0;
    }

    public boolean isPoolableHashMapEnabled()
    {
        return configValue("poolableHashMapEnabled") != 0;
    }

    public boolean isSaveAllExitCalls()
    {
        return configValue("saveAllExitCalls") != 0;
    }

    public int getMaxDeferredExitCallCount()
    {
        return configValue("maxDeferredExitCallCount");
    }

    public boolean isEnableSoapHeaderCorrelation()
    {
        return configValue("enableSoapHeaderCorrelation") != 0;
    }

    public boolean isEnableXmlIdentification()
    {
        return configValue("enableXmlIdentification") != 0;
    }

    public boolean isEnableJsonIdentification()
    {
        return configValue("enableJsonIdentification") != 0;
    }

    public boolean isGroupUnmonitoredBackends()
    {
        return configValue("groupUnmonitoredBackends") != 0;
    }

    public long getDeleteOrphanedCRCsAfter()
    {
        return configValue("deleteOrphanedCRCsAfter");
    }

    public boolean isLocalOnlySQLCache()
    {
        return configValue("localOnlySQLCache") != 0;
    }

    public boolean isSpringIntegrationEntryPointDetectionEnabled()
    {
        return configValue("springIntegrationEntryPointDetectionEnabled") != 0;
    }

    public int getMaxMetricNameLength()
    {
        return configValue("maxMetricNameLength");
    }

    public boolean isNumMaxCorrelationHeaderSizeWarningsHit()
    {
        return configValue("numMaxCorrelationHeaderSizeWarningsHit") != 0;
    }

    public int getMaxCorrelationHeaderSize()
    {
        return configValue("maxCorrelationHeaderSize");
    }

    public boolean isDevMode()
    {
        return configValue("devMode") != 0;
    }

    public int getCurrentServiceEndPoints()
    {
        return configValue("currentServiceEndPoints");
    }

    public boolean isPercentileMetricsEnabled()
    {
        return configValue("percentileMetricsEnabled") != 0;
    }

    public int getTransactionLimit()
    {
        return configValue("transactionLimit");
    }

    public int getExitCallCacheSize()
    {
        return configValue("exitCallCacheSize");
    }

    public int getMaxExitCallsPerTransaction()
    {
        return configValue("maxExitCallsPerTransaction");
    }

    public int getMaxExitNodes()
    {
        return configValue("maxExitNodes");
    }

    public int getMaxErrors()
    {
        return configValue("maxErrors");
    }

    /** The most custom activities one transaction starts; no limit unless the node's settings give one. */
    public int getMaxActivityCount()
    {
        int max = configValue("maxActivityCount");
        return (max > 0) ? max : Integer.MAX_VALUE;
    }

    /** Whether the node takes new business transactions past the transaction limit: only where the node's settings grant it. */
    public boolean hasUnlimitedTransactions()
    {
        return isEnabled("unlimitedTransactions");
    }

    /** How a forked thread's exit call goes into the snapshot: 0 adds it to the snapshot's exit calls, else it is only registered. */
    public int getSnapshotExitCallMode()
    {
        return configValue("snapshotExitCallMode");
    }

    /** Whether the node's settings lock its transaction configuration against the controller's documents. */
    public boolean isConfigLocked()
    {
        return configValue("configLocked") != 0;
    }

    public void applyStableNodes(Set<?> nodes)
    {
        this.stableNodes = (nodes != null) ? nodes : Collections.emptySet();
    }

    public void applyConfigObjects(Set<?> objects)
    {
        storeConfigObjects("configObjects", objects);
    }

    public void applyConfigObjectsExt(Set<?> objects)
    {
        storeConfigObjects("configObjectsExt", objects);
    }

    public void applyConfigObjectsThird(Set<?> objects)
    {
        storeConfigObjects("configObjectsThird", objects);
    }

    private void storeConfigObjects(String kind, Set<?> objects)
    {
        configObjects.put(kind, (objects != null) ? objects : Collections.emptySet());
        if (logger.isDebugEnabled()) {
            logger.debug(kind + " of the node: " + objects);
        }
    }

    // limits and switches, as the node's configuration entries set them

    public int getMaxBackendRegistrations()
    {
        return configValue("maxBackendRegistrations");
    }

    public int getCacheSize()
    {
        return configValue("cacheSize");
    }

    public boolean isBackendDetectionEnabled()
    {
        return configValue("backendDetectionEnabled") != 0;
    }

    public boolean isDeferredNamingEnabled()
    {
        return configValue("deferredNamingEnabled") != 0;
    }

    public boolean isMethodSplitByClassEnabled()
    {
        return configValue("methodSplitByClassEnabled") != 0;
    }

    public boolean isPayloadSplitEnabled()
    {
        return configValue("payloadSplitEnabled") != 0;
    }

    public boolean isEarlyParameterAccessAllowed()
    {
        return configValue("earlyParameterAccessAllowed") != 0;
    }

    public boolean isErrorDetailCaptureEnabled()
    {
        return configValue("errorDetailCaptureEnabled") != 0;
    }

    public boolean isExitCallTimingEnabled()
    {
        return configValue("exitCallTimingEnabled") != 0;
    }

    public boolean isUntrackedExitCallCaptureEnabled()
    {
        return configValue("untrackedExitCallCaptureEnabled") != 0;
    }

    public boolean hasHttpTransactionSupport()
    {
        return configValue("hasHttpTransactionSupport") != 0;
    }

    public boolean isNameUpdateEnabled()
    {
        return configValue("nameUpdateEnabled") != 0;
    }

    public boolean isNodeQueueingEnabled(TransactionContext3 context)
    {
        return context != null && configValue("nodeQueueingEnabled") != 0;
    }

    public boolean isMarkedForTracking(String exitPointName)
    {
        return isTracked(exitPointName);
    }

    /** Whether a session that started at sessionTime began before this node started. */
    public boolean isPreviousSession(long sessionTime)
    {
        return sessionTime < getStartupTime();
    }

    /** Whether a request with this correlation id and the same exit points came recently. */
    public boolean isDuplicateRequest(List<ExitPoint> exitPoints, String correlationId)
    {
        if (correlationId == null) {
            return false;
        }
        List<ExitPoint> previous = seenCorrelations.put(correlationId, exitPoints);
        return previous != null && previous.equals(exitPoints);
    }

    public boolean shouldSkipBegin()
    {
        return Boolean.TRUE.equals(skipBegin.get());
    }

    public void clearSkipBegin()
    {
        skipBegin.remove();
    }

    public boolean isErrorReported()
    {
        return errorReported;
    }

    /** Marks that an error was reported in full, so that later ones are logged briefly. */
    public void markErrorReported()
    {
        errorReported = true;
    }

    /** This thread's request state (e.g. whether its response status was reported as an error). */
    public RequestState getRequestState()
    {
        return requestState.get();
    }

    /** What the calling tier asked of the snapshot of this thread's request. */
    public CrossAppSnapshotSettings getCrossAppSnapshotSettings()
    {
        return crossAppSnapshotSettings.get();
    }

    /** Drops the call chain an earlier incoming correlation left on this thread, before a new header is read. */
    public void prepareCorrelation()
    {
        callChain.remove();
        incomingExitPoints.remove();
    }

    /** Starts the transaction an incoming correlation header names; whether one was started. */
    public boolean correlate(String correlationId)
    {
        boolean correlated = ExitCallCorrelator.processCorrelation(correlationId);
        if (correlated) {
            correlatedTransaction.set(currentTransaction.get());
        } else {
            correlatedTransaction.remove();
        }
        return correlated;
    }

    /** Ends what correlate left on this thread once the correlated call returns: its transaction and call chain. */
    public void endCorrelation()
    {
        TransactionContext3 context = correlatedTransaction.get();
        correlatedTransaction.remove();
        if (context != null) {
            finishTransaction(context);
        }
        prepareCorrelation();
    }

    /** Records the exit call info of a forking object; returns the one recorded for it before, if any. */
    public ExitCallInfo2 registerExitCallInfo(Object forkingObject, ExitCallInfo2 exitCallInfo)
    {
        return exitCallInfos.put(forkingObject, exitCallInfo);
    }

    /** Records when the async exit call that an object stands for started. */
    public void trackExitPoint(Object asyncHandle, ExitPointStartTimes startTimes)
    {
        exitPointStartTimes.put(asyncHandle, startTimes);
    }

    /** The exit call info recorded for a forking object, or null. */
    public ExitCallInfo2 getExitCallInfo(Object forkingObject)
    {
        return (forkingObject != null) ? exitCallInfos.get(forkingObject) : null;
    }

    /** Saves the transaction state of a custom correlation point under its correlation key. */
    public void storeSessionState(Object correlationKey, TransactionSessionState state)
    {
        sessionStates.put(correlationKey, state);
    }

    /** Takes the transaction state saved under a correlation key, or null if none was saved. */
    public TransactionSessionState removeSessionState(Object correlationKey)
    {
        return (correlationKey != null) ? sessionStates.remove(correlationKey) : null;
    }

    // the transaction listener, and what discovery and correlation record for the current thread
    public TransactionListener getTransactionListener()
    {
        return transactionListener;
    }

    public void markUnmonitored(TransactionEntryPointType entryPointType, BusinessTransactionType transactionType)
    {
        if (logger.isDebugEnabled()) {
            logger.debug(entryPointType + " " + transactionType + " unmonitored");
        }
        incomingExitPoints.remove();
    }

    public void markUncorrelated(TransactionEntryPointType entryPointType, BusinessTransactionType transactionType)
    {
        if (logger.isDebugEnabled()) {
            logger.debug(entryPointType + " " + transactionType + " uncorrelated");
        }
        callChain.remove();
    }

    public void recordCallChain(List<ExitPoint> chain)
    {
        callChain.set(chain);
    }

    public void recordIncomingExitPoints(List<ExitPoint> exitPoints)
    {
        incomingExitPoints.set(exitPoints);
    }

    public void setPrimaryTransaction(MonitoredTransaction transaction)
    {
        primaryTransaction.set(transaction);
    }

    /**
     * A request is cleared when a transaction was started on this thread and none is running now,
     * unless the one that ended last left its request under way (setSnapshotFlag(false)).
     */
    public boolean shouldClearRequest()
    {
        return Boolean.TRUE.equals(transactionStarted.get()) && currentTransaction.get() == null
                && !Boolean.FALSE.equals(requestReported.get());
    }

    /** Notes, as a transaction ends on this thread, whether its request was ended and reported with it. */
    public void setSnapshotFlag(boolean reported)
    {
        requestReported.set(Boolean.valueOf(reported));
    }

    /**
     * Starts a business transaction matched within a request that is under way on this thread: it
     * takes the request's correlation id, runs as the thread's transaction for that request and is
     * registered under the request's context id (or the correlation id when the request has none).
     */
    public void registerContext(TransactionContext3 context, TransactionContext2 request, String correlationId, boolean async)
    {
        context.setCorrelationId(correlationId);
        context.setAsync(async);
        currentRequest.set(request);
        onTransactionStart(context);
        TransactionMonitorService4.getTransactionRegistry().assignContextId(context, correlationId);
    }

    /**
     * Names the transaction of the request under way on this thread after a name that a custom
     * naming rule (the interceptor's config) took from a method call: the POJO business transaction
     * of that name is found or created and starts as the thread's transaction for the request, async
     * when the config says so. Whether it started (not past the business transaction limit).
     */
    public boolean processTransactionName(String name, int configId, AbstractTransactionInterceptor interceptor)
    {
        MonitoredTransaction transaction = ExitCallSupport.getOrCreateEntryPoint(name);
        if (transaction == null) {
            return false;
        }
        TransactionContext2 request = currentRequest.get();
        CorrelationInfo correlation = (request != null) ? request.getCorrelationInfo() : null;
        TransactionDefinitionConfig config = CustomActivityUtils.findHandler(configId);
        registerContext(getTransactionContext(transaction), request, (correlation != null) ? correlation.getCorrelationId() : null,
                config != null && config.isAsync());
        if (logger.isDebugEnabled()) {
            logger.debug("Transaction " + name + " named by " + interceptor + " for request " + request);
        }
        return true;
    }

    /** The entry points of this node, what overflowed, and the calling tier's sequence per thread. */
    public EntryPointRegistry getEntryPointRegistry()
    {
        return entryPointRegistry;
    }

    /** Told of business transactions that run with EUM active but are not enabled for it. */
    public EumBeaconHandler getBeaconHandler()
    {
        return beaconHandler;
    }

    /** Marks the thread while it is inside an entry call, so that nested entries are not marked twice. */
    public EntryTracker getEntryTracker()
    {
        return entryTracker;
    }

    public void markTransactionStart()
    {
        transactionStarted.set(Boolean.TRUE);
    }

    /** Drops what this thread holds for the transaction that ended on it. */
    public void cleanupCurrentState()
    {
        currentTransaction.remove();
        currentNode.remove();
        transactionStarted.remove();
        requestReported.remove();
        primaryTransaction.remove();
        incomingExitPoints.remove();
        callChain.remove();
    }

    /** The class names (or other list items) the node's settings give under the key; none when it is not set. */
    public String[] lookupValues(String key)
    {
        List<String> values = StringUtils.splitToList(settingValues.get(key));
        return values.toArray(new String[values.size()]);
    }

    /** Whether the node's settings switch the key on (a yes/no setting, kept as 1/0). */
    public boolean isEnabled(String key)
    {
        return configValue(key) != 0;
    }

    private int configValue(String key)
    {
        Integer value = configEntries.get(key);
        return (value != null) ? value.intValue() : 0;
    }
}

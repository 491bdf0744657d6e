/*
 * Runs transaction monitoring inside the agent. It builds one shared TransactionMonitor plus
 * static tables of entry-point, exit-point and custom demarcators, then drives them through a
 * fixed lifecycle. setServiceContext must come before configure and start, because both read the
 * kernel context. configure reads service properties into static limits and flags, picks a
 * demarcator and registers this object as a listener; start builds the configuration and exit-call
 * handlers; allServicesStarted loads the XML entry-point configuration, starts the demarcators and
 * chooses the persistence layer. servicePropertyChanged, reload and handleResponse then update the
 * same static state, which other classes read through the static getters.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.appdynamics.apm.appagent.api.ITransactionDemarcator;
import javax.xml.parsers.ParserConfigurationException;
import org.w3c.dom.Document;
import org.xml.sax.SAXException;
import com.fenvetra.ee.agent.appagent.kernel.ProxyRequestHandler;
import com.fenvetra.ee.agent.appagent.kernel.AppAgentContext;
import com.fenvetra.ee.agent.appagent.kernel.InstrumentationConfigWatcher;
import com.fenvetra.ee.agent.appagent.kernel.MetricsService;
import com.fenvetra.ee.agent.appagent.kernel.RequestHandler;
import com.fenvetra.ee.agent.appagent.kernel.ServiceKernel;
import com.fenvetra.ee.agent.appagent.kernel.config.xml.AppAgentConfig;
import com.fenvetra.ee.agent.appagent.kernel.KernelContext;
import com.fenvetra.ee.agent.appagent.kernel.spi.AgentRuntimeApi;
import com.fenvetra.ee.agent.appagent.kernel.spi.AgentStartupException;
import com.fenvetra.ee.agent.appagent.kernel.spi.ConfigHandler;
import com.fenvetra.ee.agent.appagent.kernel.spi.IConfigManager;
import com.fenvetra.ee.agent.appagent.kernel.spi.IConfigurationChannel;
import com.fenvetra.ee.agent.appagent.kernel.spi.ServicePropertyListener;
import com.fenvetra.ee.agent.appagent.kernel.spi.AgentStartException;
import com.fenvetra.ee.agent.appagent.kernel.spi.AgentStopException;
import com.fenvetra.ee.agent.appagent.kernel.spi.data.ConfigData;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import com.fenvetra.ee.agent.appagent.services.snapshot.ChangeNotifyingObservable;
import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotService;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.AgentServices;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.MonitorHelper;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.NoOpTransactionDemarcator;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.PatternConfigurer;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionAgent;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionMonitor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionMonitorConfigurator;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionRegistry;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionRuleLoader;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.ExitCallRegistry2;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.ExitCallHandlerChain;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.config.TransactionConfigHandler;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.config.XmlEntryPointConfig;
import com.fenvetra.ee.agent.appagent.kernel.config.ConfigException;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.eum.EumInstrumentationRegistrar;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.pojo.PojoTransactionManager;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.serviceendpoints.EndpointMetricsState;
import com.fenvetra.ee.agent.commonservices.CommonServices;
import com.fenvetra.protocol.agent.util.ControlFlags;
import com.fenvetra.protocol.agent.util.LoggingErrorHandler;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import com.fenvetra.ee.controller.api.constants.InstrumentationLevel;
import com.fenvetra.ee.controller.api.dto.ApplicationConfiguration;
import com.fenvetra.ee.controller.api.dto.NameValuePair;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.EntryPointTypeRegistry;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.ExitPointTypeRegistry;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionEntryPointType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;
import com.fenvetra.ee.rest.controller.request.ConfigChangeRequest;
import com.fenvetra.runtime.util.ExitPointNames;
import com.fenvetra.runtime.util.SystemProperties;
import com.fenvetra.runtime.util.XmlParseException;
import com.fenvetra.runtime.util.XmlElementUtil;
import com.fenvetra.ee.util.javaspecific.BoundedMap;
import com.fenvetra.ee.util.javaspecific.ZeroClock;
import com.fenvetra.ee.util.string.StringUtils;
import org.apache.log4j.Logger;

import java.io.File;
import java.io.IOException;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Observer;

public class TransactionMonitorService4 implements ServiceComponent, ServicePropertyListener, ConfigHandler, RequestHandler
{
    /**
     * Logger for the whole class. It is assigned in the static initializer before
     * createTransactionMonitor runs, because that method logs when a configured monitor class
     * cannot be created.
     */
    static Logger log;
    public static boolean activeFlag;
    /**
     * One slot per entry-point type, looked up by the type's ordinal in getEntryPointDemarcator.
     * The array is handed to AgentController in the constructor, and every loop over it skips null
     * slots.
     */
    public static final EntryPointHandler[] entryPointDemarcators;
    /**
     * One slot per exit-point type, sized from ExitPointTypeRegistry. It is shared with the
     * transaction monitor in the constructor, then configured in initComponents and started in
     * loadXmlConfiguration with the same null-skipping loops as the entry points.
     */
    public static final TransactionMonitorService8[] exitPointDemarcators;
    /**
     * Demarcators kept by string key rather than by type ordinal; loadXmlConfiguration starts each
     * entry after the exit-point demarcators.
     */
    public static final BoundedMap<String, TransactionMonitorService8> customDemarcators;
    static final String stringConstant;

    /**
     * Listeners told about hot enable and disable. The transaction monitor joins in the
     * constructor and the demarcator chosen by initDemarcator joins in configure.
     */
    @SuppressWarnings({ "unchecked" })
    final CallbackList interceptorRegistry = new CallbackList();

    /**
     * Single monitor for the whole class, built once in the static initializer, so every instance
     * and every static getter works on the same object.
     */
    static final TransactionMonitor transactionMonitor;

    /**
     * Set by setServiceContext. configure, start and allServicesStarted all dereference it, so it
     * must be set before any of them.
     */
    KernelContext serviceContext;
    /**
     * Property source kept by configure. Later property changes write back into its map, and
     * isEnabledFromConfig and getStringListProperty read from it.
     */
    ConfigData configData;
    String configFilePath;
    private static TransactionConfigHandler transactionConfiguration;
    private static ExitCallHandlerChain exitCallManager;
    /**
     * Resolved in start and used from then on by the demarcators, persistence and helpers; it is
     * null until start has run.
     */
    InstrumentationContext bciEngine;
    /**
     * Read from the properties in configure and consulted once in start to decide whether the
     * agent controller is started there.
     */
    private boolean deferredStart;

    /**
     * Current demarcator, set by initDemarcator and replaced by updateMonitorState when
     * newDemarcatorMode no longer matches its type. getDemarcator and getTransactionRegistry
     * always return whichever object is current.
     */
    static TransactionMonitorService transactionDemarcator;

    private final AgentController agentController;
    private final EumInstrumentationRegistrar eumService;
    private final TransactionMonitorManager serviceHelper;
    /**
     * Last modification time taken from the controller's application configuration. It is -1 until
     * handleResponse sees a configuration, and handleRequest copies it onto each outgoing request.
     */
    private long lastModificationTimestamp = -1l;
    /**
     * Reporter chosen by initPersistence for the current demarcator mode. Property changes for the
     * two stored name values are registered on it when it exists.
     */
    static TransactionMatcherService statsReporter;
    /**
     * Set only when initPersistence runs in the new demarcator mode; in the other mode it keeps
     * whatever value it already had.
     */
    static AsyncTransactionConfigManager transactionStore;
    private final com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionTracker transactionTracker =
            new com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionTracker();

    static MonitorHelper monitorHelper;
    /**
     * Chooses between TransactionAgent and NoOpTransactionDemarcator, and between the two
     * persistence layers. configure logs this flag but never assigns it.
     */
    public static volatile boolean newDemarcatorMode = true;
    public static volatile boolean correlationEnabled = true;
    /** Whether a context's key lives in its CorrelationInfo; the context registries in use (TransactionContextRegistry) key contexts by context id. */
    public static volatile boolean useCorrelationInfo;
    /**
     * Per-exit-point-type switches indexed by ordinal. applyExitPoints publishes a whole new array
     * instead of editing this one, so a reader sees either the complete old set or the complete
     * new one.
     */
    public static volatile boolean[] exitPointEnabled;
    /**
     * Last value received for the messages[15] property, kept so initPersistence can register it
     * again on a newly built reporter.
     */
    private String primaryWtt;
    /**
     * Last value received for the messages[14] property, re-registered by initPersistence in the
     * same way as primaryWtt.
     */
    private String secondaryWtt;
    public static volatile boolean primaryWitnessEnabled = true;
    private static volatile boolean secondaryWitnessEnabled = true;
    private static volatile String secondaryName;
    private static volatile boolean alternateBehaviorEnabled = false;
    private static volatile boolean featureSuppressed;
    private static volatile boolean monitoringForced = false;
    private static volatile boolean developmentMode = false;

    /**
     * Limits with built-in defaults. configure passes the current value as the parse fallback, so
     * a repeated configure keeps earlier settings when a key is absent, and servicePropertyChanged
     * changes them only for non-blank values.
     */
    private static volatile int maxEntries = 500;
    private static volatile int maxExitCalls = 50;

    private static volatile boolean crossAppFlag;
    private static volatile boolean extendedOptionEnabled;
    private static volatile boolean additionalOptionEnabled = false;
    private static volatile int maxSnapshotEntries = 100;
    private static volatile int maxErrorEntries = 50;
    private static volatile int maxDepth = 500;
    private static volatile int maxStackSize = 200;
    private static volatile int maxSqlLength = 500;
    /**
     * Agent configuration, cached on the first call to isCrossAppCorrelationEnabled.
     */
    private static volatile AppAgentConfig crossAppConfigChannel;
    private static volatile boolean detailInfoDisabled;
    private static volatile boolean detailMode;
    /**
     * Created in allServicesStarted unless detail info is disabled. It is null before then, so
     * configure and servicePropertyChanged check for null before passing on the detail mode.
     */
    private static volatile TransactionMonitorCounters detailInfoProvider;
    /**
     * Timeout values held in ZeroClock objects, with defaults of 300 and 60. configure and
     * property changes write them through set, and the static getters read them through get.
     */
    private static final ZeroClock entryTimeout = new ZeroClock(300l);
    private static final ZeroClock exitTimeout = new ZeroClock(60l);
    
    private static volatile boolean startupOptionEnabled = false;
    /**
     * Per-instance flag that only setSessionTrackingEnabled writes.
     */
    private volatile boolean sessionTrackingEnabled;
    private static volatile Map<String, String> propertyMap;

    /**
     * Observers added through addObserver are notified with each ConfigData that reload receives.
     */
    private static final ChangeNotifyingObservable observable = new ChangeNotifyingObservable();

    /**
     * MetricsService taken from the kernel context's event source in setServiceContext, or set
     * directly through setAgentContext.
     */
    private static MetricsService agentContext;

    /**
     * Most recently constructed instance; each constructor call overwrites it.
     */
    private static volatile TransactionMonitorService4 instance;

    /**
     * Table of 113 strings used as property keys, log prefixes and the service name. Branches
     * match keys by fixed index, so moving an entry changes which property a branch reacts to.
     */
    private static final String[] messages;
    /**
     * Order matters here. messages and log must be filled before createTransactionMonitor, which
     * reads messages[20] and may log. The demarcator arrays must also exist before any constructor
     * hands them to AgentController.
     */
    static
    {
        // Every entry passes through toXorChars and then fromXorChars, which XOR its characters
        // and intern the resulting string.
        String[] s = new String[113];
        stringConstant = fromXorChars(toXorChars(""));
        s[0] = fromXorChars(toXorChars(""));
        s[1] = fromXorChars(toXorChars(""));
        s[2] = fromXorChars(toXorChars(""));
        s[3] = fromXorChars(toXorChars(""));
        s[4] = fromXorChars(toXorChars(""));
        s[5] = fromXorChars(toXorChars(""));
        s[6] = fromXorChars(toXorChars(""));
        s[7] = fromXorChars(toXorChars(""));
        s[8] = fromXorChars(toXorChars(""));
        s[9] = fromXorChars(toXorChars(""));
        s[10] = fromXorChars(toXorChars(""));
        s[11] = fromXorChars(toXorChars(""));
        s[12] = fromXorChars(toXorChars(""));
        s[13] = fromXorChars(toXorChars(""));
        s[14] = fromXorChars(toXorChars(""));
        s[15] = fromXorChars(toXorChars(""));
        s[16] = fromXorChars(toXorChars(""));
        s[17] = fromXorChars(toXorChars(""));
        s[18] = fromXorChars(toXorChars(""));
        s[19] = fromXorChars(toXorChars(""));
        s[20] = fromXorChars(toXorChars(""));
        s[21] = fromXorChars(toXorChars(""));
        s[22] = fromXorChars(toXorChars(""));
        s[23] = fromXorChars(toXorChars(""));
        s[24] = fromXorChars(toXorChars(""));
        s[25] = fromXorChars(toXorChars(""));
        s[26] = fromXorChars(toXorChars(""));
        s[27] = fromXorChars(toXorChars(""));
        s[28] = fromXorChars(toXorChars(""));
        s[29] = fromXorChars(toXorChars(""));
        s[30] = fromXorChars(toXorChars(""));
        s[31] = fromXorChars(toXorChars(""));
        s[32] = fromXorChars(toXorChars(""));
        s[33] = fromXorChars(toXorChars(""));
        s[34] = fromXorChars(toXorChars(""));
        s[35] = fromXorChars(toXorChars(""));
        s[36] = fromXorChars(toXorChars(""));
        s[37] = fromXorChars(toXorChars(""));
        s[38] = fromXorChars(toXorChars(""));
        s[39] = fromXorChars(toXorChars(""));
        s[40] = fromXorChars(toXorChars(""));
        s[41] = fromXorChars(toXorChars(""));
        s[42] = fromXorChars(toXorChars(""));
        s[43] = fromXorChars(toXorChars(""));
        s[44] = fromXorChars(toXorChars(""));
        s[45] = fromXorChars(toXorChars(""));
        s[46] = fromXorChars(toXorChars(""));
        s[47] = fromXorChars(toXorChars(""));
        s[48] = fromXorChars(toXorChars(""));
        s[49] = fromXorChars(toXorChars(""));
        s[50] = fromXorChars(toXorChars(""));
        s[51] = fromXorChars(toXorChars(""));
        s[52] = fromXorChars(toXorChars(""));
        s[53] = fromXorChars(toXorChars(""));
        s[54] = fromXorChars(toXorChars(""));
        s[55] = fromXorChars(toXorChars(""));
        s[56] = fromXorChars(toXorChars(""));
        s[57] = fromXorChars(toXorChars(""));
        s[58] = fromXorChars(toXorChars(""));
        s[59] = fromXorChars(toXorChars(""));
        s[60] = fromXorChars(toXorChars(""));
        s[61] = fromXorChars(toXorChars(""));
        s[62] = fromXorChars(toXorChars(""));
        s[63] = fromXorChars(toXorChars(""));
        s[64] = fromXorChars(toXorChars(""));
        s[65] = fromXorChars(toXorChars(""));
        s[66] = fromXorChars(toXorChars(""));
        s[67] = fromXorChars(toXorChars(""));
        s[68] = fromXorChars(toXorChars(""));
        s[69] = fromXorChars(toXorChars(""));
        s[70] = fromXorChars(toXorChars(""));
        s[71] = fromXorChars(toXorChars(""));
        s[72] = fromXorChars(toXorChars(""));
        s[73] = fromXorChars(toXorChars(""));
        s[74] = fromXorChars(toXorChars(""));
        s[75] = fromXorChars(toXorChars(""));
        s[76] = fromXorChars(toXorChars(""));
        s[77] = fromXorChars(toXorChars(""));
        s[78] = fromXorChars(toXorChars(""));
        s[79] = fromXorChars(toXorChars(""));
        s[80] = fromXorChars(toXorChars(""));
        s[81] = fromXorChars(toXorChars(""));
        s[82] = fromXorChars(toXorChars(""));
        s[83] = fromXorChars(toXorChars(""));
        s[84] = fromXorChars(toXorChars(""));
        s[85] = fromXorChars(toXorChars(""));
        s[86] = fromXorChars(toXorChars(""));
        s[87] = fromXorChars(toXorChars(""));
        s[88] = fromXorChars(toXorChars(""));
        s[89] = fromXorChars(toXorChars(""));
        s[90] = fromXorChars(toXorChars(""));
        s[91] = fromXorChars(toXorChars(""));
        s[92] = fromXorChars(toXorChars(""));
        s[93] = fromXorChars(toXorChars(""));
        s[94] = fromXorChars(toXorChars(""));
        s[95] = fromXorChars(toXorChars(""));
        s[96] = fromXorChars(toXorChars(""));
        s[97] = fromXorChars(toXorChars(""));
        s[98] = fromXorChars(toXorChars(""));
        s[99] = fromXorChars(toXorChars(""));
        s[100] = fromXorChars(toXorChars(""));
        s[101] = fromXorChars(toXorChars(""));
        s[102] = fromXorChars(toXorChars(""));
        s[103] = fromXorChars(toXorChars(""));
        s[104] = fromXorChars(toXorChars(""));
        s[105] = fromXorChars(toXorChars(""));
        s[106] = fromXorChars(toXorChars(""));
        s[107] = fromXorChars(toXorChars(""));
        s[108] = fromXorChars(toXorChars(""));
        s[109] = fromXorChars(toXorChars(""));
        s[110] = fromXorChars(toXorChars(""));
        s[111] = fromXorChars(toXorChars(""));
        s[112] = fromXorChars(toXorChars(""));
        messages = s;
        log = Logger.getLogger(fromXorChars(toXorChars("")));
        // Sized from the registries' type counts; lookups and switches index these arrays by type
        // ordinal.
        entryPointDemarcators = new EntryPointHandler[EntryPointTypeRegistry.size()];
        exitPointDemarcators = new TransactionMonitorService8[ExitPointTypeRegistry.getTypeCount()];
        customDemarcators = new BoundedMap<String, TransactionMonitorService8>();
        transactionMonitor = createTransactionMonitor();
        // Every exit point starts disabled, with all entries false, until applyExitPoints
        // publishes a list.
        exitPointEnabled = new boolean[ExitPointNames.getConstantCount(TransactionExitPointType.class)];
    }

    /**
     * When the system property named by messages[20] holds a class name, that class is loaded
     * relative to this class and instantiated. A failure that surfaces as an Exception, including
     * a failed cast, is logged and the stock TransactionMonitor is returned instead.
     */
    private static TransactionMonitor createTransactionMonitor() {
        String specifiedTransactionMonitorClass = SystemProperties.getProperty(messages[20]);
        if (specifiedTransactionMonitorClass != null) {
            try {
                return (TransactionMonitor) ReflectionUtil.newInstance(ReflectionUtil.loadClass(specifiedTransactionMonitorClass,
                        true, TransactionMonitorService4.class));
            } catch (Exception e) {
                log.error(messages[22] + specifiedTransactionMonitorClass + messages[21], e);
            }
        }
        return new TransactionMonitor();
    }

    public static MetricsService getAgentContext()
    {
        return agentContext;
    }

    /**
     * Replaces the shared MetricsService; setServiceContext overwrites it again from the kernel
     * context's event source.
     */
    public static void setAgentContext(MetricsService agentContext)
    {
        TransactionMonitorService4.agentContext = agentContext;
    }

    /**
     * Hands the static tables and the monitor to AgentController, then gives the exit and custom
     * tables to the monitor. Because these objects are static, every construction registers the
     * same objects again. The EUM registrar and the manager are per-instance.
     */
    @SuppressWarnings({ "unchecked" })
    public TransactionMonitorService4()
    {
        AgentController.register(entryPointDemarcators, exitPointDemarcators, customDemarcators, transactionMonitor);
        transactionMonitor.addExitPointDemarcators(exitPointDemarcators);
        transactionMonitor.addCustomDemarcators(customDemarcators);
        interceptorRegistry.addListener(transactionMonitor);

        this.agentController = new AgentController(this);
        instance = this;

        this.eumService = new EumInstrumentationRegistrar();
        this.serviceHelper = new TransactionMonitorManager();
    }


    /**
     * The service name, used as the key when configure and initPersistence register with the
     * config manager and the reporter.
     */
    public String getName()
    {
        return messages[17];
    }

    public KernelContext getServiceContext() {
        return serviceContext;
    }

    /**
     * The context must also be an AgentRuntimeApi, and its event source a MetricsService, or the
     * casts throw ClassCastException. The monitor is initialized with the snapshot and
     * instrumentation services and both config managers before the controller receives the
     * instrumentation context.
     */
    public void setServiceContext(KernelContext serviceContext)
    {
        this.serviceContext = serviceContext;
        agentContext = (MetricsService) serviceContext.getEventSource();

        CommonServices commonServices = ((AgentRuntimeApi) serviceContext).getAgentRuntime().getEventService();
        final SnapshotService snapshotService = (SnapshotService) serviceContext.resolveInterceptor(SnapshotService.class);
        final InstrumentationContext instrumentationContext 
            = (InstrumentationContext) serviceContext.resolveInterceptor(InstrumentationContext.class);
        transactionMonitor.initialize(serviceContext, agentContext, commonServices, snapshotService, serviceContext.getKernel().getConfigManager(), instrumentationContext,
                serviceContext.getConfigManager());
        agentController.setBciEngine(instrumentationContext);
    }

    @SuppressWarnings("static-access")
	public void configure(ConfigData configData) throws AgentStartupException
    {
        // Snapshot of the control flag. When it is non-zero, configure increments s_counterField
        // at its end, and start later checks that counter.
        int flag = ControlFlags.s_msFlag;
        this.configData = configData;

        // The monitor receives the configuration before any of the flags below are read.
        transactionMonitor.applyConfig(configData);
        deferredStart = StringUtils.parseBoolean((String) configData.getProperties().get(messages[28]), false);

        // The proxy delegate stays enabled unless the messages[79] property parses to false.
        ProxyRequestHandler.getDelegate().setEnabled(StringUtils.parseBoolean((String) configData.getProperties().get(messages[79]), true));

        log.info(messages[58] + newDemarcatorMode);
        // Each boolean below falls back to the literal default when its key is absent, and each
        // value is logged after it is stored.
        boolean primaryEnabled = StringUtils.parseBoolean((String) configData.getProperties().get(messages[31]), true);
        primaryWitnessEnabled = primaryEnabled;
        log.info(messages[69] + primaryEnabled);

        boolean secondaryEnabled = StringUtils.parseBoolean((String) configData.getProperties().get(messages[45]), true);
        secondaryWitnessEnabled = secondaryEnabled;
        log.info(messages[61] + secondaryEnabled);

        // Taken unparsed, so it is null when the key is absent.
        secondaryName = (String)configData.getProperties().get(messages[65]);
        log.info(messages[66] + secondaryName);

        alternateBehaviorEnabled = StringUtils.parseBoolean((String) configData.getProperties().get(messages[39]), false);
        log.info(messages[44] + alternateBehaviorEnabled);

        featureSuppressed = StringUtils.parseBoolean((String) configData.getProperties().get(messages[47]), false);
        log.info(messages[63] + Boolean.toString(featureSuppressed));

        // For example, with messages[35] absent on the first configure, maxEntries keeps its
        // default of 500.
        maxEntries = StringUtils.parseInt((String) configData.getProperties().get(messages[35]), maxEntries);
        log.info(messages[56] + Integer.toString(maxEntries));

        maxExitCalls = StringUtils.parseInt((String) configData.getProperties().get(messages[51]), maxExitCalls);
        log.info(messages[36] + Integer.toString(maxExitCalls));

        crossAppFlag = StringUtils.parseBoolean((String) configData.getProperties().get(messages[37]), true);
        log.info(messages[74] + crossAppFlag);

        extendedOptionEnabled = StringUtils.parseBoolean((String) configData.getProperties().get(messages[57]), false);
        log.info(messages[70] + extendedOptionEnabled);

        maxSnapshotEntries = StringUtils.parseInt((String) configData.getProperties().get(messages[54]), maxSnapshotEntries);
        log.info(messages[75] + Integer.toString(maxSnapshotEntries));
        maxErrorEntries = StringUtils.parseInt((String) configData.getProperties().get(messages[67]), maxErrorEntries);
        log.info(messages[73] + Integer.toString(maxErrorEntries));
        maxDepth = StringUtils.parseInt((String) configData.getProperties().get(messages[34]), maxDepth);
        log.info(messages[53] + Integer.toString(maxDepth));
        maxStackSize = StringUtils.parseInt((String) configData.getProperties().get(messages[52]), maxStackSize);
        log.info(messages[33] + Integer.toString(maxStackSize));
        maxSqlLength = StringUtils.parseInt((String) configData.getProperties().get(messages[50]), maxSqlLength);
        log.info(messages[64] + Integer.toString(maxSqlLength));
        
        detailInfoDisabled = StringUtils.parseBoolean((String) configData.getProperties().get(messages[55]), false);
        log.info(messages[27] + detailInfoDisabled);
        detailMode = StringUtils.parseBoolean((String) configData.getProperties().get(messages[59]), false);
        log.info(messages[62] + detailMode);
        // On the first configure the provider is still null, because allServicesStarted creates it
        // later.
        if( detailInfoProvider != null )
        {
            detailInfoProvider.setDetailMode(detailMode);
        }
        // Both timeouts use their clocks' current values as the fallback, so an absent key leaves
        // 300 or 60 in place.
        long entryTimeoutLong = StringUtils.parseLong((String) configData.getProperties().get(messages[78]), entryTimeout.get());
        entryTimeout.set(entryTimeoutLong);
        log.info(messages[40] + Long.toString(entryTimeoutLong));
        
        long exitTimeoutLong = StringUtils.parseLong((String) configData.getProperties().get(messages[43]), exitTimeout.get());
        exitTimeout.set(exitTimeoutLong);
        log.info(messages[72] + Long.toString(exitTimeoutLong));
        
        startupOptionEnabled = StringUtils.parseBoolean((String) configData.getProperties().get(messages[48]), false);
        log.info(messages[41]+Boolean.toString(startupOptionEnabled));
        
        //the 'newDemarcatorMode' flag must already be set at this point
        initDemarcator();

        // This service is registered as a data-change listener under its own name before the
        // property and XML listeners.
        this.serviceContext.getKernel().getConfigManager().registerConfigDataChangeListener(messages[17], this);

        // The rule loader is registered for agent XML changes before this service, both under
        // getName(), and both read the same configData.
        TransactionRuleLoader ruleLoader = new TransactionRuleLoader(configData);
        this.serviceContext.getKernel().getConfigManager().registerConfigPropertyChangeListener(getName(),
                new String[]{messages[8], messages[46], messages[30], messages[79], messages[29], messages[15],
                        messages[14], messages[31], messages[45], messages[65], messages[39], messages[47], messages[32],
                        messages[35], messages[49], messages[42], messages[26], messages[68], messages[60], messages[77],
                        messages[51], messages[37], messages[71], messages[38], messages[54], messages[67], messages[76],
                        messages[34], messages[52], messages[50], messages[78], messages[43]}, this);
        this.serviceContext.getKernel().getConfigManager().registerAgentXMLConfigChangeListener(getName(), ruleLoader);
        this.serviceContext.getKernel().getConfigManager().registerAgentXMLConfigChangeListener(getName(), this);
        // EUM and the manager take the configuration first; initComponents then configures the
        // demarcators with it.
        this.eumService.onStart(configData);
        this.serviceHelper.loadConfig(configData);
        
        initComponents();
        // A non-zero flag bumps the shared counter that start reads.
        if( flag != 0 )
        {
            ControlFlags.s_counterField++;
        }
    }

    /**
     * In the new mode, with the control flag at zero, a TransactionAgent is built, added as a
     * listener, and the method returns. Otherwise a NoOpTransactionDemarcator is built and added
     * instead. In the new mode with a non-zero flag, the TransactionAgent just built is replaced
     * before it is ever registered, so each call adds exactly one demarcator.
     */
    @SuppressWarnings({ "unchecked" })
    private void initDemarcator()
    {
        if (newDemarcatorMode)
        {
            transactionDemarcator = new TransactionAgent(serviceContext.getKernel().getConfigManager(), serviceContext.getConfigManager(), configData, transactionMonitor);
            log.info(messages[18]);
            if (ControlFlags.s_msFlag == 0)
            {
                interceptorRegistry.addListener(transactionDemarcator);
                return;
            }
        }
        transactionDemarcator = new NoOpTransactionDemarcator(serviceContext.getKernel().getConfigManager(), serviceContext.getConfigManager(), configData, transactionMonitor);
        log.info(messages[19]);

        interceptorRegistry.addListener(transactionDemarcator);
    }

    /**
     * Initializes the services in this agent
     */
    private void initComponents()
    {
        // Configures each non-null entry-point demarcator, then each exit-point demarcator, with
        // configData and the kernel config manager. A non-zero flag stops each loop after its
        // first slot. The demarcator from initDemarcator comes last, so it must already exist.
        int flag = ControlFlags.s_msFlag;
        IConfigManager configManager = serviceContext.getKernel().getConfigManager();

        for (EntryPointHandler component : entryPointDemarcators)
        {
            if (component != null)
            {
                component.configure(configData, configManager);
            }
            if (flag != 0)
            {
                break;
            }
        }
        for (TransactionMonitorService8 exitPointDemarcator : exitPointDemarcators)
        {
            if (exitPointDemarcator != null)
            {
                exitPointDemarcator.init(configData, configManager);
            }
            if (flag != 0)
            {
                break;
            }
        }
        eumService.initialize(configData, configManager);
        serviceHelper.start();
        transactionDemarcator.configure(configData, configManager);
    }

    /**
     * Needs setServiceContext and configure first: it reads the kernel context and passes the
     * instrumentation engine to the demarcator chosen by configure. The configuration handler and
     * the exit-call chain built here are registered as data-change listeners under the
     * messages[23] and messages[24] names.
     */
    public void start() throws AgentStartException
    {
        int flag = ControlFlags.s_msFlag;
        bciEngine = (InstrumentationContext) serviceContext.resolveInterceptor(InstrumentationContext.class);
        AgentController.attach(this);

        transactionConfiguration = new TransactionConfigHandler(this, bciEngine, entryPointDemarcators, new PojoTransactionManager(bciEngine), new TransactionExitPointMonitor(
                bciEngine, serviceContext));

        // The exit-call chain wraps the registry owned by the monitor's transaction registry, so
        // both see the same exit calls.
        ExitCallRegistry2 backendRegistry = getTransactionMonitor().getTransactionRegistry().getExitCallRegistry();
        exitCallManager = new ExitCallHandlerChain(backendRegistry);

        registerDataChangeListener(messages[23], transactionConfiguration);
        registerDataChangeListener(messages[24], exitCallManager);
        
        // The controller is started here only when configure read deferredStart as true.
        if (deferredStart)
        {
            agentController.start();
        }

        transactionDemarcator.setBciEngine(bciEngine);

        // When configure bumped the counter, start writes flag + 1 into s_msFlag. That changes the
        // branch taken by each later method that reads the flag.
        if (ControlFlags.s_counterField != 0)
        {
            flag++;
            ControlFlags.s_msFlag = flag;
        }
    }

    public void registerDataChangeListener(String agentName, RequestHandler handler)
    {
        serviceContext.getKernel().getConfigManager().registerConfigDataChangeListener(agentName, handler);
    }

    /**
     * Path supplied by AgentController; loadConfigDocument falls back to configFilePath when no
     * file exists at this path.
     */
    public String resolveConfigFile()
    {
        return AgentController.getConfigPath(this);
    }

    /**
     * Always throws UnsupportedOperationException; hotDisable is the method in this class that
     * turns monitoring off.
     */
    public void stop() throws AgentStopException
    {
        throw new UnsupportedOperationException();
    }

    /**
     * Indexed by the type's ordinal; the slot is null when nothing was placed there.
     */
    public static EntryPointHandler getEntryPointDemarcator(TransactionEntryPointType entrypoint)
    {
        return entryPointDemarcators[ExitPointNames.ordinalOf(entrypoint)];
    }

    public static TransactionMonitorService4 getInstance()
    {
        return instance;
    }

    /** A service property that lists values (comma-separated); empty when unset. */
    public String[] getStringListProperty(String key)
    {
        return StringUtils.split(configData == null ? null : (String) configData.getProperties().get(key));
    }

    /** The bytecode instrumentation service this service was started with. */
    public InstrumentationContext getInstrumentationContext()
    {
        return bciEngine;
    }

    /** The ids of the tracked business transactions, shared by the business transactions and their transactions. */
    public com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionTracker getTransactionTracker()
    {
        return transactionTracker;
    }

    public static TransactionMonitor getTransactionMonitor()
    {
        return transactionMonitor;
    }

    public static ITransactionDemarcator getDemarcator()
    {
        return transactionDemarcator;
    }

    /**
     * Delegates to the current demarcator, so before configure has run it fails with
     * NullPointerException.
     */
    public static TransactionRegistry getTransactionRegistry()
    {
        return transactionDemarcator.getTransactionRegistry();
    }

    /**
     * These identity getters read the monitor's agent configuration, which setServiceContext
     * initializes and handleResponse updates.
     */
    public static String getComponentIdString()
    {
        return transactionMonitor.getAgentConfig().getComponentIDString();
    }

    public static String getServerId()
    {
        return transactionMonitor.getAgentConfig().getServerID();
    }

    public static long getComponentId()
    {
        return transactionMonitor.getAgentConfig().getComponentID();
    }

    public static long getNodeId()
    {
        return transactionMonitor.getAgentConfig().getNodeID();
    }

    public static TransactionConfigHandler getConfiguration()
    {
        return transactionConfiguration;
    }

    /**
     * Runs after start, whose transactionConfiguration and instrumentation engine it uses. The
     * order is: XML config and demarcator start, instrumentation services, configuration handler
     * start, persistence and demarcator switch, helper, detail provider, and finally the common
     * services.
     */
    public void allServicesStarted()
    {
        // An uninitialized agent configuration is only logged; startup continues anyway.
        if (!transactionMonitor.getAgentConfig().isInitialized())
        {
            log.info(messages[112]);
        }
        // Failures here are rethrown as RuntimeException, which skips every later step of this
        // method.
        loadXmlConfiguration();
        initializeAgentServices();

        transactionConfiguration.start();

        switchDemarcatorIfNeeded();

        // configure the helper
        monitorHelper = new MonitorHelper(bciEngine, (AgentRuntimeApi) serviceContext);
        monitorHelper.initialize(configData, serviceContext.getKernel().getConfigManager());
        monitorHelper.configure(bciEngine, newDemarcatorMode);
        // This is the only place the detail provider is created, and it is handed the detail mode
        // that configure read.
        if( !detailInfoDisabled )
        {
            detailInfoProvider = new TransactionMonitorInfoProvider(log, getTransactionMonitor());
            detailInfoProvider.setDetailMode(detailMode);
        }
        TransactionMonitor transactionMonitor = getTransactionMonitor();
        transactionMonitor.getCommonServices().run();
    }

    /**
     * Rebuilds the persistence layer for the current {@link #newDemarcatorMode}
     * and replaces the {@link #transactionDemarcator} if the mode changed.
     */
    @SuppressWarnings("static-access")
	void switchDemarcatorIfNeeded()
    {
        // Persistence is rebuilt before the demarcator swap, so a new demarcator finds the
        // reporter for its mode already in place.
        log.info(messages[25] + newDemarcatorMode);
        initPersistence();
        updateMonitorState();
    }

    /**
     * updates the monitor state depending on the demarcator flag
     */
    void updateMonitorState() {
        // A switch happens only on a mismatch, for example when the mode is true while the
        // demarcator is a NoOpTransactionDemarcator, or false while it is a TransactionAgent; when
        // they already match nothing changes. The active and pending counts are read before the
        // flush and passed to the replacement.
        try {
            boolean newMode = newDemarcatorMode;
            if (newMode && (transactionDemarcator instanceof NoOpTransactionDemarcator) || !newMode
                    && (transactionDemarcator instanceof TransactionAgent))
            {

                int activeCount = transactionDemarcator.getActiveCount();
                int complete = transactionDemarcator.getPendingCount();

                // flush before switching.
                transactionDemarcator.flush();

                // With a non-zero flag the new-mode path falls through, and the
                // NoOpTransactionDemarcator below replaces the TransactionAgent just built.
                if (newMode)
                {
                    transactionDemarcator = new TransactionAgent(serviceContext.getKernel().getConfigManager(), serviceContext.getConfigManager(), activeCount, complete,
                            transactionMonitor);
                    log.info(messages[6]);
                    if (ControlFlags.s_msFlag == 0)
                    {
                        return;
                    }
                }
                transactionDemarcator = new NoOpTransactionDemarcator(serviceContext.getKernel().getConfigManager(),
                                                                      serviceContext.getConfigManager(), bciEngine, activeCount, complete,
                                                                      transactionMonitor);
                log.info(messages[5]);
            }
        }
        catch (Throwable th)
        {
            // Any Throwable is swallowed and logged only when debug logging is on. If it struck
            // before the assignment, the old demarcator stays in place.
            if (log.isDebugEnabled())
            {
                log.error(messages[7], th);
            }
        }

    }

    /**
     * initializes the persistence layer based upon newDemarcatorMode
     */
    @SuppressWarnings("static-access")
	void initPersistence()
    {
        // The labeled block lets the new-mode path skip the other setup with break. With a
        // non-zero flag both paths run and the CustomCorrelationTracker ends up as the reporter.
        // Each reporter is initialized, fed configData and configured with the engine and its mode
        // flag.
        persistence:
        {
            if (newDemarcatorMode)
            {
                TransactionMatcherService statsManager = new TransactionMonitorManager2();
                statsManager.initialize(configData, serviceContext.getKernel().getConfigManager());
                statsManager.handleData(configData);
                statsManager.configure(bciEngine, true);

                statsReporter = statsManager;
                // Only the new mode gets an AsyncTransactionConfigManager, started over the
                // monitor's agent configuration.
                AsyncTransactionConfigManager transactions = new AsyncTransactionConfigManager(getTransactionMonitor()
                        .getAgentConfig());
                transactions.start(configData, serviceContext.getKernel().getConfigManager(), bciEngine);
                transactionStore = transactions;
                log.info(messages[16]);
                if (ControlFlags.s_msFlag == 0)
                {
                    break persistence;
                }
            }
            TransactionMatcherService statsManager = new CustomCorrelationTracker();
            statsManager.initialize(configData, serviceContext.getKernel().getConfigManager());
            statsManager.handleData(configData);
            statsManager.configure(bciEngine, false);

            statsReporter = statsManager;
            log.info(messages[13]);
        }

        // store the custom registered props
        TransactionMatcherService localStatsReporter = statsReporter;
        if( null != localStatsReporter )
        {
            if(StringUtils.hasText(primaryWtt))
            {
                localStatsReporter.register(getName(), messages[15], primaryWtt);
            }
            if(StringUtils.hasText(secondaryWtt))
            {
                localStatsReporter.register(getName(), messages[14], secondaryWtt);
            }
            localStatsReporter.stop();
        }
    }

    /**
     * Boolean.parseBoolean returns true only for "true" in any case, so an absent key, read as
     * null, gives false.
     */
    boolean isEnabledFromConfig()
    {
        return Boolean.parseBoolean((String)configData.getProperties().get(
                                                                           messages[8]));
    }

    /**
     * The .NET agent parses configFilePath directly. Otherwise the resolved file is preferred,
     * with configFilePath as the fallback when that file does not exist, and both are parsed with
     * messages[9] and a handler that logs parse errors.
     */
    private Document loadConfigDocument() throws XmlParseException, IOException, SAXException, ParserConfigurationException
    {
        if (AppAgentContext.getInstance().isDotNetAppAgent())
        {
            return XmlElementUtil.parseDocument(new File(configFilePath));
        }
        else
        {
            Document xmlDoc = null;
            String configPath = resolveConfigFile();
            File f = new File(configPath);
            if (!f.exists())
            {
                log.info(messages[12]);
                // use the default xml file
                xmlDoc = XmlElementUtil.parseFile(configFilePath, messages[9],
                		new LoggingErrorHandler(log));
                log.info(messages[10] + configFilePath + "");
            }
            else
            {
                log.info(messages[11]);
                xmlDoc = XmlElementUtil.parseFile(configPath, messages[9],
                		new LoggingErrorHandler(log));
                log.info(messages[10] + configPath + "");
            }
            return xmlDoc;
        }
    }

    @SuppressWarnings({ "unchecked" })
    private void loadXmlConfiguration()
    {
        // A null document skips the entry-point configuration, but every demarcator below is still
        // started.
        int flag = ControlFlags.s_msFlag;
        try
        {
            Document xmlDoc = loadConfigDocument();
            if (xmlDoc != null)
            {
                XmlEntryPointConfig xmlConfig = new XmlEntryPointConfig(xmlDoc.getDocumentElement());
                for (EntryPointHandler component : entryPointDemarcators)
                {
                    if (component != null)
                    {
                        component.loadConfig(xmlConfig);
                    }
                    if (flag != 0)
                    {
                        break;
                    }
                }
            }
        }
        catch (XmlParseException xmlE)
        {
            throw new RuntimeException(messages[80], xmlE);
        }
        catch (ConfigException configE)
        {
            throw new RuntimeException(messages[80], configE);
        }
        catch (Exception badE)
        {
            throw new RuntimeException(messages[80], badE);
        }
        // start the demarcators
        SnapshotService snapshotService = (SnapshotService) serviceContext
                .resolveInterceptor(SnapshotService.class);
        for (EntryPointHandler component : entryPointDemarcators)
        {
            if (component != null)
            {
                component.start(bciEngine, snapshotService);
            }
            if (flag != 0)
            {
                break;
            }
        }
        for (TransactionMonitorService8 exitPointDemarcator : exitPointDemarcators)
        {
            if (exitPointDemarcator != null)
            {
                exitPointDemarcator.start(bciEngine, snapshotService);
            }
            if (flag != 0)
            {
                break;
            }
        }
        // The raw cast lets the map's key collection be iterated as strings.
        for (String key : (Collection<String>) (Collection) customDemarcators.keys())
        {
            ((TransactionMonitorService8) customDemarcators.get(key)).start(bciEngine, snapshotService);
            if (flag != 0)
            {
                break;
            }
        }
        eumService.bindInterceptors(bciEngine, snapshotService);
        serviceHelper.initialize(bciEngine);
        agentController.finishLoading();
    }

    /**
     * The monitor is disabled first, the listeners are notified, agent services and the controller
     * are shut down, and the monitor's state is reset last.
     */
    public void hotDisable()
    {
        transactionMonitor.disable();
        this.interceptorRegistry.notifyStart();
        AgentServices.shutdown();
        AgentController.shutdown();
        transactionMonitor.reset();

        log.info(messages[111]);
    }

    /**
     * Reverses hotDisable: the listeners are notified before the monitor is enabled again.
     */
    public void hotEnable()
    {
        this.interceptorRegistry.notifyStop();
        transactionMonitor.enable();
    }

    /**
     * Dispatches on the key by comparing it with fixed messages entries, and logs every key and
     * value first. With the control flag at zero the first matching branch returns; a non-zero
     * flag lets execution fall through to later checks.
     */
    @SuppressWarnings({ "unchecked" })
    public void servicePropertyChanged(String serviceName, String key, String value)
    {
        int flag = ControlFlags.s_msFlag;
        log.info(messages[95] + key + messages[82] + value);
        // Endpoint state fetched up front for the concurrency, count, ready and response-time
        // branches.
        EndpointMetricsState tmemState = getTransactionMonitor().getEndpointMetricsState();
        // Only stored; isEnabledFromConfig reads it later.
        if (messages[8].equals(key))
        {
            configData.getProperties().put(key, value);
            if (flag == 0)
            {
                return;
            }
        }
        // The value is stored, and the controller is refreshed only while the agent is not yet
        // registered.
        if (messages[30].equals(key))
        {
            configData.getProperties().put(key, value);
            if (AppAgentContext.getInstance().isRegistered())
            {
                return;
            }
            agentController.refresh();
            if (flag == 0)
            {
                return;
            }
        }
        if (messages[46].equals(key))
        {
            List patterns = StringUtils.splitToList(value);
            PatternConfigurer.applyConfig(bciEngine, patterns);
            if (flag == 0)
            {
                return;
            }
        }
        // Skipped for .NET agents. A blank value only logs a warning; otherwise setEnabled, which
        // goes through AgentController, receives the parsed value with newDemarcatorMode as the
        // fallback.
        if (messages[79].equals(key) && !AppAgentContext.getInstance().isDotNetAppAgent())
        {
            if (StringUtils.isEmpty(value))
            {
                log.warn(messages[109]);
                if (flag == 0)
                {
                    return;
                }
            }
            log.info(messages[86] + value + messages[84]);
            setEnabled(StringUtils.parseBoolean(value, newDemarcatorMode));
            if (flag == 0)
            {
                return;
            }
        }
        if (messages[29].equals(key))
        {
            applyExitPoints(value);
            if (flag == 0)
            {
                return;
            }
        }
        // The value is kept for later persistence rebuilds and registered on the current reporter
        // when one exists.
        if (messages[15].equals(key))
        {
            primaryWtt = value;
            TransactionMatcherService localStatsReporter = statsReporter;
            if( null != localStatsReporter )
            {
                localStatsReporter.register(getName(), messages[15], value);
            }
            if (flag == 0)
            {
                return;
            }
        }
        if (messages[14].equals(key))
        {
            secondaryWtt = value;
            TransactionMatcherService localStatsReporter = statsReporter;
            if( null != localStatsReporter )
            {
                localStatsReporter.register(getName(), messages[14], value);
            }
            if (flag == 0)
            {
                return;
            }
        }
        // Witness flags fall back to their current values when the text does not parse.
        if( messages[31].equals(key) )
        {
            boolean enabled = StringUtils.parseBoolean(value, primaryWitnessEnabled);
            primaryWitnessEnabled = enabled;
            log.info(messages[87] + enabled);
            if (flag == 0)
            {
                return;
            }
        }
        if( messages[45].equals(key) )
        {
            boolean enabled = StringUtils.parseBoolean(value, secondaryWitnessEnabled);
            secondaryWitnessEnabled = enabled;
            log.info(messages[93] + enabled);
            if (flag == 0)
            {
                return;
            }
        }
        // Blank names are ignored, so the previous secondaryName stays.
        if( messages[65].equals(key) && StringUtils.hasText(value) )
        {
            secondaryName = value;
            log.info(messages[106] + secondaryName);
            if (flag == 0)
            {
                return;
            }
        }
        if( messages[39].equals(key) && StringUtils.hasText(value) )
        {
            boolean enabled = StringUtils.parseBoolean(value, alternateBehaviorEnabled);
            alternateBehaviorEnabled = enabled;
            log.info(messages[102] + enabled);
            if (flag == 0)
            {
                return;
            }
        }
        if( messages[47].equals(key) )
        {
            boolean enabled = StringUtils.parseBoolean(value, featureSuppressed);
            featureSuppressed = enabled;
            log.info(messages[81] + Boolean.toString(enabled));
            if (flag == 0)
            {
                return;
            }
        }
        // Monitoring state is recomputed: with forced true and development mode false, the monitor
        // is enabled.
        if( messages[32].equals(key) && StringUtils.hasText(value) )
        {
            boolean enabled = StringUtils.parseBoolean(value, monitoringForced);
            monitoringForced = enabled;
            log.info(messages[99] + enabled);
            updateMonitorStateFlags();
            if (flag == 0)
            {
                return;
            }
        }
        if( messages[35].equals(key) && StringUtils.hasText(value) )
        {
            int newEntries = StringUtils.parseInt(value, maxEntries);
            maxEntries = newEntries;
            log.info(messages[103] + Integer.toString(newEntries));
            if (flag == 0)
            {
                return;
            }
        }
        if( messages[49].equals(key) )
        {// concurrency
            tmemState.setConcurrency(StringUtils.parseInt(value, tmemState.getConcurrency()));
            log.info(messages[105] + tmemState.getConcurrency());
            if (flag == 0)
            {
                return;
            }
        }
        // The collector's maximum size follows the new call count.
        if( messages[42].equals(key) )
        {// call-count
            tmemState.setCallCount(StringUtils.parseInt(value, tmemState.getCallCount()));
            log.info(messages[88] + tmemState.getCallCount());
            tmemState.getCollector().setMaxSize(tmemState.getCallCount());
            if (flag == 0)
            {
                return;
            }
        }
        if( messages[26].equals(key) )
        {// error-count
            tmemState.setErrorCount(StringUtils.parseInt(value, tmemState.getErrorCount()));
            log.info(messages[94] + tmemState.getErrorCount());
            if (flag == 0)
            {
                return;
            }
        }
        // The ready flag falls back to true, not to its current value.
        if( messages[68].equals(key) )
        {// ready flag
            tmemState.setReady(StringUtils.parseBoolean(value, true));
            log.info(messages[83] + tmemState.isReady());
            if (flag == 0)
            {
                return;
            }
        }
        if( messages[60].equals(key) )
        {// response-time
            tmemState.setResponseTime(StringUtils.parseInt(value, tmemState.getResponseTime()));
            log.info(messages[89] + tmemState.getResponseTime());
            if (flag == 0)
            {
                return;
            }
        }
        // The shared timer's timeout falls back to 2000 when the value does not parse.
        if( messages[77].equals(key) )
        {
            ServiceKernel.getSharedContext().getTimer().setTimeoutMs(StringUtils.parseInt(value, 2000));
            if (flag == 0)
            {
                return;
            }
        }
        if( messages[51].equals(key) && StringUtils.hasText(value) )
        {
            int newExits = StringUtils.parseInt(value, maxExitCalls);
            maxExitCalls = newExits;
            log.info(messages[96] + Integer.toString(newExits));
            if (flag == 0)
            {
                return;
            }
        }
        if( messages[37].equals(key) )
        {
            boolean enabled = StringUtils.parseBoolean(value, crossAppFlag);
            crossAppFlag = enabled;
            log.info(messages[101] + enabled);
            if (flag == 0)
            {
                return;
            }
        }
        if( messages[71].equals(key) )
        {
            boolean enabled = StringUtils.parseBoolean(value, additionalOptionEnabled);
            additionalOptionEnabled = enabled;
            log.info(messages[108] + enabled);
            if (flag == 0)
            {
                return;
            }
        }
        if( messages[57].equals(key) )
        {
            boolean enabled = StringUtils.parseBoolean(value, extendedOptionEnabled);
            extendedOptionEnabled = enabled;
            log.info(messages[104] + enabled);
            if (flag == 0)
            {
                return;
            }
        }
        if( messages[38].equals(key) )
        {
            correlationEnabled = StringUtils.parseBoolean(value, correlationEnabled);
            log.info(messages[107] + correlationEnabled);
            if (flag == 0)
            {
                return;
            }
        }
        if( messages[54].equals(key) && StringUtils.hasText(value) )
        {
            int newSnapshots = StringUtils.parseInt(value, maxSnapshotEntries);
            maxSnapshotEntries = newSnapshots;
            log.info(messages[110] + Integer.toString(newSnapshots));
            if (flag == 0)
            {
                return;
            }
        }
        if( messages[67].equals(key) && StringUtils.hasText(value) )
        {
            int newErrors = StringUtils.parseInt(value, maxErrorEntries);
            maxErrorEntries = newErrors;
            log.info(messages[97] + Integer.toString(newErrors));
            if (flag == 0)
            {
                return;
            }
        }
        if( messages[34].equals(key) && StringUtils.hasText(value) )
        {
            int newDepth = StringUtils.parseInt(value, maxDepth);
            maxDepth = newDepth;
            log.info(messages[85] + Integer.toString(newDepth));
            if (flag == 0)
            {
                return;
            }
        }
        if( messages[52].equals(key) && StringUtils.hasText(value) )
        {
            int newStack = StringUtils.parseInt(value, maxStackSize);
            maxStackSize = newStack;
            log.info(messages[92] + Integer.toString(newStack));
            if (flag == 0)
            {
                return;
            }
        }
        if( messages[50].equals(key) && StringUtils.hasText(value) )
        {
            int newSql = StringUtils.parseInt(value, maxSqlLength);
            maxSqlLength = newSql;
            log.info(messages[91] + Integer.toString(newSql));
            if (flag == 0)
            {
                return;
            }
        }
        // When the provider is null this branch returns whatever the flag, so later keys are not
        // checked.
        if( messages[59].equals(key) )
        {// detail-mode
            detailMode = StringUtils.parseBoolean(value, detailMode);
            log.info(messages[100] + detailMode);
            if( detailInfoProvider == null )
            {
                return;
            }
            detailInfoProvider.setDetailMode(detailMode);
            if (flag == 0)
            {
                return;
            }
        }
        // The entry and exit timeouts ignore blank values and fall back to the clocks' current
        // values.
        if( messages[78].equals(key) && StringUtils.hasText(value) )
        {
            long timeout = StringUtils.parseLong(value, entryTimeout.get());
            entryTimeout.set(timeout);
            log.info(messages[98] + Long.toString(timeout));
            if (flag == 0)
            {
                return;
            }
        }
        if( messages[43].equals(key) && StringUtils.hasText(value) )
        {
            long timeout = StringUtils.parseLong(value, exitTimeout.get());
            exitTimeout.set(timeout);
            log.info(messages[90] + Long.toString(timeout));
        }
    }

    /**
     * Builds a fresh switch array. For a value listing two valid names, those two ordinals become
     * true and all others false, and the array is published. An unknown name throws, the error is
     * logged, and the previous array stays. A null or empty list publishes all false.
     */
    private void applyExitPoints(String exitPoints)
    {
        int flag = ControlFlags.s_msFlag;
        try {
            String[] enabledExitPoints = StringUtils.split(exitPoints);
            if (null != enabledExitPoints && enabledExitPoints.length > 0)
            {
                try
                {
                    boolean[] enabled = new boolean[ExitPointNames.getConstantCount(TransactionExitPointType.class)];
                    for (String exitPointName : enabledExitPoints)
                    {
                        TransactionExitPointType exitPoint = (TransactionExitPointType) ExitPointNames.enumValueOf(TransactionExitPointType.class, exitPointName);
                        enabled[ExitPointNames.ordinalOf(exitPoint)] = true;
                        log.info(messages[1] + exitPoint + "");
                        // A non-zero flag stops after the first name, leaving later names
                        // disabled.
                        if (flag != 0)
                        {
                            break;
                        }
                    }
                    exitPointEnabled = enabled;
                    return;
                }
                catch (Exception e)
                {
                    log.error(messages[3] + e);
                    if (flag == 0)
                    {
                        return;
                    }
                }
            }
            exitPointEnabled = new boolean[ExitPointNames.getConstantCount(TransactionExitPointType.class)];
            log.info(messages[4]);
        }
        catch (Throwable th)
        {
            // Any other failure is logged together with the raw value, and exitPointEnabled is
            // left as it stood.
            log.error(messages[2] + exitPoints + messages[0], th);
        }
    }

    /**
     * Instructs the service to enable or disable
     *
     * @param enabled Indicates whether to enable (true) or disable (false)
     *                processing in this service
     */
    @Deprecated
    public void setEnabled(boolean enabled)
    {
        AgentController.setEnabled(this, enabled);
    }

    public static String getVendorId()
    {
        return transactionMonitor.getAgentConfig().getVendorID();
    }

    /**
     * The controller sees the new data first, then the demarcator is reconfigured, then observers
     * are notified.
     */
    public void reload(ConfigData event)
    {
        agentController.onConfigChanged(event);
        transactionDemarcator.configure(event, serviceContext.getKernel().getConfigManager());
        observable.notifyObservers(event);
    }

    /**
     * A reset request sends -1, the same value held before any response. A non-zero flag falls
     * through and overwrites it with the stored timestamp.
     */
    public void handleRequest(ConfigChangeRequest configChangeRequest)
    {
        if (configChangeRequest.isResetRequested() == true)
        {
            configChangeRequest.setModificationTimestamp(-1l);
            if (ControlFlags.s_msFlag == 0)
            {
                return;
            }
        }
        configChangeRequest.setModificationTimestamp(lastModificationTimestamp);
    }

    /**
     * A response without an application configuration changes nothing, including the entries.
     * Otherwise the timestamp is kept, the proxy delegate is configured, monitoring is recomputed
     * only when development mode actually changes, and each entry is copied into the agent
     * configuration.
     */
    public void handleResponse(ConfigChangeRequest configChangeRequest)
    {
        ApplicationConfiguration appConfig = configChangeRequest.getApplicationConfiguration();
        if (null != appConfig)
        {
            lastModificationTimestamp = appConfig.getLastModificationTimestamp();
            ProxyRequestHandler.getDelegate().configure(appConfig, this, log);
            boolean dev = (appConfig.getInstrumentationLevel() == InstrumentationLevel.DEVELOPMENT);
            if (dev != developmentMode)
            {
                developmentMode = dev;
                updateMonitorStateFlags();
            }
            for (NameValuePair entry : configChangeRequest.getEntries()) getTransactionMonitor().getAgentConfig().update(entry.getName(), entry.getValue());
        }
    }

    public static boolean isSecondaryWitnessEnabled()
    {
        return secondaryWitnessEnabled;
    }

    public static String getSecondaryName() { return secondaryName; }

    public static boolean isAlternateBehaviorEnabled() { 
        
        return alternateBehaviorEnabled; 
    }

    /** Whether a request is checked against the configured exclusions before it is named (set at startup). */
    public static boolean isEarlyExclusionEnabled() {
        return startupOptionEnabled;
    }

    /**
     * Inverts featureSuppressed, so a configured true means inactive.
     */
    public static boolean isFeatureActive() { 
        
        return !featureSuppressed; 
    }

    private void updateMonitorStateFlags()
    {
        // enabled in development mode or when explicitly forced
        transactionMonitor.setEnabled(developmentMode || monitoringForced);
    }

    /**
     * Holds until updateMonitorStateFlags next recomputes the monitor state from development mode
     * and the forced flag.
     */
    public static void disableMonitor() {
        transactionMonitor.setEnabled(false);
    }

    /**
     * The index is an exit-point ordinal; an index outside the array throws
     * ArrayIndexOutOfBoundsException.
     */
    public static boolean isExitPointEnabled(int index) {
        return exitPointEnabled[index];
    }

    public static int getMaxEntries() {
        
        return maxEntries;
    }

    public static int getMaxExitCalls() {
        
        return maxExitCalls;
    }


    public static void addObserver(Observer observer) {
        
        observable.addObserver(observer);
    }

    /**
     * Both the property flag and the agent configuration's support must be true.
     */
    public static boolean isCrossAppCorrelationEnabled() { 

        if( crossAppConfigChannel == null ) {
        	
        	crossAppConfigChannel = transactionMonitor.getAgentConfig();
        }
        
        return crossAppFlag && crossAppConfigChannel.isSupportCrossAppCorrelation(); 
    }


    public static boolean isAdditionalOptionEnabled() {
        
        return additionalOptionEnabled;
    }


    public static int getMaxSnapshotEntries() {
        
        return maxSnapshotEntries;
    }


    public static int getMaxErrorEntries() {
        
        return maxErrorEntries;
    }


    /** Set by the servlet monitor as it binds (or leaves out) the session interceptor. */
    public void setSessionTrackingEnabled(boolean sessionTrackingEnabled) {
        this.sessionTrackingEnabled = sessionTrackingEnabled;
    }


    public boolean isSessionTrackingEnabled() {
        return sessionTrackingEnabled;
    }


    public static boolean isExtendedOptionEnabled() {
        
        return extendedOptionEnabled;
    }


    public static int getMaxDepth() {
        
        return maxDepth;
    }


    public static int getMaxStackSize() {
        
        return maxStackSize;
    }


    public static int getMaxSqlLength() {
        
        return maxSqlLength;
    }


	/**
	 * Null until initPersistence has run in the new demarcator mode.
	 */
	public static AsyncTransactionConfigManager getTransactionStore() {
		
		return transactionStore;
	}
	
	public static  TransactionMonitorCounters getDetailInfoProvider()
	{
	    return detailInfoProvider;
	}

    public static long getExitTimeout()
    {
        return exitTimeout.get();
    }
    
    public static long getEntryTimeout()
    {
        return entryTimeout.get();
    }
    
    /**
     * The watcher reloads the instrumentation config, then the configurator loads its settings and
     * sessions, and the engine is initialized last.
     */
    private void initializeAgentServices() {
        
        InstrumentationConfigWatcher confWatcher = new InstrumentationConfigWatcher(bciEngine, configData,
                (AgentRuntimeApi) serviceContext );
        confWatcher.reloadConfig();
        TransactionMonitorConfigurator activityConfigurator = new TransactionMonitorConfigurator(bciEngine, (AgentRuntimeApi) serviceContext);
        activityConfigurator.onConfigLoaded(configData, serviceContext.getKernel().getConfigManager());
        activityConfigurator.initSessions();
		bciEngine.initialize();
    }

    /**
     * Only arrays of fewer than two characters are changed here, by XORing the first character;
     * longer arrays are returned as they are.
     */
    private static char[] toXorChars(String s)
    {
        char[] c = s.toCharArray();
        if (c.length < 2)
        {
            int m = 0x14;
            c[0] ^= m;
        }
        return c;
    }

    /**
     * XORs each character with a key chosen by its position modulo five; for example, position 7
     * uses the third key because 7 % 5 = 2. Interning makes equal results share one String
     * instance.
     */
    private static String fromXorChars(char[] s)
    {
        for (int i = 0, len = s.length; i < len; i++)
        {
            int m;
            switch (i % 5)
            {
                case 0 : m = 0x76; break;
                case 1 : m = 0x15; break;
                case 2 : m = 0x27; break;
                case 3 : m = 0x27; break;
                default: m = 0x14;
            }
            s[i] ^= m;
        }
        String ret = new String(s).intern();
        return ret;
    }
}

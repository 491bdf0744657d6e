/*
 * Runs the agent's JMX monitoring service. It reads its settings from the agent configuration into
 * static fields shared with other classes. On start it builds an app-server monitor (when
 * enabled), a JMX metrics collector polled on a fixed schedule, a memory monitor and a scheduled
 * MBean refresher. The kernel is expected to call setServiceContext, then configure, then start,
 * and allServicesStarted after start; stop and the hot disable/enable pair tear down and rebuild
 * the same components. Property and XML changes arrive through the registered listeners and either
 * update static settings directly or are forwarded to the running components, being queued while
 * hot-disabled.
 */
package com.fenvetra.ee.agent.appagent.services.jmxservice;

import org.w3c.dom.Element;
import com.fenvetra.ee.agent.appagent.kernel.JavaAgent;
import com.fenvetra.ee.agent.appagent.kernel.LifecycleInterceptorBinder;
import com.fenvetra.ee.agent.appagent.kernel.MetricsService;
import com.fenvetra.ee.agent.appagent.kernel.KernelContext;
import com.fenvetra.ee.agent.appagent.kernel.spi.AgentRuntimeApi;
import com.fenvetra.ee.agent.appagent.kernel.spi.AgentStartupException;
import com.fenvetra.ee.agent.appagent.kernel.spi.ConfigHandler;
import com.fenvetra.ee.agent.appagent.kernel.spi.IConfigurationChannel;
import com.fenvetra.ee.agent.appagent.kernel.spi.MemoryProbe;
import com.fenvetra.ee.agent.appagent.kernel.spi.ServicePropertyListener;
import com.fenvetra.ee.agent.appagent.kernel.spi.AgentStartException;
import com.fenvetra.ee.agent.appagent.kernel.spi.AgentStopException;
import com.fenvetra.ee.agent.appagent.kernel.spi.data.DataCollector;
import com.fenvetra.ee.agent.appagent.kernel.spi.data.ConfigData;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import com.fenvetra.ee.agent.appagent.services.jmxservice.appserver.common.JmxMonitoringService;
import com.fenvetra.ee.agent.appagent.services.jmxservice.appserver.common.DiscoveryTask;
import com.fenvetra.ee.agent.appagent.services.jmxservice.appserver.common.JmxAccessor;
import com.fenvetra.ee.agent.appagent.services.jmxservice.appserver.common.JmxMetricRuleManager;
import com.fenvetra.ee.agent.appagent.services.jmxservice.appserver.common.ObjectNameFilter;
import com.fenvetra.ee.agent.appagent.services.jmxservice.appserver.common.RefreshThrottle;
import com.fenvetra.ee.agent.appagent.services.jmxservice.appserver.common.ScheduledMBeanRefresher;
import com.fenvetra.ee.agent.configuration.AgentConfiguration;
import com.fenvetra.runtime.util.XmlElementUtil;
import com.fenvetra.ee.util.spi.AgentTimeUnit;
import com.fenvetra.ee.util.spi.Scheduler;
import com.fenvetra.ee.util.spi.ScheduledTask;
import com.fenvetra.ee.util.string.StringUtils;
import org.apache.log4j.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.management.ObjectName;

/**
 * Keeps its own wiring in instance fields but publishes most tuning settings into static fields of
 * other classes, so a change applied here is seen by every reader of those classes.
 */
public class JmxService extends AbstractJmxService implements ServicePropertyListener, ConfigHandler {
    /**
     * Looks up strings[24]; the static initializer fills the table before any instance exists, so
     * this index lookup is valid here.
     */
    private final Logger logger = Logger.getLogger(JmxService.strings[24]);
    /**
     * Both this and basePath are assigned in the static initializer, and basePath is built from
     * this value, so this one is assigned first.
     */
    public static final String subDirName;
    public static final String basePath;
    private KernelContext serviceContext;
    private Scheduler scheduler;
    private Map<String, String> config;
    private ConfigData configData;
    /**
     * Set at the top of start so the monitors built in the same call receive it.
     */
    private volatile MetricsService agentContext;
    private GcMonitor logManager;
    /**
     * Copy-on-write so stop and the forwarding loops can iterate while start adds; stop clears it,
     * so after a successful stop it stays empty until the next start.
     */
    private final List<LifecycleComponent> components = new CopyOnWriteArrayList<LifecycleComponent>();
    private JmxMetricsCollector jmxRegistryService;
    private JmxMonitoringService appServerMonitor;
    private MemoryMonitor memoryMonitor;
    /**
     * The fixed-rate collector task scheduled by startJmxServer; stop cancels it.
     */
    private volatile ScheduledTask startFuture;
    /**
     * True between hotDisable and hotEnable; while true, forwarded property changes are also
     * queued in pendingPropertyUpdates.
     */
    private volatile boolean disabled;
    public static String applicationName;
    /** The kind of application server found, where one was (compared with the WebSphere marker). */
    public static volatile String appServerType;
    private ScheduledTask discoveryFuture;
    /**
     * One-entry maps saved while disabled, replayed in arrival order to each component by
     * hotEnable and then cleared.
     */
    private final List<Map<String, String>> pendingPropertyUpdates = Collections.synchronizedList(new ArrayList<Map<String, String>>());
    /**
     * These four are set only by property changes and stay null until such a change arrives.
     */
    public static volatile String urlTemplate = null;
    public static volatile String maxRetries = null;
    public static volatile String retryDelay = null;
    public static volatile String providerName = null;
    private ScheduledMBeanRefresher serverMonitor;
    private LifecycleInterceptorBinder kernelRegistry;

    /**
     * Created lazily on the first registerMBean call; volatile for the double-checked locking
     * there.
     */
    private volatile DeferredMBeanRegistrar mbeanSink;
    private final JavaAgent agent = JavaAgent.getInstance();

    public String getName() {
        return strings[32];
    }

    /**
     * Must run before configure and start, which use serviceContext and scheduler. Also publishes
     * applicationName and the GcMonitor as process-wide state.
     */
    public void setServiceContext(KernelContext serviceContext) {
        this.serviceContext = serviceContext;
        applicationName = serviceContext.getKernel().getConfigManager().getIConfigChannel().getApplicationName();
        scheduler = AgentConfiguration.getScheduler();
        logManager = new GcMonitor(serviceContext.getKernel().getLogsDir());
        AgentConfiguration.setLogManager(logManager);

    }

    public void configure(final ConfigData configData)
            throws AgentStartupException {
        config = configData.getProperties();
        handleConfigData(configData.getCollector());
        this.configData = configData;

        // Missing or unparsable values fall back to the given defaults, so JMX is enabled unless
        // explicitly turned off.
        JmxConstants.enabled = StringUtils.parseBoolean(config.get(strings[8]), true);
        if (!JmxConstants.enabled) {
            logger.info(strings[26]);
        }
        JmxConstants.appServerEnabled = StringUtils.parseBoolean(config.get(strings[29]), true);

        // If the strings[13] entry exists it alone is parsed, otherwise strings[3]; a missing or
        // unparsable value gives 80 either way.
        String value = config.get(strings[13]);
        if (value != null) {
            JmxConstants.agentName = StringUtils.parseInt(value, 80);
        } else {
            JmxConstants.agentName = StringUtils.parseInt(config.get(strings[3]), 80);
        }

        // Example: with no interval configured this is 60, which startJmxServer turns into a first
        // run after 65 seconds and then one every 60 seconds.
        JmxConstants.intervalSeconds = StringUtils.parseInt(config.get(strings[30]), 60);
        JmxConstants.tokenLength = StringUtils.parseInt(config.get(strings[0]), 15);
        JmxConstants.verbose = StringUtils.parseBoolean(config.get(strings[5]), false);
        JmxConstants.batchSize = StringUtils.parseInt(config.get(strings[11]), 5);

        // Properties to be notified about; any of them without its own branch in
        // servicePropertyChanged is forwarded to the components.
        String[] propNames = new String[]{
                strings[27],
                strings[31],
                strings[8],
                strings[5],
                strings[0],
                strings[28],
                strings[14],
                strings[10],
                strings[19],
                strings[16],
                strings[22],
                strings[9],
                strings[2],
                strings[17],
                strings[11],
                strings[18],
                strings[1],
                strings[4],
                strings[12],
                strings[6],
                strings[13],
                strings[3],
                strings[7]
        };
        // Registration comes last, after the initial values are in place, using getName()'s key
        // for both listeners.
        serviceContext.getKernel().getConfigManager().registerConfigPropertyChangeListener(strings[32], propNames, this);
        serviceContext.getKernel().getConfigManager().registerAgentXMLConfigChangeListener(strings[32], this);
    }

    public void start() throws AgentStartException {
        // Taken first because both monitors built next are given it.
        this.agentContext = (MetricsService) serviceContext.getEventSource();
        // The app-server monitor is built before createServerMonitor, which passes it and its
        // MBean server to the refresher.
        startAppServerMonitor();
        startJmxServer();
        // Runs after startJmxServer so the memory monitor gets the collector's metrics from
        // getFacade; if the collector failed to build, it gets null.
        initPoller();

        createServerMonitor();
    }

    private void createServerMonitor() {
        InstrumentationContext bciCtx = (InstrumentationContext) serviceContext.resolveInterceptor(InstrumentationContext.class);
        this.kernelRegistry = new LifecycleInterceptorBinder();
        // With no app-server monitor the refresher gets null for both server and monitor and is
        // not registered as a lifecycle observer. The last argument records whether an
        // instrumentation context was found at this point.
        this.serverMonitor = new ScheduledMBeanRefresher(appServerMonitor != null ? appServerMonitor.getMBeanServer() : null, appServerMonitor, this.scheduler, bciCtx != null);
        if (appServerMonitor != null) {
            agent.getKernel().getLifeCycleManager().registerObserver(serverMonitor);
        }
    }

    private void startJmxServer() {
        try {
            boolean isStandAlone = agent.isStandalone();
            jmxRegistryService = new JmxMetricsCollector(agentContext, config, logManager, (AgentRuntimeApi) serviceContext, isStandAlone);
            components.add(jmxRegistryService);
            // The first run is delayed five seconds beyond one interval; after that the period is
            // the interval in seconds.
            this.startFuture = this.scheduler.scheduleAtFixedRate(new TaskRunner(this, jmxRegistryService, strings[49], null),
                    JmxConstants.intervalSeconds + 5, JmxConstants.intervalSeconds, AgentTimeUnit.SECONDS);
            logger.info(strings[48] + JmxConstants.intervalSeconds + strings[50]);
        } catch (Throwable e) {
            logger.warn(strings[51], e);
        }
    }

    private void startAppServerMonitor() {
        try {
            if (JmxConstants.appServerEnabled) {
                logger.info(strings[45]);
                // Registered for config-data changes under strings[43] and added to components so
                // stop will stop it.
                appServerMonitor = new JmxMonitoringService(this.scheduler, agentContext, config, serviceContext);
                serviceContext.getKernel().getConfigManager().registerConfigDataChangeListener(strings[43], appServerMonitor);
                components.add(appServerMonitor);
            } else {
                logger.info(strings[44]);
            }
        } catch (Throwable e) {
            logger.warn(strings[46], e);
        }
    }

    /**
     * Uses kernelRegistry and serverMonitor, so start must have run. Resolves the instrumentation
     * context again; if found, installs the binder into it, and in either case tells the refresher
     * whether it exists.
     */
    public void allServicesStarted() {
        InstrumentationContext bciCtx = (InstrumentationContext) serviceContext.resolveInterceptor(InstrumentationContext.class);
        if (null != bciCtx) {
            this.kernelRegistry.install(bciCtx);
        }
        this.serverMonitor.setBciEngineAvailable(null != bciCtx ? true : false);
    }

    /**
     * Cancels the collector task with interruption, stops components in the order they were added,
     * then empties the list so a later start begins fresh.
     */
    public void stop() throws AgentStopException {
        this.startFuture.cancel(true);
        for (LifecycleComponent component : components) {
            component.stop();
        }
        components.clear();
    }

    /**
     * Applies a changed agent property. Properties handled here are not
     * forwarded; any other property is passed on to the components.
     */
    public void servicePropertyChanged(String prevValue, String propertyName, String value) {
        // Branches are checked in a fixed order and the first match wins; the matched ones update
        // static settings in place.
        logger.info(prevValue + strings[21] + propertyName + strings[15] + value);

        if (propertyName.equals(strings[8])) {
            JmxConstants.enabled = StringUtils.parseBoolean(value, true);
        } else if (propertyName.equals(strings[5])) {
            JmxConstants.verbose = StringUtils.parseBoolean(value, false);
        } else if (propertyName.equals(strings[0])) {
            // This property is not applied at runtime; only a warning is logged.
            logger.warn(strings[20]);
        } else if (propertyName.equals(strings[14])) {
            // Only a true value triggers a one-off discovery; false does nothing.
            if (StringUtils.parseBoolean(value, false)) {
                scheduleMBeanRefresh();
            }
        } else if (propertyName.equals(strings[10])) {
            DiscoveryTask.hostFilter = StringUtils.splitToList(value);
        } else if (propertyName.equals(strings[19])) {
            JmxOperationHandler.maxBeans = StringUtils.parseInt(value, JmxOperationHandler.DEFAULT_MAX_BEANS);
        } else if (propertyName.equals(strings[16])) {
            JmxOperationHandler.maxAttributes = StringUtils.parseInt(value, JmxOperationHandler.DEFAULT_MAX_ATTRIBUTES);
        } else if (propertyName.equals(strings[22])) {
            JmxService.urlTemplate = value;
        } else if (propertyName.equals(strings[9])) {
            JmxService.maxRetries = value;
        } else if (propertyName.equals(strings[2])) {
            JmxService.retryDelay = value;
        } else if (propertyName.equals(strings[17])) {
            JmxService.providerName = value;
        } else if (propertyName.equals(strings[6])) {
            JmxAccessor.maxDepth = StringUtils.parseInt(value, JmxAccessor.defaultMaxDepth);
        } else if (propertyName.equals(strings[11])) {
            JmxConstants.batchSize = StringUtils.parseInt(config.get(strings[11]), 5);
        } else if (propertyName.equals(strings[18])) {
            RefreshThrottle.intervalMs = StringUtils.parseInt(value, 500);
        } else if (propertyName.equals(strings[4])) {
            // Collection runs only for a true value and only when the app-server monitor exists.
            if (appServerMonitor != null && StringUtils.parseBoolean(value, false)) {
                appServerMonitor.collectMetrics();
            }
        } else if (!propertyName.equals(strings[1])) {
            if (propertyName.equals(strings[12])) {
                boolean scanMBeans = StringUtils.parseBoolean(value, false);
                serverMonitor.setScanEnabled(scanMBeans);
            } else if (propertyName.equals(strings[13]) || propertyName.equals(strings[3])) {
                // An unparsable value keeps the current setting rather than falling back to a
                // fixed default.
                JmxConstants.agentName = StringUtils.parseInt(value, JmxConstants.agentName);
            } else if (propertyName.equals(strings[7])) {
                JmxConstants.collectEnabled = StringUtils.parseBoolean(value, false);
            } else {
                // Every remaining property goes to the components as a one-entry map.
                Map<String, String> props = new HashMap<String, String>(1);
                props.put(propertyName, value);
                // After hotDisable's stop the component list is empty, so the loop below does
                // nothing and the queued copy is what reaches the components on hotEnable.
                if (this.disabled) {
                    // Hot disabled agent. Save to be applied later
                    // if & when hot enabled.
                    pendingPropertyUpdates.add(props);
                }

                // Forward the change to every component.
                for (LifecycleComponent component : this.components) {
                    component.applyConfig(props);
                }
            }
        }
    }

    /**
     * True means reporting should be skipped: the config channel is not initialized, reporting is
     * stopped, or JMX is disabled.
     */
    private boolean shouldSkipReporting() {
        final IConfigurationChannel configurationChannel = serviceContext.getKernel().getConfigManager().getIConfigChannel();
        if (!configurationChannel.isInitialized() || configurationChannel.isStopReportingData()) {
            return true;
        }
        if (!JmxConstants.enabled) {
            if (logger.isDebugEnabled()) {
                logger.debug(strings[47]);
            }
            return true;
        }
        return false;
    }

    /**
     * Only the XML collector is reapplied; plain properties are left to servicePropertyChanged.
     */
    public void reload(ConfigData config) {
        handleConfigData(config.getCollector());
    }

    /**
     * A null collector leaves all rules as they were. JMX settings are loaded before metric rules.
     */
    public void handleConfigData(final DataCollector configChange) {
        if (configChange == null) {
            return;
        }
        // first load the jmx settings
        loadJmxConfigs(configChange);
        // now load the JMX metrics settings
        loadMBeanConfigs(configChange);
    }

    /**
     * Loads the JMX metric rules from the configuration.
     *
     * @param configChange
     */
    private void loadMBeanConfigs(final DataCollector configChange) {
        try {
            // Each rule needs a non-empty namespace and object filter, while the attribute filter
            // may be absent. Example: three rule elements, one lacking an object filter, yield two
            // filters.
            Element metricsElement = XmlElementUtil.getChildElement((Element) configChange.getElement(), strings[39]);
            if (null != metricsElement) {
                List<Element> jmxMetrics = XmlElementUtil.getChildElements(metricsElement, strings[36]);
                List<ObjectNameFilter> filters = new ArrayList<ObjectNameFilter>();
                for (Element ruleNode : jmxMetrics) {
                    Map<String, String> rule = XmlElementUtil.getAttributes(ruleNode);
                    String namespace = rule.get(strings[37]);
                    String objectFilter = rule.get(strings[35]);
                    String attributeFilters = rule.get(strings[38]);
                    if (!StringUtils.isEmpty(namespace) && !StringUtils.isEmpty(objectFilter)) {
                        filters.add(new ObjectNameFilter(namespace, objectFilter, attributeFilters));
                    }
                }
                // An empty result keeps the previous rule list instead of clearing it; a non-empty
                // one replaces it whole.
                if (!filters.isEmpty()) {
                    JmxMetricRuleManager.filters = filters;
                }
            }
        } catch (Throwable e) {
            // Errors are logged; since publishing the list is the last step, a failure leaves the
            // earlier rules in place.
            logger.error(strings[34], e);
        }

    }

    /**
     * Loads the JMX settings from the configuration.
     *
     * @param configChange
     */
    private void loadJmxConfigs(final DataCollector configChange) {
        try {
            // Same rule format as loadMBeanConfigs, read from a different element and published as
            // JmxOperationHandler's attribute filters.
            Element jmxNode = XmlElementUtil.getChildElement((Element) configChange.getElement(), strings[41]);
            if (null != jmxNode) {
                List<Element> attrrules = XmlElementUtil.getChildElements(jmxNode, strings[40]);
                List<ObjectNameFilter> filters = new ArrayList<ObjectNameFilter>(attrrules.size());
                for (Element ruleNode : attrrules) {
                    Map<String, String> rule = XmlElementUtil.getAttributes(ruleNode);
                    String namespace = rule.get(strings[37]);
                    String objectFilter = rule.get(strings[35]);
                    String attributeFilters = rule.get(strings[38]);
                    if (!StringUtils.isEmpty(namespace) && !StringUtils.isEmpty(objectFilter)) {
                        filters.add(new ObjectNameFilter(namespace, objectFilter, attributeFilters));
                    }
                }
                if (!filters.isEmpty()) {
                    JmxOperationHandler.attributeFilters = filters;
                }
            }
        } catch (Throwable e) {
            logger.error(strings[42], e);
        }
    }

    /**
     * disabled is set even when stop fails.
     */
    public void hotDisable() {
        try {
            stop();
        } catch (AgentStopException e) {
            logger.error(strings[25], e);
        } finally {
            this.disabled = true;
        }
    }


    /**
     * Rebuilds the components via start, then replays the queued property changes to each; the
     * queue is cleared even if a component throws.
     */
    public void hotEnable() {

        try {
            start();
        } catch (AgentStartException e) {
            logger.error(strings[33], e);
        } finally {
            this.disabled = false;
            try {
                for (Map<String, String> properties : this.pendingPropertyUpdates) {
                    for (LifecycleComponent component : this.components) {
                        component.applyConfig(properties);
                    }
                }
            } finally {
                this.pendingPropertyUpdates.clear();
            }
        }
    }

    /**
     * Scheduled with zero delay so discovery runs once, as soon as the scheduler picks it up, over
     * all MBean servers with the app-server monitor's rules. Any failure is logged and not thrown.
     */
    public void scheduleMBeanRefresh() {
        try {
            DiscoveryTask discoveryTask = new DiscoveryTask(serviceContext.getMBeanServers(), appServerMonitor.getMetricRules());
            this.discoveryFuture = scheduler.schedule(discoveryTask, 0L, AgentTimeUnit.MILLISECONDS);
        } catch (Throwable e) {
            logger.error(strings[23], e);
        }
    }

    /**
     * Guarded so repeated starts keep the first memory monitor.
     */
    private void initPoller() {
        if (memoryMonitor == null) {
            memoryMonitor = new MemoryMonitor(serviceContext, getFacade());
            memoryMonitor.start();
        }
    }

    /**
     * Null until startJmxServer has built the collector.
     */
    public MemoryProbe getFacade() {
        return jmxRegistryService != null ? jmxRegistryService.getMetrics() : null;
    }

    public LifecycleComponent getJmxService() {
        return jmxRegistryService;
    }

    /**
     * Double-checked locking on this instance; the volatile field makes the created registrar
     * visible to other threads.
     */
    public void registerMBean(Object object, ObjectName objectName) {
        if (this.mbeanSink == null) {
            synchronized (this) {
                if (this.mbeanSink == null) {
                    this.mbeanSink = new DeferredMBeanRegistrar();
                }
            }
        }

        this.mbeanSink.registerOrDefer(object, objectName);
    }

    /**
     * Returns shouldSkipReporting unchanged, so true means skip reporting.
     */
    static boolean isReportingAllowed(JmxService jmxService) {
        return jmxService.shouldSkipReporting();
    }

    static Logger loggerOf(JmxService service) {
        return service.logger;
    }

    /**
     * A one-character text has that character XORed with 2; a text of two or more characters comes
     * back as its char array unchanged.
     */
    private static char[] toChars(String text) {
        char[] chars = text.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 2;
        }

        return chars;
    }

    // Decodes an obfuscated string constant in place.
    private static String decode(char[] chars) {
        // Each character is XORed with one of five keys picked by its index modulo 5. The result
        // is interned, so equal table entries share one instance.
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 61;
                    break;
                case 1:
                    key = 111;
                    break;
                case 2:
                    key = 95;
                    break;
                case 3:
                    key = 42;
                    break;
                default:
                    key = 2;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }

        return (new String(chars)).intern();
    }

    /**
     * Indexed by position throughout the class, so entries must not be reordered.
     */
    private static final String[] strings;

    static {
        // Assigned before basePath, which is built from it.
        subDirName = decode(toChars(""));
        strings = new String[] {
                decode(toChars("")),
                decode(toChars("")),
                decode(toChars("")),
                decode(toChars("")),
                decode(toChars("")),
                decode(toChars("")),
                decode(toChars("")),
                decode(toChars("")),
                decode(toChars("")),
                decode(toChars("")),
                decode(toChars("")),
                decode(toChars("")),
                decode(toChars("")),
                decode(toChars("")),
                decode(toChars("")),
                decode(toChars("")),
                decode(toChars("")),
                decode(toChars("")),
                decode(toChars("")),
                decode(toChars("")),
                decode(toChars("")),
                decode(toChars("")),
                decode(toChars("")),
                decode(toChars("")),
                decode(toChars("")),
                decode(toChars("")),
                decode(toChars("")),
                decode(toChars("")),
                decode(toChars("")),
                decode(toChars("")),
                decode(toChars("")),
                decode(toChars("")),
                decode(toChars("")),
                decode(toChars("")),
                decode(toChars("")),
                decode(toChars("")),
                decode(toChars("")),
                decode(toChars("")),
                decode(toChars("")),
                decode(toChars("")),
                decode(toChars("")),
                decode(toChars("")),
                decode(toChars("")),
                decode(toChars("")),
                decode(toChars("")),
                decode(toChars("")),
                decode(toChars("")),
                decode(toChars("")),
                decode(toChars("")),
                decode(toChars("")),
                decode(toChars("")),
                decode(toChars(""))
        };
        // Joins a leading segment and subDirName with the platform file separator.
        basePath = decode(toChars("")) + File.separator + subDirName;
    }
}

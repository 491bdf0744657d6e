/*
 * Holds an application agent's controller connection settings and registration identity, and
 * decides whether the agent is disabled. The constructor copies host, port, node names and
 * resolver from AppAgentSettings, reads the disabled flag and a limit from AgentConfigManager, and
 * subscribes to later changes of both through update. start schedules the skew handler and, for
 * remote agents or when registration is forced, runs a ConfigLoadTask asynchronously. registerNode
 * builds and sends a ConfigChangeRequest and, on a successful parsed reply, stores the node,
 * component, machine, application, server and account ids that the getters expose. Three inputs
 * (stopReportingData, config, manager) are combined by updateDisabledState, which pushes the
 * result to the interceptor boot class and the proxy request handler.
 */
package com.fenvetra.ee.agent.appagent.kernel.config.xml;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.BaseMethodInterceptorDelegatorBoot;
import com.fenvetra.ee.agent.appagent.kernel.ProxyRequestHandler;
import com.fenvetra.ee.agent.appagent.kernel.AppAgentContext;
import com.fenvetra.ee.agent.appagent.kernel.ControllerMetricSender;
import com.fenvetra.ee.agent.appagent.kernel.RequestFactory;
import com.fenvetra.ee.agent.appagent.kernel.JavaAgent;
import com.fenvetra.ee.agent.appagent.kernel.RequestHandler;
import com.fenvetra.ee.agent.appagent.kernel.config.AgentConfigManager;
import com.fenvetra.ee.agent.appagent.kernel.config.ConfigExchangeLogger;
import com.fenvetra.ee.agent.appagent.kernel.spi.ConfigurationContext;
import com.fenvetra.ee.agent.appagent.kernel.spi.IConfigurationChannel;
import com.fenvetra.ee.agent.appagent.kernel.spi.LifeCycleManager;
import com.fenvetra.ee.agent.appagent.kernel.spi.RegistrationCompleteListener;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.commonservices.CommonServices;
import com.fenvetra.ee.agent.commonservices.ConfigPropertyListener;
import com.fenvetra.ee.agent.commonservices.TimeSource;
import com.fenvetra.ee.agent.commonservices.config.ConnectivityEvent;
import com.fenvetra.ee.agent.commonservices.config.ConnectivityEventListener;
import com.fenvetra.ee.agent.configuration.AgentConfiguration;
import com.fenvetra.ee.agent.debug.AgentDebugEventSender;
import com.fenvetra.ee.agent.debug.events.AgentDebugAgentEvent;
import com.fenvetra.ee.agent.debug.events.ConfigurationNotificationPayload;
import com.fenvetra.ee.agent.debug.nonboot.events.AgentDebugConfigEvent;
import com.fenvetra.ee.agent.resolver.AgentResolver;
import com.fenvetra.ee.agent.resolver.ResolverState;
import com.fenvetra.protocol.agent.util.FrameCollectionContext;
import com.fenvetra.protocol.agent.util.SystemInfo;
import com.fenvetra.ee.agent.util.scrub.SensitiveDataConfig;
import com.fenvetra.ee.agent.util.scrub.SensitiveDataScrubber;
import com.fenvetra.ee.controller.api.constants.AgentType;
import com.fenvetra.ee.controller.api.constants.EventType;
import com.fenvetra.ee.controller.api.constants.NotificationSeverity;
import com.fenvetra.ee.controller.api.dto.AccountProfile;
import com.fenvetra.ee.controller.api.dto.NameValuePair;
import com.fenvetra.ee.controller.api.dto.ReregisterNodeTicket;
import com.fenvetra.ee.controller.api.util.NameValuePairParser;
import com.fenvetra.ee.events.AgentEventData;
import com.fenvetra.ee.rest.RestException;
import com.fenvetra.ee.rest.controller.request.ConfigChangeRequest;
import com.fenvetra.ee.rest.controller.request.MachinesIPPortConfig;
import com.fenvetra.runtime.util.AsyncExecutor;
import com.fenvetra.runtime.util.Clock;
import com.fenvetra.runtime.util.SystemProperties;
import com.fenvetra.ee.util.collections.CollectionUtils;
import com.fenvetra.ee.util.javaspecific.AtomicBooleanFlag;
import com.fenvetra.ee.util.javaspecific.IdHolderImpl;
import com.fenvetra.ee.util.logging.ActivityLogger;
import com.fenvetra.ee.util.spi.AgentTimeUnit;
import com.fenvetra.ee.util.spi.BooleanFlag;
import com.fenvetra.ee.util.spi.ControllerResponse;
import com.fenvetra.ee.util.spi.ElapsedTimer;
import com.fenvetra.ee.util.string.StringUtils;
import com.fenvetra.ee.util.version.ControllerVersion;
import org.apache.log4j.Logger;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class AppAgentConfig implements ConfigPropertyListener, IConfigurationChannel {
    /**
     * Assigned near the end of the static initializer, after messageTable is built; logAdapter
     * wraps it in a FrameCollectionContext for request building, response parsing and scrubbing.
     */
    static final Logger logger;

    private static final ActivityLogger logAdapter;

    /**
     * Keys watched through AgentConfigManager: the constructor reads their starting values and
     * update matches incoming keys against them with equals.
     */
    private static final String disabledConfigKey;
    private static final String limitConfigKey;

    /**
     * Plain HashMap keyed by agent identifier, so a second addListener call with the same
     * identifier replaces the earlier handler.
     */
    private final Map<String, RequestHandler> listeners = new HashMap();

    private final String uniqueHostInfo;
    private final String controllerHost;
    private final int controllerPort;
    private final AgentResolver agentResolver;
    /**
     * Default of 3 is used when the configuration has no value for limitConfigKey; update can
     * replace it later.
     */
    private int configLimit = 3;
    /**
     * Counts consecutive registrations whose reply parsed to null; reset to 0 as soon as a reply
     * parses, and used to limit the warning to the first five such failures.
     */
    private int registrationFailures = 0;
    /**
     * These ids stay null until registerNode gets a successful reply; they are volatile because
     * the getters may run on other threads than the registration task.
     */
    volatile String machineId;
    volatile String nodeId;
    private volatile String componentIdString;
    volatile String applicationId;
    private volatile String serverId;
    private volatile String vendorId;
    /**
     * Numeric forms of the component and node ids; registerNode sets each together with its string
     * form (componentIdString, nodeId).
     */
    final ElapsedTimer componentIdGenerator = new IdHolderImpl();
    private final ElapsedTimer nodeIdGenerator = new IdHolderImpl();
    String nodeName;
    String processNodeName;
    private final String nodeDisplayName;
    private final ControllerMetricSender skewHandler;
    private boolean testMode;
    private boolean forceRegistration;
    /**
     * agentDisabled is the combined result; disabledByConfig, stopReportingData and
     * disabledByManager are its inputs, merged in updateDisabledState.
     */
    private volatile boolean agentDisabled;
    private volatile boolean disabledByConfig;
    private volatile boolean stopReportingData;
    private volatile boolean disabledByManager;
    private volatile String serverVersion;
    private static final int maxRegistrationWarnings = 5;
    private final AgentConfigState configurationContext;

    private int requestCounter = 0;
    private final AccountKeyHolder accountKeyHolder;
    private ControllerVersion controllerVersion;

    private final String[] extraNodeNames;

    private volatile String accountKeyJava;

    private static volatile AccountProfile accountProfile = null;
    private volatile String accountGuid;

    private volatile String controllerGuid;

    /**
     * Read once at class load from a system property; when it is non-null it wins over the
     * controller GUID sent in the registration reply.
     */
    private static String defaultControllerGuid = SystemProperties.getProperty(unscrambleString(toScrambledChars("")));
    /**
     * Guarded by synchronizing on the set itself in register, deregister and notify.
     */
    private final Set<RegistrationCompleteListener> registrationCompleteListeners = new HashSet();
    /**
     * Flips from false to true at most once, so the component rename in
     * receivedContinuingTranFromSameComponent happens at most once per instance.
     */
    private final BooleanFlag continuingTranGuard = new AtomicBooleanFlag(false);
    /**
     * Stays true until a successful registration reply supplies the controller's setting.
     */
    private volatile boolean supportCrossAppCorrelation = true;
    /**
     * Saturating counter maintained by incrementFullConfigRequests.
     */
    private volatile int fullConfigRequests = 0;

    /**
     * Notified by notifyConnectivityListeners in HashSet iteration order, which is not insertion
     * order.
     */
    private final Set<ConnectivityEventListener> eventListeners = new HashSet();

    /**
     * Sixty-four entries built in the static initializer and indexed by fixed positions throughout
     * the class.
     */
    private static final String[] messageTable;

    public AppAgentConfig(AppAgentSettings configSettings)
    {
        this.controllerHost = configSettings.getControllerHost();
        this.controllerPort = configSettings.getControllerPort();
        this.uniqueHostInfo = configSettings.getUniqueHostInformation();
        this.extraNodeNames = configSettings.getExtraNodeNames();
        this.nodeName = configSettings.getNodeName();
        this.processNodeName = configSettings.getProcessNodeName();
        this.nodeDisplayName = configSettings.getNodeDisplayName();
        this.agentResolver = configSettings.getAgentResolver();
        // Both flags start from the same config value, so updateDisabledState sees no transition
        // until a later input differs; the boot class is told before any registration happens.
        this.agentDisabled = this.disabledByConfig = AgentConfigManager.getInstance().getBoolean(disabledConfigKey, false);
        BaseMethodInterceptorDelegatorBoot.setAgentDisabled(agentDisabled);
        this.skewHandler = new ControllerMetricSender();
        // The current field value (3) is passed as the default, so an absent key keeps it.
        this.configLimit = AgentConfigManager.getInstance().getInt(limitConfigKey, this.configLimit);

        // Loads the configuration source before the change listeners are registered below.
        ConfigLoader loader = new ConfigLoader();
        loader.load(configSettings.getConfigSource());

        // Registered after the initial reads, so later changes of these keys arrive through update
        // instead of being read again.
        AgentConfigManager.getInstance().register(disabledConfigKey, this);
        AgentConfigManager.getInstance().register(limitConfigKey, this);

        // Created last and handed this instance, so they can read every field assigned above.
        this.configurationContext = new AgentConfigState(this);
        this.accountKeyHolder = new AccountKeyHolder(this);
    }

    public ConfigurationContext getConfigurationContext()
    {
        return this.configurationContext;
    }

    public String getControllerHost()
    {
        return this.controllerHost;
    }

    public int getControllerPort()
    {
        return this.controllerPort;
    }

    public String getComponentName()
    {
        return this.agentResolver.getComponentName();
    }

    public String getComponentNodeName()
    {
        return this.agentResolver.getNodeName();
    }

    public String getMachineID()
    {
        return this.machineId;
    }

    public String getNodeIDString()
    {
        return this.nodeId;
    }

    public String getComponentIDString()
    {
        return this.componentIdString;
    }

    /**
     * Numeric form of componentIdString, set by registerNode from the same reply.
     */
    public long getComponentID()
    {
        return this.componentIdGenerator.get();
    }

    public long getNodeID()
    {
        return this.nodeIdGenerator.get();
    }

    public String getApplicationID()
    {
        return this.applicationId;
    }

    public String getVendorID()
    {
        return this.vendorId;
    }

    public String getServerID()
    {
        return this.serverId;
    }

    public ControllerVersion getControllerVersion() {
        return this.controllerVersion;
    }

    public String getAccountKeyJava()
    {
        return this.accountKeyJava;
    }

    public String getAccountGUID()
    {
        return this.accountGuid;
    }

    public String getControllerGUID()
    {
        return this.controllerGuid;
    }

    public void setServerVersion(String serverVersion)
    {
        this.serverVersion = serverVersion;
    }

    public void addListener(String agentIdentifier, RequestHandler agentCallback)
    {
        this.listeners.put(agentIdentifier, (RequestHandler)agentCallback);
    }

    public boolean isTestMode()
    {
        return this.testMode;
    }

    public void setTestMode(boolean testMode)
    {
        this.testMode = testMode;
    }

    public void setForceRegistration(boolean value)
    {
        this.forceRegistration = value;
    }

    public boolean isAgentEnabled()
    {
        return !this.agentDisabled;
    }

    public boolean isRegistered()
    {
        return this.configurationContext.isRegistered();
    }

    public String getApplicationName()
    {
        return this.agentResolver.getApplicationName();
    }

    public void setAccountKey(String accountKey)
    {
        this.accountKeyHolder.setAccountKey(accountKey);
    }

    public String getAccountKey()
    {
        return this.accountKeyHolder.getAccountKey();
    }

    public boolean isStopReportingData()
    {
        return this.stopReportingData;
    }

    /**
     * True only when no disable input is active and the state object marks the agent as
     * initialized.
     */
    public boolean isInitializedAndAgentEnabled()
    {
        return (!this.agentDisabled) && (isInitialized());
    }

    public boolean isInitialized()
    {
        // Initialization is judged by the type of the current state object rather than by a flag.
        return this.configurationContext.getState() instanceof ConnectionRecoveryCallback;
    }

    public TimeSource getSkewHandler()
    {
        return this.skewHandler;
    }

    public void incrementFullConfigRequests()
    {
        // Stops at Integer.MAX_VALUE (2147483647) instead of wrapping to a negative count.
        if (this.fullConfigRequests < 2147483647) {
            this.fullConfigRequests += 1;
        }
    }

    public int getFullConfigRequestsCount()
    {
        return this.fullConfigRequests;
    }

    public void addEventListener(ConnectivityEventListener listener)
    {
        this.eventListeners.add(listener);
    }

    public void start()
    {
        // The handler is given this configuration before it is scheduled, so its first run can use
        // it.
        this.skewHandler.setConfiguration(this);
        // Runs every 300000 ms, which is five minutes, with the first run also five minutes after
        // start.
        AgentConfiguration.getScheduler().schedule(this.skewHandler, 300000L, 300000L, AgentTimeUnit.MILLISECONDS);

        logger.debug(messageTable[53]);

        // Only remote agents or a forced registration start loading configuration here; otherwise
        // start does nothing more.
        if ((this.configurationContext.isRemoteAgent()) || (this.forceRegistration)) {
            logger.info(messageTable[54]);
            AsyncExecutor.execute(new ConfigLoadTask(this));
        }
    }

    void verifyConnectivity() {
        RequestFactory factory = RequestFactory.getInstance();

        ActivityLogger log = new FrameCollectionContext(logger);
        // Pings with the machine and node ids currently held, which are null before a successful
        // registration.
        ControllerResponse response = factory.createPingRequest(this.controllerHost, this.controllerPort, this.machineId, this.nodeId, log)
                .send();

        // The result is only logged: failed and unreachable both go to the error log with the
        // status, anything else to info.
        if ((response.isFailed()) || (response.isUnreachable()))
            logger.error(messageTable[43] + response.getStatus());
        else
            logger.info(messageTable[44] + response.getStatus());
    }

    public void refreshConfigurationContext()
    {
        this.configurationContext.refresh();
    }

    public void attachChannel(LifeCycleManager lifeCycleManager)
    {
        // The lifecycle manager must be set on the context before the current state is activated,
        // since activate receives that context.
        this.configurationContext.setContext(lifeCycleManager);
        this.configurationContext.getState().activate(this.configurationContext);
    }

    private static void postConfigEvent(String msg)
    {
        // The payload and event are built only when a config-channel listener exists, avoiding the
        // allocation otherwise.
        if (AgentDebugEventSender.hasConfigChannelListeners) {
            ConfigurationNotificationPayload payload = new ConfigurationNotificationPayload(msg);
            AgentDebugEventSender.getInstance().onEvent(new AgentDebugConfigEvent(messageTable[45], payload));
        }
    }

    private static void postAgentEvent(String msg, String type) {
        // Same guard as postConfigEvent, but on the agent-listener flag.
        if (AgentDebugEventSender.hasAgentListeners)
            AgentDebugEventSender.getInstance().onEvent(new AgentDebugAgentEvent(msg, type));
    }

    // Registers this node with the controller; returns true once the controller has assigned its ids.
    boolean registerNode(ConfigurationContext ctx)
    {
        RequestFactory factory = RequestFactory.getInstance();
        ConfigChangeRequest request = factory.createCallRequest(this.controllerHost, this.controllerPort, "", logAdapter);
        // Stays false unless a successful reply is applied; every exception is caught at the end,
        // so callers only see false.
        boolean registered = false;
        try
        {
            ReregisterNodeTicket ticket = ctx.getReregisterNodeTicket();

            AgentResolver resolver = null;
            String uniqueLocalId = null;
            // A reregister ticket from the context may carry new application, component and node
            // names that override the configured resolver.
            if (ticket != null) {
                AgentResolver ticketResolver = new AgentResolver(ticket
                        .getNewApplicationName(), ticket
                        .getNewComponentName(), ticket
                        .getNewNodeName(), false);

                // && binds tighter than ||, so the ticket is used when it moves the node, or when
                // the configured resolver is incomplete and the ticket's is complete; for example,
                // not a move, configured incomplete, ticket complete selects the ticket, while a
                // complete configured resolver keeps it.
                if ((ticket.isMoveNode()) || 
                        (!this.agentResolver.isComplete(AgentType.APP_AGENT)) && (ticketResolver.isComplete(AgentType.APP_AGENT))) {
                    resolver = ticketResolver;
                    uniqueLocalId = ticket.getNodeUniqueLocalId();
                    // The ticket is attached to the request only when its names are used.
                    request.setReregisterNodeTicket(ticket);
                }
            }
            if (resolver == null) {
                resolver = this.agentResolver;
            }
            ResolverState resolverState = resolver.getResolverState();
            // A pending resolver blocks registration: once resolved, its reserved node name is
            // released and the state cleared so registration proceeds; while still unresolved the
            // method returns false before sending anything.
            if ((resolverState != null) && 
                    (resolverState.isPending())) {
                if (resolverState.isResolved()) {
                    JavaAgent.getInstance().releaseNodeName(resolver.getNodeName());
                    resolver.setResolverState(null);
                } else {
                    return false;
                }
            }
            String appName = resolver.getApplicationName();
            String compName = resolver.getComponentName();
            String nodeName = resolver.getNodeName();

            String uniqueHostInfo = getUniqueHostInformation();

            // Falls back first to the resolver's node name, then to the configured nodeName; with
            // no ticket id and a null resolver node name, this.nodeName is used.
            if (uniqueLocalId == null) {
                uniqueLocalId = nodeName == null ? this.nodeName : nodeName;
            }

            // Remote agents send a tier name: the system property when set, otherwise the parent
            // configuration's component name.
            if (this.configurationContext.isRemoteAgent()) {
                String tier = SystemProperties.getProperty(messageTable[25]);
                if (StringUtils.isEmpty(tier))
                {
                    tier = this.configurationContext.getParentConfiguration().getComponentName();
                }
                logger.info(messageTable[29] + tier + "");
                request.setTierName(tier);
            }

            request.setUniqueHostIdentity(uniqueHostInfo, uniqueLocalId);

            request.setDefaultNodeName(this.nodeName);

            request.setRegistrationOptions(resolver.getRegistrationOptions());

            // The reuse flag is sent only when true.
            if (resolver.isNodeNameReused()) {
                request.setNodeNameReused(true);
            }

            // Null names are left unset on the request rather than sent as null.
            if (appName != null) {
                request.setApplicationName(appName);
            }
            if (compName != null) {
                request.setComponentName(compName);
            }
            if (nodeName != null) {
                request.setNodeName(nodeName);
            }

            if (this.nodeDisplayName != null) {
                request.setNodeDisplayName(this.nodeDisplayName);
            }

            if (ctx.isFullRegistrationNeeded())
            {
                request.markFullRegistration();

                addSensitiveData(request);

                // Tags start from a system property and grow in order: app id hint, extra node
                // names, then the agent-type suffix.
                String tags = SystemProperties.getProperty(messageTable[6]);

                tags = appendAppIdHint(tags);

                if ((this.extraNodeNames != null) && (this.extraNodeNames.length > 0)) {
                    tags = joinNonEmpty(tags, new StringBuilder().append(messageTable[4]).append(StringUtils.join(this.extraNodeNames)).toString());
                }

                tags = appendSuffixIfNeeded(tags);

                NameValuePair[] pairs = NameValuePairParser.parse(tags);
                // A null or empty parse result leaves the request without meta info.
                if ((pairs != null) && (pairs.length > 0)) {
                    logger.info(new StringBuilder().append(messageTable[19]).append(CollectionUtils.toDisplayString(pairs)).toString());

                    request.setMetaInfo(pairs);
                }

            }

            logger.info(messageTable[10] + appName + messageTable[33] + compName + messageTable[41] + nodeName + messageTable[15] + uniqueHostInfo + messageTable[11] + uniqueLocalId + messageTable[17] + this.nodeDisplayName + "");

            ControllerResponse response;
            // The debug copy of the outgoing request is dispatched only when config-channel
            // listeners exist.
            if (AgentDebugEventSender.hasConfigChannelListeners) {
                ConfigDebugEvents.dispatchConfigEvent(request, messageTable[14]);
            }

            response = request.send();

            // A null response is treated like a failure; the logging below prints a null response
            // code and passes a null throwable in that case.
            if ((response == null) || (response.isFailed()) || (response.isUnreachable())) {
                logger.warn(new StringBuilder().append(messageTable[12]).append(this.controllerHost)
                        .append(messageTable[23]).append(messageTable[30]).append(this.controllerPort).append(messageTable[26]).append(response == null ? null : response.getResponseCode()).append("").toString());

                Throwable failure = response == null ? null : response.getException();
                logger.error(messageTable[37] + (failure == null ? messageTable[36] : failure.getMessage()), failure);
            }
            else
            {
                try {
                    ConfigChangeRequest serverChange = RequestFactory.getInstance().parseRegistrationResponse(response, logAdapter);

                    if (AgentDebugEventSender.hasConfigChannelListeners) {
                        ConfigDebugEvents.dispatchConfigEvent(serverChange, messageTable[22]);
                    }

                    // A null parse result counts as a failure and leaves all ids unchanged.
                    if (serverChange != null) {
                        this.registrationFailures = 0;

                        if (serverChange.isDebugEnabled()) {
                            ConfigExchangeLogger.logExchange(messageTable[32], request, serverChange);
                        }

                        // Cleared whenever the reply parses, even when the controller reports the
                        // registration as unsuccessful.
                        ctx.setFullRegistrationNeeded(false);

                        // The completeness check only changes which message is logged.
                        if (resolver.isComplete(AgentType.APP_AGENT)) {
                            logger.info(messageTable[9] + appName + messageTable[35] + compName + messageTable[40] + nodeName + "");

                            if (serverChange.isSuccessful())
                                logger.info(messageTable[39]);
                            else
                                logger.warn(messageTable[16]);
                        }
                        else
                        {
                            logger.info(messageTable[5] + appName + messageTable[35] + compName + messageTable[40] + nodeName + "");
                        }

                        // Ids are replaced only on a successful reply; an unsuccessful one keeps
                        // any ids from an earlier registration.
                        if (serverChange.isSuccessful()) {
                            String compStr = serverChange.getComponentId();

                            this.nodeIdGenerator.set(serverChange.getNodeId());
                            this.nodeId = String.valueOf(serverChange.getNodeId());
                            this.componentIdString = compStr;
                            // A non-numeric component id throws NumberFormatException here; the
                            // outer catch logs it, leaving nodeIdGenerator and nodeId already
                            // updated and registered false.
                            this.componentIdGenerator.set(Long.parseLong(compStr));

                            this.machineId = serverChange.getMachineId();
                            this.applicationId = serverChange.getApplicationId();
                            this.serverId = serverChange.getServerId();

                            this.accountKeyJava = serverChange.getAccountKeyJava();
                            this.accountGuid = serverChange.getAccountGuid();
                            // The system-property GUID read at class load takes precedence over
                            // the one from the reply.
                            this.controllerGuid = defaultControllerGuid !=  null ? defaultControllerGuid : serverChange.getControllerGuid();
                            this.supportCrossAppCorrelation = serverChange.isSupportCrossAppCorrelation();

                            if (!StringUtils.isEmpty(this.serverId)) {
                                logger.info(new StringBuilder().append(messageTable[42]).append(this.serverId).append("").toString());
                            }

                            this.vendorId = serverChange.getVendorId();
                            if (!StringUtils.isEmpty(this.vendorId)) {
                                logger.info(new StringBuilder().append(messageTable[13]).append(this.vendorId).append("").toString());
                            }

                            logger.info(new StringBuilder().append(messageTable[7]).append(this.nodeId).append(messageTable[18]).append(compStr).append(messageTable[38]).append(this.applicationId).append("").toString());

                            // The same id summary is also printed to standard output.
                            System.out.println(new StringBuilder().append(messageTable[28]).append(this.nodeId).append(messageTable[18]).append(compStr).append(messageTable[38]).append(this.applicationId).append("").toString());

                            // A placeholder entry from messageTable replaces either GUID when it
                            // is null.
                            logger.info(String.format(messageTable[21], new Object[] { this.controllerGuid != null ? this.controllerGuid : messageTable[8], this.accountGuid != null ? this.accountGuid : messageTable[8] }));

                            String overriddenNodeName = null;
                            // A node name is chosen only when none was resolved: remote agents
                            // take it from the reply's machine and port config (warning when
                            // absent), other agents use the default node name from
                            // SystemProperties.
                            if (nodeName == null)
                                if (this.configurationContext.isRemoteAgent()) {
                                    MachinesIPPortConfig machineAndPort = serverChange.getMachinesIPPortConfig();
                                    if (machineAndPort != null) {
                                        overriddenNodeName = machineAndPort.getNodeName();
                                        logger.info(new StringBuilder().append(messageTable[27]).append(overriddenNodeName).toString());
                                    } else {
                                        logger.warn(messageTable[31]);
                                    }
                                } else {
                                    overriddenNodeName = SystemProperties.getDefaultNodeName();
                                }

                            if (overriddenNodeName != null) {
                                // Applied to the configured resolver even when the ticket's
                                // resolver was used for this request.
                                this.agentResolver.setNodeName(overriddenNodeName);
                                AccountKeyHolder.setResolvedNodeName(overriddenNodeName);
                            }

                            registered = true;
                        }

                        // Listeners are notified whenever a reply parses, whether or not the
                        // controller reported success.
                        notifyRegistrationComplete();
                    }
                    else if (this.registrationFailures++ < 5) {
                        logger.warn(messageTable[20]);
                    }
                }
                catch (RestException serverChange)
                {
                    logger.error(new StringBuilder().append(messageTable[24]).append(serverChange).toString());
                }
            }
        } catch (Exception e) { logger.error(messageTable[34], e); }

        return registered;
    }

    private void notifyConnectivityListeners(ConnectivityEvent event) {
        // Listeners run synchronously on the caller's thread; an exception from one stops the rest
        // from being notified.
        for (ConnectivityEventListener lst : this.eventListeners)
            lst.onConnectivityEvent(event);
    }

    private void addSensitiveData(ConfigChangeRequest request)
    {
        // Custom scrubber definitions from configuration are combined with the built-in types in
        // one scrubber.
        Set customConfigurations = AgentConfigManager.getInstance().getScrubbers();
        SensitiveDataScrubber sdScrubber = new SensitiveDataScrubber(customConfigurations, logAdapter);

        String[] propertyNames = SystemInfo.getSystemPropertyNames();
        // Property names are scrubbed in the array before it is set on the request.
        sdScrubber.scrubNames(propertyNames, SensitiveDataConfig.Type.SYSTEM_PROPERTIES, messageTable[63]);
        request.setSystemPropertyNames(propertyNames);

        Map sysProperties = SystemInfo.getSystemProperties();
        // Values are scrubbed directly in the map returned by SystemInfo before conversion to
        // pairs.
        sdScrubber.scrubValues(sysProperties, SensitiveDataConfig.Type.SYSTEM_PROPERTIES);
        NameValuePair[] props = NameValuePair.convertMap(sysProperties);
        request.setSystemProperties(props);

        // Environment variables are copied into a new HashMap first, so scrubbing changes the copy
        // and not the map SystemInfo returned.
        Map sysEnvs = new HashMap();
        sysEnvs.putAll(SystemInfo.getEnvironmentVariables());

        sdScrubber.scrubValues(sysEnvs, SensitiveDataConfig.Type.ENVIRONMENT_VARIABLES);
        NameValuePair[] envVars = NameValuePair.convertMap(sysEnvs);
        request.setEnvironmentVariables(envVars);
    }

    private static String joinNonEmpty(String first, String second)
    {
        // When first is null or empty according to StringUtils.isEmpty, second is returned
        // unchanged; second itself is not checked.
        if (StringUtils.isEmpty(first)) {
            return second;
        }
        return new StringBuilder().append(first).append("").append(second).toString();
    }

    private String appendSuffixIfNeeded(String tags)
    {
        // Java and .NET app agents get the extra tag; other agent types keep tags as they are.
        if ((AppAgentContext.getInstance().isAppAgent()) || (AppAgentContext.getInstance().isDotNetAppAgent()))
        {
            return joinNonEmpty(tags, messageTable[55]);
        }

        return tags;
    }

    private String appendAppIdHint(String tags)
    {
        // .NET agents never get the app id hint.
        if (AppAgentContext.getInstance().isDotNetAppAgent()) {
            return tags;
        }

        String appId = SystemProperties.getAppId(logAdapter);
        // No hint is added when the app id is null or empty.
        if (StringUtils.isEmpty(appId)) {
            return tags;
        }
        return joinNonEmpty(tags, new StringBuilder().append(messageTable[51]).append(appId).toString());
    }

    public String getUniqueHostInformation()
    {
        return this.uniqueHostInfo;
    }

    public boolean isSelfService() {
        return this.agentResolver.isSelfService();
    }

    public void update(String key, String value)
    {
        // The two key checks are independent, so each key is handled on its own.
        if (key.equals(disabledConfigKey)) {
            // Boolean.parseBoolean returns true only for "true" ignoring case; any other text,
            // including null, disables nothing.
            boolean disabled = Boolean.parseBoolean(value);
            // A value equal to the current one is ignored, so repeated notifications cause no log,
            // event or state change.
            if (disabled != this.disabledByConfig) {
                logger.info(new StringBuilder().append(messageTable[3]).append(disabled).toString());

                this.disabledByConfig = disabled;
                updateDisabledState(messageTable[2]);
            }
        }

        if (key.equals(limitConfigKey)) {
            // A non-numeric value makes Integer.parseInt throw NumberFormatException, leaving
            // configLimit unchanged and the log line skipped.
            this.configLimit = Integer.parseInt(value);
            logger.info(new StringBuilder().append(messageTable[1]).append(this.configLimit).toString());
        }
    }

    public void setManualDisabled(boolean agentDisabled)
    {
        this.disabledByManager = agentDisabled;
        // Always recomputes; updateDisabledState returns early if the combined state does not
        // change.
        updateDisabledState(messageTable[0]);
    }

    private void updateDisabledState(String caller) {
        // Any one input disables the agent: config false and manager true gives disabled, and it
        // is enabled again only after all three are false.
        boolean newDisabledState = (this.stopReportingData) || (this.disabledByConfig) || (this.disabledByManager);

        if (logger.isDebugEnabled()) {
            logger.debug(new StringBuilder().append(messageTable[60]).append(this.stopReportingData).append(messageTable[61]).append(this.disabledByConfig).append(messageTable[59]).append(caller).toString());
        }

        // The early return keeps the event, log and proxy calls to real transitions.
        if (this.agentDisabled == newDisabledState) {
            return;
        }

        this.agentDisabled = newDisabledState;

        // The boot class is updated before the event is sent and before the proxy handler is
        // switched.
        BaseMethodInterceptorDelegatorBoot.setAgentDisabled(this.agentDisabled);

        String agentState = this.agentDisabled ? messageTable[62] : new StringBuilder().append(messageTable[57]).toString();
        AgentEventData event = new AgentEventData(Clock.currentTimeMillis(), NotificationSeverity.INFO, EventType.AGENT_STATUS, CollectionUtils.newMap(), new StringBuilder().append(messageTable[56]).append(agentState).toString());

        // When no common services exist yet, the status event is dropped; the rest of the
        // transition still happens.
        CommonServices services = TransactionMonitorService4.getTransactionMonitor().getCommonServices();

        if (services != null) {
            services.sendEvent(event);
        }

        logger.info(new StringBuilder().append(messageTable[58]).append(this.agentDisabled).toString());

        // Enabling passes the current state object so the delegate can resume from it.
        if (this.agentDisabled)
            ProxyRequestHandler.getDelegate().disableAgent();
        else
            ProxyRequestHandler.getDelegate().enableAgent(this.configurationContext.getState(), logger);
    }

    public void registerRegistrationCompleteListener(RegistrationCompleteListener listener)
    {
        synchronized (this.registrationCompleteListeners) {
            this.registrationCompleteListeners.add(listener);
        }
    }

    public void deregisterRegistrationCompleteListener(RegistrationCompleteListener listener)
    {
        synchronized (this.registrationCompleteListeners) {
            this.registrationCompleteListeners.remove(listener);
        }
    }

    private void notifyRegistrationComplete() {
        // The lock is held while listeners run; a listener must not register or deregister from
        // inside onRegistrationComplete, since that would change the set during iteration.
        synchronized (this.registrationCompleteListeners) {
            for (RegistrationCompleteListener registrationCompleteListener : this.registrationCompleteListeners)
                registrationCompleteListener.onRegistrationComplete(this);
        }
    }

    public void receivedContinuingTranFromSameComponent(String componentId)
    {
        // Reading first skips building the name once the guard is already set; compareAndSet below
        // lets only one concurrent caller win the rename.
        boolean expect = this.continuingTranGuard.get();
        boolean update = true;
        if (!expect)
        {
            String fullyQualifiedCompName = describeComponentNode(this.agentResolver);
            if ((fullyQualifiedCompName != null) && (this.continuingTranGuard.compareAndSet(expect, update)))
            {
                String currentCompName = this.agentResolver.getComponentName();
                // The component name becomes the describeComponentNode value built from the
                // current node name, and the context is told the name changed.
                this.agentResolver.setComponentName(fullyQualifiedCompName);
                this.configurationContext.setComponentNameChanged(true);

                logger.info(String.format(messageTable[46], new Object[] { fullyQualifiedCompName }));
                // The diagnostics event carries the node name plus the old and new component
                // names.
                sendDiagnosticsEvent(currentCompName, fullyQualifiedCompName, this.agentResolver.getNodeName());
            }
        }
    }

    private void sendDiagnosticsEvent(String currentCompName, String newCompName, String nodeName) {
        Map diagnostics = new HashMap();
        diagnostics.put(messageTable[47], nodeName);
        diagnostics.put(messageTable[49], currentCompName);
        diagnostics.put(messageTable[50], newCompName);

        AgentEventData diagnosticEvent = new AgentEventData(Clock.currentTimeMillis(), NotificationSeverity.INFO, EventType.APPDYNAMICS_INTERNAL_DIAGNOSTICS, diagnostics, messageTable[48]);

        // Queued on the configuration context rather than sent directly.
        this.configurationContext.enqueueEvent(diagnosticEvent);
    }

    private String describeComponentNode(AgentResolver currentResolver) {
        StringBuilder sb = new StringBuilder();
        // A fixed prefix from messageTable followed by the node name; a null node name is appended
        // as the text "null" by StringBuilder.
        sb.append(messageTable[52]).append(currentResolver.getNodeName());
        return sb.toString();
    }

    public boolean isComponentNameGenerated()
    {
        // False when there is no resolver, rather than throwing.
        return (this.agentResolver != null) && (this.agentResolver.isComponentNameGenerated());
    }

    public boolean isSupportCrossAppCorrelation() {
        return this.supportCrossAppCorrelation;
    }

    // First stage of decoding the string constants: single-character strings get an extra XOR.
    private static char[] toScrambledChars(String pString)
    {
        char[] keyBytes = pString.toCharArray();
        char scramble = 'k';
        if (keyBytes.length < 2)
        {
            keyBytes[0] = ((char)(keyBytes[0] ^ scramble));
        }
        return keyBytes;
    }

    // Second stage: XOR each character with a key cycling over five values.
    private static String unscrambleString(char[] pKey)
    {
        char[] keyArray = pKey;

        int xorIndexes = keyArray.length;
        // The key is chosen by index modulo 5; for index 7, 7 % 5 is 2, so the key is 2.
        for (int k = 0; k < xorIndexes; k++) {
            int key;
            switch (k % 5) {
                case 0:
                    key = 47;
                    break;
                case 1:
                    key = 19;
                    break;
                case 2:
                    key = 2;
                    break;
                case 3:
                    key = 19;
                    break;
                default:
                    key = 107;
                    break;
            }
            keyArray[k] = ((char)(keyArray[k] ^ key));
        }
        // Interned, so equal results share one String instance.
        return new String(keyArray).intern();
    }

    static
    {
        // All entries are filled before the array is published to messageTable in one assignment.
        String[] messages = new String[64];
        disabledConfigKey = unscrambleString(toScrambledChars(""));
        limitConfigKey = unscrambleString(toScrambledChars(""));
        messages[0] = unscrambleString(toScrambledChars(""));
        messages[1] = unscrambleString(toScrambledChars(""));
        messages[2] = unscrambleString(toScrambledChars(""));
        messages[3] = unscrambleString(toScrambledChars(""));
        messages[4] = unscrambleString(toScrambledChars(""));
        messages[5] = unscrambleString(toScrambledChars(""));
        messages[6] = unscrambleString(toScrambledChars(""));
        messages[7] = unscrambleString(toScrambledChars(""));
        messages[8] = unscrambleString(toScrambledChars(""));
        messages[9] = unscrambleString(toScrambledChars(""));
        messages[10] = unscrambleString(toScrambledChars(""));
        messages[11] = unscrambleString(toScrambledChars(""));
        messages[12] = unscrambleString(toScrambledChars(""));
        messages[13] = unscrambleString(toScrambledChars(""));
        messages[14] = unscrambleString(toScrambledChars(""));
        messages[15] = unscrambleString(toScrambledChars(""));
        messages[16] = unscrambleString(toScrambledChars(""));
        messages[17] = unscrambleString(toScrambledChars(""));
        messages[18] = unscrambleString(toScrambledChars(""));
        messages[19] = unscrambleString(toScrambledChars(""));
        messages[20] = unscrambleString(toScrambledChars(""));
        messages[21] = unscrambleString(toScrambledChars(""));
        messages[22] = unscrambleString(toScrambledChars(""));
        messages[23] = unscrambleString(toScrambledChars(""));
        messages[24] = unscrambleString(toScrambledChars(""));
        messages[25] = unscrambleString(toScrambledChars(""));
        messages[26] = unscrambleString(toScrambledChars(""));
        messages[27] = unscrambleString(toScrambledChars(""));
        messages[28] = unscrambleString(toScrambledChars(""));
        messages[29] = unscrambleString(toScrambledChars(""));
        messages[30] = unscrambleString(toScrambledChars(""));
        messages[31] = unscrambleString(toScrambledChars(""));
        messages[32] = unscrambleString(toScrambledChars(""));
        messages[33] = unscrambleString(toScrambledChars(""));
        messages[34] = unscrambleString(toScrambledChars(""));
        messages[35] = unscrambleString(toScrambledChars(""));
        messages[36] = unscrambleString(toScrambledChars(""));
        messages[37] = unscrambleString(toScrambledChars(""));
        messages[38] = unscrambleString(toScrambledChars(""));
        messages[39] = unscrambleString(toScrambledChars(""));
        messages[40] = unscrambleString(toScrambledChars(""));
        messages[41] = unscrambleString(toScrambledChars(""));
        messages[42] = unscrambleString(toScrambledChars(""));
        messages[43] = unscrambleString(toScrambledChars(""));
        messages[44] = unscrambleString(toScrambledChars(""));
        messages[45] = unscrambleString(toScrambledChars(""));
        messages[46] = unscrambleString(toScrambledChars(""));
        messages[47] = unscrambleString(toScrambledChars(""));
        messages[48] = unscrambleString(toScrambledChars(""));
        messages[49] = unscrambleString(toScrambledChars(""));
        messages[50] = unscrambleString(toScrambledChars(""));
        messages[51] = unscrambleString(toScrambledChars(""));
        messages[52] = unscrambleString(toScrambledChars(""));
        messages[53] = unscrambleString(toScrambledChars(""));
        messages[54] = unscrambleString(toScrambledChars(""));
        messages[55] = unscrambleString(toScrambledChars(""));
        messages[56] = unscrambleString(toScrambledChars(""));
        messages[57] = unscrambleString(toScrambledChars(""));
        messages[58] = unscrambleString(toScrambledChars(""));
        messages[59] = unscrambleString(toScrambledChars(""));
        messages[60] = unscrambleString(toScrambledChars(""));
        messages[61] = unscrambleString(toScrambledChars(""));
        messages[62] = unscrambleString(toScrambledChars(""));
        messages[63] = unscrambleString(toScrambledChars(""));
        messageTable = messages;
        // Created after messageTable; logAdapter must follow because it wraps this logger.
        logger = Logger.getLogger(unscrambleString(toScrambledChars("")));

        logAdapter = new FrameCollectionContext(logger);
    }

    /** How one request on the configuration channel ended. */
    public enum ConfigRequestOutcome {
        SUCCEEDED,
        REREGISTRATION_REQUESTED,
        FAILED,
        FAILED_AND_WAITING
    }
}

/*
 * Base for transaction entry point services: it reads a service's match point settings from an XML
 * config element, keeps the parsed config, the discovery component and the service endpoint rules
 * in value holders, and notifies registered observers each time a config is applied. applyConfig
 * parses only XML-type providers. The first time a config arrives and no discovery component is
 * held yet, it creates components through initComponents. It then stores the config and calls
 * refreshState, which recomputes the inactive flag and notifies observers. Subclasses supply the
 * element name, engine handler, naming scheme resolver, setup and start/stop hooks, and start runs
 * onStart before marking the service initialized.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import org.w3c.dom.Element;
import com.fenvetra.protocol.EngineHandler;
import com.fenvetra.ee.agent.appagent.kernel.spi.IConfigManager;
import com.fenvetra.ee.agent.appagent.kernel.spi.data.ConfigData;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotService;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.EntryPointHandler;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.EntryPointResolver;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.AgentContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.MatchPointProvider;
import com.fenvetra.ee.agent.appagent.kernel.config.ConfigException;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.config.EntryPointTypeProvider;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.config.MatchPointConfigParser;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.config.NamingSchemeResolver;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.config.XmlEntryPointConfig;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.config.EntryPointConfigurationType;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.serviceendpoints.ServiceEndpointRules;
import com.fenvetra.ee.controller.api.dto.serviceendpoint.ServiceEndpointDefinition;
import com.fenvetra.ee.controller.api.dto.serviceendpoint.ServiceEndpointMatchConfig;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.CustomMatchPointDefinition;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.TransactionMatchPointConfig;
import com.fenvetra.runtime.util.Clock;
import com.fenvetra.runtime.util.XmlElementUtil;
import com.fenvetra.runtime.util.XmlWriter;
import com.fenvetra.ee.util.javaspecific.AtomicBooleanFlag;
import com.fenvetra.ee.util.javaspecific.DefaultValueHolder;
import com.fenvetra.ee.util.spi.BooleanFlag;
import com.fenvetra.ee.util.spi.ValueHolder;
import org.apache.log4j.Logger;

import java.util.List;
import java.util.Observable;

public abstract class AbstractTransactionService extends Observable implements EntryPointHandler,MatchPointProvider
{

    /**
     * Holds the discovery component, which getEntryPointResolver also returns; applyConfig treats
     * null here as the signal to call initComponents.
     */
    protected final ValueHolder< AbstractTransactionDiscovery> discoveryHolder =
            new DefaultValueHolder< AbstractTransactionDiscovery>();

    /**
     * Latest config stored by applyConfig; refreshState and its helpers read it and expect it to
     * be set.
     */
    protected final ValueHolder< TransactionMatchPointConfig> matchPointConfigHolder =
            new DefaultValueHolder< TransactionMatchPointConfig>();

    /**
     * Holds the service endpoint configurations applicable by this service
     */
    protected final ValueHolder< ServiceEndpointRules> serviceEndpointRulesHolder =
            new DefaultValueHolder<ServiceEndpointRules>();

    private final static Logger logger = Logger.getLogger(decodeString(stringToXorChars("")));

    /**
     * Despite its name, true here means the service is inactive: refreshState sets it when there
     * is nothing to match, and isActive returns its negation.
     */
    protected final BooleanFlag enabledFlag = new AtomicBooleanFlag();

    /**
     * Fixed at construction; the no-argument constructor takes it from the transaction monitor.
     */
    protected final AgentContext agentContext;
    private static final String[] messages;
    static {
        messages = new String[4];
        messages[0] = decodeString(stringToXorChars(""));
        messages[1] = decodeString(stringToXorChars(""));
        messages[2] = decodeString(stringToXorChars(""));
        messages[3] = decodeString(stringToXorChars(""));
    }

    /**
     * Set once the service has been started.
     */
    protected boolean initialized = false;

    public AbstractTransactionService()
    {
        this(TransactionMonitorService4.getTransactionMonitor());
    }

    /**
     * Starts with an empty ServiceEndpointRules so the set and update methods below can call into
     * the held rules without a null check.
     */
    public AbstractTransactionService(final AgentContext context)
    {
        serviceEndpointRulesHolder.set(
                new ServiceEndpointRules());

        this.agentContext = context;
    }

    /**
     * Same effect as applyConfig.
     */
    public void loadConfig(final EntryPointTypeProvider providerType) throws ConfigException
    {
        applyConfig(providerType);
    }

    public EntryPointResolver getEntryPointResolver()
    {
        return discoveryHolder.get();
    }

    public TransactionMatchPointConfig getMatchPointConfig()
    {
        return matchPointConfigHolder.get();
    }

    /**
     * Empty here; subclasses may override it.
     */
    public void onMatchPointConfigUpdated(final TransactionMatchPointConfig newConfig)
    {
        
    }

    /**
     * Hook for subclasses that drop the match point config of a discovery session that ended; does nothing by default.
     */
    public void onMatchPointConfigRemoved()
    {

    }

    /**
     * Hook for subclasses; does nothing by default.
     */
    public void onConfigChanged()
    {

    }

    public ServiceEndpointRules getServiceEndpoints()
    {
        return serviceEndpointRulesHolder.get();
    }

    /**
     * Parses the given configuration and, if it yields a match point config, applies it.
     * @param configType the config type
     * @throws ConfigException there was a problem applying the config
     */
    public void applyConfig(final EntryPointTypeProvider configType) throws ConfigException
    {
        // A null result means the provider was not of XML type, so nothing is stored and observers
        // are not notified.
        final TransactionMatchPointConfig config = parseXmlConfig(configType);

        if (null != config)
        {
            // initComponents runs before the config is stored and before refreshState, whose
            // helpers read the discovery component's entry point type when they log.
            if (discoveryHolder.get() == null)
            {
                initComponents();
            }
            matchPointConfigHolder.set(config);
            refreshState();
        }
    }

    /**
     * Always reports true; the effective state comes from isActive.
     */
    public boolean isEnabled()
    {
        return true;
    }

    /**
     * A null list is ignored and the current rules are kept; otherwise the list goes to the shared
     * ServiceEndpointRules instance.
     */
    public void setMatchConfigs(final List<ServiceEndpointMatchConfig> configs)
    {
        if (configs == null)
        {
            return;
        }
        serviceEndpointRulesHolder.get().setMatchConfigs(configs);
    }

    /**
     * The update path behaves exactly like the set path.
     */
    public void updateMatchConfigs(final List<ServiceEndpointMatchConfig> configs)
    {
        setMatchConfigs(configs);
    }

    /**
     * A null list leaves the existing exit point rules in place.
     */
    public void setExitPointDefinitions(final List<ServiceEndpointDefinition> exitPoints)
    {
        if (exitPoints == null)
        {
            return;
        }
        serviceEndpointRulesHolder.get().setExitPointRules(exitPoints);
    }

    public void setMatchPointDefinitions(final List<ServiceEndpointDefinition> matchPoints)
    {
        if (matchPoints == null)
        {
            return;
        }
        // With debug logging on, logs one fixed message per definition whose rule is not excluded,
        // then stores the whole list, excluded rules included.
        if (logger.isDebugEnabled())
        {
            for (final ServiceEndpointDefinition e : matchPoints)
            {
                if (!e.getMatchPointRule().isExcluded())
                {
                    logger.debug(messages[3]);
                }
            }
        }
        serviceEndpointRulesHolder.get().setMatchPointRules(matchPoints);
    }

    public void updateMatchPointDefinitions(final List<ServiceEndpointDefinition> matchPoints)
    {
        setMatchPointDefinitions(matchPoints);
    }

    public void updateExitPointDefinitions(final List<ServiceEndpointDefinition> exitPoints)
    {
        setExitPointDefinitions(exitPoints);
    }

    /**
     * Returns null for any non-XML provider type. For XML, it takes the child element named by
     * getElementName from the full config element and parses it with this service's engine handler
     * and naming scheme resolver.
     */
    private TransactionMatchPointConfig parseXmlConfig(final EntryPointTypeProvider configType)
    {
        if (configType.getEntryPointType() == EntryPointConfigurationType.XML)
        {
            // The cast relies on providers that report the XML type being XmlEntryPointConfig
            // instances.
            final Element fullNode = ((XmlEntryPointConfig) configType).getElement();

            if (logger.isTraceEnabled())
            {
                logger.trace(messages[1] + getElementName() +
                        "" + XmlWriter.toXmlString(fullNode));
            }

            // Find the service's own element
            final Element serviceNode = XmlElementUtil.getChildElement(fullNode, getElementName());

            // parse
            final MatchPointConfigParser parser = new MatchPointConfigParser(serviceNode, getEngineHandler(), getNamingSchemeResolver());
            return parser.parse();
        }
        return null;
    }

    protected void refreshState()
    {
        // && binds tighter than ||, so the service becomes inactive when either the config is
        // disabled and no definition is local to the agent, or discovery is missing or disabled
        // and there are no custom definitions. Example: an enabled config with discovery off and
        // an empty custom list takes the second case, so isActive returns false.
        if (!matchPointConfigHolder.get().isEnabled() && hasNoLocalDefinitions() || hasNoDiscovery() && hasNoCustomDefinitions())
        {
            enabledFlag.set(true);
        }
        else
        {
            enabledFlag.set(false);
        }

        // Observable skips notifyObservers unless setChanged was called first; this service is
        // passed as the argument.
        setChanged();
        notifyObservers(this);
    }

    private boolean hasNoDiscovery()
    {
        // True when no discovery config exists or it is disabled.
        if (null == matchPointConfigHolder.get().getDiscoveryConfig() || !matchPointConfigHolder.get().getDiscoveryConfig().isEnabled())
        {
            logger.debug(messages[2] + discoveryHolder.get().getEntryPointType());
            return true;
        }
        return false;
    }

    private boolean hasNoCustomDefinitions()
    {
        // True when the custom definitions are null or their list form is empty.
        if (null == matchPointConfigHolder.get().getCustomDefinitions() ||
                matchPointConfigHolder.get().getCustomMatchPointDefinitionsAsArrayList().size() == 0)
        {
            logger.debug(messages[0] + discoveryHolder.get().getEntryPointType());
            return true;
        }
        return false;
    }

    /**
     * Returns true for a null config, an empty list, or a list in which no definition is local to
     * the agent; the first local definition ends the scan with false.
     */
    private boolean hasNoLocalDefinitions()
    {
        final TransactionMatchPointConfig matchPointConfig = matchPointConfigHolder.get();
        if (matchPointConfig != null)
        {
            for (final CustomMatchPointDefinition def : matchPointConfig.getCustomMatchPointDefinitionsAsArrayList())
            {
                if (def.isLocalToAgent())
                {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Check if this type of entry point is active
     * @return true if active, false otherwise
     */
    public boolean isActive()
    {
        // True only when refreshState last found something to match.
        return !enabledFlag.get();
    }

    /**
     * configure the processor with additional configuration.
     * @param configData the configuration data
     * @param configManager the config manager
     */
    public abstract void configure(final ConfigData configData,
                                   final IConfigManager configManager);

    /**
     * @return the name of the child element holding this service's match point config
     */
    protected abstract String getElementName();

    /**
     * Sets up components; called when a config is applied and no discovery component exists yet.
     */
    protected abstract void initComponents();

    /**
     * Obtain a naming scheme resolver that will decide what naming will be used for entry points matching the configs of this resolver
     * @return NamingSchemeResolver
     */
    public abstract NamingSchemeResolver getNamingSchemeResolver();

    /**
     * Get an engine handler to pass onto the MatchPointConfigParser
     * @return EngineHandler matching the ones for this transaction type
     */
    protected abstract EngineHandler getEngineHandler();

    
    /**
     * Starts the service and marks it as initialized.
     */
    public final void start(final InstrumentationContext instrumentationService, final SnapshotService snapshotService)
    {
        // The hook runs first, so isInitialized stays false until onStart returns, and remains
        // false if onStart throws.
        onStart(instrumentationService, snapshotService);
        initialized = true;
    }


    /**
     * This is a hook for handlers to implement so they can register
     * their entry points in this call.
     * @param bciService the dynamic instrumentation service
     * @param snapshotService the snapshot service
     */
    protected abstract void onStart(final InstrumentationContext bciService, final SnapshotService snapshotService);

    /**
     * Called when the service is shut down.
     */
    public abstract void shutdown();


    /**
     * Times one read of a new flag with Clock and prints the elapsed milliseconds to standard
     * output.
     */
    public static void measure(String[] args)
    {
        final AtomicBooleanFlag booleanFlag = new AtomicBooleanFlag();
        booleanFlag.set(false);

        long start = Clock.currentTimeMillis();
        booleanFlag.get();
        System.out.println("" + (Clock.currentTimeMillis() - start));
    }

    /**
     * @return true if the transaction service has been initialized
     */
    public final boolean isInitialized()
    {
        return initialized;
    }

    private static char[] stringToXorChars(String str){
        char[] charArray = str.toCharArray();
        if (charArray.length < 2) {
            charArray[0] ^= 0xe;
        }
        return charArray;
    }

    private static String decodeString(char[] enc) {
        int length = enc.length;
        char[] charArray = enc;
        for (int i = 0;length > i;i++) {
            int number;
            switch (i % 5) {
                case 0:
                    number = 42; break;
                case 1:
                    number = 119; break;
                case 2:
                    number = 107; break;
                case 3:
                    number = 108; break;
                default:
                    number = 14;
            }
            charArray[i] ^= (char)number;
        }
        return new String(charArray).intern();
    }
}

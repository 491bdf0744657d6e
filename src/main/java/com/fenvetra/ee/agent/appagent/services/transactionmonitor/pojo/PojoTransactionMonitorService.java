/*
 * Transaction service for POJO entry points that merges custom match-point definitions from a
 * local registry of POJO frameworks into the current match-point config, then hands the result to
 * a MatchPointInterceptorRegistrar. configure resets the registry, subscribes this object to one
 * framework property and selects POJOFramework.ALL. servicePropertyChanged parses a new selection
 * and runs applyConfig again with the last config received. applyConfig picks the registry entries
 * for the selected frameworks, adds their definitions to getMatchPointConfig(), and passes that
 * config to the registrar. Several loops stop after one pass when AgentState.initBit is nonzero.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.pojo;

import com.fenvetra.protocol.EngineHandler;
import com.fenvetra.protocol.MatchRuleFactoryBase;
import com.fenvetra.ee.agent.appagent.kernel.AppAgentContext;
import com.fenvetra.ee.agent.appagent.kernel.spi.IConfigManager;
import com.fenvetra.ee.agent.appagent.kernel.spi.ServicePropertyListener;
import com.fenvetra.ee.agent.appagent.kernel.spi.data.ConfigData;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotService;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.AgentContext;
import com.fenvetra.ee.agent.appagent.kernel.config.ConfigException;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.AbstractTransactionService;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.config.EntryPointTypeProvider;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.config.NamingSchemeResolver;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.pojo.local.LocalPojoEntry;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.pojo.local.LocalPojoRegistry;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.pojo.local.POJOFramework;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.serviceendpoints.DisableAwareServiceEndpointRules;
import com.fenvetra.protocol.agent.util.AgentState;
import org.apache.log4j.Logger;
import com.fenvetra.ee.controller.api.dto.serviceendpoint.ServiceEndpointDefinition;
import com.fenvetra.ee.controller.api.dto.serviceendpoint.ServiceEndpointMatchConfig;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.CustomMatchPointDefinition;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.TransactionMatchPointConfig;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.StringTokenizer;

/**
 * Transaction monitor service for POJO entry points.
 */
public class PojoTransactionMonitorService extends AbstractTransactionService implements ServicePropertyListener
{

    //Constants
    private static final String[] strings = new String[4];
    /**
     * Logger whose category is decoded in the static block.
     */
    private static final Logger logger;
    /**
     * Name of the framework-selection property: configure subscribes to it, and
     * servicePropertyChanged acts only on changes to it.
     */
    private static final String frameworkPropertyKey;

    //Instance state
    private List<POJOFramework> selectedFrameworks;
    /**
     * Last config passed to applyConfig. servicePropertyChanged applies it again, and does nothing
     * while it is still null.
     */
    private EntryPointTypeProvider currentConfig;
    /**
     * Receives the match-point config and endpoints; most update paths call reset right after
     * handing it new data.
     */
    private MatchPointInterceptorRegistrar configHandler;
    /**
     * Source of the per-framework entries, cleared on every configure.
     */
    private final LocalPojoRegistry localPojoRegistry;
    /**
     * Returned as this service's naming scheme resolver.
     */
    private PojoNamingSchemeSelector pojoConfig = new PojoNamingSchemeSelector();


    /**
     * Constructs a new service with the provided context.
     *
     * @param ctx
     */
    public PojoTransactionMonitorService(AgentContext ctx)
    {
        super(ctx);
        localPojoRegistry = new LocalPojoRegistry();
        selectedFrameworks = new ArrayList<POJOFramework>();
        configHandler = new MatchPointInterceptorRegistrar();

        //register other sources of intercept
        serviceEndpointRulesHolder.set(new DisableAwareServiceEndpointRules());

        // initBit is incremented rather than set, so each construction with a nonzero counter
        // raises it further. applyConfig and servicePropertyChanged treat any nonzero value as
        // initialized.
        if (AgentState.counter != 0)
        {
            AgentState.initBit++;
        }
    }

    @Override
    protected String getElementName()
    {
        return strings[1];
    }

    @Override
    protected EngineHandler getEngineHandler()
    {
        // A new handler instance is created on each call.
        return new MatchRuleFactoryBase();
    }

    @Override
    public NamingSchemeResolver getNamingSchemeResolver()
    {
        return this.pojoConfig;
    }

    @Override
    protected void initComponents()
    {
        // The POJO transaction monitor is built with the shared agent context and stored in the
        // inherited discovery holder.
        discoveryHolder.set(new PojoTransactionMonitor(agentContext));
    }

    @Override
    public void configure(ConfigData config, IConfigManager configManager)
    {
        // Clearing the registry and the selection on every configure means a reconfiguration
        // starts from the default ALL selection, not from the previous one.
        this.localPojoRegistry.reset();
        configManager.registerConfigPropertyChangeListener(strings[0], new String[]{frameworkPropertyKey}, this);
        this.selectedFrameworks.clear();
        this.selectedFrameworks.add(POJOFramework.ALL);//default
    }

    @Override
    public void onStart(InstrumentationContext bciContext, SnapshotService ctx)
    {
        // The registrar gets the match config and endpoints held at start, then is reset.
        configHandler.configureMatchPoint(bciContext, ctx, this.getMatchPointConfig(), this.getServiceEndpoints());
        configHandler.reset();
    }

    /**
     * Configuration support.
     *
     * @param config
     */
    @Override
    public void loadConfig(EntryPointTypeProvider config) throws ConfigException
    {
        // The parent loads the config first, so getMatchPointConfig already returns the new value
        // when it is handed to the registrar. A disabled service leaves the registrar untouched.
        super.loadConfig(config);
        if (isEnabled())
        {
            configHandler.setConfig(this.getMatchPointConfig());
            configHandler.reset();
        }
    }

    @Override
    public void updateMatchPointDefinitions(List<ServiceEndpointDefinition> endpoints)
    {
        super.updateMatchPointDefinitions(endpoints);
        if (isEnabled())
        {
            // Endpoints are read back from the parent after it has stored the new definitions.
            configHandler.setEndpoints(this.getServiceEndpoints());
            configHandler.reset();
        }
    }

    @Override
    public void updateMatchConfigs(List<ServiceEndpointMatchConfig> configs)
    {
        super.updateMatchConfigs(configs);
        if (isEnabled())
        {
            configHandler.setEndpoints(this.getServiceEndpoints());
            configHandler.reset();
        }
    }

    /**
     * @return false, for this type of service
     */
    public boolean supportsDynamicUpdates()
    {
        return false;
    }

    /**
     * Configuration support.
     *
     * @param config
     */
    @Override
    public void onMatchPointConfigUpdated(TransactionMatchPointConfig config)
    {
        if (isEnabled())
        {
            configHandler.applyConfig(config);
            configHandler.reset();
        }
    }

    public void onMatchPointConfigRemoved()
    {
        if (isEnabled())
        {
            // Null is handed to the registrar; unlike onMatchPointConfigUpdated, no reset follows.
            configHandler.applyConfig((TransactionMatchPointConfig) null);
        }
    }


    @Override
    public synchronized void applyConfig(EntryPointTypeProvider config) throws ConfigException
    {
        // Any nonzero initBit counts as initialized and makes the loops below stop after their
        // first pass.
        boolean inited = AgentState.initBit != 0;

        // Saved before the parent call, so a later property change can apply this config again.
        currentConfig = config;
        super.applyConfig(config);
        // configure and servicePropertyChanged each leave at least one entry in
        // selectedFrameworks, so the loop below assigns this.
        Collection<LocalPojoEntry> selected = null;
        for (POJOFramework cfw : selectedFrameworks)
        {
            // ALL takes every registry entry and ends the scan, so frameworks listed after it are
            // ignored.
            if (cfw == POJOFramework.ALL)
            {
                selected = this.localPojoRegistry.getAll();
                break;
            }
            else if (cfw == POJOFramework.NONE)
            {
                // For NONE when not initialized, the empty list ends the scan. When initialized,
                // AgentState.counter is incremented and control falls through to the code below,
                // which replaces this list.
                selected = new ArrayList<LocalPojoEntry>();
                if (!inited)
                {
                    break;
                }
                AgentState.counter++;
            }

            // Each further framework starts a new list, so only the last framework scanned decides
            // the selection. For example, two named frameworks with initBit zero yield only the
            // second one's entries.
            selected = new ArrayList<LocalPojoEntry>();
            StringTokenizer t = new StringTokenizer(cfw.getValue(), "");
            while (t.hasMoreTokens())
            {
                String fw = t.nextToken();
                // Names not found in the registry are skipped without a message.
                LocalPojoEntry e = this.localPojoRegistry.findByName(fw);
                if (e != null)
                {
                    selected.add(e);
                }

                if (inited)
                {
                    break;
                }
            }
            if (inited)
            {
                break;
            }
        }


        // Definitions are added to the object returned by getMatchPointConfig. When that object is
        // null they are dropped, but the loops still run.
        TransactionMatchPointConfig cfg = getMatchPointConfig();
        for (LocalPojoEntry e : selected)
        {
            for (CustomMatchPointDefinition def : e.getDefinitions())
            {
                if (cfg != null)
                {
                    cfg.addCustomMatchPointDefinition(def);
                }

                if (inited)
                {
                    break;
                }
            }

            if (inited)
            {
                break;
            }
        }


        // The registrar receives the merged config even when it is null, and then the parent
        // refreshes its state.
        this.configHandler.applyConfig(cfg);
        super.refreshState();

        AppAgentContext ctx = AppAgentContext.getInstance();
        boolean registered = ctx.isRegistered();
        // Until the agent context reports itself registered, the registrar also has the config set
        // and reset here.
        if (!registered)
        {
            configHandler.setConfig(cfg);
            configHandler.reset();
        }
    }

    @Override
    public void shutdown()
    {
    }

    /**
     * Gets notified when a service property changes
     *
     * @param serviceName
     * @param name
     * @param value
     */
    public synchronized void servicePropertyChanged(String serviceName, String name, String value)
    {
        // Any nonzero initBit makes this method handle only the first listed name.
        boolean inited = AgentState.initBit != 0;

        if (name.equals(frameworkPropertyKey))
        {
            selectedFrameworks.clear();

            String[] userSelected = value.split("");
            for (String fw : userSelected)
            {
                // An unknown name yields null and is logged. With initBit nonzero the null is
                // still added, which keeps the list non-empty.
                POJOFramework found = POJOFramework.getEnumValue(fw);
                if (found == null)
                {
                    logger.warn(strings[2] + fw);

                    if (inited)
                    {
                        selectedFrameworks.add(found);
                    }
                }
                else
                {
                    selectedFrameworks.add(found);
                }


                if (inited)
                {
                    break;
                }
            }

            // An empty list means no valid framework was named, so NONE is selected.
            if (selectedFrameworks.size() == 0)
            {
                selectedFrameworks.add(POJOFramework.NONE);
            }

            //update current config with new selections
            try
            {
                // The nested applyConfig call synchronizes on this same object from the same
                // thread; Java monitors are reentrant, so it does not block.
                if (currentConfig != null)
                {
                    applyConfig(currentConfig);
                }
            }
            catch (ConfigException e)
            {
                // A failed reapply is logged, and the new framework selection stays in place.
                logger.warn(strings[3], e);
            }
        }
    }

    static
    {
        // All constants go through the short-input helper and then the positional XOR.
        strings[0] = decodeString(deobfuscate(""));
        strings[1] = decodeString(deobfuscate(""));
        strings[2] = decodeString(deobfuscate(""));
        strings[3] = decodeString(deobfuscate(""));

        frameworkPropertyKey = decodeString(deobfuscate(""));

        logger = Logger.getLogger(decodeString(deobfuscate("")));
    }

    //Decodes the string constants of this class
    private static char[] deobfuscate(String input)
    {
        char[] inputArray = input.toCharArray();

        //strings shorter than two characters get an extra XOR
        if (inputArray.length < 2)
        {
            // A one-character input gets 0x21 here and 25 (0x19) at position 0 in decodeString, a
            // combined XOR of 0x38.
            inputArray[0] ^= 0x21;
        }
        return inputArray;
    }

    private static String decodeString(char[] inputCharArray)
    {
        for (int cn = 0; cn < inputCharArray.length; cn++)
        {
            int xorKey;
            // Position modulo five picks the key, so characters 0, 5 and 10 all use 25.
            switch (cn % 5)
            {
                case 0:
                    xorKey = 25;
                    break;
                case 1:
                    xorKey = 60;
                    break;
                case 2:
                    xorKey = 2;
                    break;
                case 3:
                    xorKey = 6;
                    break;
                case (4):
                    xorKey = 33;
                    break;
                default:
                    xorKey = 0;
                    break;
            }
            inputCharArray[cn] ^= xorKey;
        }
        // Interned so that equal decoded constants share the pooled instance.
        return (new String(inputCharArray)).intern();
    }
}

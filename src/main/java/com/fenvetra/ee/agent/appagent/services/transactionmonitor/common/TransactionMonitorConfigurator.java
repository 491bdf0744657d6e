/*
 * Builds and keeps current the bytecode instrumentation bindings for custom activity
 * configurations, drawn from two sources: a configuration file on disk and a property naming extra
 * frameworks whose configurations are bundled as classpath resources. Each source has its own
 * InstrumentationEngine session, and every load opens a registration, adds InterceptorBindings
 * through applyConfiguration and the hook methods, then commits. The agent lifecycle sets the
 * order: the constructor works out both file paths and subscribes to their changes, onConfigLoaded
 * reads the property, initSessions creates both sessions and loads them, and startSessions
 * refreshes them. File-change, property-change and forced-reload callbacks later redo only the
 * affected source.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.agent.appagent.AgentEntryPoint;
import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.FastInterceptorClassRegistryBoot;
import com.fenvetra.ee.agent.appagent.kernel.spi.AgentKernel;
import com.fenvetra.ee.agent.appagent.kernel.config.ConfigListener;
import com.fenvetra.ee.agent.appagent.kernel.spi.ServicePropertyListener;
import com.fenvetra.ee.agent.appagent.kernel.spi.AgentLifecycleListener;
import com.fenvetra.ee.agent.appagent.kernel.spi.IConfigManager;
import com.fenvetra.ee.agent.appagent.kernel.spi.AgentRuntimeApi;
import com.fenvetra.ee.agent.appagent.kernel.spi.data.ConfigData;
import com.fenvetra.ee.agent.appagent.services.bciengine.MethodInstrumentationRule;
import com.fenvetra.ee.agent.appagent.services.bciengine.EntryContextFactory;
import com.fenvetra.ee.agent.appagent.services.bciengine.InstrumentationEngine;
import com.fenvetra.ee.agent.appagent.services.bciengine.BciEngineException;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.EntryContext;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InterceptorBinding;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.CustomAsyncExitInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionExitPointMonitor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.AbstractExitPointInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.IdentityKey;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.BusinessTransactionMatcher;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.PojoMethodInterceptor;
import com.fenvetra.ee.agent.configuration.AgentConfiguration;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.dto.CustomExitPointDefinition;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.POJOMethodDefinition;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.custom.activity.ActivityProducerConsumerConfiguration;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.custom.activity.CustomActivityNamingRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.pojo.POJOMatchType;
import com.fenvetra.ee.util.spi.AgentTimeUnit;
import com.fenvetra.ee.util.string.StringUtils;
import org.apache.log4j.Logger;

import java.io.File;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;

/**
 * Receives agent lifecycle callbacks as well as service property and config file change events,
 * and turns each into a reload of the matching session.
 */
public class TransactionMonitorConfigurator
        implements AgentLifecycleListener, ServicePropertyListener
{

    /**
     * Assigned late in the static block, after the string constants it is named from; nothing
     * earlier in that block logs.
     */
    private static final Logger logger;

    /**
     * Session holding the bindings loaded from the install or base configuration file; stays null
     * until initSessions runs, so every method that uses it must run after that.
     */
    private InstrumentationEngine fileConfigurator;
    /**
     * Session holding the bindings loaded from classpath resources named in asyncFrameworks; like
     * fileConfigurator, it is created in initSessions.
     */
    private InstrumentationEngine propertyConfigurator;
    private final InstrumentationContext bciEngine;
    /**
     * Per-installation file path, checked first by loadExistingConfig.
     */
    private final String installConfigFile;
    /**
     * File path under the base install directory, used only when the install file is absent or
     * holds a default config.
     */
    private final String baseConfigFile;
    /**
     * Raw framework list from the async property, passed whole to StringUtils.split when loading;
     * null or empty means no extra frameworks.
     */
    private String asyncFrameworks;
    private static final String asyncPropertyKey;
    private static final String resourcePrefix;
    private static final String resourceSuffix;
    private static final String configDirName;

    private static final String stringTable[];

    static
    {
        resourcePrefix = decodeStrings(decodeChars(""));
        configDirName = decodeStrings(decodeChars(""));
        resourceSuffix = decodeStrings(decodeChars(""));
        asyncPropertyKey = decodeStrings(decodeChars(""));
        stringTable = new String[] {
            decodeStrings(decodeChars("")), decodeStrings(decodeChars("")), decodeStrings(decodeChars("")), decodeStrings(decodeChars("")), decodeStrings(decodeChars("")),
            decodeStrings(decodeChars("")), decodeStrings(decodeChars("")), decodeStrings(decodeChars("")), decodeStrings(decodeChars("")), decodeStrings(decodeChars("")),
            decodeStrings(decodeChars("")), decodeStrings(decodeChars("")), decodeStrings(decodeChars("")), decodeStrings(decodeChars("")), decodeStrings(decodeChars("")),
            decodeStrings(decodeChars("")), decodeStrings(decodeChars("")), decodeStrings(decodeChars("")), decodeStrings(decodeChars("")), decodeStrings(decodeChars("")),
            decodeStrings(decodeChars("")), decodeStrings(decodeChars("")), decodeStrings(decodeChars("")), decodeStrings(decodeChars("")), decodeStrings(decodeChars("")),
            decodeStrings(decodeChars("")), decodeStrings(decodeChars("")), decodeStrings(decodeChars("")), decodeStrings(decodeChars("")), decodeStrings(decodeChars(""))
        };
        logger = Logger.getLogger(decodeStrings(decodeChars("")));
        // Registers one shared instance of each interceptor class when the class loads, before any
        // configurator exists and before any binding below names these classes.
        FastInterceptorClassRegistryBoot.bindFastInterceptorInstance(new ActivityProducerInterceptor());
        FastInterceptorClassRegistryBoot.bindFastInterceptorInstance(new CustomExitPointInterceptor());
        FastInterceptorClassRegistryBoot.bindFastInterceptorInstance(new ActivityProducerMultiExitInterceptor());
        FastInterceptorClassRegistryBoot.bindFastInterceptorInstance(new ExitPointInterceptor());
        FastInterceptorClassRegistryBoot.bindFastInterceptorInstance(new AbstractInterceptor());
        FastInterceptorClassRegistryBoot.bindFastInterceptorInstance(new ActivityDemarcatorInterceptor());
        FastInterceptorClassRegistryBoot.bindFastInterceptorInstance(new BusinessTransactionInterceptor());
        FastInterceptorClassRegistryBoot.bindFastInterceptorInstance(new PojoMethodInterceptor());
        FastInterceptorClassRegistryBoot.bindFastInterceptorInstance(new ActivityProcessingLoopInterceptor());
        FastInterceptorClassRegistryBoot.bindFastInterceptorInstance(new TrackedMethodInterceptor());
        FastInterceptorClassRegistryBoot.bindFastInterceptorInstance(new CustomCorrelationInterceptor());
        FastInterceptorClassRegistryBoot.bindFastInterceptorInstance(new ContinuingTransactionInterceptor());
    }

    /**
     * Creates both sessions on the same engine context and fills them at once; reloadAll forces
     * the load whatever the startup state.
     */
    public void initSessions()
    {
        logger.trace(stringTable[25]);
        fileConfigurator = new InstrumentationEngine(logger, bciEngine);
        propertyConfigurator = new InstrumentationEngine(logger, bciEngine);
        reloadAll();
    }

    /**
     * Subscribes to property changes before reading the initial value, so later edits to the async
     * key arrive through servicePropertyChanged.
     */
    public void onConfigLoaded(ConfigData props, IConfigManager configManager)
    {
        configManager.registerConfigPropertyChangeListener(this);
        asyncFrameworks = (String)props.getProperties().get(asyncPropertyKey);
        logger.debug((new StringBuilder()).append(stringTable[24]).append(asyncFrameworks).toString());
    }

    /**
     * Opens and commits an empty registration on each session, file session first.
     */
    public void startSessions()
    {
        refreshFileSession();
        refreshPropertySession();
    }

    private void reloadAll()
    {
        logger.trace(stringTable[23]);
        reload(true);
    }

    /**
     * Loads both sessions when the caller forces it or when agent startup has not succeeded. For
     * example reload(false) after a successful startup does nothing, while reload(true) always
     * loads; both callers in this class pass true.
     */
    private void reload(boolean ignoreBciCache)
    {
        boolean wasSuccessful = AgentKernel.getInstance().isStartupSuccessful();
        if(logger.isTraceEnabled())
            logger.trace((new StringBuilder()).append(stringTable[7]).append(ignoreBciCache).append(stringTable[8]).append(wasSuccessful).toString());
        if(ignoreBciCache || !wasSuccessful)
        {
            logger.trace(stringTable[6]);
            // File config is loaded before the framework resources, each into its own session, so
            // one source failing does not block the other.
            refreshFileConfig(fileConfigurator);
            loadConfigFiles(propertyConfigurator, asyncFrameworks);
        }
    }

    /**
     * Begins and commits a registration with no bindings added in between; an engine error is
     * logged, not thrown.
     */
    private void refreshFileSession()
    {
        if(logger.isTraceEnabled())
            logger.trace(stringTable[11]);
        try
        {
            fileConfigurator.beginRegistration();
            fileConfigurator.commitRegistration();
        }
        catch(BciEngineException e)
        {
            e.log(logger, (new StringBuilder()).append(getClass().getSimpleName()).append(stringTable[12]).toString());
        }
    }

    /**
     * Package-visible entry point used by reload and onConfigFileChanged to reload the file
     * session.
     */
    void refreshFileConfig(InstrumentationEngine configurator)
    {
        logger.trace(stringTable[9]);
        loadExistingConfig(configurator);
    }

    /**
     * Opens a registration on the given session, applies one classpath resource per framework
     * name, then commits. An empty or null list still opens and commits a registration with no
     * bindings. Engine errors are logged with the class name and not rethrown.
     */
    public void loadConfigFiles(InstrumentationEngine session, String extraFrameworks)
    {
        // Read once so the loop and the checks below agree; with a value of zero the loop walks
        // every name, while any other value ends it after the first pass.
        int flowMode = AgentState.flowMode;
        try
        {
            session.beginRegistration();
            logger.debug((new StringBuilder()).append(stringTable[14]).append(extraFrameworks).toString());
            if(!StringUtils.isEmpty(extraFrameworks))
            {
                String configs[] = StringUtils.split(extraFrameworks);
                int count = configs.length;
                int index = 0;
                do
                {
                    if(index >= count)
                        break;
                    String config = configs[index];
                    // The resource path is resourcePrefix, then the framework name, then
                    // resourceSuffix, loaded through this class's own class loader; a name with no
                    // such resource yields null.
                    InputStream entry = getClass().getClassLoader().getResourceAsStream((new StringBuilder()).append(resourcePrefix).append(config).append(resourceSuffix).toString());
                    if(entry != null)
                    {
                        // The framework name is passed along with the stream, so the loaded config
                        // can be tied to it.
                        CustomActivityConfig configs_ = ActivityConfigLoader.loadResource(entry, config);
                        applyConfiguration(configs_, session);
                        logger.debug((new StringBuilder()).append(stringTable[18]).append(config).toString());
                    }
                    // With flowMode zero, an error is logged only for a name whose resource is
                    // missing, and the loop moves on to the next name.
                    if(entry == null || flowMode != 0)
                    {
                        logger.error((new StringBuilder()).append(stringTable[17]).append(config).append(stringTable[15]).toString());
                    }
                    index++;
                } while(flowMode == 0);
            }
            session.commitRegistration();
        }
        catch(BciEngineException e)
        {
            e.log(logger, (new StringBuilder()).append(getClass().getSimpleName()).append(stringTable[16]).toString());
        }
    }

    /**
     * Picks at most one config file and applies it. The install file wins when it exists and is
     * not a default config; otherwise the base file is used if it exists and is not default. For
     * example, a default install file plus a non-default base file applies the base file; when
     * neither file exists, an empty registration is committed.
     */
    private void loadExistingConfig(InstrumentationEngine session)
    {
        try
        {
            session.beginRegistration();
            try
            {
                CustomActivityConfig configs_ = null;
                if(new File(installConfigFile).exists())
                {
                    if(logger.isTraceEnabled())
                        logger.trace(stringTable[5]);
                    CustomActivityConfig config = ActivityConfigLoader.loadFile(installConfigFile);
                    // A default config in the install file counts as absent, so the base file gets
                    // a chance.
                    if(!config.isDefaultConfig())
                        configs_ = config;
                }
                if(configs_ == null && new File(baseConfigFile).exists())
                {
                    if(logger.isTraceEnabled())
                        logger.trace(stringTable[3]);
                    configs_ = ActivityConfigLoader.loadFile(baseConfigFile);
                    if(configs_.isDefaultConfig())
                        configs_ = null;
                }
                if(configs_ != null)
                    applyConfiguration(configs_, session);
            }
            finally
            {
                // Committing in finally closes the opened registration even when loading or
                // applying a file throws.
                session.commitRegistration();
            }
        }
        catch(BciEngineException e)
        {
            e.log(logger, (new StringBuilder()).append(getClass().getSimpleName()).append(stringTable[4]).toString());
        }
    }

    /**
     * Sends each producer-consumer entry to the producer or consumer hook method along with the
     * shared naming rules and matcher. A null config or a null producer array adds no bindings.
     * With flowMode zero every entry is visited, and producers get only producer hooks.
     */
    private void applyConfiguration(CustomActivityConfig configs, InstrumentationEngine session)
    {
        int flowMode;
        ActivityProducerConsumerConfiguration pcConfigs[];
        flowMode = AgentState.flowMode;
        if(null == configs)
            return;
        pcConfigs = configs.getProducerConfigs();
        if(null != pcConfigs)
        {
            int i = 0;
            do
            {
                if(i >= pcConfigs.length)
                    break;
                if(pcConfigs[i].isActivityProducer())
                {
                    registerProducerHooks(pcConfigs[i], configs.getNamingRules(), configs.getMatcher(), session);
                    if(flowMode != 0)
                        registerConsumerHooks(pcConfigs[i], configs.getNamingRules(), configs.getMatcher(), session);
                } else
                {
                    registerConsumerHooks(pcConfigs[i], configs.getNamingRules(), configs.getMatcher(), session);
                }
                i++;
            } while(flowMode == 0);
        }
        return;
    }

    /**
     * Adds bindings for a producer entry, checking cases in a fixed order: in-process, split exit,
     * explicit exit point definition, then a fallback. With flowMode zero only the first matching
     * case runs. For example, an entry that is not in-process but is split-exit gets just the
     * ActivityProducerMultiExitInterceptor binding.
     */
    private void registerProducerHooks(ActivityProducerConsumerConfiguration pcConfig, CustomActivityNamingRule namingRules[], BusinessTransactionMatcher pvc, InstrumentationEngine session)
    {
        int flowMode;
        flowMode = AgentState.flowMode;
        if(pcConfig.isInProcess())
        {
            EntryContext instrumentationPoint = createInstrumentationPoint(pcConfig.getInstrumentationConfig(), pvc);
            TransactionDefinitionConfig txConfig = TransactionDefinitionBuilder.fromConfigWithRules(pcConfig, namingRules);
            // The binding pairs the matched method with the interceptor class; the transaction
            // config set on it is the data that interceptor works with.
            InterceptorBinding binding = new InterceptorBinding(instrumentationPoint, ActivityProducerInterceptor.class);
            binding.setConfigurable(txConfig);
            session.addInterceptorBinding(binding);
            logger.info((new StringBuilder()).append(stringTable[13]).append(binding).toString());
            if(flowMode == 0)
                return;
        }
        if(pcConfig.isSplitExit())
        {
            EntryContext instrumentationPoint = createInstrumentationPoint(pcConfig.getInstrumentationConfig(), pvc);
            TransactionDefinitionConfig txConfig = TransactionDefinitionBuilder.fromConfig(pcConfig);
            InterceptorBinding binding = new InterceptorBinding(instrumentationPoint, ActivityProducerMultiExitInterceptor.class);
            binding.setConfigurable(txConfig);
            session.addInterceptorBinding(binding);
            logger.info((new StringBuilder()).append(stringTable[13]).append(binding).toString());
            if(flowMode == 0)
                return;
        }
        if(pcConfig.getExitPointDefinition() != null)
        {
            CustomExitPointDefinition exitPoint = pcConfig.getExitPointDefinition();
            // Registered through a static call on TransactionExitPointMonitor, not through the
            // session, then referred to below by an IdentityKey built from its id and type.
            TransactionExitPointMonitor.registerExitPoint(exitPoint);
            IdentityKey epidentifier = new IdentityKey(exitPoint.getId(), exitPoint.getType());
            // Async producers get the async exit interceptor; all other producers get the general
            // exit point interceptor, both named by class name.
            String resolveMethodClassName = pcConfig.isAsync() ? CustomAsyncExitInterceptor.class.getName() : AbstractExitPointInterceptor.class.getName();
            MethodInstrumentationRule is = MethodInstrumentationRule.create(pcConfig.getInstrumentationConfig(), resolveMethodClassName);
            is.setConfigurable(epidentifier);
            session.addInterceptorBinding(is);
            logger.info((new StringBuilder()).append(stringTable[21]).append(is).toString());
            TransactionDefinitionConfig txConfig = TransactionDefinitionBuilder.fromCorrelatedConfig(pcConfig, namingRules);
            POJOMethodDefinition instrumentationConfig = pcConfig.getInstrumentationConfig();
            // Name source starts as the producer's own validator config and is replaced by the
            // correlation's when a correlation instrumentation config exists; the correlation
            // config itself must be non-null on this path.
            txConfig.setNameSource(pcConfig.getInstrumentationPointValidatorConfig());
            if(null != pcConfig.getCorrelationConfiguration().getInstrumentationConfig())
            {
                instrumentationConfig = pcConfig.getCorrelationConfiguration().getInstrumentationConfig();
                txConfig.setNameSource(pcConfig.getCorrelationConfiguration().getInstrumentationPointValidatorConfig());
            }
            // When a correlation method is set, the CustomExitPointInterceptor binding goes on
            // that method, not on the producer method that carries the exit rule above.
            EntryContext instrumentationPoint = createInstrumentationPoint(instrumentationConfig, pvc);
            InterceptorBinding binding = new InterceptorBinding(instrumentationPoint, CustomExitPointInterceptor.class);
            binding.setConfigurable(txConfig);
            session.addInterceptorBinding(binding);
            logger.info((new StringBuilder()).append(stringTable[20]).append(binding).toString());
            if(flowMode == 0)
                return;
        }
        // Fallback when no producer case matched: a CustomExitPointInterceptor binding on the
        // producer method, with a config built by fromConfigNoResolve.
        TransactionDefinitionConfig txConfig = TransactionDefinitionBuilder.fromConfigNoResolve(pcConfig, namingRules);
        EntryContext instrumentationPoint = createInstrumentationPoint(pcConfig.getInstrumentationConfig(), pvc);
        InterceptorBinding binding = new InterceptorBinding(instrumentationPoint, CustomExitPointInterceptor.class);
        binding.setConfigurable(txConfig);
        session.addInterceptorBinding(binding);
        logger.info((new StringBuilder()).append(stringTable[13]).append(binding).toString());
    }

    /**
     * Adds bindings for a consumer entry, trying these in order: processed in a loop, in-process,
     * demarcator, POJO entry, multithreaded start, multithreaded end, then a fallback. With
     * flowMode zero only the first matching case runs, so an entry that is both demarcator and
     * POJO entry gets only the demarcator bindings.
     */
    private void registerConsumerHooks(ActivityProducerConsumerConfiguration pcConfig, CustomActivityNamingRule namingRules[], BusinessTransactionMatcher pvc, InstrumentationEngine session)
    {
        int flowMode;
        flowMode = AgentState.flowMode;
        if(pcConfig.isActivityProcessedInLoop())
        {
            TransactionDefinitionConfig txConfig = TransactionDefinitionBuilder.fromConfigIdentified(pcConfig, namingRules);
            EntryContext instrumentationPoint = createInstrumentationPoint(pcConfig.getInstrumentationConfig(), pvc);
            InterceptorBinding binding = new InterceptorBinding(instrumentationPoint, ActivityProcessingLoopInterceptor.class);
            binding.setConfigurable(txConfig);
            session.addInterceptorBinding(binding);
            logger.info((new StringBuilder()).append(stringTable[13]).append(binding).toString());
            if(flowMode == 0)
                return;
        }
        if(pcConfig.isInProcess())
        {
            TransactionDefinitionConfig txConfig = TransactionDefinitionBuilder.fromEnabledIdentified(pcConfig, namingRules);
            EntryContext instrumentationPoint = createInstrumentationPoint(pcConfig.getInstrumentationConfig(), pvc);
            // In-process consumers use ExitPointInterceptor, while in-process producers use
            // ActivityProducerInterceptor.
            InterceptorBinding binding = new InterceptorBinding(instrumentationPoint, ExitPointInterceptor.class);
            binding.setConfigurable(txConfig);
            session.addInterceptorBinding(binding);
            logger.info((new StringBuilder()).append(stringTable[13]).append(binding).toString());
            if(flowMode == 0)
                return;
        }
        if(pcConfig.isActivityDemarcator())
        {
            TransactionDefinitionConfig txConfig = TransactionDefinitionBuilder.fromInstrumentationOnly(pcConfig, namingRules);
            EntryContext instrumentationPoint = createInstrumentationPoint(pcConfig.getInstrumentationConfig(), pvc);
            InterceptorBinding binding = new InterceptorBinding(instrumentationPoint, ActivityDemarcatorInterceptor.class);
            binding.setConfigurable(txConfig);
            session.addInterceptorBinding(binding);
            logger.info((new StringBuilder()).append(stringTable[13]).append(binding).toString());
            // Demarcators need a second binding: BusinessTransactionInterceptor on the correlation
            // method, built from the correlated gatherer config, so the correlation config must be
            // non-null here.
            TransactionDefinitionConfig corrTxConfig = TransactionDefinitionBuilder.fromCorrelatedGatherer(pcConfig, namingRules);
            EntryContext instrumentationPointCorr = createInstrumentationPoint(pcConfig.getCorrelationConfiguration().getInstrumentationConfig(), pvc);
            InterceptorBinding corrBinding = new InterceptorBinding(instrumentationPointCorr, com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.BusinessTransactionInterceptor.class);
            corrBinding.setConfigurable(corrTxConfig);
            session.addInterceptorBinding(corrBinding);
            logger.info((new StringBuilder()).append(stringTable[13]).append(corrBinding).toString());
            if(flowMode == 0)
                return;
        }
        if(pcConfig.isPojoEntry())
        {
            // Starts empty; the correlation binding below gets a config merged from this same
            // object, which ties the two bindings together.
            TransactionDefinitionConfig txConfig = new TransactionDefinitionConfig();
            EntryContext instrumentationPoint = createInstrumentationPoint(pcConfig.getInstrumentationConfig(), pvc);
            InterceptorBinding binding = new InterceptorBinding(instrumentationPoint, com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TrackedMethodInterceptor.class);
            binding.setConfigurable(txConfig);
            session.addInterceptorBinding(binding);
            logger.info((new StringBuilder()).append(stringTable[13]).append(binding).toString());
            TransactionDefinitionConfig corrTxConfig = TransactionDefinitionBuilder.mergeConfiguration(txConfig, pcConfig, namingRules);
            EntryContext instrumentationPointCorr = createInstrumentationPoint(pcConfig.getCorrelationConfiguration().getInstrumentationConfig(), pvc);
            InterceptorBinding corrBinding = new InterceptorBinding(instrumentationPointCorr, com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.AbstractInterceptor.class);
            corrBinding.setConfigurable(corrTxConfig);
            session.addInterceptorBinding(corrBinding);
            logger.info((new StringBuilder()).append(stringTable[13]).append(corrBinding).toString());
            if(flowMode == 0)
                return;
        }
        if(pcConfig.isStartMultithreadedTransaction())
        {
            // The start and end cases build their configs the same way and differ only in the
            // interceptor class bound.
            TransactionDefinitionConfig txConfig = TransactionDefinitionBuilder.fromIdentifiedCorrelated(pcConfig, namingRules);
            EntryContext instrumentationPoint = createInstrumentationPoint(pcConfig.getInstrumentationConfig(), pvc);
            InterceptorBinding binding = new InterceptorBinding(instrumentationPoint, CustomCorrelationInterceptor.class);
            binding.setConfigurable(txConfig);
            session.addInterceptorBinding(binding);
            logger.info((new StringBuilder()).append(stringTable[13]).append(binding).toString());
            if(flowMode == 0)
                return;
        }
        if(pcConfig.isEndMultithreadedTransaction())
        {
            TransactionDefinitionConfig txConfig = TransactionDefinitionBuilder.fromIdentifiedCorrelated(pcConfig, namingRules);
            EntryContext instrumentationPoint = createInstrumentationPoint(pcConfig.getInstrumentationConfig(), pvc);
            InterceptorBinding binding = new InterceptorBinding(instrumentationPoint, ContinuingTransactionInterceptor.class);
            binding.setConfigurable(txConfig);
            session.addInterceptorBinding(binding);
            logger.info((new StringBuilder()).append(stringTable[13]).append(binding).toString());
            if(flowMode == 0)
                return;
        }
        // Fallback when no consumer case matched: AbstractInterceptor on the consumer method with
        // the full config.
        TransactionDefinitionConfig txConfig = TransactionDefinitionBuilder.fromFullConfig(pcConfig, namingRules);
        EntryContext instrumentationPoint = createInstrumentationPoint(pcConfig.getInstrumentationConfig(), pvc);
        InterceptorBinding binding = new InterceptorBinding(instrumentationPoint, com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.AbstractInterceptor.class);
        binding.setConfigurable(txConfig);
        session.addInterceptorBinding(binding);
        logger.info((new StringBuilder()).append(stringTable[13]).append(binding).toString());
    }

    /**
     * Turns a method definition into a match point for the engine, attaching the business
     * transaction matcher to it. One method name listed in the string table is replaced by another
     * from the same table before matching. When the factory returns null, null goes back to the
     * caller unchanged and no matcher or listener is attached.
     */
    private EntryContext createInstrumentationPoint(POJOMethodDefinition methodDef, BusinessTransactionMatcher pvc)
    {
        String methodName = methodDef.getMethodName();
        if(stringTable[29].equals(methodName))
            methodName = stringTable[28];
        // A missing parameter type array is passed as null, not as an empty list.
        List paramList = methodDef.getMethodParameterTypes() != null ? Arrays.asList(methodDef.getMethodParameterTypes()) : null;
        EntryContext instrumentationPoint = EntryContextFactory.create(methodDef.getMatchType(), methodDef.getClassName(), methodName, paramList, methodDef.isMatchNoArgsOnly(), null, logger);
        if(null != instrumentationPoint)
        {
            instrumentationPoint.setConfigurable(pvc);
            // Only class-level matching gets a ClassMatchHandler, which is given this
            // configurator.
            if(methodDef.getMatchType() == POJOMatchType.MATCHES_CLASS)
                instrumentationPoint.addClassMatchListener(new ClassMatchHandler(this));
        }
        return instrumentationPoint;
    }

    public TransactionMonitorConfigurator(InstrumentationContext bciEngine, AgentRuntimeApi controller)
    {
        this.bciEngine = bciEngine;
        // Both paths take the form directory, separator, stringTable[0], separator, configDirName;
        // they differ only in the starting directory.
        installConfigFile = (new StringBuilder()).append(controller.getKernel().getInstallDir()).append(File.separator).append(stringTable[0]).append(File.separator).append(configDirName).toString();
        baseConfigFile = (new StringBuilder()).append(AgentEntryPoint.getBaseInstallDirectory()).append(File.separator).append(stringTable[0]).append(File.separator).append(configDirName).toString();
        asyncFrameworks = null;
        if(logger.isTraceEnabled())
        {
            logger.trace((new StringBuilder()).append(stringTable[1]).append(installConfigFile).toString());
            logger.trace((new StringBuilder()).append(stringTable[2]).append(baseConfigFile).toString());
        }
        // Both files are watched from construction on, so change callbacks can arrive once the
        // constructor returns.
        controller.getKernel().getConfigManager().registerConfigFileChange(installConfigFile, this);
        controller.getKernel().getConfigManager().registerConfigFileChange(baseConfigFile, this);
    }

    /**
     * A change refreshes the file session and then reloads it from whichever file
     * loadExistingConfig now selects.
     */
    public void onConfigFileChanged(String fileName, long changeTime, long writeTime)
    {
        refreshFileSession();
        refreshFileConfig(fileConfigurator);
    }

    /**
     * A deletion only refreshes the file session; nothing is reloaded.
     */
    public void onConfigFileDeleted(String fileName)
    {
        refreshFileSession();
    }

    /**
     * Same empty begin and commit as refreshFileSession, applied to the property session.
     */
    private void refreshPropertySession()
    {
        try
        {
            propertyConfigurator.beginRegistration();
            propertyConfigurator.commitRegistration();
        }
        catch(BciEngineException e)
        {
            e.log(logger, (new StringBuilder()).append(getClass().getSimpleName()).append(stringTable[22]).toString());
        }
    }

    @ConfigListener(eventKey = "Comma-separated list of async frameworks to enable", topic = "enable-async-correlation-for", group = "")
    public void setAsyncFrameworks(String frameworks)
    {
        boolean changed = false;
        update:
        {
            if(StringUtils.isEmpty(frameworks))
            {
                if(StringUtils.isEmpty(asyncFrameworks))
                    break update;
                asyncFrameworks = null;
                changed = true;
                if(AgentState.flowMode == 0)
                    break update;
            }
            if(StringUtils.isEmpty(asyncFrameworks) || !frameworks.equals(asyncFrameworks))
            {
                asyncFrameworks = frameworks;
                changed = true;
            }
        }
        if(changed)
        {
            refreshPropertySession();
            loadConfigFiles(propertyConfigurator, asyncFrameworks);
            // Unlike servicePropertyChanged, this path also schedules a background reload when
            // agent startup has not succeeded.
            if(!AgentKernel.getInstance().isStartupSuccessful())
                scheduleReload();
        }
    }

    private void scheduleReload()
    {
        logger.info(stringTable[10]);
        // Zero delay, so the task runs as soon as the scheduler gets to it.
        AgentConfiguration.getInstance().schedule(new ReloadTask(this), 0L, AgentTimeUnit.SECONDS);
    }

    /**
     * Reacts only to the async key and applies the same change rules as setAsyncFrameworks; any
     * other key is logged and ignored.
     */
    public void servicePropertyChanged(String serviceName, String propertyKey, String propertyValue)
    {
        logger.debug((new StringBuilder()).append(stringTable[27]).append(propertyKey).append(stringTable[26]).append(propertyValue).toString());
        boolean changed = false;
        update:
        {
            if(propertyKey.equals(asyncPropertyKey))
            {
                if(StringUtils.isEmpty(propertyValue))
                {
                    if(StringUtils.isEmpty(asyncFrameworks))
                        break update;
                    asyncFrameworks = null;
                    changed = true;
                    if(AgentState.flowMode == 0)
                        break update;
                }
                if(StringUtils.isEmpty(asyncFrameworks) || !propertyValue.equals(asyncFrameworks))
                {
                    asyncFrameworks = propertyValue;
                    changed = true;
                }
            }
        }
        if(changed)
        {
            refreshPropertySession();
            loadConfigFiles(propertyConfigurator, asyncFrameworks);
        }
    }

    /**
     * Forces both sessions to load whatever the startup state.
     */
    public void reloadForced()
    {
        logger.trace(stringTable[19]);
        reload(true);
    }

    /**
     * Static accessor for a given configurator's engine context, visible only within this package.
     */
    static InstrumentationContext getBciEngine(TransactionMonitorConfigurator configurator)
    {
        return configurator.bciEngine;
    }

    // Single-character constants get an extra XOR before the common decoding step
    private static char[] decodeChars(String s)
    {
        char arr[] = s.toCharArray();
        // Only one-character constants take this extra step; longer ones reach decodeStrings
        // unchanged.
        if(arr.length < 2)
            arr[0] = (char)(arr[0] ^ 0x77);
        return arr;
    }

    // Decodes a string constant with a repeating five-value XOR key
    private static String decodeStrings(char arr[])
    {
        // The key depends only on position modulo five; for example index 7 gives 7 % 5 = 2, so
        // key 16 is used.
        for(int i = 0; i < arr.length; i++)
        {
            int key;
            switch(i % 5)
            {
            case 0:
                key = 63;
                break;
            case 1:
                key = 79;
                break;
            case 2:
                key = 16;
                break;
            case 3:
                key = 90;
                break;
            default:
                key = 119;
                break;
            }
            arr[i] = (char)(arr[i] ^ key);
        }

        // Interning makes equal decoded constants share one String instance.
        return (new String(arr)).intern();
    }

}

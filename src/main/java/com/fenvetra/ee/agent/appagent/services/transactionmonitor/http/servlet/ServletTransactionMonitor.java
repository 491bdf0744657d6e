/*
 * Builds and installs the bytecode instrumentation rules that turn servlet, filter, JSP, session,
 * async and outbound HTTP calls into monitored transactions, and rebuilds single rule groups when
 * watched settings change. initialize must run first: it stores the property map and creates the
 * request monitor that configureMatchPoint installs. configureMatchPoint then creates one
 * InstrumentationEngine per rule group, plus the helper supports, and binds the interceptor
 * classes and class listeners. reset fills the engines, some groups only when a match point or
 * service endpoint is enabled. servicePropertyChanged later rebuilds one group per changed key,
 * and onClassesDiscovered adds per-class bindings for classes reported under two discovery keys.
 * The property map, the current match point config and the endpoint rules are read by many of
 * these methods.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.servlet;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.FastInterceptorClassRegistryBoot;
import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.InterceptorClassRegistryBoot;
import com.fenvetra.ee.agent.appagent.kernel.AppAgentContext;
import com.fenvetra.ee.agent.appagent.kernel.spi.IConfigManager;
import com.fenvetra.ee.agent.appagent.kernel.spi.ServicePropertyListener;
import com.fenvetra.ee.agent.appagent.kernel.spi.data.ConfigData;
import com.fenvetra.ee.agent.appagent.services.bciengine.InstrumentationEngine;
import com.fenvetra.ee.agent.appagent.services.bciengine.BciEngineException;
import com.fenvetra.ee.agent.appagent.services.bciengine.MethodInstrumentationRule;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.MethodMatcher;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.ClassMatchRule;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.ExitRuleHandler;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.ClassMatchRule2;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InterceptorBinding;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.ClassRuleSpec;
import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.ServletSupport;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionMonitorBase;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.GenericMethodSplitter;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.JspInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.MonitoringEnabledListener;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.FastInterceptorRegistrar;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.scala.ConfigFlagListener;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.scala.ScalaRules;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.scala.ScalaMatchRule;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.scala.PlayResponseInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices.WebServiceRulesInstaller;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.ApacheHttp4Decorator;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.ApacheAsyncHttpInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.HttpUrlInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices.HttpEntryInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.eum.ServletContextInitInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.HttpResponseInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.HttpUrlConnectionExitInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.ServletCorrelationInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.Mule34ServletCorrelationInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.esb.EsbSupport;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.esb.mule.correlation.MuleCorrelation;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.jolt.JoltSupport;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.broker.webmethods.WebMethodsSupport;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.request.HttpRequestMonitorConfigurator;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.serviceendpoints.ServiceEndpointRules;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ColdFusionServletMonitor;
import com.fenvetra.ee.controller.api.constants.CallType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.CustomMatchPointDefinition;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatchType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.TransactionMatchPointConfig;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.http.servlet.ServletMatchRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.pojo.POJOMatchType;
import com.fenvetra.ee.util.string.StringUtils;
import org.apache.log4j.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Installs the servlet transaction monitoring instrumentation rules.
 */
public class ServletTransactionMonitor extends TransactionMonitorBase implements ServletInstrumentation,
    ServicePropertyListener {

    /**
     * The one logger is handed to every InstrumentationEngine and helper built in
     * configureMatchPoint, so the messages from all rule groups share one category.
     */
    private static final Logger logger = Logger.getLogger(decodeChars(toXorChars("")));

    /**
     * Property values taken from the initial ConfigData and overwritten by servicePropertyChanged.
     * The rule builders read settings from here, so the map must be set by initialize before reset
     * or any property callback runs.
     */
    private Map<String, String> configValues;
    /**
     * Holds the session-tracking rule from registerServletSessionRules. Each engine below is
     * filled by one builder method through its own beginRegistration/commitRegistration cycle.
     */
    private InstrumentationEngine rulesRoot;
    /**
     * Filled by registerNamingRules and updateNamingRules.
     */
    private InstrumentationEngine namingRules;
    /**
     * Filled by registerDiscoveredClasses from the class list kept under the stringTable[3]
     * property.
     */
    private InstrumentationEngine excludedRules;
    /**
     * Holds the GenericMethodSplitter bindings built from custom match point definitions.
     */
    private InstrumentationEngine methodSplitRules;
    /**
     * Filled by registerFilterRules, not by registerServletRules.
     */
    private InstrumentationEngine servletRules;
    /**
     * Filled by registerServletRules, not by registerFilterRules.
     */
    private InstrumentationEngine servletFilterRules;
    /**
     * Filled by registerAsyncRules.
     */
    private InstrumentationEngine jndiRules;
    private InstrumentationEngine sessionRules;
    private InstrumentationEngine jspRules;
    /**
     * Filled by registerAsyncServletRules.
     */
    private InstrumentationEngine asyncRules;
    private InstrumentationEngine errorRules;
    /**
     * Filled by registerRequestRules with the two correlation interceptor bindings.
     */
    private InstrumentationEngine initRules;
    private EsbSupport esbSupport;
    /**
     * Set once in the constructor from the shared ConfigFlagListener instance. initialize
     * registers it with the config manager, and each configureMatchPoint call passes this same
     * instance to a new ScalaRules.
     */
    private final ConfigFlagListener scalaFactory;
    /**
     * Only registered with the config manager in initialize.
     */
    private final MonitoringEnabledListener sharedState = new MonitoringEnabledListener();
    private JoltSupport joltSupport;
    /**
     * These helpers are created in configureMatchPoint, bind their interceptors there, and install
     * their rules in reset.
     */
    private FastInterceptorRegistrar httpHandler;
    private MuleCorrelation muleCorrelation;
    private ScalaRules scalaRules;
    private ServletSupport servletSupport;
    private WebServiceRulesInstaller webServiceSupport;
    private WebMethodsSupport webMethodsSupport;

    /**
     * Entry method specs shared by the servlet match rules.
     */
    public static List<ClassRuleSpec> interceptorClasses;

    /**
     * Parameter types of the servlet entry methods (request, response), shared by rules that match them.
     * The type names are hidden in this build.
     */
    public static final String[] RULE_OPTION = {"", ""};

    static {
        // The capacity of 6 matches the six entry specs added below, in this order. Rules that
        // convert the list to an array let one matcher cover all six entry method signatures.
        interceptorClasses = new ArrayList<>(6);
        interceptorClasses.add(PRIMARY_ENTRY_SPEC);
        interceptorClasses.add(SECONDARY_ENTRY_SPEC);
        interceptorClasses.add(TERTIARY_ENTRY_SPEC);
        interceptorClasses.add(QUATERNARY_ENTRY_SPEC);
        interceptorClasses.add(QUINARY_ENTRY_SPEC);
        interceptorClasses.add(SENARY_ENTRY_SPEC);
    }

    /**
     * Created in initialize and installed at the end of configureMatchPoint, so calling
     * configureMatchPoint before initialize fails at that install call.
     */
    private HttpRequestMonitorConfigurator requestMonitor;
    /**
     * Registry from configureMatchPoint. It is used to add class match rules, to check restricted
     * mode and to reinstrument discovered classes.
     */
    private InstrumentationContext services;
    /**
     * Snapshot context that registerCallTypes fills with servlet call types.
     */
    private SnapshotContext callTypes;

    public ServletTransactionMonitor() {
        // Takes the shared ConfigFlagListener instance; everything else is created later in
        // initialize and configureMatchPoint.
        scalaFactory = ConfigFlagListener.getInstance();
    }

    /**
     * Stores the initial properties and subscribes to the five keys that servicePropertyChanged
     * has branches for. It must run before configureMatchPoint, which installs the request monitor
     * created here.
     */
    public void initialize(ConfigData initialConfig, IConfigManager configMgr) {
        configValues = initialConfig.getProperties();
        String[] config_files = new String[]{
                stringTable[3],
                stringTable[12],
                stringTable[1],
                stringTable[39],
                stringTable[40]
        };

        // Registers this object for changes to the listed keys under the stringTable[60] service
        // name. Each key in config_files matches one branch of servicePropertyChanged.
        configMgr.registerConfigPropertyChangeListener(stringTable[60], config_files, this);

        sharedState.registerListener(configMgr);
        scalaFactory.register(configMgr);
        requestMonitor = new HttpRequestMonitorConfigurator();
        // Header-related request settings are applied from the same initial config and change
        // source. Their rules are installed later by requestMonitor.install.
        requestMonitor.applyHeaderConfig(initialConfig, configMgr);
    }

    /**
     * Captures the registries and configs, then replaces every engine and helper with a new
     * instance bound to the given registry. No transaction rules are built here; reset builds
     * them, so reset must follow this call.
     */
    public void configureMatchPoint(InstrumentationContext registry, SnapshotContext snapshotRegistry,
        TransactionMatchPointConfig matchPointConfig,
        ServiceEndpointRules serviceEndpoints) {
        services = registry;
        callTypes = snapshotRegistry;
        currentMatchPointConfig = matchPointConfig;
        endpoints = serviceEndpoints;
        rulesRoot = new InstrumentationEngine(logger, registry);
        namingRules = new InstrumentationEngine(logger, registry);
        excludedRules = new InstrumentationEngine(logger, registry);
        methodSplitRules = new InstrumentationEngine(logger, registry);
        servletRules = new InstrumentationEngine(logger, registry);
        servletFilterRules = new InstrumentationEngine(logger, registry);
        jndiRules = new InstrumentationEngine(logger, registry);
        sessionRules = new InstrumentationEngine(logger, registry);
        jspRules = new InstrumentationEngine(logger, registry);
        asyncRules = new InstrumentationEngine(logger, registry);
        errorRules = new InstrumentationEngine(logger, registry);
        initRules = new InstrumentationEngine(logger, registry);
        esbSupport = new EsbSupport(registry);
        scalaRules = new ScalaRules(logger, registry, scalaFactory);
        httpHandler = new FastInterceptorRegistrar(logger, registry);
        muleCorrelation = new MuleCorrelation(registry);
        servletSupport = new ServletSupport(registry);
        webServiceSupport = new WebServiceRulesInstaller(logger, registry);
        webMethodsSupport = new WebMethodsSupport(logger, registry);
        joltSupport = new JoltSupport(logger, registry);

        // A class match rule for the stringTable[20] class. The same name is later used for the
        // servlet ClassMatchRule2, a call type and the session-tracking rule.
        registry.getInstrumentationRegistry().addClassMatchRule(
                new ClassMatchRule(new StringMatch(StringMatchType.EQUALS, stringTable[20]))
        );

        // Interceptors
        InterceptorClassRegistryBoot.bindClass(ServletInterceptor.class.getName(),
                ServletInterceptor.class);
        InterceptorClassRegistryBoot
                .bindClass(ServletCallInterceptor.class.getName(),
                        ServletCallInterceptor.class);
        InterceptorClassRegistryBoot.bindClass(ServletDispatchInterceptor.class
                .getName(), ServletDispatchInterceptor.class);
        InterceptorClassRegistryBoot.bindClass(HttpEntryInterceptor.class
                .getName(), HttpEntryInterceptor.class);
        InterceptorClassRegistryBoot.bindClass(HttpResponseInterceptor.class
                .getName(), HttpResponseInterceptor.class);
        InterceptorClassRegistryBoot.bindClass(HttpUrlConnectionExitInterceptor.class
                .getName(), HttpUrlConnectionExitInterceptor.class);
        InterceptorClassRegistryBoot.bindClass(HttpUrlInterceptor.class
                .getName(), HttpUrlInterceptor.class);
        InterceptorClassRegistryBoot.bindClass(ApacheHttp4Decorator.class
                .getName(), ApacheHttp4Decorator.class);
        InterceptorClassRegistryBoot.bindClass(ApacheAsyncHttpInterceptor.class
                .getName(), ApacheAsyncHttpInterceptor.class);
        // ServletInterceptor and ServletSessionInterceptor are also registered as fast interceptor
        // instances. HttpResponseInterceptor goes through addInterceptorInstance instead of
        // bindFastInterceptorInstance.
        FastInterceptorClassRegistryBoot.bindFastInterceptorInstance(
                new ServletInterceptor());
        FastInterceptorClassRegistryBoot.addInterceptorInstance(
                new HttpResponseInterceptor());
        FastInterceptorClassRegistryBoot.bindFastInterceptorInstance(new ServletSessionInterceptor());
        InterceptorClassRegistryBoot.bindClass(GenericMethodSplitter.class
                .getName(), GenericMethodSplitter.class);
        InterceptorClassRegistryBoot.bindClass(JspInterceptor.class
                .getName(), JspInterceptor.class);
        InterceptorClassRegistryBoot.bindClass(ServletContextInitInterceptor.class
                .getName(), ServletContextInitInterceptor.class);
        InterceptorClassRegistryBoot.
                bindClass(ServletSessionInterceptor.class.getName(),
                        ServletSessionInterceptor.class);

        // Listeners for discovery keys stringTable[46] and stringTable[27]. These are the keys set
        // through setDiscoveryKey in registerServletRules and registerNamingSchemeRules, and the
        // two that onClassesDiscovered branches on.
        registry.getClassListenerRegistry().addListener(stringTable[46], this);
        registry.getClassListenerRegistry().addListener(stringTable[27], this);
        InterceptorClassRegistryBoot.bindClass(ServletNamingInterceptor.class.getName(),
                ServletNamingInterceptor.class);
        InterceptorClassRegistryBoot.bindClass(ServletAsyncInterceptor.class.getName(),
                ServletAsyncInterceptor.class);
        InterceptorClassRegistryBoot
                .bindClass(ColdFusionServletMonitor.class
                        .getName(), ColdFusionServletMonitor.class);
        // Also listens under stringTable[3], the class-list property key. onClassesDiscovered has
        // no branch for this key, so classes reported under it add no bindings there.
        registry.getClassListenerRegistry().addListener(stringTable[3], this);
        // The helpers only bind their interceptor classes here. Their rules come from reset.
        muleCorrelation.bindInterceptors();
        httpHandler.bindInterceptors();
        webMethodsSupport.bindInterceptors();
        // Depends on requestMonitor having been created by initialize.
        requestMonitor.install(registry);
    }

    /**
     * Installs every rule group. It depends on configureMatchPoint having created the engines and
     * on initialize having set configValues.
     */
    public void reset() {
        // A single try covers all steps. A BciEngineException from a step that does not catch its
        // own errors (such as registerFilterRules or registerServletSessionRules) skips every
        // later step. Builders that catch internally only log and let the sequence go on.
        try {
            // The ternary prints null instead of calling a method on a missing endpoint set, so
            // the log line works before setEndpoints or configureMatchPoint supplies one.
            logger.info(stringTable[72]
                    + currentMatchPointConfig.isEnabled() + stringTable[70]
                    + (null != endpoints
                    ? endpoints.isAnyRuleEnabled()
                    : null));

            // The servlet, JSP, naming, async, session and discovered-class groups are installed
            // only when at least one source is enabled: the current match point config, an enabled
            // service endpoint rule, or the inherited isMatchPointEnabled check.
            if (currentMatchPointConfig.isEnabled() || hasEndpoints()
                    || isMatchPointEnabled()) {
                registerServletRules();
                registerCallTypes();
                // Custom match points from the current config and from getMatchPointConfig both go
                // into the same methodSplitRules engine, one registration cycle after the other.
                applyCustomMatchPoints(currentMatchPointConfig);
                applyConfiguredMatchPoints();
                registerJspRules();
                registerServiceEndpointRules();
                registerNamingRules();
                registerAsyncServletRules();
                registerAsyncRules();
                registerSessionRules();
                registerDiscoveredClasses();
            }

            // The groups from here on are installed whatever the gate above decides.
            registerErrorRules();
            registerRequestRules();
            runEsbSupport();
            registerServletSessionRules();
            registerFilterRules();
            scalaRules.installRules();
            httpHandler.start(logger);
            muleCorrelation.installRules();
            servletSupport.registerInterceptors();
            webServiceSupport.installRules();
            joltSupport.installRules();
            webMethodsSupport.installRules();
        } catch (BciEngineException e) {
            e.log(logger, this.getClass().getSimpleName() + stringTable[71]);
        }
    }

    /**
     * Binds the two request correlation interceptors, one per matcher, into initRules. A failure
     * is logged with the stringTable[5] suffix and not rethrown, so reset goes on.
     */
    private void registerRequestRules() {
        try {
            initRules.beginRegistration();
            logger.info(stringTable[10]);
            MethodMatcher tomcat = new MethodMatcher(stringTable[8], new ClassRuleSpec(stringTable[4],
                    new String[]{stringTable[11]}));
            InterceptorBinding tomcatBinding = new InterceptorBinding(tomcat,
                    ServletCorrelationInterceptor.class);
            initRules.addInterceptorBinding(tomcatBinding);
            MethodMatcher mule = new MethodMatcher(stringTable[7],
                    new ClassRuleSpec(stringTable[9], stringTable[6], new String[]{stringTable[6]}));
            InterceptorBinding muleBinding = new InterceptorBinding(mule,
                    Mule34ServletCorrelationInterceptor.class);
            initRules.addInterceptorBinding(muleBinding);
            initRules.commitRegistration();
        } catch (BciEngineException e) {
            e.log(logger, this.getClass().getSimpleName() + stringTable[5]);
        }
    }

    /**
     * Binds two methods, stringTable[62] and stringTable[63], on the primary entry signature to
     * ServletInterceptor. It runs only inside reset's enabled block.
     */
    private void registerSessionRules() {
        try {
            sessionRules.beginRegistration();
            MethodMatcher activate = new MethodMatcher(
                    stringTable[62], PRIMARY_ENTRY_SPEC);
            InterceptorBinding activateBinding = new InterceptorBinding(activate,
                    ServletInterceptor.class);
            sessionRules.addInterceptorBinding(activateBinding);
            MethodMatcher passivate = new MethodMatcher(
                    stringTable[63], PRIMARY_ENTRY_SPEC);
            InterceptorBinding passivateBinding = new InterceptorBinding(passivate,
                    ServletInterceptor.class);
            sessionRules.addInterceptorBinding(passivateBinding);
            sessionRules.commitRegistration();
        } catch (BciEngineException e) {
            e.log(logger, this.getClass().getSimpleName() + stringTable[61]);
        }
    }

    /**
     * Fills servletFilterRules. A failure is logged with the stringTable[57] suffix and swallowed.
     */
    private void registerServletRules() {
        try {
            servletFilterRules.beginRegistration();

            // Matches the stringTable[20] class against all six entry specs. Setting the
            // stringTable[46] discovery key sends classes found through this rule to
            // onClassesDiscovered, which binds each one with the same six specs.
            ClassMatchRule2 servlet = new ClassMatchRule2(
                    stringTable[20], interceptorClasses);

            InterceptorBinding chainServiceBinding = new InterceptorBinding(servlet,
                    ServletInterceptor.class);
            chainServiceBinding.setDiscoveryKey(stringTable[46]);
            servletFilterRules.addInterceptorBinding(chainServiceBinding);

            // The class match rule for stringTable[25] is added to the registry before the method
            // matcher on that same class.
            services.getInstrumentationRegistry().addClassMatchRule(
                    new ClassMatchRule(new StringMatch(StringMatchType.EQUALS, stringTable[25])));
            MethodMatcher doFilter = new MethodMatcher(
                    stringTable[25],
                    PRIMARY_ENTRY_SPEC);
            InterceptorBinding doFilterBinding = new InterceptorBinding(
                    doFilter, ServletInterceptor.class);
            servletFilterRules.addInterceptorBinding(doFilterBinding);

            MethodMatcher getFilterAll = new MethodMatcher(
                    stringTable[58], interceptorClasses.toArray(new ClassRuleSpec[0]));
            InterceptorBinding getFilterAllBinding = new InterceptorBinding(
                    getFilterAll, ServletInterceptor.class);
            servletFilterRules.addInterceptorBinding(getFilterAllBinding);

            // Matches the stringTable[17] class by exact method name stringTable[43]. That method
            // name is also used by the session-tracking rule.
            MethodMatcher setServletName = new MethodMatcher(
                    stringTable[17],
                    new StringMatch(StringMatchType.EQUALS, stringTable[43]));
            InterceptorBinding setServletNameBinding = new InterceptorBinding(
                    setServletName, ServletInterceptor.class);
            servletFilterRules.addInterceptorBinding(setServletNameBinding);

            MethodMatcher filter = new MethodMatcher(
                    stringTable[55],
                    new StringMatch(StringMatchType.EQUALS, stringTable[59]));
            InterceptorBinding filterBinding = new InterceptorBinding(
                    filter, ServletCallInterceptor.class);
            servletFilterRules.addInterceptorBinding(filterBinding);

            // An exit rule on the stringTable[56] class, handled by ServletDispatchInterceptor
            // instead of ServletInterceptor.
            ExitRuleHandler dispatch = new ExitRuleHandler(
                    stringTable[56], new StringMatch(StringMatchType.EQUALS, stringTable[54])
            );
            InterceptorBinding dispatchBinding = new InterceptorBinding(
                    dispatch, ServletDispatchInterceptor.class);
            servletFilterRules.addInterceptorBinding(dispatchBinding);
            servletFilterRules.commitRegistration();
        } catch (BciEngineException e) {
            e.log(logger, this.getClass().getSimpleName() + stringTable[57]);
        }
    }

    /**
     * Fills servletRules. It does not catch BciEngineException, so a failure stops the rest of
     * reset, or is logged by servicePropertyChanged when that method is the caller.
     */
    private void registerFilterRules() throws BciEngineException {
        servletRules.beginRegistration();
        // This base exit binding is always installed. The four bindings below depend on the
        // stringTable[40] setting.
        ExitRuleHandler service = new ExitRuleHandler(
                stringTable[78], new StringMatch(StringMatchType.EQUALS, stringTable[77])
        );
        InterceptorBinding serviceBinding = new InterceptorBinding(
                service, ServletInterceptor.class);
        servletRules.addInterceptorBinding(serviceBinding);
        // parseBoolean with default true: an absent key enables the extra bindings. An explicit
        // false-like value leaves only the base binding.
        if (StringUtils.parseBoolean(
                configValues.get(stringTable[40]), true)) {
            logger.info(stringTable[76]);
            ExitRuleHandler alternateService = new ExitRuleHandler(
                    stringTable[78], new StringMatch(StringMatchType.EQUALS, stringTable[81])
            );
            InterceptorBinding alternateServiceBinding = new InterceptorBinding(
                    alternateService, ServletInterceptor.class);
            servletRules.addInterceptorBinding(alternateServiceBinding);

            logger.info(stringTable[79]);

            // Two method matchers, stringTable[75] and stringTable[74], go to ScalaMatchRule, and
            // a third, stringTable[73], goes to PlayResponseInterceptor.
            MethodMatcher executeRule = new MethodMatcher(
                    stringTable[75],
                    new StringMatch(StringMatchType.EQUALS, stringTable[80]));
            InterceptorBinding executeBinding = new InterceptorBinding(
                    executeRule, ScalaMatchRule.class);
            servletRules.addInterceptorBinding(executeBinding);

            MethodMatcher secondExecuteRule = new MethodMatcher(
                    stringTable[74],
                    new StringMatch(StringMatchType.EQUALS, stringTable[83]));
            InterceptorBinding secondExecuteBinding = new InterceptorBinding(
                    secondExecuteRule, ScalaMatchRule.class);
            servletRules.addInterceptorBinding(secondExecuteBinding);

            MethodMatcher handleRule = new MethodMatcher(
                    stringTable[73], new StringMatch(StringMatchType.EQUALS, stringTable[82]));
            InterceptorBinding handleBinding = new InterceptorBinding(
                    handleRule, PlayResponseInterceptor.class);
            servletRules.addInterceptorBinding(handleBinding);
        }
        servletRules.commitRegistration();
    }

    /**
     * Binds HttpResponseInterceptor to method stringTable[49] of the stringTable[50] class. reset
     * always calls this, and a failure is only logged.
     */
    private void registerErrorRules() {
        try {
            errorRules.beginRegistration();
            MethodMatcher errorMatcher = new MethodMatcher(
                    stringTable[50], new StringMatch(StringMatchType.EQUALS, stringTable[49])
            );
            InterceptorBinding errorBinding = new InterceptorBinding(
                    errorMatcher, HttpResponseInterceptor.class);
            errorRules.addInterceptorBinding(errorBinding);
            errorRules.commitRegistration();
        } catch (BciEngineException e) {
            e
                    .log(logger, this.getClass().getSimpleName() + stringTable[48]);
        }
    }

    /**
     * Registers five class names as CallType.SERVLET, each with a second string. stringTable[17]
     * and stringTable[18] share the same second value, stringTable[23].
     */
    private void registerCallTypes() {
        callTypes
                .registerTypedCall(stringTable[20], CallType.SERVLET,
                        stringTable[22]
                );
        callTypes.registerTypedCall(stringTable[25], CallType.SERVLET,
                stringTable[24]
        );
        callTypes.registerTypedCall(stringTable[19], CallType.SERVLET,
                stringTable[21]
        );
        callTypes.registerTypedCall(stringTable[17], CallType.SERVLET,
                stringTable[23]
        );
        callTypes.registerTypedCall(stringTable[18], CallType.SERVLET,
                stringTable[23]
        );
    }

    /**
     * Rebuilds methodSplitRules from the custom definitions in the given config. It does nothing
     * while the engines do not exist yet. Every definition must carry a ServletMatchRule. A
     * different rule type throws ClassCastException, which the BciEngineException handlers in
     * reset do not catch.
     */
    public void applyCustomMatchPoints(TransactionMatchPointConfig matchPointConfig) throws BciEngineException {
        if (methodSplitRules != null) {
            methodSplitRules.beginRegistration();
            // An empty definition list still runs a begin/commit cycle with no bindings.
            for (final CustomMatchPointDefinition customMIpd : matchPointConfig.getCustomMatchPointDefinitionsAsArrayList()) {
                ServletMatchRule matchRule = (ServletMatchRule) customMIpd
                        .getMatchPointRule();
                addMethodSplitRule(matchRule);
            }
            methodSplitRules.commitRegistration();
        }
    }

    /**
     * Takes the config from the inherited getMatchPointConfig. When that returns null, nothing is
     * registered.
     */
    public void applyConfiguredMatchPoints() throws BciEngineException {
        TransactionMatchPointConfig matchPointConfig = getMatchPointConfig();
        if (null != matchPointConfig) {
            applyCustomMatchPoints(matchPointConfig);
        }
    }

    /**
     * Adds one GenericMethodSplitter binding, and only when the rule has a method split config.
     * The class and method name come from that config.
     */
    private void addMethodSplitRule(ServletMatchRule servletMatchRule) {
        if (servletMatchRule.getMethodSplitConfig() != null) {
            final String method = servletMatchRule.getMethodSplitConfig()
                    .getMethodName();
            String methodShortName = method;
            // Strip a parameter list from the configured method name
            if (method.indexOf('(') > 0) {
                methodShortName = methodShortName.substring(0,
                        methodShortName.indexOf('('));
            }
            MethodMatcher mm = new MethodMatcher(servletMatchRule
                    .getMethodSplitConfig().getClassName(),
                    new StringMatch(StringMatchType.EQUALS, methodShortName));
            InterceptorBinding binding = new InterceptorBinding(mm,
                    GenericMethodSplitter.class);
            methodSplitRules.addInterceptorBinding(binding);
            // The check keeps the concatenation from running when debug logging is off.
            if (logger.isDebugEnabled()) {
                logger.debug(stringTable[29] + servletMatchRule
                        .getMethodSplitConfig().getClassName()
                        + "" + stringTable[30]
                        + servletMatchRule.getMethodSplitConfig().getMethodName() + "");
            }
        }
    }

    private void registerJspRules() {
        try {

            // In restricted mode it returns before beginRegistration, so jspRules keeps whatever
            // it held, which is nothing on the first reset.
            if (services.isRestrictedMode()) {
                return;
            }

            jspRules.beginRegistration();
            // Uses INLIST matching against stringTable[53] instead of the EQUALS matching used
            // elsewhere.
            MethodMatcher mm = new MethodMatcher(stringTable[52],
                    new StringMatch(StringMatchType.INLIST,
                            stringTable[53])
            );

            InterceptorBinding binding = new InterceptorBinding(mm,
                    JspInterceptor.class);
            jspRules.addInterceptorBinding(binding);
            jspRules.commitRegistration();
        } catch (BciEngineException e) {
            e.log(logger, this.getClass().getSimpleName() + stringTable[51]);
        }

    }

    /**
     * Adds four class match rules straight to the instrumentation registry. No engine or
     * interceptor binding is involved.
     */
    private void registerServiceEndpointRules() {
        services.getInstrumentationRegistry().addClassMatchRule(
                new ClassMatchRule(new StringMatch(StringMatchType.EQUALS, stringTable[31])));
        services.getInstrumentationRegistry().addClassMatchRule(
                new ClassMatchRule(new StringMatch(StringMatchType.EQUALS, stringTable[32])));
        services.getInstrumentationRegistry().addClassMatchRule(
                new ClassMatchRule(new StringMatch(StringMatchType.EQUALS, stringTable[34])));
        services.getInstrumentationRegistry().addClassMatchRule(
                new ClassMatchRule(new StringMatch(StringMatchType.EQUALS, stringTable[33])));
    }

    /**
     * Binds each class listed in the stringTable[3] property to ServletInterceptor over all six
     * entry specs. It needs the current config to be enabled, which is stricter than reset's gate,
     * where enabled endpoints alone also pass.
     */
    private void registerDiscoveredClasses() throws BciEngineException {
        if (currentMatchPointConfig.isEnabled()) {
            List<String> classNames = StringUtils.splitToList(configValues.get(stringTable[3]));
            // The cycle runs even when the list is empty. That commits a group with no bindings.
            excludedRules.beginRegistration();
            for (String className : classNames) {
                logger.info(stringTable[2] + className + "");
                MethodMatcher mm = new MethodMatcher(className,
                        interceptorClasses.toArray(new ClassRuleSpec[0]));

                InterceptorBinding binding = new InterceptorBinding(mm,
                        ServletInterceptor.class);
                excludedRules.addInterceptorBinding(binding);
            }
            excludedRules.commitRegistration();
        }
    }

    /**
     * Fills jndiRules with four ServletInterceptor bindings on the stringTable[15] class: a method
     * matcher and a ClassMatchRule2, each built once with the primary and once with the secondary
     * match spec.
     */
    private void registerAsyncRules() {
        try {
            jndiRules.beginRegistration();
            logger.info(stringTable[14]);
            MethodMatcher context = new MethodMatcher(stringTable[15],
                    PRIMARY_MATCH_SPEC);

            InterceptorBinding contextBinding = new InterceptorBinding(
                    context, ServletInterceptor.class);
            jndiRules.addInterceptorBinding(contextBinding);
            MethodMatcher otherContext = new MethodMatcher(stringTable[15],
                    SECONDARY_MATCH_SPEC);

            InterceptorBinding otherContextBinding = new InterceptorBinding(
                    otherContext, ServletInterceptor.class);
            jndiRules.addInterceptorBinding(otherContextBinding);

            logger.info(stringTable[13]);
            ClassMatchRule2 inheritedContext = new ClassMatchRule2(
                    stringTable[15], PRIMARY_MATCH_SPEC);

            InterceptorBinding inheritedContextBinding = new InterceptorBinding(
                    inheritedContext, ServletInterceptor.class);
            jndiRules.addInterceptorBinding(inheritedContextBinding);
            ClassMatchRule2 otherInheritedContext = new ClassMatchRule2(
                    stringTable[15], SECONDARY_MATCH_SPEC);

            InterceptorBinding otherInheritedContextBinding = new InterceptorBinding(
                    otherInheritedContext, ServletInterceptor.class);
            jndiRules.addInterceptorBinding(otherInheritedContextBinding);
            jndiRules.commitRegistration();
        } catch (BciEngineException e) {
            e.log(logger, this.getClass().getSimpleName() + stringTable[16]);
        }
    }

    /**
     * ESB rules are installed on every reset, outside the enabled gate.
     */
    private void runEsbSupport() {
        esbSupport.installRules();
    }

    /**
     * Rebuilds the naming scheme rules.
     *
     * @throws BciEngineException
     */

    private void registerNamingRules() throws BciEngineException {
        // Runs only when the current config or the inherited match point check is enabled.
        // Otherwise namingRules is not touched at all.
        if (currentMatchPointConfig.isEnabled() || isMatchPointEnabled()) {
            // Any of three sources can switch scheme rules on: the stringTable[12] property, or
            // the same key in the naming scheme properties of the current config or of
            // getMatchPointConfig. Boolean.parseBoolean gives true only for "true" in any case:
            // "TRUE" enables, while "yes" or a missing value does not.
            boolean enabledProperty = Boolean.parseBoolean(configValues
                    .get(stringTable[12]));
            // Assumes the current config has a discovery config with naming scheme properties.
            boolean enabledSchemeProperty = Boolean.parseBoolean(currentMatchPointConfig
                    .getDiscoveryConfig().getNamingSchemeProperties()
                    .get(stringTable[12]));
            boolean enabledMatchPoint = getMatchPointConfig() != null
                    && Boolean.parseBoolean(getMatchPointConfig()
                    .getDiscoveryConfig().getNamingSchemeProperties()
                    .get(stringTable[12]));
            // Clear all previous rules
            namingRules.beginRegistration();

            if (enabledProperty || enabledSchemeProperty || enabledMatchPoint) {
                registerNamingSchemeRules();
            }
            // Exit-point classes are bound whenever this block runs, even when all three flags are
            // false.
            registerNamingSchemeClasses();
            namingRules.commitRegistration();
        }
    }

    /**
     * Binds each class listed in the stringTable[1] property to ServletNamingInterceptor with the
     * naming spec. It adds to namingRules, so callers must call it between beginRegistration and
     * commitRegistration.
     */
    private void registerNamingSchemeClasses() {
        List<String> serviceExitClasses = StringUtils.splitToList(configValues
                .get(stringTable[1]));

        for (String exitPoint : serviceExitClasses) {
            logger.info(stringTable[0] + exitPoint + "");
            MethodMatcher serviceMM = new MethodMatcher(exitPoint, NAMING_MATCH_SPEC);
            InterceptorBinding serviceBinding = new InterceptorBinding(serviceMM,
                    ServletNamingInterceptor.class);
            namingRules.addInterceptorBinding(serviceBinding);
        }
    }

    /**
     * Adds one exit rule on the stringTable[28] class. Its stringTable[27] discovery key sends
     * matching classes to the second branch of onClassesDiscovered.
     */
    private void registerNamingSchemeRules() {
        logger.info(stringTable[26]);
        ExitRuleHandler doGetExitRule = new ExitRuleHandler(
                stringTable[28], NAMING_MATCH_SPEC);
        InterceptorBinding doGetExitInterceptor = new InterceptorBinding(
                doGetExitRule, ServletNamingInterceptor.class);
        doGetExitInterceptor
                .setDiscoveryKey(stringTable[27]);
        namingRules.addInterceptorBinding(doGetExitInterceptor);
    }

    /**
     * Reacts to a new match point config using only that config's naming scheme flag. It does not
     * read the property map or getMatchPointConfig, and it does nothing before configureMatchPoint
     * or when the config is disabled.
     */
    public void updateNamingRules(TransactionMatchPointConfig matchPointConfig)
            throws BciEngineException {
        if (namingRules == null) {
            return;
        }
        if (matchPointConfig.isEnabled()) {
            final String scheme = matchPointConfig.getDiscoveryConfig()
                    .getNamingSchemeProperties().get(stringTable[12]);
            final boolean enabled = Boolean.parseBoolean(scheme);
            // Unlike registerNamingRules, exit-point classes are bound here only when the scheme
            // flag is on.
            if (enabled) {
                namingRules.beginRegistration();
                registerNamingSchemeRules();
                registerNamingSchemeClasses();
                namingRules.commitRegistration();
            } else {
                // When the scheme is off, an empty begin/commit cycle leaves the group with no
                // bindings from this cycle.
                namingRules.beginRegistration();
                namingRules.commitRegistration();
            }
        }
    }

    /**
     * Fills asyncRules. Three methods use ServletNamingInterceptor, stringTable[66] uses
     * ServletAsyncInterceptor, and one optional binding goes to ColdFusionServletMonitor.
     */
    private void registerAsyncServletRules() {
        try {
            asyncRules.beginRegistration();
            MethodMatcher startAsync = new MethodMatcher(
                    stringTable[69], NAMING_MATCH_SPEC);
            InterceptorBinding startAsyncBinding = new InterceptorBinding(
                    startAsync, ServletNamingInterceptor.class);
            asyncRules.addInterceptorBinding(startAsyncBinding);

            MethodMatcher dispatch = new MethodMatcher(
                    stringTable[68], NAMING_MATCH_SPEC);
            InterceptorBinding dispatchBinding = new InterceptorBinding(
                    dispatch, ServletNamingInterceptor.class);
            asyncRules.addInterceptorBinding(dispatchBinding);

            MethodMatcher inDispatch = new MethodMatcher(
                    stringTable[67], NAMING_MATCH_SPEC);
            InterceptorBinding inDispatchBinding = new InterceptorBinding(
                    inDispatch, ServletNamingInterceptor.class);
            asyncRules.addInterceptorBinding(inDispatchBinding);

            MethodMatcher asyncComplete = new MethodMatcher(
                    stringTable[66], NAMING_MATCH_SPEC);
            InterceptorBinding asyncCompleteBinding = new InterceptorBinding(
                    asyncComplete, ServletAsyncInterceptor.class);
            asyncRules.addInterceptorBinding(asyncCompleteBinding);

            MethodMatcher cfmDefaultPages = new MethodMatcher(stringTable[65],
                    PRIMARY_ENTRY_SPEC);
            InterceptorBinding cfmDefaultPagesBinding = new InterceptorBinding(
                    cfmDefaultPages, ColdFusionServletMonitor.class);
            // This binding is marked optional, unlike every other binding built here.
            cfmDefaultPagesBinding.markOptional();
            asyncRules.addInterceptorBinding(cfmDefaultPagesBinding);
            asyncRules.commitRegistration();
        } catch (BciEngineException e) {
            e.log(logger, this.getClass().getSimpleName() + stringTable[64]);
        }
    }

    /**
     * Fills rulesRoot. A missing value for stringTable[39] counts as enabled, like "true" in any
     * case, and any other value disables. It does not catch BciEngineException, so a failure stops
     * the rest of reset.
     */
    private void registerServletSessionRules() throws BciEngineException {
        rulesRoot.beginRegistration();
        String sessionTransactionValue = configValues.get(stringTable[39]);
        if ((sessionTransactionValue == null)
                || (Boolean.parseBoolean(sessionTransactionValue))) {
            logger.info(stringTable[42]);
            // The process-wide session tracking flag is set to match whether the rule is
            // installed, on both branches.
            TransactionMonitorService4.getInstance().setSessionTrackingEnabled(true);
            // Matches by class on stringTable[20], method stringTable[43], with the session spec,
            // and binds ServletSessionInterceptor.
            MethodInstrumentationRule rule = new MethodInstrumentationRule(
                    POJOMatchType.MATCHES_CLASS, stringTable[20],
                    stringTable[43],
                    Arrays.asList(SESSION_MATCH_SPEC),
                    ServletSessionInterceptor.class);
            rulesRoot.addInterceptorBinding(rule);
        } else {
            TransactionMonitorService4.getInstance().setSessionTrackingEnabled(false);
        }
        rulesRoot.commitRegistration();
    }

    /**
     * Handles the five keys subscribed in initialize, and any other key is ignored. Each branch
     * first stores the new value, with a per-key default for null, and then rebuilds its one group
     * only while the agent context is not yet registered. After that, the stored value is used
     * only the next time reset runs.
     */
    public void servicePropertyChanged(String svcName, String varPropName, String value) {
        logger.info(stringTable[38] + varPropName
                + stringTable[36] + value);
        try {
            if (varPropName.equals(stringTable[3])) {
                // Both class-list keys default to an empty string, while stringTable[12] and
                // stringTable[39] default to stringTable[37], and stringTable[40] to
                // stringTable[41].
                configValues.put(varPropName, StringUtils.defaultIfNull(value, ""));
                if (AppAgentContext.getInstance().isRegistered()) {
                    // Already registered, do nothing
                    return;
                }
                registerDiscoveredClasses();
            } else if (varPropName.equals(stringTable[1])) {
                configValues.put(varPropName, StringUtils.defaultIfNull(value, ""));
                if (AppAgentContext.getInstance().isRegistered()) {
                    // Already registered, do nothing
                    return;
                }
                registerNamingRules();
            } else if (varPropName.equals(stringTable[12])) {
                configValues.put(varPropName, StringUtils.defaultIfNull(value,
                        stringTable[37]));
                if (AppAgentContext.getInstance().isRegistered()) {
                    // Already registered, do nothing
                    return;
                }
                registerNamingRules();
            } else if (varPropName.equals(stringTable[39])) {
                configValues.put(varPropName, StringUtils.defaultIfNull(value,
                        stringTable[37]));
                if (AppAgentContext.getInstance().isRegistered()) {
                    // Already registered, do nothing
                    return;
                }
                registerServletSessionRules();
            } else if (varPropName.equals(stringTable[40])) {
                configValues.put(varPropName, StringUtils.defaultIfNull(value,
                        stringTable[41]));
                // The same rule as the branches above, written as a negated test instead of an
                // early return.
                if (!AppAgentContext.getInstance().isRegistered()) {
                    registerFilterRules();
                }
            }

        } catch (BciEngineException e) {
            e.log(logger, this.getClass().getSimpleName() + stringTable[35]);
        }
    }

    /**
     * Instruments classes reported for the given discovery key and retransforms them.
     *
     * @param svcName
     * @param className
     */
    public void onClassesDiscovered(final String svcName, Set<String> className) {
        // Adds each binding straight to the instrumentation registry, not to an engine, and then
        // reinstruments that class. An exception stops the loop, so classes later in the set are
        // neither bound nor reinstrumented.
        try {
            // Servlet discovery: a class gets the same six entry specs as the ClassMatchRule2 that
            // reported it.
            if (svcName.equals(stringTable[46])) {
                for (String klass : className) {
                    logger.info(stringTable[44] + klass);
                    MethodMatcher mm = new MethodMatcher(klass,
                            interceptorClasses.toArray(new ClassRuleSpec[0]));
                    InterceptorBinding binding = new InterceptorBinding(mm,
                            ServletInterceptor.class);
                    services.getInstrumentationRegistry().addInterceptorBinding(binding);
                    services.reinstrumentClasses(klass);

                }
            } else if (svcName.equals(stringTable[27])) {
                // Naming discovery: a class gets the naming spec and ServletNamingInterceptor, as
                // in registerNamingSchemeRules.
                for (String klass : className) {
                    logger.info(stringTable[47]
                            + klass);
                    MethodMatcher mm = new MethodMatcher(klass, NAMING_MATCH_SPEC);
                    InterceptorBinding binding = new InterceptorBinding(mm,
                            ServletNamingInterceptor.class);
                    services.getInstrumentationRegistry().addInterceptorBinding(binding);
                    services.reinstrumentClasses(klass);
                }
            }
        } catch (BciEngineException e) {
            e.log(logger, this.getClass().getSimpleName() + stringTable[45]);
        }
    }

    /**
     * Only swaps the config. The gates in reset and registerNamingRules use it the next time they
     * run.
     */
    public void setMatchPointConfig(TransactionMatchPointConfig matchPointConfig) {
        this.currentMatchPointConfig = matchPointConfig;
    }

    /**
     * @param endPoints
     */
    public void setEndpoints(ServiceEndpointRules endPoints) {
        // Only swaps the endpoint rules read by hasEndpoints and by reset's log line.
        this.endpoints = endPoints;
    }

    /**
     * A missing endpoint set counts as not enabled.
     */
    private boolean hasEndpoints() {
        return null != endpoints && endpoints.isAnyRuleEnabled();
    }

    /**
     * Volatile because the setters and the config-change callbacks can write these from other
     * threads than the one running reset.
     */
    private volatile TransactionMatchPointConfig currentMatchPointConfig;
    private volatile ServiceEndpointRules endpoints;

    /**
     * A one-element array has its single char XORed with 7. Longer arrays come back unchanged.
     * String.toCharArray gives a new array, so decodeChars can change it in place.
     */
    private static char[] toXorChars(String chars) {
        char[] charArray = chars.toCharArray();
        if (charArray.length < 2) {
            charArray[0] = (char) (charArray[0] ^ 7);
        }
        return charArray;
    }

    // Decodes an obfuscated string constant
    private static String decodeChars(char[] chars) {
        // The key cycles by position modulo 5 over 123, 60, 60, 1, 7. For example, index 7 gives 7
        // % 5 = 2, so key 60, and index 9 gives 4, so key 7.
        for (int i = 0, charsLength = chars.length; i < charsLength; i++) {
            char c = chars[i];
            int key;
            switch (i % 5) {
                case 0:
                    key = 123;
                    break;
                case 1:
                    key = 60;
                    break;
                case 2:
                    key = 60;
                    break;
                case 3:
                    key = 1;
                    break;
                default:
                    key = 7;
                    break;
            }
            chars[i] = (char) (c ^ key);
        }
        // Interning makes equal results share one pooled String instance.
        return new String(chars).intern();
    }

    /**
     * Entries are addressed only by fixed index. Several indexes serve more than one role:
     * stringTable[3] is a property key and a class-listener key, and stringTable[20] is used for a
     * class match, a servlet rule, a call type and the session rule. Reordering entries changes
     * every such use.
     */
    private static final String[] stringTable = new String[]{
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars(""))
    };
}

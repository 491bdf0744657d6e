/*
 * Wires HTTP transaction monitoring into the agent's bytecode instrumentation. start() builds
 * three TransactionMonitorEngine instances (entry definitions, a custom activity set and exit
 * definitions) around a TransactionMonitorBootstrap, and registers a fixed list of interceptor
 * bindings on the shared InstrumentationContext. configure() separately pushes per-item backend
 * discovery settings into the HttpExitCallInterceptor singleton. All class, method and field match
 * values come from a static string table and constants decoded by xorDecode at class load. start()
 * must run before registerInterceptors() can work, because that method reads the ruleRegistry
 * field that start() assigns.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.http;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.AMethodInterceptor;
import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.InterceptorClassRegistryBoot;
import com.fenvetra.ee.agent.appagent.services.bciengine.TransactionDefinitionSet;
import com.fenvetra.ee.agent.appagent.services.bciengine.TransactionMonitorEngine;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.ClassMatchRule;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.ClassRuleSpec;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.ExitRuleHandler;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InterceptorBinding;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.MethodMatcher;
import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.AbstractToggleableService;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.BackendDiscoveryState;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ExitCallConfigs;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorBootstrap;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.ActivityProducerInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.ExitPointInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionDefinitionConfig;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.config.ConfigItemsProvider;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.esb.SynapseHttpInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.esb.OracleOsbHttpResponseTimeInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices.RestClientInterceptor;
import com.fenvetra.protocol.agent.util.AgentProfileProperties;
import com.fenvetra.ee.controller.BackendDiscoveryDefaults;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.MethodInvocationDataGathererConfig;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.ObjectDataTransformer;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatchType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.custom.activity.CustomActivityNamingRule;
import org.apache.log4j.Logger;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class HttpTransactionMonitorService extends AbstractToggleableService
{
    /**
     * Assigned at the end of the static block, after the string table. It is passed to every
     * engine built in start().
     */
    private static final Logger logger;

    /**
     * Decoded lookup table of 26 entries (indices 0 to 25). The gatherer builders,
     * buildInterceptorSet, registerInterceptors and getName read it only by index.
     */
    private static final String[] strings;

    /**
     * Set by start() and read by registerInterceptors(), which therefore needs start() to have run
     * first.
     */
    private InstrumentationContext ruleRegistry;
    private TransactionMonitorBootstrap requestTracker;
    /**
     * The engines are built and started in start(). The fields keep them reachable for the
     * service's lifetime.
     */
    private TransactionMonitorEngine httpEntryHook;
    private TransactionMonitorEngine activityHook;
    private TransactionMonitorEngine exitHook;

    /**
     * Java runs static initializers in source order, so this block fills strings and logger before
     * the constant fields below are decoded.
     */
    static
    {
        String[] values = new String[] {
                xorDecode(toXorChars("")),
                xorDecode(toXorChars("")),
                xorDecode(toXorChars("")),
                xorDecode(toXorChars("")),
                xorDecode(toXorChars("")),
                xorDecode(toXorChars("")),
                xorDecode(toXorChars("")),
                xorDecode(toXorChars("")),
                xorDecode(toXorChars("")),
                xorDecode(toXorChars("")),
                xorDecode(toXorChars("")),
                xorDecode(toXorChars("")),
                xorDecode(toXorChars("")),
                xorDecode(toXorChars("")),
                xorDecode(toXorChars("")),
                xorDecode(toXorChars("")),
                xorDecode(toXorChars("")),
                xorDecode(toXorChars("")),
                xorDecode(toXorChars("")),
                xorDecode(toXorChars("")),
                xorDecode(toXorChars("")),
                xorDecode(toXorChars("")),
                xorDecode(toXorChars("")),
                xorDecode(toXorChars("")),
                xorDecode(toXorChars("")),
                xorDecode(toXorChars("")),
        };
        strings = values;
        logger = Logger.getLogger(xorDecode(toXorChars("")));
    }

    /**
     * registerInterceptors() walks this array and binds HttpResponseInterceptor once per entry.
     */
    public static final String[] pojoClassNames = new String[] { xorDecode(toXorChars("")),
        xorDecode(toXorChars("")), xorDecode(toXorChars("")) };

    public static final String correlationFieldName = xorDecode(toXorChars(""));
    public static final String esbMatchValue = xorDecode(toXorChars(""));

    public static final String pojoMatchValue = xorDecode(toXorChars(""));

    public static final String statusMatchValue = xorDecode(toXorChars(""));

    public static final String esbAttributeName = xorDecode(toXorChars(""));

    public static final String correlationMatchValue = xorDecode(toXorChars(""));

    public static final String connectorClassName = xorDecode(toXorChars(""));

    private static final String firstMatchValue = xorDecode(toXorChars(""));

    private static final String headerFieldName = xorDecode(toXorChars(""));
    private static final String headerMatchName = xorDecode(toXorChars(""));

    public static final String asyncFieldName = xorDecode(toXorChars(""));
    public static final String statusFieldName = xorDecode(toXorChars(""));

    private static final String primaryFieldName = xorDecode(toXorChars(""));
    private static final String secondaryFieldName = xorDecode(toXorChars(""));
    private static final String reservedValue = xorDecode(toXorChars(""));
    private static final String servletClassName = xorDecode(toXorChars(""));

    public static final String responseMethodName = xorDecode(toXorChars(""));

    public static final String entryMatchValue = xorDecode(toXorChars(""));
    private static final String servletFieldName = xorDecode(toXorChars(""));

    public static final String urlFieldName = xorDecode(toXorChars(""));

    private static final String containsMatchValue = xorDecode(toXorChars(""));
    private static final String containsFieldName = xorDecode(toXorChars(""));
    private static final String ruleSourceName = xorDecode(toXorChars(""));

    public static final String hostFieldName = xorDecode(toXorChars(""));

    @Override
    public void configure(ConfigItemsProvider config, boolean enabled)
    {
        // When the singlePass profile flag is set, only the first item is processed.
        boolean isEnabled = AgentProfileProperties.singlePass;
        List newConfig = new ArrayList(config.getItems().size());
        // Each item gets the HTTP tag identity options bound before it is collected. With three
        // items and singlePass set, the list passed on holds only the first item.
        for (BackendDiscoveryState item : config.getItems()) {
            item.bindIdentityOptions(BackendDiscoveryDefaults.HTTP_TAG_IDENTITY, ExitCallConfigs.httpTags);
            newConfig.add(item);
            if (isEnabled) {
                break;
            }
        }
        // The HttpExitCallInterceptor singleton receives the complete collected list together with
        // the enabled flag in one call.
        HttpExitCallInterceptor.getInstance().updateState(newConfig, enabled);
    }

    @Override
    public void start(InstrumentationContext ruleRegistry, SnapshotContext snapshotContext)
    {
        boolean isEnabled = AgentProfileProperties.singlePass;
        // Assigned before anything else runs, because registerInterceptors() below reads this
        // field rather than the parameter.
        this.ruleRegistry = ruleRegistry;

        super.start(ruleRegistry, snapshotContext);

        // Steps run in this order: entry engine start, interceptor registration, bootstrap start,
        // activity engine, exit engine. Each engine is started immediately after it is
        // constructed.
        requestTracker = new TransactionMonitorBootstrap(ruleRegistry);
        httpEntryHook = new TransactionMonitorEngine(
                logger,
                ruleRegistry,
                HttpEntryDefinitions.DEFINITIONS
        );
        httpEntryHook.start();

        // Registers the hand-built bindings on the same registry the entry engine has just started
        // with.
        registerInterceptors();

        requestTracker.start();

        // Unlike the other two engines, this engine's definition set is built at call time by
        // buildInterceptorSet() rather than read from a static DEFINITIONS field.
        activityHook = new TransactionMonitorEngine(logger, ruleRegistry, buildInterceptorSet());
        activityHook.start();

        exitHook = new TransactionMonitorEngine(logger, ruleRegistry, HttpExitDefinitions.DEFINITIONS);
        exitHook.start();

        // With singlePass set, each start() call raises the shared counter by one, for example
        // from 4 to 5.
        if (isEnabled) {
            int val = AgentProfileProperties.counter;
            val++;
            AgentProfileProperties.counter = val;
        }
    }

    /**
     * Gatherer of type strings[12] at position 0, whose transformer is given two names
     * (strings[10], strings[11]). A new instance is returned on every call, so no caller shares a
     * config object.
     */
    private static MethodInvocationDataGathererConfig createPayloadGathererConfig()
    {
        MethodInvocationDataGathererConfig config = new MethodInvocationDataGathererConfig();
        String gathererType = strings[12];
        config.setGathererType(strings[12]);
        config.setPosition(0);
        config.setObjectDataTransformer(new ObjectDataTransformer(strings[13], new String[] { strings[10], strings[11] }));
        return config;
    }

    /**
     * Same type and transformer kind as the first-argument gatherer, but at position 1 with the
     * single name strings[16].
     */
    private static MethodInvocationDataGathererConfig createSecondArgGathererConfig()
    {
        MethodInvocationDataGathererConfig config = new MethodInvocationDataGathererConfig();
        String gathererType = strings[12];
        config.setGathererType(strings[12]);
        config.setPosition(1);
        config.setObjectDataTransformer(new ObjectDataTransformer(strings[13], new String[] { strings[16] }));
        return config;
    }

    /**
     * Uses type strings[15] and never sets a position, leaving
     * MethodInvocationDataGathererConfig's default in place.
     */
    private static MethodInvocationDataGathererConfig createHeaderGathererConfig()
    {
        MethodInvocationDataGathererConfig config = new MethodInvocationDataGathererConfig();
        String gathererType = strings[15];
        config.setGathererType(strings[15]);
        config.setObjectDataTransformer(new ObjectDataTransformer(strings[13], new String[] { strings[10] }));
        return config;
    }

    /**
     * Differs from the payload gatherer only in passing one transformer name (strings[10]) instead
     * of two.
     */
    private static MethodInvocationDataGathererConfig createFirstArgGathererConfig()
    {
        MethodInvocationDataGathererConfig config = new MethodInvocationDataGathererConfig();
        String gathererType = strings[12];
        config.setGathererType(strings[12]);
        config.setPosition(0);
        config.setObjectDataTransformer(new ObjectDataTransformer(strings[13], new String[] { strings[10] }));
        return config;
    }

    /**
     * Collects four bindings into one named TransactionDefinitionSet for the activity engine. The
     * first three come from the helpers and are disabled by default. The fourth is built by hand
     * so it can be enabled by default and carry a naming rule.
     */
    private TransactionDefinitionSet buildInterceptorSet()
    {
        Set bindings = new HashSet();
        // Goes through the WithReturn variant directly so it can pass false and not record the
        // return value. The two bindings after it go through createInterceptorBinding, which
        // records it.
        bindings.add(createInterceptorBindingWithReturn(strings[9], strings[2], ActivityProducerInterceptor.class,
                                                        createPayloadGathererConfig(), false));
        bindings.add(createInterceptorBinding(strings[8], strings[3], createFirstArgGathererConfig(),
                                              ExitPointInterceptor.class));
        bindings.add(createInterceptorBinding(strings[0], strings[3], createHeaderGathererConfig(),
                                              ActivityProducerInterceptor.class));

        // The fourth binding matches through a ClassRuleSpec holding two names, not an EQUALS
        // string match like the first three.
        String matcherField = strings[7];
        String specName = strings[1];
        ClassRuleSpec spec = new ClassRuleSpec(specName, new String[] { strings[4], strings[5] });
        MethodMatcher matcher = new MethodMatcher(matcherField, spec);
        InterceptorBinding binding = new InterceptorBinding(matcher, ExitPointInterceptor.class);

        // This definition is the only one in the set enabled by default. Like the first binding,
        // it does not record the return value.
        boolean recordReturn = false;
        TransactionDefinitionConfig definition = new TransactionDefinitionConfig();
        definition.setDescription(null);
        definition.setEnabledByDefault(true);
        definition.setRecordReturn(recordReturn);
        definition.setGatherer(createSecondArgGathererConfig());

        // The naming rule gets its own second-argument gatherer instance rather than sharing the
        // object passed to setGatherer above.
        CustomActivityNamingRule rule = new CustomActivityNamingRule();
        rule.setPayloadPointerConfig(createSecondArgGathererConfig());
        definition.setNamingRules(new CustomActivityNamingRule[] { rule });

        binding.setConfigurable(definition);

        bindings.add(binding);
        // The set is named strings[6]. Bindings are held in a HashSet, so any ordering among them
        // comes from the set, not from the order they are added here.
        return new TransactionDefinitionSet(strings[6], bindings);
    }

    /**
     * Reorders the arguments and fixes the boolean to true, so every binding made here records the
     * method's return value.
     */
    private static InterceptorBinding createInterceptorBinding(String fieldName, String methodName,
        MethodInvocationDataGathererConfig gathererConfig, Class<? extends AMethodInterceptor> interceptorClass)
    {
        return createInterceptorBindingWithReturn(fieldName, methodName, interceptorClass, gathererConfig, true);
    }

    /**
     * Matches the method on fieldName by exact equality with methodName. Despite its name, the
     * boolean parameter only sets recordReturn.
     */
    private static InterceptorBinding createInterceptorBindingWithReturn(String fieldName, String methodName,
        Class<? extends AMethodInterceptor> interceptorClass, MethodInvocationDataGathererConfig gathererConfig,
        boolean enabled)
    {
        MethodMatcher matcher = new MethodMatcher(fieldName, new StringMatch(StringMatchType.EQUALS, methodName));
        InterceptorBinding binding = new InterceptorBinding(matcher, interceptorClass);

        TransactionDefinitionConfig definition = new TransactionDefinitionConfig();
        definition.setDescription(null);
        // Every definition built here starts disabled by default, whatever the boolean argument
        // is.
        definition.setEnabledByDefault(false);
        definition.setRecordReturn(enabled);
        definition.setGatherer(gathererConfig);
        binding.setConfigurable(definition);
        return binding;
    }

    /**
     * Adds each binding straight to the instrumentation registry in a fixed sequence. Most use an
     * exact EQUALS MethodMatcher; the exceptions are noted at their own steps.
     */
    private void registerInterceptors()
    {
        boolean isEnabled = AgentProfileProperties.singlePass;
        // Each of the first two bindings is preceded by a class match rule on hostFieldName. Later
        // bindings add no class match rule.
        InterceptorBinding binding = new InterceptorBinding(new MethodMatcher(hostFieldName, new StringMatch(
                StringMatchType.EQUALS, entryMatchValue)), JdkHttpTransactionDecorator.class);
        ruleRegistry.getInstrumentationRegistry().addClassMatchRule(new ClassMatchRule(new StringMatch(StringMatchType.EQUALS,
                                                                     hostFieldName)));
        ruleRegistry.getInstrumentationRegistry().addInterceptorBinding(binding);

        InterceptorBinding binding2 = new InterceptorBinding(new MethodMatcher(hostFieldName, new StringMatch(
                StringMatchType.EQUALS, connectorClassName)), HttpUrlConnectionExitInterceptor.class);
        ruleRegistry.getInstrumentationRegistry().addClassMatchRule(new ClassMatchRule(new StringMatch(StringMatchType.EQUALS,
                                                                     hostFieldName)));
        ruleRegistry.getInstrumentationRegistry().addInterceptorBinding(binding2);

        InterceptorBinding binding3 = new InterceptorBinding(new MethodMatcher(headerFieldName, new StringMatch(
                StringMatchType.EQUALS, firstMatchValue)), HttpUrlInterceptor.class);
        ruleRegistry.getInstrumentationRegistry().addInterceptorBinding(binding3);

        InterceptorBinding binding4 = new InterceptorBinding(new MethodMatcher(servletFieldName, new StringMatch(
                StringMatchType.EQUALS, servletClassName)), HttpExitInterceptor.class);
        ruleRegistry.getInstrumentationRegistry().addInterceptorBinding(binding4);

        // The decorator class is bound by its own name in InterceptorClassRegistryBoot before the
        // binding that refers to it is added. The same pattern is repeated for
        // ApacheHttp43Decorator below.
        String interceptorClassName = ApacheHttp4Decorator.class.getName();
        Class interceptorClass = ApacheHttp4Decorator.class;
        InterceptorClassRegistryBoot.bindClass(interceptorClassName, interceptorClass);

        ClassRuleSpec spec = new ClassRuleSpec(servletClassName, strings[22], new String[] {
                strings[18], strings[23], strings[17] });
        // Unlike the MethodMatcher bindings, this one uses an ExitRuleHandler over a ClassRuleSpec
        // with three method names.
        InterceptorBinding binding5 = new InterceptorBinding(
                new ExitRuleHandler(strings[24], spec), ApacheHttp4Decorator.class);
        ruleRegistry.getInstrumentationRegistry().addInterceptorBinding(binding5);

        ClassRuleSpec spec2 = new ClassRuleSpec(urlFieldName, new String[] {
                strings[21], strings[19] });
        // Matches responseMethodName on classes described by a two-name ClassRuleSpec, not a
        // single exact class name.
        InterceptorBinding binding6 = new InterceptorBinding(new MethodMatcher(responseMethodName, spec2), ApacheAsyncHttpInterceptor.class);
        ruleRegistry.getInstrumentationRegistry().addInterceptorBinding(binding6);

        InterceptorBinding binding7 = new InterceptorBinding(new MethodMatcher(asyncFieldName, new StringMatch(
                StringMatchType.EQUALS, pojoMatchValue)), NingAsyncHttpExitInterceptor.class);
        ruleRegistry.getInstrumentationRegistry().addInterceptorBinding(binding7);

        InterceptorBinding binding8 = new InterceptorBinding(new MethodMatcher(correlationFieldName, new StringMatch(
                StringMatchType.EQUALS, correlationMatchValue)), TibcoBwServletTransactionInterceptor.class);
        ruleRegistry.getInstrumentationRegistry().addInterceptorBinding(binding8);

        InterceptorBinding binding9 = new InterceptorBinding(new MethodMatcher(esbAttributeName, new StringMatch(
                StringMatchType.EQUALS, esbMatchValue)), SynapseHttpInterceptor.class);
        ruleRegistry.getInstrumentationRegistry().addInterceptorBinding(binding9);

        String[] pojoNames = pojoClassNames;
        int len = pojoNames.length;
        // With singlePass set, only the first pojo class name gets a binding. Otherwise all three
        // do.
        for (int i=0; i<len; i++) {
            String className = pojoNames[i];
            InterceptorBinding binding10 = new InterceptorBinding(new MethodMatcher(statusFieldName, new StringMatch(
                    StringMatchType.EQUALS, className)), HttpResponseInterceptor.class);
            ruleRegistry.getInstrumentationRegistry().addInterceptorBinding(binding10);
            if (isEnabled) {
                break;
            }
        }

        // A further HttpResponseInterceptor binding on the same statusFieldName, this time matched
        // against statusMatchValue.
        InterceptorBinding binding10 = new InterceptorBinding(new MethodMatcher(statusFieldName, new StringMatch(
                StringMatchType.EQUALS, statusMatchValue)), HttpResponseInterceptor.class);
        ruleRegistry.getInstrumentationRegistry().addInterceptorBinding(binding10);

        // This step and the next bind RestClientInterceptor to servletClassName under two
        // different field names, primaryFieldName and secondaryFieldName.
        InterceptorBinding binding11 = new InterceptorBinding(new MethodMatcher(primaryFieldName, new StringMatch(
                StringMatchType.EQUALS, servletClassName)), RestClientInterceptor.class);
        ruleRegistry.getInstrumentationRegistry().addInterceptorBinding(binding11);

        InterceptorBinding binding12 = new InterceptorBinding(new MethodMatcher(secondaryFieldName, new StringMatch(
                StringMatchType.EQUALS, servletClassName)), RestClientInterceptor.class);
        ruleRegistry.getInstrumentationRegistry().addInterceptorBinding(binding12);

        String interceptorClassName2 = ApacheHttp43Decorator.class.getName();
        Class interceptorClass2 = ApacheHttp43Decorator.class;
        InterceptorClassRegistryBoot.bindClass(interceptorClassName2, interceptorClass2);

        String headerName = headerMatchName;
        String servletName = servletClassName;
        // Built like binding5 with an ExitRuleHandler, but it matches a single exact name instead
        // of a ClassRuleSpec.
        InterceptorBinding binding13 = new InterceptorBinding(new ExitRuleHandler(headerName, new StringMatch(
                StringMatchType.EQUALS, servletName)), ApacheHttp43Decorator.class);
        ruleRegistry.getInstrumentationRegistry().addInterceptorBinding(binding13);

        // The only binding here that uses a CONTAINS match, so any value that includes
        // containsMatchValue qualifies. It is paired with a ClassRuleSpec holding one method name.
        InterceptorBinding binding14 = new InterceptorBinding(new MethodMatcher(new StringMatch(StringMatchType.CONTAINS,
                                                                                                      containsMatchValue),
                                                                                      new ClassRuleSpec(containsFieldName,
                                                                                                        strings[25], new String[] {
                                                                                                                strings[20] })),
                                                                                      OracleOsbHttpResponseTimeInterceptor.class);
        ruleRegistry.getInstrumentationRegistry().addInterceptorBinding(binding14);
    }

    /**
     * The service name is the table entry at index 14.
     */
    @Override
    protected String getName()
    {
        return strings[14];
    }

    // Reverses the repeating five-value XOR applied to the embedded strings.
    private static String xorDecode(char[] chars) {
        // Works in place on the array it is given, so the caller's array ends up holding the
        // decoded characters.
        int length = chars.length;
        char[] chars2 = chars;
        int loc = 0;
        while (length > loc) {
            int i = loc;
            char c = chars2[i];
            int key = 0;
            // The key cycles through five values by position. Position 7 gives 7 % 5 = 2, so that
            // character is XORed with 0x1D.
            switch(loc % 5) {
                case 0: key = 0x1F;
                    break;
                case 1: key = 0x1C;
                    break;
                case 2: key = 0x1D;
                    break;
                case 3: key = 0x0D;
                    break;
                default: key = 0x60;
            }
            // XOR is its own inverse, so applying the same key at the same position undoes the
            // encoding.
            chars2[i] = (char)(c ^ key);
            loc++;
            length = chars2.length;
        }
        // Interning makes equal decoded constants share a single String instance.
        return new String(chars2).intern();
    }

    /**
     * Turns the literal into a char array for xorDecode. Inputs of two or more characters pass
     * through unchanged.
     */
    private static char[] toXorChars(String input) {
        char[] chars = input.toCharArray();
        int length = chars.length;
        // For a single-character input, this 0x60 flip combines with xorDecode's position-0 key
        // 0x1F, so that character is XORed with 0x7F overall.
        if (length < 2) {
            chars[0] = (char) (chars[0] ^ 0x60);
        }
        return chars;
    }
}

/*
 * Registers the Scala-related instrumentation: class match rules, interceptor bindings keyed by
 * method matchers, optional split rules and stored Play rules. The constructor builds one rule
 * store, two transaction monitor engines and one instrumentation engine over a shared context, but
 * nothing is registered until installRules. installRules adds class match rules to the context,
 * registers all bindings on ruleRegistry, hands the store's rules over, then starts both engines
 * last. The matcher names come from a static table of decrypted strings referred to by index.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.scala;

import com.fenvetra.ee.agent.appagent.services.bciengine.BciEngineException;
import com.fenvetra.ee.agent.appagent.services.bciengine.InstrumentationEngine;
import com.fenvetra.ee.agent.appagent.services.bciengine.TransactionMonitorEngine;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.ClassMatchRule;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InterceptorBinding;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.MethodMatcher;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ScalaInstrumentationRules;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionDefinitionConfig;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.pojo.CustomMatchState;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.pojo.PojoEntryPointInterceptor;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.CustomMatchPointDefinition;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatchType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.pojo.SplitConfig;
import org.apache.log4j.Logger;

/**
 * Class to handle (registration) of all scala related rule configuration
 */
public class ScalaRules
{
    /**
     * Assigned in the static block, which runs after the strings table because static initializers
     * run in textual order.
     */
    private static Logger log;

    private final PlayRuleStore ruleStore;
    private final TransactionMonitorEngine primaryRules;
    private final TransactionMonitorEngine secondaryRules;
    private final InstrumentationEngine ruleRegistry;
    private final InstrumentationContext agentContext;
    private final ConfigFlagListener featureFlags;

    /**
     * Each entry passes through decodeChars then decryptString; the registration methods refer to
     * entries only by index, so the order of entries must not change.
     */
    private static final String[] strings = {decryptString(decodeChars("")), decryptString(decodeChars("")), decryptString(decodeChars("")),
            decryptString(decodeChars("")), decryptString(decodeChars("")), decryptString(decodeChars("")),
            decryptString(decodeChars("")), decryptString(decodeChars("")), decryptString(decodeChars("")),
            decryptString(decodeChars("")), decryptString(decodeChars("")),
            decryptString(decodeChars("")), decryptString(decodeChars("")),
            decryptString(decodeChars("")),
            decryptString(decodeChars("")),
            decryptString(decodeChars("")), decryptString(decodeChars("")),
            decryptString(decodeChars("")),
            decryptString(decodeChars("")),
            decryptString(decodeChars("")),
            decryptString(decodeChars("")),
            decryptString(decodeChars("")),
            decryptString(decodeChars("")),
            decryptString(decodeChars("")),
            decryptString(decodeChars(""))};

    static {
        log = Logger.getLogger(decryptString(decodeChars("")));
    }

    /**
     * The rule store is initialized immediately; the primary engine gets the transaction
     * definitions and the secondary engine the secondary rule type, both sharing the logger and
     * context.
     */
    public ScalaRules(Logger logger, InstrumentationContext agentContext, ConfigFlagListener featureFlags)
    {
        this.ruleStore = new PlayRuleStore(logger, agentContext);
        this.ruleStore.initialize();
        this.agentContext = agentContext;
        this.primaryRules = new TransactionMonitorEngine(logger, agentContext, ScalaInstrumentationRules.TRANSACTION_DEFINITIONS);
        this.secondaryRules = new TransactionMonitorEngine(logger, agentContext, ConfigKeys.SECONDARY_RULE_TYPE);
        this.ruleRegistry = new InstrumentationEngine(logger, agentContext);

        this.featureFlags = featureFlags;
    }

    /**
     * Any BciEngineException stops the later steps, so neither engine is started unless every
     * registration succeeds.
     */
    public void installRules() throws BciEngineException
    {
        // Class match rules go to the context's instrumentation registry, not to ruleRegistry like
        // the bindings below.
        for (ClassMatchRule rule : ScalaInstrumentationRules.MATCH_RULES) agentContext.getInstrumentationRegistry().addClassMatchRule(rule);
        registerCoreRules();
        applyRuleHelpers();
        registerSplitRule();
        ruleStore.registerRules(log);
        primaryRules.start();
        secondaryRules.start();
    }

    private void registerCoreRules() throws BciEngineException
    {
        registerPlayRules();
        registerControllerRules();
        registerRequestRules();
    }

    private void registerPlayRules() throws BciEngineException
    {
        // The registrar's rules are installed on ruleRegistry before this method's own binding.
        InstrumentationRegistrar.install(ruleRegistry);

        MethodMatcher mm1 = new MethodMatcher(strings[9], new StringMatch(StringMatchType.EQUALS, strings[10]));
        InterceptorBinding b1 = new InterceptorBinding(mm1, ServletTransactionInterceptor.class);
        ruleRegistry.addInterceptorBinding(b1);
    }

    private void registerControllerRules() throws BciEngineException
    {
        // The index order is reversed here: entry 12 is the first matcher argument and entry 11
        // the exact match.
        MethodMatcher m1 = new MethodMatcher(strings[12], new StringMatch(StringMatchType.EQUALS, strings[11]));
        InterceptorBinding b1 = new InterceptorBinding(m1, AkkaLocalActorConsumerInterceptor.class);
        ruleRegistry.addInterceptorBinding(b1);

        registerViewRules();
        registerActionRules();

    }

    /**
     * Three bindings; the second and third share exact match entry 13 and the same interceptor,
     * differing only in the first argument (15 and 14).
     */
    private void registerViewRules() throws BciEngineException
    {
        MethodMatcher m1 = new MethodMatcher(strings[17], new StringMatch(StringMatchType.EQUALS, strings[16]));
        InterceptorBinding b1 = new InterceptorBinding(m1, Akka210RemoteProtocolInterceptor.class);
        ruleRegistry.addInterceptorBinding(b1);

        MethodMatcher m2 = new MethodMatcher(strings[15], new StringMatch(StringMatchType.EQUALS, strings[13]));
        InterceptorBinding b2 = new InterceptorBinding(m2, Akka210RemoteActorCorrelationInterceptor.class);
        ruleRegistry.addInterceptorBinding(b2);

        MethodMatcher m3 = new MethodMatcher(strings[14], new StringMatch(StringMatchType.EQUALS, strings[13]));
        InterceptorBinding b3 = new InterceptorBinding(m3, Akka210RemoteActorCorrelationInterceptor.class);
        ruleRegistry.addInterceptorBinding(b3);
    }

    private void registerActionRules() throws BciEngineException
    {
        // Reuses exact match entry 16 from the first view rule, but with entry 22 and a different
        // interceptor.
        MethodMatcher m4 = new MethodMatcher(strings[22], new StringMatch(StringMatchType.EQUALS, strings[16]));
        InterceptorBinding b3 = new InterceptorBinding(m4, AkkaProtocolDecorator.class);
        ruleRegistry.addInterceptorBinding(b3);

        MethodMatcher m3 = new MethodMatcher(strings[21], new StringMatch(StringMatchType.EQUALS, strings[20]));
        InterceptorBinding b6 = new InterceptorBinding(m3, Akka220HeaderInterceptor.class);

        // Built and registered before b6, which was created above but is held back.
        MethodMatcher m5 = new MethodMatcher(strings[23], new StringMatch(StringMatchType.EQUALS, strings[24]));
        InterceptorBinding b7 = new InterceptorBinding(m5, ScalaInstrumentationDisablingInterceptor.class);
        ruleRegistry.addInterceptorBinding(b7);

        // The header binding is added only after the response binding
        ruleRegistry.addInterceptorBinding(b6);

        MethodMatcher m2 = new MethodMatcher(strings[19], new StringMatch(StringMatchType.EQUALS, strings[18]));
        InterceptorBinding b2 = new InterceptorBinding(m2, SprayErrorCodeInterceptor.class);
        // Only this binding carries a configurable, a TransactionDefinitionConfig with capture
        // turned on.
        TransactionDefinitionConfig error = new TransactionDefinitionConfig();
        error.setCaptured(true);
        b2.setConfigurable(error);
        ruleRegistry.addInterceptorBinding(b2);
    }

    private void registerRequestRules() throws BciEngineException
    {
        // Five bindings share entry 4 as the first matcher argument, each with a different exact
        // match, and all use SprayExitPointInterceptor.
        MethodMatcher getRequest = new MethodMatcher(strings[4], new StringMatch(StringMatchType.EQUALS, strings[0]));
        InterceptorBinding getReq = new InterceptorBinding(getRequest, SprayExitPointInterceptor.class);
        ruleRegistry.addInterceptorBinding(getReq);

        MethodMatcher postRequest = new MethodMatcher(strings[4], new StringMatch(StringMatchType.EQUALS, strings[6]));
        InterceptorBinding postReq = new InterceptorBinding(postRequest, SprayExitPointInterceptor.class);
        ruleRegistry.addInterceptorBinding(postReq);

        MethodMatcher putRequest = new MethodMatcher(strings[4], new StringMatch(StringMatchType.EQUALS, strings[5]));
        InterceptorBinding putReq = new InterceptorBinding(putRequest, SprayExitPointInterceptor.class);
        ruleRegistry.addInterceptorBinding(putReq);

        MethodMatcher delRequest = new MethodMatcher(strings[4], new StringMatch(StringMatchType.EQUALS, strings[2]));
        InterceptorBinding delReq = new InterceptorBinding(delRequest, SprayExitPointInterceptor.class);
        ruleRegistry.addInterceptorBinding(delReq);

        MethodMatcher headRequest = new MethodMatcher(strings[4], new StringMatch(StringMatchType.EQUALS, strings[3]));
        InterceptorBinding headReq = new InterceptorBinding(headRequest, SprayExitPointInterceptor.class);
        ruleRegistry.addInterceptorBinding(headReq);

        // Matches any first-argument value starting with entry 7, combined with exact entry 1,
        // instead of an exact first argument.
        MethodMatcher pm7 = new MethodMatcher(new StringMatch(StringMatchType.STARTSWITH, strings[7]), new StringMatch(StringMatchType.EQUALS, strings[1]));
        InterceptorBinding b10 = new InterceptorBinding(pm7, SprayExitPointInterceptor.class);
        ruleRegistry.addInterceptorBinding(b10);
    }

    private void applyRuleHelpers()
    {
        // The helpers add their rules to the same ruleRegistry, after the core bindings.
        RuleHelpers.registerAdditionalRules(ruleRegistry);
    }

    @Deprecated
    private void registerSplitRule() throws BciEngineException
    {
        // When the flag is off nothing is registered and installRules continues.
        if (!(featureFlags.isFlagged())) { return; }
        SplitConfig sc = new SplitConfig();
        sc.setSplitOperationType(8);
        // The Java Play match rule is given a single split config with operation type 8.
        PlayFrameworkMatchRule pfmr = PlayFrameworkMatchRule.getJavaPlayMatchRule();
        pfmr.setSplitConfig(new SplitConfig[]{sc});

        CustomMatchPointDefinition scalaSplit = new CustomMatchPointDefinition();
        scalaSplit.setName(strings[8]);
        scalaSplit.setMatchPointRule(pfmr);
        // The same CustomMatchState is set on both the match rule and the binding, so they share
        // one definition.
        CustomMatchState ms = new CustomMatchState(scalaSplit);

        IdMatchRule mr = new IdMatchRule(0);
        mr.setConfigurable(ms);

        InterceptorBinding ib = new InterceptorBinding(mr, PojoEntryPointInterceptor.class);
        ib.setConfigurable(ms);
        ruleRegistry.addInterceptorBinding(ib);
    }

    /**
     * XORs each char in place with a key chosen by position mod 5, for example index 3 uses 24,
     * then interns the result so equal strings share one instance; the input array is modified.
     */
    private static String decryptString(char[] ca) {
        for (int i = 0, len = ca.length; i < len; i++)
        {
            switch (i % 5)
            {
                case 0:
                    ca[i] ^= '\\';
                    break;
                case 1:
                    ca[i] ^= 16;
                    break;
                case 2:
                    ca[i] ^= 'q';
                    break;
                case 3:
                    ca[i] ^= 24;
                    break;
                default:
                    ca[i] ^= 14;
                    break;
            }
        }
        return new String(ca).intern();
    }

    /**
     * A single-char input has that char XORed with 14 here, before decryptString applies its own
     * position-0 key; longer inputs pass through unchanged.
     */
    private static char[] decodeChars(String chars) {
        char[] ca = chars.toCharArray();
        if (ca.length < 2) { ca[0] ^= 14; }
        return ca;
    }
}

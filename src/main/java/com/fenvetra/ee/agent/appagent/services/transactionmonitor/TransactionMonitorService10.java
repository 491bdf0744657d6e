/*
 * Sets up bytecode instrumentation rules for a transaction monitor. configureMatchPoint must run
 * first: it stores the snapshot context, match-point config and endpoint rules, creates six
 * InstrumentationEngine instances over one context, and binds the interceptor classes. reset then
 * installs one set of interceptor bindings per engine and registers three typed POJO calls with
 * the snapshot context. It does this only when the match-point config is enabled, when an endpoint
 * rule is enabled, or when isMatchPointEnabled holds. Each install step begins a registration,
 * adds bindings and commits. A BciEngineException is logged without stopping the remaining steps.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.FastInterceptorClassRegistryBoot;
import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.InterceptorClassRegistryBoot;
import com.fenvetra.ee.agent.appagent.kernel.spi.IConfigManager;
import com.fenvetra.ee.agent.appagent.kernel.spi.data.ConfigData;
import com.fenvetra.ee.agent.appagent.services.bciengine.BciEngineException;
import com.fenvetra.ee.agent.appagent.services.bciengine.InstrumentationEngine;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.ClassMatchRule2;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.ClassRuleSpec;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.ExitRuleHandler;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InterceptorBinding;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.MethodMatcher;
import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionMonitorBase;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.servlet.ServletInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.serviceendpoints.ServiceEndpointRules;
import com.fenvetra.ee.controller.api.constants.CallType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatchType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.TransactionMatchPointConfig;
import org.apache.log4j.Logger;

public class TransactionMonitorService10
        extends TransactionMonitorBase {

    private static final Logger LOG;

    static {
        LOG = Logger.getLogger(xorDecode(toXorChars("")));
    }

    /**
     * These names serve as targets both for the matchers and for registerSnapshotServices.
     * SERVLET_ENTRY_CLASS feeds the jaxws rule, HTTP_ENTRY_NAME the http rules and EJB_ENTRY_NAME
     * the async rule.
     */
    public static final String SERVLET_ENTRY_CLASS =
            TransactionMonitorService10.xorDecode(TransactionMonitorService10.toXorChars(""));
    public static final String HTTP_ENTRY_NAME =
            TransactionMonitorService10.xorDecode(TransactionMonitorService10.toXorChars(""));
    public static final String EJB_ENTRY_NAME =
            TransactionMonitorService10.xorDecode(TransactionMonitorService10.toXorChars(""));


    /**
     * HTTP_METHOD_KEY pairs with HTTP_RULE_SET in the servlet rule. TIMER_KEY is matched by the
     * timer rule and SCHEDULED_KEY by the message rule.
     */
    public static final String HTTP_METHOD_KEY =
            TransactionMonitorService10.xorDecode(TransactionMonitorService10.toXorChars(""));
    public static final String TIMER_KEY =
            TransactionMonitorService10.xorDecode(TransactionMonitorService10.toXorChars(""));
    public static final String SCHEDULED_KEY =
            TransactionMonitorService10.xorDecode(TransactionMonitorService10.toXorChars(""));

    /**
     * Passed as the third argument to registerTypedCall, one alias for each entry name above.
     */
    public static final String SERVLET_ALIAS =
            TransactionMonitorService10.xorDecode(TransactionMonitorService10.toXorChars(""));
    public static final String HTTP_ALIAS =
            TransactionMonitorService10.xorDecode(TransactionMonitorService10.toXorChars(""));
    public static final String EJB_ALIAS =
            TransactionMonitorService10.xorDecode(TransactionMonitorService10.toXorChars(""));

    /**
     * Used as the first argument of DEFAULT_RULE_SET and of the timer ClassRuleSpec, and as the
     * EQUALS value in the jaxws and message rules.
     */
    public static final String DEFAULT_VALUE =
            TransactionMonitorService10.xorDecode(TransactionMonitorService10.toXorChars(""));
    public static final String ASYNC_KEY =
            TransactionMonitorService10.xorDecode(TransactionMonitorService10.toXorChars(""));
    public static final String HTTP_SUFFIX_KEY =
            TransactionMonitorService10.xorDecode(TransactionMonitorService10.toXorChars(""));
    public static final String RULE_SOURCE_KEY =
            TransactionMonitorService10.xorDecode(TransactionMonitorService10.toXorChars(""));

    /**
     * FIRST through FOURTH are appended to DEFAULT_RULE_SET in the static block. THIRD through
     * FIFTH also appear in HTTP_RULE_SET's array.
     */
    public static final String FIRST_RULE_KEY =
            TransactionMonitorService10.xorDecode(TransactionMonitorService10.toXorChars(""));
    public static final String SECOND_RULE_KEY =
            TransactionMonitorService10.xorDecode(TransactionMonitorService10.toXorChars(""));
    public static final String THIRD_RULE_KEY =
            TransactionMonitorService10.xorDecode(TransactionMonitorService10.toXorChars(""));
    public static final String FOURTH_RULE_KEY =
            TransactionMonitorService10.xorDecode(TransactionMonitorService10.toXorChars(""));
    public static final String FIFTH_RULE_KEY =
            TransactionMonitorService10.xorDecode(TransactionMonitorService10.toXorChars(""));

    /**
     * Entries 0, 1, 2, 4, 5 and 6 are the log suffixes for the http, servlet, timer, async,
     * message and jaxws install steps. Entries 3 and 7 are ClassRuleSpec arguments, and entry 8 is
     * the last HTTP_RULE_SET parameter.
     */
    private static final String[] STRING_TABLE = new String[]{
            TransactionMonitorService10.xorDecode(TransactionMonitorService10.toXorChars("")),
            TransactionMonitorService10.xorDecode(TransactionMonitorService10.toXorChars("")),
            TransactionMonitorService10.xorDecode(TransactionMonitorService10.toXorChars("")),
            TransactionMonitorService10.xorDecode(TransactionMonitorService10.toXorChars("")),
            TransactionMonitorService10.xorDecode(TransactionMonitorService10.toXorChars("")),
            TransactionMonitorService10.xorDecode(TransactionMonitorService10.toXorChars("")),
            TransactionMonitorService10.xorDecode(TransactionMonitorService10.toXorChars("")),
            TransactionMonitorService10.xorDecode(TransactionMonitorService10.toXorChars("")),
            TransactionMonitorService10.xorDecode(TransactionMonitorService10.toXorChars("")),
    };

    /**
     * Its parameter types are appended in the later static block, which runs after this field is
     * set because static initializers run in textual order.
     */
    public static final ClassRuleSpec DEFAULT_RULE_SET =
            new ClassRuleSpec(
                    DEFAULT_VALUE,
                    RULE_SOURCE_KEY);

    /**
     * The class rule used by the servlet method matcher.
     */
    public static final ClassRuleSpec HTTP_RULE_SET =
            new ClassRuleSpec(
                    STRING_TABLE[7],
                    STRING_TABLE[3],
                    new String[]{THIRD_RULE_KEY, FOURTH_RULE_KEY, FIFTH_RULE_KEY, STRING_TABLE[8]});

    private SnapshotContext snapshotService;

    /**
     * volatile so that a value written by a setter on one thread is seen by a thread that later
     * runs reset.
     */
    private volatile TransactionMatchPointConfig matchPointConfig5;
    private volatile ServiceEndpointRules endpointRegistry;

    /**
     * All six engines stay null until configureMatchPoint runs, so reset depends on that call
     * having happened first.
     */
    private InstrumentationEngine timerRule;
    private InstrumentationEngine messageRule;

    private InstrumentationEngine servletRule;
    private InstrumentationEngine jaxwsRule;
    private InstrumentationEngine httpRule;
    private InstrumentationEngine asyncRule;

    static {
        DEFAULT_RULE_SET.addParameterType(FIRST_RULE_KEY);
        DEFAULT_RULE_SET.addParameterType(SECOND_RULE_KEY);
        DEFAULT_RULE_SET.addParameterType(THIRD_RULE_KEY);
        DEFAULT_RULE_SET.addParameterType(FOURTH_RULE_KEY);
    }


    /**
     * Intentionally empty. The configuration arrives through configureMatchPoint instead.
     */
    @Override
    public void initialize(ConfigData pCurrentData, IConfigManager configManager) {
    }


    @Override
    public void configureMatchPoint(InstrumentationContext context, SnapshotContext snapshotService,
                                    TransactionMatchPointConfig config,
                                    ServiceEndpointRules endpointRegistry) {
        this.snapshotService = snapshotService;
        this.matchPointConfig5 = config;
        this.endpointRegistry = endpointRegistry;

        // Each rule group gets its own engine over the same context, so each install step has its
        // own begin and commit.
        jaxwsRule = new InstrumentationEngine(LOG, context);
        asyncRule = new InstrumentationEngine(LOG, context);
        servletRule = new InstrumentationEngine(LOG, context);
        timerRule = new InstrumentationEngine(LOG, context);
        httpRule = new InstrumentationEngine(LOG, context);
        messageRule = new InstrumentationEngine(LOG, context);

        // bind all interceptors that may be used by this service
        InterceptorClassRegistryBoot.bindClass(StrutsActionInterceptor.class.getName(), StrutsActionInterceptor.class);
        InterceptorClassRegistryBoot.bindClass(RmiTarget.class.getName(), RmiTarget.class);
        InterceptorClassRegistryBoot.bindClass(StrutsActionInterceptor2.class.getName(), StrutsActionInterceptor2.class);
        // Registered as a ready instance through the fast registry, unlike the three classes
        // above, which are bound by name.
        FastInterceptorClassRegistryBoot.bindFastInterceptorInstance(new Struts2ResultTracker());
    }

    /**
     * Installs in a fixed order: jaxws, http and async first, then the typed-call registration,
     * then servlet, timer and message.
     */
    @Override
    public void reset() {
        if (matchPointConfig5.isEnabled()
                || isEndpointSuspended()
                || isMatchPointEnabled()) {

            installJaxwsRules();
            installHttpRules();
            installAsyncRules();

            registerSnapshotServices();

            installServletRules();
            installTimerRules();

            installMessageRules();

        }
    }

    /**
     * Replaces the config without reinstalling anything. The new value is used at the next reset.
     */
    public void setMatchPointConfig(TransactionMatchPointConfig matchPointConfig) {
        this.matchPointConfig5 = matchPointConfig;
    }

    public void setEndpointRegistry(ServiceEndpointRules endpointRegistry) {
        this.endpointRegistry = endpointRegistry;
    }


    /**
     * Matches TIMER_KEY with a class spec that has an empty parameter array, and binds
     * StrutsActionInterceptor2.
     */
    private void installTimerRules() {
        try {
            timerRule.beginRegistration();
            MethodMatcher tfm = new MethodMatcher(TIMER_KEY,new ClassRuleSpec(DEFAULT_VALUE,STRING_TABLE[3],new String[0]));
            InterceptorBinding timerG = new InterceptorBinding(tfm,StrutsActionInterceptor2.class);
            timerRule.addInterceptorBinding(timerG);
            timerRule.commitRegistration();
        } catch (BciEngineException x) {
            // When the engine throws, commitRegistration is not reached. The error is logged with
            // this class's simple name plus a step-specific suffix.
            x.log(LOG, this.getClass().getSimpleName() + STRING_TABLE[2]);
        }
    }

    private void installMessageRules() {
        try {
            messageRule.beginRegistration();
                    // Exit rule on SCHEDULED_KEY that requires an exact match with DEFAULT_VALUE.
                    // It is bound to the Struts2ResultTracker whose instance was registered in
                    // configureMatchPoint.
                    ExitRuleHandler mer = new ExitRuleHandler(SCHEDULED_KEY,new StringMatch(StringMatchType.EQUALS,DEFAULT_VALUE));
            InterceptorBinding timerG = new InterceptorBinding(mer,Struts2ResultTracker.class);
            messageRule.addInterceptorBinding(timerG);
            messageRule.commitRegistration();
        } catch (BciEngineException x) {
            x.log(LOG, this.getClass().getSimpleName() + STRING_TABLE[5]);
        }
    }



    private void installServletRules() {
        try {
            servletRule.beginRegistration();

            // Matches HTTP_METHOD_KEY against HTTP_RULE_SET and routes hits to ServletInterceptor.
            MethodMatcher servletMethodMatcher = new MethodMatcher(HTTP_METHOD_KEY, HTTP_RULE_SET);

            servletRule.addInterceptorBinding(new InterceptorBinding(servletMethodMatcher,
                    ServletInterceptor.class));
            servletRule.commitRegistration();
        } catch (BciEngineException x) {
            x.log(LOG, this.getClass().getSimpleName() + STRING_TABLE[1]);
        }
    }

    private void installJaxwsRules() {
        try {
            jaxwsRule.beginRegistration();
            // Exact-match method rule on SERVLET_ENTRY_CLASS, handled by StrutsActionInterceptor.
            MethodMatcher jaxwsMatcher = new MethodMatcher(SERVLET_ENTRY_CLASS,new StringMatch(StringMatchType.EQUALS, DEFAULT_VALUE));
            InterceptorBinding jaxwsBinding = new InterceptorBinding(jaxwsMatcher,StrutsActionInterceptor.class);
            jaxwsRule.addInterceptorBinding(jaxwsBinding);
            jaxwsRule.commitRegistration();
        } catch (BciEngineException x) {
            x.log(LOG, this.getClass().getSimpleName() + STRING_TABLE[6]);
        }
    }

    private void installHttpRules() {
        try {
            httpRule.beginRegistration();

            // A method matcher and a class match rule with the same name and the same EQUALS value
            // both go to StrutsActionInterceptor. Both are added in one registration before a
            // single commit.
            MethodMatcher httpMethodMatcher_1 = new MethodMatcher(HTTP_ENTRY_NAME, new StringMatch(StringMatchType.EQUALS, HTTP_SUFFIX_KEY));
            httpRule.addInterceptorBinding(new InterceptorBinding(httpMethodMatcher_1,StrutsActionInterceptor.class));

            ClassMatchRule2 httpCr_2 = new ClassMatchRule2(HTTP_ENTRY_NAME, new StringMatch(StringMatchType.EQUALS, HTTP_SUFFIX_KEY));
            httpRule.addInterceptorBinding(new InterceptorBinding(httpCr_2, StrutsActionInterceptor.class));
            httpRule.commitRegistration();
        } catch (BciEngineException x) {
            x.log(LOG, this.getClass().getSimpleName() + STRING_TABLE[0]);
        }
    }

    private void installAsyncRules() {
        try {
            asyncRule.beginRegistration();
           
            // Exact match against ASYNC_KEY on EJB_ENTRY_NAME, handled by RmiTarget.
            MethodMatcher asyncMethodMatcher = new MethodMatcher(EJB_ENTRY_NAME, new StringMatch(StringMatchType.EQUALS, ASYNC_KEY));
            asyncRule.addInterceptorBinding(new InterceptorBinding(asyncMethodMatcher, RmiTarget.class));

            asyncRule.commitRegistration();

        } catch (BciEngineException x) {
            x.log(LOG, this.getClass().getSimpleName() + STRING_TABLE[4]);
        }
    }

    /**
     * Registers the same three names used by the jaxws, http and async rules as POJO calls, each
     * with its own alias.
     */
    private void registerSnapshotServices() {
        snapshotService.registerTypedCall(SERVLET_ENTRY_CLASS, CallType.POJO, SERVLET_ALIAS);
        snapshotService.registerTypedCall(HTTP_ENTRY_NAME, CallType.POJO, HTTP_ALIAS);
        snapshotService.registerTypedCall(EJB_ENTRY_NAME, CallType.POJO, EJB_ALIAS);
    }

    /**
     * True only when endpoint rules have been supplied and at least one of them is enabled. A null
     * registry yields false.
     */
    private boolean isEndpointSuspended() {
        return (null != endpointRegistry) && endpointRegistry.isAnyRuleEnabled();
    }

    // decodes the obfuscated string constants
    private static char[] toXorChars(String original) {
        char[] val = original.toCharArray();
        if (val.length < 2) {
             val[0] ^= 0x14;
        }
        return val;
    }

    /**
     * Same in-place, index-modulo-5 XOR scheme as the other constants, using this class's own key
     * values. The result is interned.
     */
    private static String xorDecode(char[] value) {
        char[] result = value;
        int len = value.length;
        for (int i = 0; i < len; ++i) {
             result[i] ^= switch (i % 5) {
                case 0 -> 101;
                case 1 -> 82;
                case 2 -> 35;
                case 3 -> 89;
                default -> 20;
            };
        }
        return new String(result).intern();
    }
}

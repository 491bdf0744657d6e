/*
 * Registers instrumentation rules with an InstrumentationEngine: two entry rules bound to
 * SoapEntryInterceptor and two handler rules bound to JaxWsInterceptor. Each rule also adds an
 * equals-match exclude rule for the same name to the InstrumentationContext. install then excludes
 * two further service classes. The constructor binds both interceptor classes by name in the boot
 * registry. install wraps all additions between beginRegistration and commitRegistration.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.InterceptorClassRegistryBoot;
import com.fenvetra.ee.agent.appagent.services.bciengine.BciEngineException;
import com.fenvetra.ee.agent.appagent.services.bciengine.InstrumentationEngine;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.ClassMatchRule;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InterceptorBinding;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.MethodMatcher;
import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotContext;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatchType;
import org.apache.log4j.Logger;

/**
 * Configures BCI rules and then builds them.
 */
public class WebServiceRuleInstaller {
    /**
     * Appended to the class's simple name to label a logged BciEngineException.
     */
    private static final String ERROR_SUFFIX;
    /**
     * General {@link Logger}
     */
    private static final Logger LOG;
    public static final String HANDLER_METHOD_A;

    public static final String ENTRY_METHOD_A;
    public static final String HANDLER_METHOD_B;

    public static final String ENTRY_METHOD_B;

    /**
     * Used as the exact-match string in each of the four MethodMatchers built here.
     */
    public static final String RULE_CLASS_NAME;

    public static final String SERVICE_CLASS_A;
    public static final String SERVICE_CLASS_B;

    /**
     * Owned by this installer and created in the constructor over the same context that receives
     * the exclude rules.
     */
    private final InstrumentationEngine ruleBuilder;
    private final InstrumentationContext serviceRegistry;

    static {
        ERROR_SUFFIX = decodeString(decodeChars(""));
        HANDLER_METHOD_A = decodeString(decodeChars(""));
        ENTRY_METHOD_A = decodeString(decodeChars(""));
        ENTRY_METHOD_B = decodeString(decodeChars(""));
        HANDLER_METHOD_B = decodeString(decodeChars(""));
        SERVICE_CLASS_A = decodeString(decodeChars(""));
        RULE_CLASS_NAME = decodeString(decodeChars(""));
        SERVICE_CLASS_B = decodeString(decodeChars(""));
        // LOG is assigned last in this block, so nothing above it may log.
        LOG = Logger.getLogger(decodeString(decodeChars("")));
    }

    public WebServiceRuleInstaller(InstrumentationContext serviceRegistry, SnapshotContext snapshotService) {
        // The switch flag is read before the bindings and inverted afterwards, but only when
        // AgentState.counter is non-zero.
        boolean switchFlag = AgentState.switchFlag;
        this.serviceRegistry = serviceRegistry;

        ruleBuilder = new InstrumentationEngine(LOG, serviceRegistry);
        // Registers each interceptor class under its fully qualified name in the boot registry.
        InterceptorClassRegistryBoot.bindClass(SoapEntryInterceptor.class.getName(), SoapEntryInterceptor.class);
        InterceptorClassRegistryBoot.bindClass(JaxWsInterceptor.class.getName(), JaxWsInterceptor.class);
        if (AgentState.counter != 0)
            AgentState.switchFlag = !switchFlag;
    }

    public void install() {
        try {
            // Opens a registration batch. If any step below throws BciEngineException,
            // commitRegistration is skipped and the error is only logged.
            ruleBuilder.beginRegistration();

            installEntryRules();
            installHandlerRules();

            // These two class exclusions are added only after all four bindings have been handed
            // to the engine.
            serviceRegistry.getExcludeRules().add(new ClassMatchRule(new StringMatch(StringMatchType.EQUALS, SERVICE_CLASS_A)));
            serviceRegistry.getExcludeRules().add(new ClassMatchRule(new StringMatch(StringMatchType.EQUALS, SERVICE_CLASS_B)));
            ruleBuilder.commitRegistration();
        } catch (BciEngineException e) {
            e.log(LOG, getClass().getSimpleName() + ERROR_SUFFIX);
        }
    }

    /**
     * Handler rules are installed after the entry rules, with HANDLER_METHOD_A first.
     */
    private void installHandlerRules() {
        installHandlerRule(HANDLER_METHOD_A);
        installHandlerRule(HANDLER_METHOD_B);
    }

    /**
     * Builds a matcher from the given name and RULE_CLASS_NAME and binds it to JaxWsInterceptor.
     * It excludes the same name as an exact class match before passing the binding to the engine.
     */
    private void installHandlerRule(String className) {
        MethodMatcher entry = new MethodMatcher(className, new StringMatch(StringMatchType.EQUALS, RULE_CLASS_NAME));
        InterceptorBinding binding = new InterceptorBinding(entry, JaxWsInterceptor.class);
        serviceRegistry.getExcludeRules().add(new ClassMatchRule(new StringMatch(StringMatchType.EQUALS, className)));
        ruleBuilder.addInterceptorBinding(binding);
    }

    /**
     * Follows the pattern of installHandlerRule for ENTRY_METHOD_A and then ENTRY_METHOD_B, but
     * binds to SoapEntryInterceptor.
     */
    private void installEntryRules() {
        MethodMatcher entryMethod = new MethodMatcher(ENTRY_METHOD_A, new StringMatch(StringMatchType.EQUALS,
                RULE_CLASS_NAME));
        InterceptorBinding binding = new InterceptorBinding(entryMethod, SoapEntryInterceptor.class);
        serviceRegistry.getExcludeRules().add(new ClassMatchRule(new StringMatch(StringMatchType.EQUALS, ENTRY_METHOD_A)));
        ruleBuilder.addInterceptorBinding(binding);

        MethodMatcher entrymethod2 = new MethodMatcher(ENTRY_METHOD_B, new StringMatch(StringMatchType.EQUALS,
                RULE_CLASS_NAME));
        InterceptorBinding binding2 = new InterceptorBinding(entrymethod2, SoapEntryInterceptor.class);
        serviceRegistry.getExcludeRules().add(new ClassMatchRule(new StringMatch(StringMatchType.EQUALS, ENTRY_METHOD_B)));
        ruleBuilder.addInterceptorBinding(binding2);
    }

    /**
     * XORs the single char with a fixed key when the input has fewer than two chars; longer input
     * is passed on unchanged.
     */
    private static char[] decodeChars(String encodedString)
    {
        char[] charArray = encodedString.toCharArray();;
        if(charArray.length < 2)
        {
            charArray[0] ^= 56;
        }
        return charArray;
    }
    /**
     * XORs each char with one of five keys chosen by index mod 5, then interns the result.
     */
    private static String decodeString(char[] charArray)
    {
        char c;
        for(int i = 0; i < (c=(char)charArray.length); i++)
        {
            switch(i % 5)
            {
                case 0:
                    charArray[i] ^= '6';
                    break;

                case 1:
                    charArray[i] ^= 'O';
                    break;

                case 2:
                    charArray[i] ^= 'W';
                    break;

                case 3:
                    charArray[i] ^= 'h';
                    break;

                case 4:
                    charArray[i] ^= '8';
                    break;
            }
        }

        return (new String(charArray)).intern();
    }
}

/*
 * Registers log-appender interception with the instrumentation engine. Three exact method-name
 * matches on class rule strings[3] are bound to Log4jAppenderInterceptor, and three on strings[8]
 * to LogbackAppenderInterceptor. install must bracket these additions with beginRegistration and
 * commitRegistration. A BciEngineException from the commit is logged and not rethrown, so the
 * caller gets no sign that the commit failed. The constructor builds the engine with this class's
 * logger.
 */
package com.fenvetra.ee.agent.appagent.services.logmonitoring.guidmonitor;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.InterceptorClassRegistryBoot;
import com.fenvetra.ee.agent.appagent.services.bciengine.BciEngineException;
import com.fenvetra.ee.agent.appagent.services.bciengine.InstrumentationEngine;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.ClassRuleSpec;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InterceptorBinding;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.MethodMatcher;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatchType;
import org.apache.log4j.Logger;

public class InterceptorRegistrar {

    private static final Logger logger = Logger.getLogger(decodeString(decodeChars("")));

    private final InstrumentationContext agentContext;
    private final InstrumentationEngine engine;

    public InterceptorRegistrar(InstrumentationContext agentContext) {
        this.agentContext = agentContext;
        this.engine = new InstrumentationEngine(logger, agentContext);
        // Binds the Logback interceptor class under its fully qualified name; each new
        // InterceptorRegistrar repeats this binding.
        InterceptorClassRegistryBoot.bindClass(LogbackAppenderInterceptor.class.getName(), LogbackAppenderInterceptor.class);
    }

    /**
     * Rules are added only between beginRegistration and commitRegistration, and the Log4j rules
     * go in before the Logback ones.
     */
    public void install() {
        engine.beginRegistration();
        registerEngineRules();
        registerAgentRules();
        try {
            engine.commitRegistration();
        } catch (BciEngineException e) {
            // The logged message is this class's simple name followed by strings[0].
            e.log(logger, getClass().getSimpleName() + strings[0]);
        }
    }

    private void registerEngineRules() {
        // StringMatchType.EQUALS matches the method name exactly, and the class rule gets an empty
        // string array as its second argument.
        MethodMatcher matcher1 = new MethodMatcher(
                new StringMatch(StringMatchType.EQUALS, strings[1]),
                new ClassRuleSpec(strings[3], new String[0]));
        InterceptorBinding config1 = new InterceptorBinding(matcher1, Log4jAppenderInterceptor.class);
        engine.addInterceptorBinding(config1);

        MethodMatcher matcher2 = new MethodMatcher(
                new StringMatch(StringMatchType.EQUALS, strings[4]),
                new ClassRuleSpec(strings[3], new String[0]));
        InterceptorBinding config2 = new InterceptorBinding(matcher2, Log4jAppenderInterceptor.class);
        engine.addInterceptorBinding(config2);

        // This empty array literal gives the same empty array as new String[0] in the other rules.
        MethodMatcher matcher3 = new MethodMatcher(
                new StringMatch(StringMatchType.EQUALS, strings[2]),
                new ClassRuleSpec(strings[3],
                        new String[]{

                        }
                ));
        InterceptorBinding config3 = new InterceptorBinding(matcher3, Log4jAppenderInterceptor.class);
        engine.addInterceptorBinding(config3);
    }

    private void registerAgentRules() {
        // The three Logback rules share class rule strings[8] and differ only in the method name:
        // strings[6], strings[7] and strings[5].
        MethodMatcher matcher1 = new MethodMatcher(
                new StringMatch(StringMatchType.EQUALS, strings[6]),
                new ClassRuleSpec(strings[8], new String[0]));
        InterceptorBinding config1 = new InterceptorBinding(matcher1, LogbackAppenderInterceptor.class);
        engine.addInterceptorBinding(config1);

        MethodMatcher matcher2 = new MethodMatcher(
                new StringMatch(StringMatchType.EQUALS, strings[7]),
                new ClassRuleSpec(strings[8], new String[0]));
        InterceptorBinding config2 = new InterceptorBinding(matcher2, LogbackAppenderInterceptor.class);
        engine.addInterceptorBinding(config2);

        MethodMatcher matcher3 = new MethodMatcher(
                new StringMatch(StringMatchType.EQUALS, strings[5]),
                new ClassRuleSpec(strings[8], new String[0]));
        InterceptorBinding config3 = new InterceptorBinding(matcher3, LogbackAppenderInterceptor.class);
        engine.addInterceptorBinding(config3);

    }

    /**
     * Index map: 0 is the commit-failure message suffix, 1, 2 and 4 are Log4j method names, 3 is
     * the Log4j class rule, 5 to 7 are Logback method names, and 8 is the Logback class rule.
     * Although this array is declared after the methods, it is filled during class initialization,
     * before any instance exists.
     */
    private static final String[] strings = {
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
    };
    private static char[] decodeChars(String s) {
        char[] chars = s.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 29;
        }
        return chars;
    }

    /**
     * Each character is XORed with one of five keys chosen by its position modulo 5; the keys
     * differ from those of the other classes' decoders.
     */
    private static String decodeString(char[] chars) {
        int len = chars.length;
        for (int i = 0; len > i; i++) {
            chars[i] = (char) (chars[i] ^ (i % 5 == 0 ? ' ' : i % 5 == 1 ? 'f' : i % 5 == 2 ? 'h' : i % 5 == 3 ? 'Z' : 29));
        }
        return new String(chars).intern();
    }
}

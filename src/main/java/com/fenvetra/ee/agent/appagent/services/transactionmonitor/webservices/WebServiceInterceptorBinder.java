/*
 * Registers two web-service interceptor bindings with the instrumentation engine. The constructor
 * creates the engine, registers a SoapServiceNameInterceptor instance with the fast registry and
 * registers the HttpCorrelationInterceptor class by name. install then opens a registration, binds
 * HttpCorrelationInterceptor to methods of targetClassName whose name equals matchValue, binds
 * SoapServiceNameInterceptor to the class rule in ruleSpec, and commits. Class names, the match
 * value and the rule come from constants built in the static initializer.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.FastInterceptorClassRegistryBoot;
import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.InterceptorClassRegistryBoot;
import com.fenvetra.ee.agent.appagent.services.bciengine.BciEngineException;
import com.fenvetra.ee.agent.appagent.services.bciengine.InstrumentationEngine;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.ClassRuleSpec;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InterceptorBinding;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.MethodMatcher;
import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotContext;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatchType;
import org.apache.log4j.Logger;

public class WebServiceInterceptorBinder
{
    private static final Logger logger = Logger.getLogger(xorDecrypt(stringToChars("")));

    private final InstrumentationEngine engine;

    public static final String targetClassName;
    public static final String matchValue;
    private static final String ruleClassName;
    private static final ClassRuleSpec ruleSpec;
    private static final String[] strings;

    public WebServiceInterceptorBinder(InstrumentationContext context, SnapshotContext snapshotContext)
    {
        // The engine shares this class's logger and the caller's instrumentation context.
        engine = new InstrumentationEngine(logger, context);
        FastInterceptorClassRegistryBoot.bindFastInterceptorInstance(new SoapServiceNameInterceptor());
        InterceptorClassRegistryBoot.bindClass(HttpCorrelationInterceptor.class.getName(), HttpCorrelationInterceptor.class);
    }

    public void install()
    {
        try
        {
            // Begin and commit bracket both bindings; if beginRegistration or either add throws
            // BciEngineException, control goes to the catch and commitRegistration is not reached.
            engine.beginRegistration();

            // Method names are compared with EQUALS against matchValue, so only exact names bind.
            MethodMatcher matcher = new MethodMatcher(targetClassName, new StringMatch(StringMatchType.EQUALS, matchValue));
            InterceptorBinding binding = new InterceptorBinding(matcher, HttpCorrelationInterceptor.class);
            engine.addInterceptorBinding(binding);

            MethodMatcher matcher1 = new MethodMatcher(ruleClassName, ruleSpec);
            InterceptorBinding binding1 = new InterceptorBinding(matcher1, SoapServiceNameInterceptor.class);
            engine.addInterceptorBinding(binding1);

            engine.commitRegistration();
        } catch (BciEngineException ex)
        {
            // The exception logs itself with this class's simple name followed by strings[0] as
            // context, and install returns normally.
            ex.log(logger, getClass().getSimpleName() + strings[0]);
        }
    }

    // Single-character constants get an extra XOR before decoding.
    private static char[] stringToChars(String s) {
        // For one-character input the extra XOR with 14 and the index-0 key 17 combine to a net
        // XOR of 14 ^ 17 = 31.
        char[] chars = s.toCharArray();
        if (chars.length < 2) {
            chars[0] = (char)(chars[0] ^ 14);
        }

        return chars;
    }

    // Decodes an obfuscated string constant with a repeating five-value XOR key.
    private static String xorDecrypt(char[] encrypted) {
        for(int i = 0; i < encrypted.length; ++i) {
            char current = encrypted[i];
            byte key;
            // The key cycles by position i % 5 through 17, 61, 18, 26 and 14; index 8 uses slot 8
            // % 5 = 3, key 26.
            switch(i % 5) {
                case 0:
                    key = 17;
                    break;
                case 1:
                    key = 61;
                    break;
                case 2:
                    key = 18;
                    break;
                case 3:
                    key = 26;
                    break;
                default:
                    key = 14;
            }

            encrypted[i] = (char)(current ^ key);
        }

        return (new String(encrypted)).intern();
    }

    static {
        String encoded = "";
        // Four slots: index 0 is the install failure text, and indexes 1 to 3 feed ruleSpec.
        strings = new String[4];
        matchValue = xorDecrypt(stringToChars(encoded));
        encoded = "";
        targetClassName = xorDecrypt(stringToChars(encoded));
        encoded = "";
        ruleClassName = xorDecrypt(stringToChars(encoded));
        encoded = "";
        strings[0] = xorDecrypt(stringToChars(encoded));
        encoded = "";
        strings[1] = xorDecrypt(stringToChars(encoded));
        encoded = "";
        strings[2] = xorDecrypt(stringToChars(encoded));
        encoded = "";
        strings[3] = xorDecrypt(stringToChars(encoded));
        // Built last, after strings[1] to strings[3] are assigned; the array argument lists
        // strings[3] before strings[2].
        ruleSpec = new ClassRuleSpec(strings[1], new String[] { strings[3], strings[2] });
    }
}

/*
 * Builds one fixed set of interceptor bindings when the class loads, each pairing a class name and
 * an exact method name with an interceptor class. Every instance passes that shared set, the
 * shared logger and its own instrumentation context to a new TransactionMonitorEngine. register()
 * binds a single options builder interceptor instance in the fast registry, and start() starts the
 * engine.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.mongodb;

import com.fenvetra.ee.agent.appagent.kernel.spi.DoNotObfuscate;
import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.AMethodInterceptor;
import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.FastInterceptorClassRegistryBoot;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.EntryContext;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.MethodMatcher;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InterceptorBinding;
import com.fenvetra.ee.agent.appagent.services.bciengine.TransactionDefinitionSet;
import com.fenvetra.ee.agent.appagent.services.bciengine.TransactionMonitorEngine;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatchType;
import org.apache.log4j.Logger;

import java.util.HashSet;

/**
 * Registers the MongoDB interceptors and applies their instrumentation rules.
 */
public class MongoDBRuleApplier implements DoNotObfuscate {
    /**
     * Holds nine strings at indexes 0 to 8, which buildInterceptorSet reads as class names, method
     * names and the set's identifier, so reordering the entries changes which methods get which
     * interceptor.
     */
    private static final String[] names;

    static {
        String[] stringArray = new String[]{
                decode(prepare("")),
                decode(prepare("")),
                decode(prepare("")),
                decode(prepare("")),
                decode(prepare("")),
                decode(prepare("")),
                decode(prepare("")),
                decode(prepare("")),
                decode(prepare(""))
        };
        // This assignment has to come before buildInterceptorSet runs below, because that method
        // reads names.
        names = stringArray;
        logger = Logger.getLogger(decode(prepare("")));
        interceptorSet = MongoDBRuleApplier.buildInterceptorSet();
    }

    private static final Logger logger;
    /**
     * Built once in the static initializer and shared by every instance and its engine.
     */
    private static final TransactionDefinitionSet interceptorSet;
    private final TransactionMonitorEngine delegate;

    public MongoDBRuleApplier(InstrumentationContext instrumentationContext) {
        // Each instance gets its own engine, while the logger and binding set are the same across
        // instances.
        delegate = new TransactionMonitorEngine(logger, instrumentationContext, interceptorSet);
    }

    public void register() {
        // Binds only the options builder interceptor as a live instance; the other four
        // interceptor classes are only named in the binding set.
        FastInterceptorClassRegistryBoot.bindFastInterceptorInstance(new MongoDBOptionsBuilderInterceptor());
    }

    public void start() {
        delegate.start();
    }

    /**
     * Three of the five bindings share the class at names[5] and differ only by method name, and
     * names[1] becomes the identifier of the whole set.
     */
    private static TransactionDefinitionSet buildInterceptorSet() {
        HashSet<InterceptorBinding> definitions = new HashSet<InterceptorBinding>();
        definitions.add(createDefinition(names[8], names[7], MongoDBOptionsBuilderInterceptor.class));
        definitions.add(createDefinition(names[5], names[4], MongoDBCommandStartInterceptor.class));
        definitions.add(createDefinition(names[5], names[3], MongoDBCommandSucceededInterceptor.class));
        definitions.add(createDefinition(names[5], names[6], MongoDBCommandFailedListener.class));
        definitions.add(createDefinition(names[0], names[2], MongoDBLastDitchCleanupInterceptor.class));
        return new TransactionDefinitionSet(names[1], definitions);
    }

    private static InterceptorBinding createDefinition(String classFqName,
                                                  String methodName,
                                                  Class<? extends AMethodInterceptor> interceptor) {
        // EQUALS means the method name must match exactly, with no prefix or pattern matching.
        var localMethodMatcher = new StringMatch(StringMatchType.EQUALS,
                methodName);
        var methodMatcher = new MethodMatcher(classFqName, localMethodMatcher);
        // The method matcher is cast to EntryContext to serve as the binding's entry point.
        return new InterceptorBinding((EntryContext) methodMatcher, interceptor);
    }

    // First stage of the string decoding: single-character strings get an extra XOR.
    private static char[] prepare(String s) {
        char[] chars = s.toCharArray();
        if (chars.length < 2) {
            // A single character gets this XOR with 0x3b and then key 42 at index 0 in decode, so
            // overall it is XORed with 0x3b ^ 42 = 17.
            chars[0] ^= 0x3b;
        }
        return chars;
    }

    // Second stage of the string decoding: XOR with a repeating five-value key.
    private static String decode(char[] chars) {
        for (int i = 0; i < chars.length; i++) {
            int key;
            // The key depends only on the index modulo 5; for example, index 7 gives 7 % 5 = 2 and
            // key 14.
            switch (i % 5) {
                case 0:
                    key = 42;
                    break;
                case 1:
                    key = 102;
                    break;
                case 2:
                    key = 14;
                    break;
                case 3:
                    key = 119;
                    break;
                default:
                    key = 59;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        // Interning returns the pooled instance, so equal results share one String object.
        return new String(chars).intern();
    }

}

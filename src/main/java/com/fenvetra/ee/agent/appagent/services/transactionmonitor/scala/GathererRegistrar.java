/*
 * Registers interceptor bindings on an InstrumentationEngine so that calls to one named method of
 * a given class carry a method-invocation data-gatherer configuration. The two public methods each
 * build a MethodInvocationDataGathererConfig and differ only in gatherer type and position. Both
 * then pass it to registerGatherer, which wraps it with an exact-name method matcher and a
 * disabled-by-default TransactionDefinitionConfig before adding the binding. The type and
 * transformer strings come from a static table built once at class load.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.scala;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.AMethodInterceptor;
import com.fenvetra.ee.agent.appagent.services.bciengine.InstrumentationEngine;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InterceptorBinding;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.MethodMatcher;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionDefinitionConfig;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.ActivityProducerInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.ExitPointInterceptor;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.MethodInvocationDataGathererConfig;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.ObjectDataTransformer;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatchType;

/**
 * GathererRegistrar adds data gatherers to the supplied InstrumentationEngine (bciEngine)
 */

public class GathererRegistrar
{
    /**
     * Built once during class initialization by running each char sequence through decodeString.
     * Indexes 0 and 1 feed the transformer, index 2 is the exit-point gatherer type and index 3
     * the entry-point gatherer type.
     */
    private static final String[] gathererTypes = new String[] {
        decodeString("".toCharArray()),
        decodeString("".toCharArray()),
        decodeString("".toCharArray()),
        decodeString("".toCharArray())
    };

    /**
     * Each call adds a new binding, so calling it twice for the same method registers two
     * bindings.
     */
    public static void addEntryPointGatherer(
        InstrumentationEngine bciEngine,
        String matchedMethodClazz,
        String matchedMethodName,
        Class<? extends ActivityProducerInterceptor> interceptorClass // Class known to extend AMethodInterceptor
    )
    {
        MethodInvocationDataGathererConfig gConfig = new MethodInvocationDataGathererConfig();
        gConfig.setGathererType(gathererTypes[3]); // $NON-NLS-1$
        // Only the entry-point variant sets a position, so the exit-point config keeps whatever
        // default the config class has.
        gConfig.setPosition(0);
        gConfig.setObjectDataTransformer(new ObjectDataTransformer(gathererTypes[0], new String[]{gathererTypes[1]})); // $NON-NLS-1$

        GathererRegistrar.registerGatherer(
            bciEngine,
            matchedMethodClazz,
            matchedMethodName,
            interceptorClass,
            gConfig
        );
    }

    /**
     * Same as the entry-point path except that it uses gatherer type index 2 and sets no position.
     */
    public static void addExitPointGatherer(
        InstrumentationEngine bciEngine,
        String matchedMethodClazz,
        String matchedMethodName,
        Class<? extends ExitPointInterceptor> interceptorClass
    )
    {
        MethodInvocationDataGathererConfig gConfig = new MethodInvocationDataGathererConfig();
        gConfig.setGathererType(gathererTypes[2]); // $NON-NLS-1$
        gConfig.setObjectDataTransformer(new ObjectDataTransformer(gathererTypes[0], new String[]{gathererTypes[1]})); // $NON-NLS-1$

        GathererRegistrar.registerGatherer(
            bciEngine,
            matchedMethodClazz,
            matchedMethodName,
            interceptorClass,
            gConfig
        );
    }

    private static void registerGatherer(
        InstrumentationEngine bciEngine,
        String matchedMethodClazz,
        String matchedMethodName,
        Class<? extends AMethodInterceptor> interceptorClass,
        MethodInvocationDataGathererConfig gConfig
    )
    {
        // The class name is passed through unchanged, while the method name must equal
        // matchedMethodName exactly.
        MethodMatcher mMatcher = new MethodMatcher(matchedMethodClazz, new StringMatch(StringMatchType.EQUALS, matchedMethodName));
        InterceptorBinding iBinding = new InterceptorBinding(mMatcher, interceptorClass);
        TransactionDefinitionConfig attachTo = new TransactionDefinitionConfig();
        attachTo.setDescription(null);
        // Bindings added here start disabled, and their description is explicitly null.
        attachTo.setEnabledByDefault(false);
        attachTo.setGatherer(gConfig);
        iBinding.setConfigurable(attachTo);

        // The config is attached before the binding is handed to the engine, so the engine never
        // receives a binding without its gatherer.
        bciEngine.addInterceptorBinding(iBinding);
    }

    // Decodes an XOR-obfuscated string constant with a five-value key
    private static String decodeString(char[] chars)
    {
        int i = 0;
        // The caller's array is changed in place, which works here because each caller passes a
        // fresh toCharArray result.
        char[] chi = chars;

        for (; i < chi.length; i++)
        {
            // The key cycles on i % 5 through 75, 50, 113, 5, 60; for example, the char at index 7
            // is XORed with 113 because 7 % 5 = 2.
            chi[i] ^= (char) (i % 5 == 0 ? 75 : (i % 5 == 1 ? 50
                    : (i % 5 == 2 ? 113 : (i % 5 == 3 ? 5 : 60))));
        }

        // intern returns the pooled instance, so equal decoded results share one String object.
        return new String(chi).intern();
    }
}

/*
 * Builds InterceptorBinding objects that attach an interceptor class to methods picked by name
 * fragments. Both package-level factories wrap their two strings in CONTAINS StringMatch objects
 * and differ only in the class and method matchers they pass to buildChain. buildChain adds a
 * MethodMatchFilter for the method pattern and combines the four filters into an EntryContext. It
 * then binds the interceptor class and attaches a TransactionDefinitionConfig that is disabled by
 * default and carries a gatherer from createDefaultConfig. Nothing is cached: each call creates
 * new filters and configs.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.AMethodInterceptor;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.AnyMethodFilter;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.AlternateNameMatchFilter;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.ClassMatchTypeFilter;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.ClassMatcher;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.EntryContext;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InterceptorBinding;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.MethodFilter;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.MethodMatchFilter;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.NameMatchFilter;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.ActivityProducerInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.ExitPointInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionDefinitionConfig;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.MethodInvocationDataGathererConfig;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.ObjectDataTransformer;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatchType;

public class MethodInterceptorFactory
{
    /**
     * Three texts produced by decrypt at class initialisation; createDefaultConfig reads all three
     * by index, so their order matters.
     */
    private static final String[] encodedStrings = {
            decrypt("".toCharArray()),
            decrypt("".toCharArray()),
            decrypt("".toCharArray()),
    };

    /**
     * Accepts only ActivityProducerInterceptor subclasses, although buildInterceptor itself takes
     * any AMethodInterceptor. Both strings become CONTAINS patterns, and the default gatherer
     * config is built before the binding.
     */
    static InterceptorBinding createContainsInterceptor(String classNameToMatch,
                                                        String methodNameToMatch,
                                                        Class<? extends ActivityProducerInterceptor> interceptorClass)
    {
        MethodInvocationDataGathererConfig defaultConfig = createDefaultConfig();
        return buildInterceptor(
                new StringMatch(StringMatchType.CONTAINS, classNameToMatch),
                new StringMatch(StringMatchType.CONTAINS, methodNameToMatch),
                interceptorClass, defaultConfig);
    }

    /**
     * Same shape as createContainsInterceptor, but limited to ExitPointInterceptor subclasses and
     * routed through buildAlternateInterceptor. That path applies the class pattern through
     * AlternateNameMatchFilter and ClassMatchTypeFilter instead of name filters.
     */
    static InterceptorBinding createAlternateInterceptor(String alternateClassNameToMatch,
                                                         String methodNameToMatch,
                                                         Class<? extends ExitPointInterceptor> interceptorClass)
    {
        return buildAlternateInterceptor(
                new StringMatch(StringMatchType.CONTAINS, alternateClassNameToMatch),
                new StringMatch(StringMatchType.CONTAINS, methodNameToMatch),
                interceptorClass, createDefaultConfig());
    }

    /**
     * Creates a new config on every call, so no two bindings share a gatherer object. The gatherer
     * type is table entry 2, and the ObjectDataTransformer gets entry 1 plus a one-element array
     * holding entry 0.
     */
    private static MethodInvocationDataGathererConfig createDefaultConfig()
    {
        MethodInvocationDataGathererConfig defaultConfig = new MethodInvocationDataGathererConfig();
        defaultConfig.setGathererType(encodedStrings[2]);
        defaultConfig.setObjectDataTransformer(new ObjectDataTransformer(
                encodedStrings[1],
                new String[]{encodedStrings[0]}));
        return defaultConfig;
    }

    private static InterceptorBinding buildInterceptor(StringMatch classMatch, StringMatch methodMatch,
                                                       Class<? extends AMethodInterceptor> interceptorClass,
                                                       MethodInvocationDataGathererConfig defaultConfig)
    {
        // The same classMatch instance goes to both NameMatchFilter objects, and the third slot is
        // a plain MethodFilter.
        return buildChain(new NameMatchFilter(classMatch), new NameMatchFilter(classMatch), new MethodFilter(), methodMatch,
                interceptorClass, defaultConfig);
    }

    private static InterceptorBinding buildAlternateInterceptor(StringMatch classMatch, StringMatch methodMatch,
                                                                Class<? extends AMethodInterceptor> interceptorClass,
                                                                MethodInvocationDataGathererConfig defaultConfig)
    {
        // AnyMethodFilter fills the first slot, so only the second and third slots apply the class
        // pattern here.
        return buildChain(new AnyMethodFilter(), new AlternateNameMatchFilter(classMatch), new ClassMatchTypeFilter(classMatch), methodMatch,
                interceptorClass, defaultConfig);
    }

    /**
     * Parameter order fixes the EntryContext slot order: r, factory, matchTypeFilter, then the
     * MethodMatchFilter built from methodMatch.
     */
    private static InterceptorBinding buildChain(ClassMatcher r, ClassMatcher factory, MethodFilter matchTypeFilter, StringMatch methodMatch,
                                                 Class<? extends AMethodInterceptor> interceptorClass,
                                                 MethodInvocationDataGathererConfig defaultConfig)
    {
        MethodMatchFilter methodFilter = new MethodMatchFilter(methodMatch);
        EntryContext entryContext =
                new EntryContext(r, factory, matchTypeFilter, methodFilter);
        // The raw Class cast drops the generic bound before the class is handed to
        // InterceptorBinding.
        InterceptorBinding binding = new InterceptorBinding(entryContext, (Class) interceptorClass);
        TransactionDefinitionConfig config = new TransactionDefinitionConfig();
        config.setDescription(null);
        // The binding starts disabled by default, with no description and with the gatherer config
        // passed in.
        config.setEnabledByDefault(false);
        config.setGatherer(defaultConfig);
        binding.setConfigurable(config);
        return binding;
    }

    /**
     * XORs each character in place with keys 29, 25, 14, 16 and 80, chosen by position modulo 5;
     * index 5 gives 5 % 5 = 0 and key 29. The result is interned.
     */
    private static String decrypt(char[] chrs) {
        for (int i = 0, len = chrs.length; i < len; i++) {
            switch (i % 5) {
                case 0:
                    chrs[i] ^= 29;
                    break;
                case 1:
                    chrs[i] ^= 25;
                    break;
                case 2:
                    chrs[i] ^= 14;
                    break;
                case 3:
                    chrs[i] ^= 16;
                    break;
                default:
                    chrs[i] ^= 80;
                    break;
            }
        }
        return new String(chrs).intern();
    }
}

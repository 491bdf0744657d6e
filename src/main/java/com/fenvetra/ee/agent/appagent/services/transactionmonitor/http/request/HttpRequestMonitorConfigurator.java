/*
 * Sets up bytecode instrumentation for HTTP request monitoring. Four static class-and-method specs
 * are merged into one OR rule chain. `applyHeaderConfig` can widen the header-name set from
 * configuration properties. `install` then creates the engine, binds a `HttpRequestInterceptor`
 * instance, and registers an entry binding and an exit binding between `beginRegistration` and
 * `commitRegistration`. Last, it adds two data rules and a class-match rule, but only when both
 * header classes can be loaded. `headerNames` is read when matchers are built inside `install`, so
 * configuration must be applied before `install` to take effect, and `sharedState` is the single
 * filter object shared by the entry context and both data rules.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.request;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.FastInterceptorClassRegistryBoot;
import com.fenvetra.ee.agent.appagent.kernel.classloader.ClassLoaderFilter;
import com.fenvetra.ee.agent.appagent.kernel.spi.IConfigManager;
import com.fenvetra.ee.agent.appagent.kernel.spi.data.ConfigData;
import com.fenvetra.ee.agent.appagent.services.bciengine.BciEngineException;
import com.fenvetra.ee.agent.appagent.services.bciengine.InstrumentationEngine;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.AnyMethodFilter;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.ClassMatchRule;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.ClassRuleSpec;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.DataRuleRegistration;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.EntryContext;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.ExitRuleHandler;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.HeaderExitRule;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.HeaderMatcher;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InterceptorBinding;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.ClassMatcher;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.MethodFilter;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.OrMethodRule;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.SingleMethodRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatchType;
import org.apache.log4j.Logger;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Installs the interceptors and rules used for HTTP request monitoring.
 */
public class HttpRequestMonitorConfigurator {

    /**
     * Passed to `ClassLoaderFilter.isClassLoadable` as a class name, and used as the only name of
     * the first data rule, paired with `requestHeaderValue`.
     */
    private static final String requestHeaderName =
        HttpRequestMonitorConfigurator.decodeString(HttpRequestMonitorConfigurator.decodeChars(""));

    private static final String requestHeaderValue =
        HttpRequestMonitorConfigurator.decodeString(HttpRequestMonitorConfigurator.decodeChars(""));

    /**
     * Response-side counterpart of `requestHeaderName`. It is checked for loadability too and is
     * the only name of the exit-header data rule, paired with `responseHeaderValue`.
     */
    private static final String responseHeaderName =
        HttpRequestMonitorConfigurator.decodeString(HttpRequestMonitorConfigurator.decodeChars(""));

    private static final String responseHeaderValue =
        HttpRequestMonitorConfigurator.decodeString(HttpRequestMonitorConfigurator.decodeChars(""));

    /**
     * Appended to the class name in the message logged when instrumentation fails.
     */
    private static final String errMsgBciFailure =
        HttpRequestMonitorConfigurator.decodeString(HttpRequestMonitorConfigurator.decodeChars(""));

    /**
     * Prefix of the config-data keys whose values are added to the header names.
     */
    private static final String HDRS_KEY_PREFIX =
        HttpRequestMonitorConfigurator.decodeString(HttpRequestMonitorConfigurator.decodeChars(""));
    /**
     * Compared with `StringMatchType.EQUALS` in the class-match rule that `registerHttpRules`
     * adds.
     */
    private static final String classMatchValue =
        HttpRequestMonitorConfigurator.decodeString(HttpRequestMonitorConfigurator.decodeChars(""));
    /**
     * Argument of the `HeaderExitRule` that selects where the response-side data rule applies.
     */
    private static final String exitHeaderRuleValue =
        HttpRequestMonitorConfigurator.decodeString(HttpRequestMonitorConfigurator.decodeChars(""));
    /**
     * Name given to the `ExitRuleHandler` built in `registerInterceptors`.
     */
    private static final String exitHandlerName =
        HttpRequestMonitorConfigurator.decodeString(HttpRequestMonitorConfigurator.decodeChars(""));
    private static final String dataMethodApi =
        HttpRequestMonitorConfigurator.decodeString(HttpRequestMonitorConfigurator.decodeChars(""));
    private static final String errorTargetClass =
        HttpRequestMonitorConfigurator.decodeString(HttpRequestMonitorConfigurator.decodeChars(""));
    private static final String servletMethodApi =
        HttpRequestMonitorConfigurator.decodeString(HttpRequestMonitorConfigurator.decodeChars(""));
    private static final String errorMethodApi =
        HttpRequestMonitorConfigurator.decodeString(HttpRequestMonitorConfigurator.decodeChars(""));
    private static final String exitTargetMethodApi =
        HttpRequestMonitorConfigurator.decodeString(HttpRequestMonitorConfigurator.decodeChars(""));
    private static final String dataTargetClass =
        HttpRequestMonitorConfigurator.decodeString(HttpRequestMonitorConfigurator.decodeChars(""));
    private static final String servletTargetClass =
        HttpRequestMonitorConfigurator.decodeString(HttpRequestMonitorConfigurator.decodeChars(""));
    private static final String exitTargetClass =
        HttpRequestMonitorConfigurator.decodeString(HttpRequestMonitorConfigurator.decodeChars(""));

    /**
     * Also handed to the `InstrumentationEngine` and to `BciEngineException.log`, so engine
     * messages and failure reports go to the same category.
     */
    private static final Logger logger = Logger.getLogger(HttpRequestMonitorConfigurator.decodeString(HttpRequestMonitorConfigurator.decodeChars("")));

    /**
     * The third array argument is empty for the servlet and data specs. The exit and error specs
     * both carry `exitTargetMethodApi` in it.
     */
    private static final ClassRuleSpec servletData = new ClassRuleSpec(servletTargetClass, servletMethodApi,
        new String[0]);

    private static final MethodFilter servletRule = new SingleMethodRule(servletData);

    /**
     * `exitTargetMethodApi` is both the method of this spec and the single entry of its array.
     * `errorData` reuses the same value in its array.
     */
    private static final ClassRuleSpec exitData = new ClassRuleSpec(exitTargetClass, exitTargetMethodApi,
        new String[]{exitTargetMethodApi});

    private static final MethodFilter exitRule = new SingleMethodRule(exitData);

    private static final ClassRuleSpec dataSpec = new ClassRuleSpec(dataTargetClass, dataMethodApi,
        new String[0]);

    private static final MethodFilter dataRule = new SingleMethodRule(dataSpec);

    private static final ClassRuleSpec errorData = new ClassRuleSpec(errorTargetClass, errorMethodApi,
        new String[]{exitTargetMethodApi});

    private static final MethodFilter errorRule = new SingleMethodRule(errorData);

    /**
     * One instance shared by both data rules in `registerHttpRules`. `registerInterceptors`
     * creates its own separate `AnyMethodFilter`.
     */
    private static final ClassMatcher noDataInterceptor = new AnyMethodFilter();

    /**
     * Default header names; configuration replaces {@link #headerNames} with these plus the configured ones.
     */
    private static final String[] defaultHeaderNames = new String[]{
        HttpRequestMonitorConfigurator.decodeString(HttpRequestMonitorConfigurator.decodeChars("")), HttpRequestMonitorConfigurator.decodeString(HttpRequestMonitorConfigurator.decodeChars("")),
        HttpRequestMonitorConfigurator.decodeString(HttpRequestMonitorConfigurator.decodeChars("")), HttpRequestMonitorConfigurator.decodeString(HttpRequestMonitorConfigurator.decodeChars("")),
        HttpRequestMonitorConfigurator.decodeString(HttpRequestMonitorConfigurator.decodeChars("")), HttpRequestMonitorConfigurator.decodeString(HttpRequestMonitorConfigurator.decodeChars("")),
        HttpRequestMonitorConfigurator.decodeString(HttpRequestMonitorConfigurator.decodeChars("")), HttpRequestMonitorConfigurator.decodeString(HttpRequestMonitorConfigurator.decodeChars("")),
        HttpRequestMonitorConfigurator.decodeString(HttpRequestMonitorConfigurator.decodeChars("")), HttpRequestMonitorConfigurator.decodeString(HttpRequestMonitorConfigurator.decodeChars("")),
        HttpRequestMonitorConfigurator.decodeString(HttpRequestMonitorConfigurator.decodeChars("")), HttpRequestMonitorConfigurator.decodeString(HttpRequestMonitorConfigurator.decodeChars("")),
        HttpRequestMonitorConfigurator.decodeString(HttpRequestMonitorConfigurator.decodeChars("")), HttpRequestMonitorConfigurator.decodeString(HttpRequestMonitorConfigurator.decodeChars("")),
        HttpRequestMonitorConfigurator.decodeString(HttpRequestMonitorConfigurator.decodeChars("")), HttpRequestMonitorConfigurator.decodeString(HttpRequestMonitorConfigurator.decodeChars("")),
        HttpRequestMonitorConfigurator.decodeString(HttpRequestMonitorConfigurator.decodeChars("")), HttpRequestMonitorConfigurator.decodeString(HttpRequestMonitorConfigurator.decodeChars("")),
        HttpRequestMonitorConfigurator.decodeString(HttpRequestMonitorConfigurator.decodeChars("")), HttpRequestMonitorConfigurator.decodeString(HttpRequestMonitorConfigurator.decodeChars("")),
        HttpRequestMonitorConfigurator.decodeString(HttpRequestMonitorConfigurator.decodeChars("")), HttpRequestMonitorConfigurator.decodeString(HttpRequestMonitorConfigurator.decodeChars("")),
        HttpRequestMonitorConfigurator.decodeString(HttpRequestMonitorConfigurator.decodeChars("")), HttpRequestMonitorConfigurator.decodeString(HttpRequestMonitorConfigurator.decodeChars("")),
        HttpRequestMonitorConfigurator.decodeString(HttpRequestMonitorConfigurator.decodeChars("")), HttpRequestMonitorConfigurator.decodeString(HttpRequestMonitorConfigurator.decodeChars("")),
        HttpRequestMonitorConfigurator.decodeString(HttpRequestMonitorConfigurator.decodeChars("")), HttpRequestMonitorConfigurator.decodeString(HttpRequestMonitorConfigurator.decodeChars("")),
        HttpRequestMonitorConfigurator.decodeString(HttpRequestMonitorConfigurator.decodeChars("")), HttpRequestMonitorConfigurator.decodeString(HttpRequestMonitorConfigurator.decodeChars("")),
        HttpRequestMonitorConfigurator.decodeString(HttpRequestMonitorConfigurator.decodeChars("")), HttpRequestMonitorConfigurator.decodeString(HttpRequestMonitorConfigurator.decodeChars("")),
        HttpRequestMonitorConfigurator.decodeString(HttpRequestMonitorConfigurator.decodeChars("")), HttpRequestMonitorConfigurator.decodeString(HttpRequestMonitorConfigurator.decodeChars("")),
        HttpRequestMonitorConfigurator.decodeString(HttpRequestMonitorConfigurator.decodeChars("")), HttpRequestMonitorConfigurator.decodeString(HttpRequestMonitorConfigurator.decodeChars("")),
        HttpRequestMonitorConfigurator.decodeString(HttpRequestMonitorConfigurator.decodeChars("")), HttpRequestMonitorConfigurator.decodeString(HttpRequestMonitorConfigurator.decodeChars("")),
        HttpRequestMonitorConfigurator.decodeString(HttpRequestMonitorConfigurator.decodeChars("")), HttpRequestMonitorConfigurator.decodeString(HttpRequestMonitorConfigurator.decodeChars("")),
        HttpRequestMonitorConfigurator.decodeString(HttpRequestMonitorConfigurator.decodeChars("")), HttpRequestMonitorConfigurator.decodeString(HttpRequestMonitorConfigurator.decodeChars("")),
        HttpRequestMonitorConfigurator.decodeString(HttpRequestMonitorConfigurator.decodeChars("")), HttpRequestMonitorConfigurator.decodeString(HttpRequestMonitorConfigurator.decodeChars("")),
        HttpRequestMonitorConfigurator.decodeString(HttpRequestMonitorConfigurator.decodeChars("")), HttpRequestMonitorConfigurator.decodeString(HttpRequestMonitorConfigurator.decodeChars(""))
    };

    /**
     * The order is servlet, exit, data, error. Each `registerInterceptors` call wraps this array
     * in one `OrMethodRule` that both the entry and exit bindings use.
     */
    private static final MethodFilter[] rules = new MethodFilter[]{
                                                                     servletRule, exitRule,
                                                                     dataRule, errorRule
                                                            };

    /**
     * Static, so every configurator instance and every registration in it passes this same object
     * as the shared-state argument.
     */
    private static final MethodFilter sharedState = new MethodFilter();

    /**
     * Starts as the very array `defaultHeaderNames` refers to. `applyHeaderConfig` replaces the
     * reference and never writes into the array.
     */
    private String[] headerNames = defaultHeaderNames;

    /**
     * Assigned at the start of `install`; `registerInterceptors` reads it, so it must not run
     * before that assignment.
     */
    private InstrumentationEngine instrumentationContext;

    /**
     * Scans the configuration properties for keys that begin with `HDRS_KEY_PREFIX` and collects
     * their values into a set seeded with the defaults. Duplicates collapse. For example, with 46
     * defaults and two matching keys whose values are one new name and one default, the result has
     * 47 names. The order follows `HashSet` iteration, not the default order. A null map or no
     * matching key leaves `headerNames` as it was, including names set by an earlier call.
     */
    public void applyHeaderConfig(
            final ConfigData data,
            final IConfigManager configManager) {
        final Map configProps = data.getProperties();
        if (configProps != null) {
            final Iterator it = configProps.entrySet().iterator();
            String key;
            String val;
            Set additional = null;
            while (it.hasNext()) {
                final Map.Entry entry = (Map.Entry) it.next();
                // Keys and values must be Strings; any other type fails the cast with
                // `ClassCastException`.
                key = (String) entry.getKey();
                val = (String) entry.getValue();
                if (key.startsWith(HDRS_KEY_PREFIX)) {
                    // Created lazily, so the defaults are copied in only once, and only if at
                    // least one key matches.
                    if (additional == null) {
                        additional = new HashSet();

                        // Start with the default header names
                        for (final String defaultHeaderName : defaultHeaderNames) {
                            additional.add(defaultHeaderName);
                        }
                    }

                    additional.add(val);
                }
            }

            if (additional != null) {
                // The array is replaced, not edited. Matchers already built by an earlier
                // `install` keep the array they were given, and only later registrations see the
                // new names.
                headerNames = (String[]) additional.toArray(new String[additional.size()]);
            }
        }
    }

    public void install(final InstrumentationContext instContext) {
        // The field must be set before `registerInterceptors`, which adds its bindings through it.
        final InstrumentationEngine eng = instrumentationContext = new InstrumentationEngine(HttpRequestMonitorConfigurator.logger, instContext);

        // The interceptor instance is bound before any bindings that name
        // `HttpRequestInterceptor.class` are registered.
        FastInterceptorClassRegistryBoot.bindFastInterceptorInstance(new HttpRequestInterceptor());

        try {
            eng.beginRegistration();

            try {
                registerInterceptors();
            }
            finally {
                // `finally` ends the registration even when adding a binding throws. A
                // `BciEngineException` from either step reaches the catch below.
                eng.commitRegistration();
            }
        }
        catch (final BciEngineException e) {
            // The failure is logged and swallowed, with the class's simple name as a prefix.
            // `install` goes on to the data rules.
            e.log(HttpRequestMonitorConfigurator.logger, this.getClass().getSimpleName() + HttpRequestMonitorConfigurator.errMsgBciFailure);
        }

        // Runs whether or not the interceptor registration succeeded.
        registerHttpRules(instContext);
    }

    /**
     * Builds one rule chain and two bindings on `HttpRequestInterceptor`. The entry binding
     * matches the current `headerNames` and uses `sharedState`; the exit binding wraps the same
     * chain in an `ExitRuleHandler`.
     */
    private void registerInterceptors() throws BciEngineException {
        final OrMethodRule ruleChain = new OrMethodRule(rules);

        final EntryContext entry = new EntryContext(new HeaderMatcher(headerNames),
            new AnyMethodFilter(),
            sharedState,
            ruleChain);

        final InterceptorBinding entryBinding = new InterceptorBinding(entry, HttpRequestInterceptor.class);
        instrumentationContext.addInterceptorBinding(entryBinding);

        final ExitRuleHandler exitRule = new ExitRuleHandler(HttpRequestMonitorConfigurator.exitHandlerName, ruleChain);
        final InterceptorBinding exitBinding = new InterceptorBinding(exitRule, HttpRequestInterceptor.class);
        instrumentationContext.addInterceptorBinding(exitBinding);
    }

    private void registerHttpRules(final InstrumentationContext context) {
        // Contexts loaded by the bootstrap loader always get the rules; otherwise both header classes must be available
        boolean httpHeadersHaveClassloader = true;
        if (context.getClass().getClassLoader() != null) {
            // If either class is missing from the agent's view, none of the three rules below is
            // registered.
            if (!ClassLoaderFilter.isClassLoadable(HttpRequestMonitorConfigurator.requestHeaderName) ||
                !ClassLoaderFilter.isClassLoadable(HttpRequestMonitorConfigurator.responseHeaderName)) {
                httpHeadersHaveClassloader = false;
            }
        }

        if (httpHeadersHaveClassloader) {
            // Request-side rule: it applies where a header name from the current `headerNames`
            // matches, and it carries the request name/value pair.
            final DataRuleRegistration taggerReg = new DataRuleRegistration(
                new HeaderMatcher(headerNames),
                noDataInterceptor,
                sharedState,
                new String[]{HttpRequestMonitorConfigurator.requestHeaderName}, new String[]{HttpRequestMonitorConfigurator.requestHeaderValue});
            context.getInstrumentationRegistry().addDataRule(taggerReg);

            // Response-side rule: where it applies is chosen by `HeaderExitRule` instead of the
            // header-name list, and it carries the response name/value pair.
            final DataRuleRegistration exitHeaderReg = new DataRuleRegistration(
                new HeaderExitRule(HttpRequestMonitorConfigurator.exitHeaderRuleValue),
                noDataInterceptor,
                sharedState,
                new String[]{HttpRequestMonitorConfigurator.responseHeaderName}, new String[]{HttpRequestMonitorConfigurator.responseHeaderValue});
            context.getInstrumentationRegistry().addDataRule(exitHeaderReg);

            // Added after both data rules and under the same loadability condition.
            final ClassMatchRule datarule = new ClassMatchRule(new StringMatch(StringMatchType.EQUALS, HttpRequestMonitorConfigurator.classMatchValue));
            context.getInstrumentationRegistry().addClassMatchRule(datarule);
        }
    }


    /**
     * Turns the argument into a char array, XORing the first element with `'5'` when the array is
     * shorter than two characters. The array is then passed to `decodeString`.
     */
    private static char[] decodeChars(final String source) {
        final char[] result = source.toCharArray();
        if (result.length < 2) result[0] ^= '5';
        return result;
    }

    /**
     * XORs each character in place with a key picked by `i % 5` from 86, 44, 9, 22 and `'5'` (53);
     * for example, index 7 gives 7 % 5 = 2, so key 9. The result is interned, so equal decoded
     * strings share one instance.
     */
    private static String decodeString(final char[] encrypted) {
        final int encryptedLength = encrypted.length;
        final char[] realChars = encrypted;
        for (int i = 0; i < encryptedLength; i++) {
            realChars[i] = (char) (realChars[i] ^ (((i % 5) == 0) ? 86 : (((i % 5) == 1) ? 44 : (((i % 5) == 2) ? 9 : (((i % 5) == 3) ? 22 : '5')))));

        }
        return new String(realChars).intern();
    }


}

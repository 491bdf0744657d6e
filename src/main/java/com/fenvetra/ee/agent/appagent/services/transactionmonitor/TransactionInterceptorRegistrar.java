/*
 * Registers NamingManagerInterceptor and InitialContextInterceptor with the instrumentation
 * registry. For each one it binds the interceptor class by name in InterceptorClassRegistryBoot.
 * It then adds a binding for one method matched by exact name on one class, and a class match rule
 * for that same class name. Class names, method names and the log text are static strings built
 * once by a position-keyed XOR pass. register then logs a message and, if the registration flag
 * was set, increments a shared counter.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.InterceptorClassRegistryBoot;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.ClassMatchRule;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InterceptorBinding;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.MethodMatcher;
import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotContext;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatchType;
import org.apache.log4j.Logger;

public class TransactionInterceptorRegistrar {

    /**
     * Each name is used twice, as the MethodMatcher's class and as the ClassMatchRule's exact
     * name, so both refer to the same class.
     */
    private static final String initialContextClassName;
    private static final String namingManagerClassName;
    private static final String[] decodedStrings;

    static {

        initialContextClassName = charsToString(stringToChars(
                ""));
        namingManagerClassName = charsToString(stringToChars(
                ""));

        // Index 0 is the info message logged by register, index 1 the NamingManager method name,
        // and index 2 the InitialContext method name.
        decodedStrings = new String[3];

        decodedStrings[0] = charsToString(stringToChars(""));
        decodedStrings[1] = charsToString(stringToChars(""));
        decodedStrings[2] = charsToString(stringToChars(""));

    }

    static Logger log = Logger.getLogger(charsToString(stringToChars(
            "")));

    public void register(InstrumentationContext instrumentationContext,
                         SnapshotContext snapshotContext) {
        // Read before registering, so the counter is incremented only if the flag was true at that
        // moment.
        boolean registrationFlag = AgentState.registrationFlag;
        // The naming manager is registered first, then the initial context; the two are
        // independent, and each adds its own binding and class rule.
        registerNamingManagerInterceptor(instrumentationContext);
        registerInitialContextInterceptor(instrumentationContext);

        log.info(decodedStrings[0]);

        if(registrationFlag) {
            // AgentState.counter goes up by one for each register call made while the flag is set.
            int counter = AgentState.counter;
            AgentState.counter = ++counter;
        }

    }

    private void registerNamingManagerInterceptor(InstrumentationContext instrumentationContext) {

        // The class is bound under its own fully qualified name, the same class that the
        // InterceptorBinding below refers to.
        InterceptorClassRegistryBoot.bindClass( NamingManagerInterceptor.class.getName(),
                NamingManagerInterceptor.class);

        MethodMatcher methodMatcher = new MethodMatcher(namingManagerClassName,
                new StringMatch(StringMatchType.EQUALS, decodedStrings[1]));

        InterceptorBinding binding = new InterceptorBinding(methodMatcher,
                NamingManagerInterceptor.class);
        // The binding names the method to intercept, and the class match rule added after it names
        // the class to match; both use EQUALS.
        instrumentationContext.getInstrumentationRegistry().addInterceptorBinding(binding);
        instrumentationContext.getInstrumentationRegistry().addClassMatchRule(new ClassMatchRule(
                new StringMatch(StringMatchType.EQUALS, namingManagerClassName)));
    }

    private void registerInitialContextInterceptor(InstrumentationContext instrumentationContext) {

        InterceptorClassRegistryBoot.bindClass(InitialContextInterceptor.class.getName(),
                InitialContextInterceptor.class);

        MethodMatcher methodMatcher = new MethodMatcher(initialContextClassName,
                new StringMatch(StringMatchType.EQUALS, decodedStrings[2]));
        InterceptorBinding binding = new InterceptorBinding(methodMatcher,
                InitialContextInterceptor.class);
        instrumentationContext.getInstrumentationRegistry().addInterceptorBinding(binding);
        instrumentationContext.getInstrumentationRegistry().addClassMatchRule(new ClassMatchRule(
                new StringMatch(StringMatchType.EQUALS, initialContextClassName)));
    }

    /**
     * An input shorter than two characters gets its first char XORed with 105 before charsToString
     * runs; this is the same value as this class's fifth key.
     */
    private static char[] stringToChars(String s) {
        char[] arr = s.toCharArray();
        if (arr.length < 2) {
            arr[0] = (char) (arr[0] ^ 105);
        }
        return arr;
    }

    private static String charsToString(char[] arr) {
        // XORs each char in place with a key chosen by the index mod 5 (118, 65, 59, 64, 105),
        // then returns the interned string.
        for (int i = 0, len = arr.length; i < len; i++) {
            char c = arr[i];
            switch (i % 5) {
                case 0:
                    c = (char) (c ^ 118);
                    break;
                case 1:
                    c = (char) (c ^ 65);
                    break;
                case 2:
                    c = (char) (c ^ 59);
                    break;
                case 3:
                    c = (char) (c ^ 64);
                    break;
                default:
                    c = (char) (c ^ 105);
            }
            arr[i] = c;
        }
        return new String(arr).intern();
    }
}

/*
 * Declares the web-service instrumentation rules. The static initializer decodes all class, method
 * and interface names plus the log messages, and builds the shared entry ClassRuleSpec. The
 * constructor binds four interceptor classes by name and creates a separate InstrumentationEngine,
 * held in delegate. installRules opens a registration on that delegate, adds the match rules and
 * then the service rules, and commits. Although this class itself extends InstrumentationEngine,
 * every rule goes to delegate and not to this instance.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.InterceptorClassRegistryBoot;
import com.fenvetra.ee.agent.appagent.services.bciengine.BciEngineException;
import com.fenvetra.ee.agent.appagent.services.bciengine.InstrumentationEngine;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.ClassRuleSpec;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InterceptorBinding;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.MethodMatcher;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatchType;
import org.apache.log4j.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Specifies rules for webservice monitoring.
 */
public class WebServiceRulesInstaller extends InstrumentationEngine {

    private static final Logger logger;
    // Entry rules details
    public static final String entryClassName;
    /**
     * Built last in the static block because it needs messages[4] and interfaceName, which are
     * both assigned earlier in that block.
     */
    public static final ClassRuleSpec entryClassSpec;
    public static final String anyName;
    public static final String matchFieldName;
    public static final String exitClassName;
    public static final String matchNameKey;
    public static final String matchValue;
    public static final String matchMethodKey;
    public static final String interceptedMethod;
    public static final String interfaceName;
    public static final String interfaceMethod;
    public static final String interfaceMethodArg;
    public static final String exitMethodName;
    /**
     * Engine that receives every binding from installRules. It is created with the same logger and
     * context that the constructor passes to super.
     */
    protected final InstrumentationEngine delegate;
    private static final String[] messages;

    static {
        // Fills messages: indices 0 and 1 are the middle elements of two match specs, 2 is logged
        // after the entry binding, 3 is the failure suffix, and 4 is the class name in
        // entryClassSpec.
        String[] texts = new String[5];
        exitMethodName = decode(prepare(""));
        exitClassName = decode(prepare(""));
        matchNameKey = decode(prepare(""));
        interceptedMethod = decode(prepare(""));
        interfaceName = decode(prepare(""));
        anyName = decode(prepare(""));
        matchMethodKey = decode(prepare(""));
        entryClassName = decode(prepare(""));
        interfaceMethodArg = decode(prepare(""));
        matchValue = decode(prepare(""));
        matchFieldName = decode(prepare(""));
        interfaceMethod = decode(prepare(""));
        texts[0] = decode(prepare(""));
        texts[1] = decode(prepare(""));
        texts[2] = decode(prepare(""));
        texts[3] = decode(prepare(""));
        texts[4] = decode(prepare(""));
        messages = texts;
        logger = Logger.getLogger(decode(prepare("")));
        entryClassSpec = new ClassRuleSpec(messages[4], new String[]{interfaceName});
    }

    /**
     * Constructs the rule installer with the help of the supplied logger and context.
     *
     * @param logger the logger to be used
     * @param c      the instrumentation context
     */
    public WebServiceRulesInstaller(Logger logger, InstrumentationContext c) {
        super(logger, c);
        // The flag is read once, at the start. The shared counter is incremented at the end only
        // when the flag is true.
        boolean tracking = AgentState.trackingEnabled;
        // Each of the four interceptor classes is bound under its fully qualified name, before any
        // rule that refers to it is added.
        InterceptorClassRegistryBoot.bindClass(WebServiceHttpInterceptor.class.getName(), WebServiceHttpInterceptor.class);
        InterceptorClassRegistryBoot.bindClass(WebMethodsCorrelationInterceptor.class.getName(), WebMethodsCorrelationInterceptor.class);
        InterceptorClassRegistryBoot.bindClass(WebServiceMatchInterceptor.class.getName(), WebServiceMatchInterceptor.class);
        InterceptorClassRegistryBoot.bindClass(WebMethodsHttpClientInterceptor.class.getName(), WebMethodsHttpClientInterceptor.class);
        this.delegate = new InstrumentationEngine(logger, c);
        if(tracking) {
            AgentState.trackingCount++;
        }
    }

    /**
     * Do web service instrumentation rules.
     */
    public void installRules() {
        // On BciEngineException, commitRegistration is skipped and the error is logged with the
        // simple class name plus messages[3]; it is not rethrown. The local variable below only
        // aliases e.
        try {
            delegate.beginRegistration();
            // Match rules are added before service rules, so all bindings reach the delegate in
            // that order within one registration.
            addMatchRules(delegate);
            addServiceRules(delegate);
            delegate.commitRegistration();
        }
        catch(BciEngineException e) {
            BciEngineException exception = e;
            exception.log(logger, this.getClass().getSimpleName() + messages[3]);
        }
    }

    private void addServiceRules(InstrumentationEngine engine) {
        // Binds WebMethodsCorrelationInterceptor using the shared entry spec. The info message is
        // logged only after that binding is added.
        MethodMatcher entryMatcher =
                new MethodMatcher(entryClassName, entryClassSpec);
        engine.addInterceptorBinding(new InterceptorBinding(entryMatcher, WebMethodsCorrelationInterceptor.class));
        logger.info(messages[2]);

        // The exit spec names exitMethodName and a three-element list of interface, interface
        // method and argument names, and is bound to WebMethodsHttpClientInterceptor.
        MethodMatcher exitMatcher =
                new MethodMatcher(interceptedMethod,
                        new ClassRuleSpec(exitMethodName, new String[]{interfaceName,
                                interfaceMethod, interfaceMethodArg}));
        engine.addInterceptorBinding(new InterceptorBinding(exitMatcher, WebMethodsHttpClientInterceptor.class));
    }

    private void addMatchRules(InstrumentationEngine engine) {
        // All three specs share matchFieldName and differ only in the middle element: messages[1],
        // then messages[0], then anyName. They are added in that order to a single matcher keyed
        // by matchMethodKey.
        ClassRuleSpec firstSpec =
                new ClassRuleSpec(matchFieldName, new String[]{anyName, messages[1], anyName});
        ClassRuleSpec secondSpec =
                new ClassRuleSpec(matchFieldName, new String[]{anyName, messages[0], anyName});
        ClassRuleSpec anySpec =
                new ClassRuleSpec(matchFieldName, new String[]{anyName, anyName, anyName});
        List<ClassRuleSpec> specs = new ArrayList<ClassRuleSpec>(3);
        specs.add(firstSpec);
        specs.add(secondSpec);
        specs.add(anySpec);
        MethodMatcher methodMatcher =
                new MethodMatcher(matchMethodKey, specs);
        engine.addInterceptorBinding(new InterceptorBinding(methodMatcher, WebServiceMatchInterceptor.class));

        // Exact name match on matchValue under matchNameKey, bound to WebServiceHttpInterceptor.
        MethodMatcher nameMatcher =
                new MethodMatcher(matchNameKey, new StringMatch(StringMatchType.EQUALS, matchValue));
        engine.addInterceptorBinding(new InterceptorBinding(nameMatcher, WebServiceHttpInterceptor.class));

        // A second matcher under the same matchMethodKey, with a two-element spec for
        // exitClassName. WebServiceMatchInterceptor therefore ends up bound by two matchers.
        MethodMatcher exitMatcher =
                new MethodMatcher(matchMethodKey,
                        new ClassRuleSpec(exitClassName, new String[]{anyName, anyName}));
        engine.addInterceptorBinding(new InterceptorBinding(exitMatcher, WebServiceMatchInterceptor.class));
    }

    // Flips the first character of texts shorter than two characters.
    private static char[] prepare(String s) {
        char[] chars = s.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 0x23;
        }
        return chars;
    }

    // Undoes the position-keyed XOR applied to the stored text.
    private static String decode(char[] chars) {
        // Works in place on the array from prepare, XORing each character with one of five keys
        // chosen by its index, and returns an interned String.
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 27;
                    break;
                case 1:
                    key = 2;
                    break;
                case 2:
                    key = 78;
                    break;
                case 3:
                    key = 53;
                    break;
                default:
                    key = 35;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }
}

/*
 * Sets up SQS message instrumentation for the transaction monitor. The static initializer resolves
 * class, method and argument-type names and builds a fixed set of method-to-interceptor bindings.
 * Each registrar instance hands that set, the class logger and the given InstrumentationContext to
 * a TransactionMonitorEngine. bindInterceptors registers two interceptor instances with the fast
 * registry and the SQSEntryPointInterceptor class by name with the class registry. start then
 * passes control to the engine.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.amazon;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.FastInterceptorClassRegistryBoot;
import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.InterceptorClassRegistryBoot;
import com.fenvetra.ee.agent.appagent.services.bciengine.TransactionDefinitionSet;
import com.fenvetra.ee.agent.appagent.services.bciengine.TransactionMonitorEngine;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.ClassRuleSpec;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InterceptorBinding;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.MethodMatcher;
import org.apache.log4j.Logger;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Transaction Monitor Registrar
 */
public class TransactionMonitorRegistrar {

    /**
     * Name under which the binding set is registered as a TransactionDefinitionSet.
     */
    private static final String registryName;
    /**
     * The single class name that all four method matchers target.
     */
    private static final String targetClassName;
    private static final Logger logger;
    private static final String firstClassName;
    private static final String secondClassName;
    private static final String firstArgName;
    private static final String firstMethodName;
    private static final String secondArgName;
    private static final String secondMethodName;
    private static final String thirdClassName;
    private static final String thirdMethodName;
    private static final String thirdArgName;
    /**
     * Built once when the class loads and shared by every registrar instance and its engine.
     */
    private static final TransactionDefinitionSet bindings;
    private final TransactionMonitorEngine instrumentationManager;

    public TransactionMonitorRegistrar(InstrumentationContext arg0) {
        // The engine receives the class-wide logger and binding set; only the
        // InstrumentationContext differs per instance.
        this.instrumentationManager = new TransactionMonitorEngine(TransactionMonitorRegistrar.logger, arg0, TransactionMonitorRegistrar.bindings);
    }

    public void bindInterceptors() {
        // The fast interceptors are registered as ready-made instances, while the entry-point
        // interceptor below is registered as a class under its own name.
        FastInterceptorClassRegistryBoot.bindFastInterceptorInstance(new AWSSQSRequestInterceptor());
        FastInterceptorClassRegistryBoot.bindFastInterceptorInstance(new SQSExitPointInterceptor());
        Class cls = SQSEntryPointInterceptor.class;
        InterceptorClassRegistryBoot.bindClass(cls.getName(), cls);
    }

    public void start() {
        // Does nothing beyond delegating to the engine built in the constructor.
        this.instrumentationManager.start();
    }

    /**
     * Builds four bindings. Each pairs a MethodMatcher on targetClassName with an interceptor
     * class. Each ClassRuleSpec is built from a class name, a method name and an array of argument
     * type names.
     */
    private static TransactionDefinitionSet buildBindings() {
        // A HashSet, so the order in which bindings are added carries no meaning.
        Set set = new HashSet();
        String s = TransactionMonitorRegistrar.firstClassName;
        String s1 = TransactionMonitorRegistrar.firstMethodName;
        String as[] = new String[1];
        as[0] = TransactionMonitorRegistrar.firstArgName;
        ClassRuleSpec classRuleSpec = new ClassRuleSpec(s, s1, as);
        MethodMatcher matcher = new MethodMatcher(TransactionMonitorRegistrar.targetClassName, classRuleSpec);
        set.add(new InterceptorBinding(matcher, SQSExitPointInterceptor.class));
        // The second rule uses its own class, method and single argument type and maps to the
        // batch-send interceptor.
        s = TransactionMonitorRegistrar.secondClassName;
        s1 = TransactionMonitorRegistrar.secondMethodName;
        as = new String[1];
        as[0] = TransactionMonitorRegistrar.secondArgName;
        classRuleSpec = new ClassRuleSpec(s, s1, as);
        matcher = new MethodMatcher(TransactionMonitorRegistrar.targetClassName, classRuleSpec);
        set.add(new InterceptorBinding(matcher, SQSSendMessageBatchExitInterceptor.class));

        // Same class and method as the previous rule, but for the overload taking a String and a
        // List. Both overloads map to the same batch-send interceptor.
        s = TransactionMonitorRegistrar.secondClassName;
        s1 = TransactionMonitorRegistrar.secondMethodName;
        as = new String[2];
        as[0] = String.class.getName();
        as[1] = List.class.getName();
        classRuleSpec = new ClassRuleSpec(s, s1, as);
        matcher = new MethodMatcher(TransactionMonitorRegistrar.targetClassName, classRuleSpec);
        set.add(new InterceptorBinding(matcher, SQSSendMessageBatchExitInterceptor.class));
        // The fourth rule maps its method to AWSSQSRequestInterceptor, the same interceptor type
        // that bindInterceptors registers as an instance.
        s = TransactionMonitorRegistrar.thirdClassName;
        s1 = TransactionMonitorRegistrar.thirdMethodName;
        as = new String[1];
        as[0] = TransactionMonitorRegistrar.thirdArgName;
        classRuleSpec = new ClassRuleSpec(s, s1, as);
        matcher = new MethodMatcher(TransactionMonitorRegistrar.targetClassName, classRuleSpec);
        set.add(new InterceptorBinding(matcher, AWSSQSRequestInterceptor.class));
        TransactionDefinitionSet target = new TransactionDefinitionSet(TransactionMonitorRegistrar.registryName, set);
        return target;
    }

    static {
        // Order matters: bindings is built last because buildBindings reads every name field, and
        // a static final field read before its assignment would still be null.
        String s = "";
        registryName = decode(decodeChars(s));
        targetClassName = decode(decodeChars(s));
        firstMethodName = decode(decodeChars(s));
        secondMethodName  = decode(decodeChars(s));
        firstArgName = decode(decodeChars(s));
        firstClassName = decode(decodeChars(s));
        secondClassName = decode(decodeChars(s));
        thirdClassName = decode(decodeChars(s));
        thirdMethodName = decode(decodeChars(s));
        secondArgName = decode(decodeChars(s));
        thirdArgName = decode(decodeChars(s));
        s = "";
        logger = Logger.getLogger(decode(decodeChars(s)));
        bindings = buildBindings();
    }

    /**
     * When the array holds fewer than two characters, its first character is XORed with a fixed
     * value; longer arrays are passed on unchanged.
     */
    private static char[] decodeChars(String s) {
        char ac[] = s.toCharArray();
        if(ac.length < 2) ac[0] ^= 68;
        return ac;
    }

    // Reverses the XOR obfuscation of a string constant
    private static String decode(char ac[]) {
        int j;
        int l = j = ac.length;
        // Each position is XORed with the key character for its index modulo 5, so the key repeats
        // every five characters.
        for(int i = 0; l > i; i++) {
            char c;
            switch(i % 5) {
                case 0: // '\0'
                    c = '@';
                    break;

                case 1: // '\001'
                    c = '\'';
                    break;

                case 2: // '\002'
                    c = 'n';
                    break;

                case 3: // '\003'
                    c = '\016';
                    break;

                default:
                    c = 'D';
                    break;
            }
            ac[i] ^= c;
        }

        return (new String(ac)).intern();
    }
}

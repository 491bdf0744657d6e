/*
 * Registers instrumentation rules that route matched classes and methods to
 * DocumentXPathInterceptor and ServletXPathEntryInterceptor. The constructor binds both
 * interceptor classes by name in the boot registry, and register then adds document rules before
 * servlet rules to the instrumentation registry of the stored context. Document rules combine two
 * exact-name class rules with a binding built from a class and method rule spec; servlet rules add
 * one binding that selects methods by an exact name match.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.InterceptorClassRegistryBoot;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.ClassMatchRule;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.ClassMatchRule2;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.ClassRuleSpec;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InterceptorBinding;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.MethodMatcher;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatchType;

public class TransactionMonitorRegistrar {

    /**
     * Name constants built once at class load; className feeds both the ClassMatchRule2 binding
     * and one of the exact-match class rules.
     */
    public static final String className = decodeString("".toCharArray());
    public static final String alternateClassName = decodeString(
            "".toCharArray());
    public static final String ruleClassName = decodeString("".toCharArray());
    public static final String ruleMethodName = decodeString("".toCharArray());
    public static final String ruleParam = decodeString("".toCharArray());
    public static final String methodName = decodeString("".toCharArray());
    public static final String methodValue = decodeString(
            "".toCharArray());

    /**
     * Source of the instrumentation registry that every rule and binding from register is added
     * to; set once in the constructor.
     */
    private InstrumentationContext context;

    public TransactionMonitorRegistrar(InstrumentationContext context) {
        this.context = context;
        // Both interceptor classes are bound under their fully qualified names at construction, so
        // this happens even if register is never called.
        InterceptorClassRegistryBoot.bindClass(DocumentXPathInterceptor.class.getName(),
                DocumentXPathInterceptor.class);
        InterceptorClassRegistryBoot.bindClass(ServletXPathEntryInterceptor.class.getName(),
                ServletXPathEntryInterceptor.class);
    }

    /**
     * Each call adds its rules again, so calling register twice adds duplicates unless the
     * registry ignores repeats.
     */
    public void register() {
        registerDocumentRules();
        registerServletRules();
    }

    private void registerDocumentRules() {
        // The binding pairs a ClassMatchRule2 for className with the rule spec that names the
        // target class, method and parameter type.
        ClassMatchRule2 classMatchRule = new ClassMatchRule2(className,
                createRuleSpec());
        InterceptorBinding interceptorBinding = new InterceptorBinding(classMatchRule,
                DocumentXPathInterceptor.class);
        // Two separate exact-match class rules admit either the primary or the alternate class
        // name; the interceptor binding is added only after both.
        ClassMatchRule rule = new ClassMatchRule(new StringMatch(StringMatchType.EQUALS, className));
        context.getInstrumentationRegistry().addClassMatchRule(rule);
        rule = new ClassMatchRule(new StringMatch(StringMatchType.EQUALS, alternateClassName));
        context.getInstrumentationRegistry().addClassMatchRule(rule);
        context.getInstrumentationRegistry().addInterceptorBinding(interceptorBinding);
    }

    private ClassRuleSpec createRuleSpec() {
        // The spec names a class and a method, then adds ruleParam as a parameter type.
        ClassRuleSpec spec = new ClassRuleSpec(ruleClassName, ruleMethodName);
        spec.addParameterType( (ClassRuleSpec)ruleParam);
        return spec;
    }

    private void registerServletRules() {
        // MethodMatcher pairs methodName with an EQUALS match on methodValue; no class rule is
        // added for the servlet path.
        MethodMatcher methodMatcher = new MethodMatcher(methodName,
                new StringMatch(StringMatchType.EQUALS, methodValue));
        InterceptorBinding interceptorBinding = new InterceptorBinding(methodMatcher,
                ServletXPathEntryInterceptor.class);
        context.getInstrumentationRegistry().addInterceptorBinding(interceptorBinding);
    }

    /**
     * Reverses the XOR masking applied to the string constants.
     */
    private static String decodeString(char[] chars) {
        // Each char is XORed in place with a key chosen by its index mod 5, so index 3 uses 103;
        // the result is interned.
        for (int i = 0, n = chars.length; i < n; i++) {
            chars[i] ^= i % 5 == 0 ? 28
                : i % 5 == 1 ? 117
                : i % 5 == 2 ? 64
                : i % 5 == 3 ? 103
                : 22;
        }
        return new String(chars).intern();
    }

}

/*
 * Decides whether a method execution satisfies a MethodInstrumentationRule. When the execution has
 * an invoked object, the object's runtime class is checked against the rule's match type, then the
 * method name and the parameter values. With no invoked object, the class name string is compared
 * exactly instead. Debug text and the logger name are built once in static initialization by a
 * position-keyed XOR pass.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.MethodExecutionEnvironment;
import com.fenvetra.ee.agent.appagent.services.bciengine.MethodInstrumentationRule;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import org.apache.log4j.Logger;

/**
 * Matches method execution with instrumentation rules
 */
public class MethodExecutionMatcher {

    public static boolean matchesInvocation(MethodExecutionEnvironment methodExecution,
            MethodInstrumentationRule rule) {

        // With an object, its runtime class is used, so the subclass, interface and annotation
        // match types can apply.
        if (methodExecution.getInvokedObject() != null) {
            return matchesMethod(methodExecution.getInvokedObject()
                    .getClass(), methodExecution.getMethodName(), methodExecution.getParamValues(), rule);
        } else {
            log.debug(decodedStrings[3] + methodExecution.getClassName() + decodedStrings[2]
                    + methodExecution.getMethodName() + "");
            // Without an object only the class name is known, so only an exact name match counts,
            // whatever the rule's match type.
            return matchesClassAndMethod(methodExecution.getClassName(), methodExecution.getMethodName(), methodExecution
                    .getParamValues(), rule);
        }
    }

    public static boolean matchesMethod(Class invokedClass, String actualMethod, Object[] actualParams,
            MethodInstrumentationRule rule) {
        // Short-circuits, so the method name and parameters are checked only after the class
        // matches.
        return matchesClass(invokedClass, rule)
                && rule.getMethodName().equals(actualMethod) && matchesParams(actualParams, rule);
    }

    /**
     * Only positions in actualParams are compared, so an empty array matches any rule. The rule's
     * value list must have at least as many entries as actualParams. Each rule value is cast to
     * String and compared with equals, so a non-String actual value never matches.
     */
    private static boolean matchesParams(Object[] actualParams, MethodInstrumentationRule rule) {
        int paramLoopFlag = AgentState.paramLoopFlag;
        int i = 0;
        while (i < actualParams.length) {
            // compare each actual parameter value with the rule's value at the same position
            if (!((String) rule.getParamValues().get(i)).equals(actualParams[i])) {
                return false;
            }
            i++;
            // A nonzero AgentState.paramLoopFlag, read before the loop, stops it after the first
            // position, so only the first parameter is compared.
            if (paramLoopFlag != 0) {
                break;
            }
        }
        return true;
    }

    private static boolean matchesClass(Class invokedClass, MethodInstrumentationRule rule) {
        if (log.isDebugEnabled()) {
            log.debug(
                    decodedStrings[0] + invokedClass.getName() + decodedStrings[1] + rule.getMatchType() + "");
        }

        // The match type's ordinal is mapped through PojoMatchTypeSwitchMap.matchTypeIndex to
        // cases 1 to 4: exact name, subclass, interface and class annotation. Any other index
        // returns false.
        switch (PojoMatchTypeSwitchMap.matchTypeIndex[rule.getMatchType().ordinal()]) {
            case 1:
                // Class.getName() gives the binary name, so a nested class's rule name must use
                // the '$' form.
                return rule.getClassName().equals(invokedClass.getName());
            case 2:
                return com.fenvetra
                        .ee.agent.util.reflect.ReflectionUtil.isSubclassOf(invokedClass,
                                rule.getClassName());
            case 3:
                return ReflectionUtil
                        .implementsInterface(invokedClass, rule
                                .getClassName());
            case 4:
                return ReflectionUtil.hasClassAnnotation(invokedClass, rule.getClassName()
                );
        }
        return false;
    }

    private static boolean matchesClassAndMethod(String className, String methodName, Object[] params,
            MethodInstrumentationRule rule) {

        return (rule.getClassName().equals(className)
                && rule.getMethodName().equals(methodName) && matchesParams(params, rule));

    }

    /**
     * Filled by the static block below. Indexes 0 and 1 build the debug message in matchesClass,
     * and indexes 2 and 3 build the one in matchesInvocation.
     */
    private static final String[] decodedStrings;

    static {

        decodedStrings = new String[4];

        decodedStrings[0] = charsToString(stringToChars(""));
        decodedStrings[1] = charsToString(stringToChars(""));
        decodedStrings[2] = charsToString(stringToChars(""));
        decodedStrings[3] = charsToString(stringToChars(""));

    }

    /**
     * Static initializers run in text order, so this logger is created after decodedStrings, using
     * the same two helpers.
     */
    private static final Logger log = Logger.getLogger(charsToString(stringToChars(
            "")));

    /**
     * An input shorter than two characters gets an extra XOR with 62 on its first char, on top of
     * the pass in charsToString.
     */
    private static char[] stringToChars(String s) {
        char[] arr = s.toCharArray();
        if (arr.length < 2) {
            arr[0] = (char) (arr[0] ^ 62);
        }
        return arr;
    }

    private static String charsToString(char[] arr) {
        // XORs each char in place with a key chosen by the index mod 5 (97, 74, 116, 70, 62), then
        // returns the interned string, so equal results share one instance.
        for (int i = 0, len = arr.length; i < len; i++) {
            char c = arr[i];
            switch (i % 5) {
                case 0:
                    c = (char) (c ^ 97);
                    break;
                case 1:
                    c = (char) (c ^ 74);
                    break;
                case 2:
                    c = (char) (c ^ 116);
                    break;
                case 3:
                    c = (char) (c ^ 70);
                    break;
                default:
                    c = (char) (c ^ 62);
            }
            arr[i] = c;
        }
        return new String(arr).intern();
    }
}

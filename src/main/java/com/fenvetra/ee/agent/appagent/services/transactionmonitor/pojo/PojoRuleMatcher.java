/*
 * Decides whether a monitored method call satisfies a POJO match rule, and builds a transaction
 * name from the rule's split settings. matches builds a class pattern with '/' turned into '.'.
 * When there is a receiver object, matchesMethod checks the runtime class with one of four match
 * kinds and then the method patterns; otherwise matchesClassName compares only the reported class
 * name. resolveName joins the values that SplitOperations.resolveFromEnvironment yields for each
 * split setting, rejects names hit by the rule's excludes, and appends the result to the
 * signature. Callers must pass an ExecutionContext and a POJOMatchRule, because both are cast
 * without a check.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.pojo;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.MethodExecutionEnvironment;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.ExecutionContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.EnabledFlag;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.MatchPointMatcher;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.MatchPointNameResolver;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.IMatchPointRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.pojo.POJOMatchRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.pojo.POJOMatchType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.pojo.SplitConfig;
import com.fenvetra.ee.util.javaspecific.MutableFlag;
import com.fenvetra.ee.util.reflect.ClassLoaderLookup;
import com.fenvetra.ee.util.string.StringUtils;
import org.apache.log4j.Logger;

public class PojoRuleMatcher implements MatchPointMatcher, MatchPointNameResolver {
    private static final Logger logger;
    public static final String EMPTY = "";
    /**
     * Fixed message fragments for the debug output, filled once in the static block and read by
     * position (0 to 7).
     */
    private static final String[] strings;

    /**
     * Picks the class test by whether the call has a receiver object; the argsSignature and
     * fromContinuation arguments are not read here.
     */
    public boolean matches(EnabledFlag enabledFlag, IMatchPointRule rule, String argsSignature, boolean fromContinuation) {
        boolean agentFlag = AgentState.controlFlag != 0;
        POJOMatchRule pojoRule = (POJOMatchRule)rule;
        MethodExecutionEnvironment environment = ((ExecutionContext)enabledFlag).getMethodExecutionEnvironment();
        // Converting '/' to '.' lets a pattern written in slash form, such as "a/b/Service",
        // compare equal to the dotted name "a.b.Service" that class names use.
        StringMatch match = new StringMatch(pojoRule.getClassMatch().getMatchType(), pojoRule.getClassMatch().getMatchPattern().replace('/', '.'));
        // Only a live receiver allows the interface, superclass and annotation checks, since they
        // need a Class object.
        if (environment.getInvokedObject() != null) {
            if (logger.isDebugEnabled()) {
                logger.debug(strings[3] + pojoRule.getClassMatch().getMatchType() + "" + pojoRule.getClassMatch().getMatchPattern().replace('/', '.'));
                logger.debug(strings[4] + environment.getInvokedObject().getClass() + strings[2] + environment.getMethodName());
            }
            return this.matchesMethod(environment.getInvokedObject().getClass(), environment.getClassName(), environment.getMethodName(), pojoRule, match);
        } 
        logger.debug(strings[0] + environment.getClassName() + strings[1] + environment.getMethodName() + "");
        // Without a receiver, the rule's match type is ignored: the class pattern is compared
        // directly with the reported class name, even for interface, inheritance or annotation
        // rules.
        boolean result = this.matchesClassName(environment.getClassName(), environment.getMethodName(), pojoRule, match);
        if (agentFlag) {
            int value = AgentState.counter;
            ++value;
            AgentState.counter = value;
        }
        return result;
    }

    /**
     * Returns true when the class passes matchesClass and at least one method pattern matches
     * methodName; the first matching pattern ends the scan, and an empty method-pattern array
     * yields false.
     */
    public boolean matchesMethod(Class clazz, String reportedClassName, String methodName, POJOMatchRule rule, StringMatch classMatch) {
        boolean agentFlag = AgentState.controlFlag != 0;
        if (this.matchesClass(clazz, reportedClassName, rule, classMatch)) {
            StringMatch[] methodMatches = rule.getMethodMatch();
            int length = methodMatches.length;
            int i = 0;
            do {
                if (i >= length) break;
                StringMatch methodMatch = methodMatches[i];
                if (methodMatch.matchString(methodName)) {
                    return true;
                }
                ++i;
            } while (!agentFlag);
        }
        return false;
    }

    /**
     * Chooses the class test from the rule's match type; any enum value without a case here gives
     * false.
     */
    private boolean matchesClass(Class clazz, String reportedClassName, POJOMatchRule pojoRule, StringMatch classMatch) {
        if (logger.isDebugEnabled()) {
            logger.debug(strings[5] + ClassLoaderLookup.getClassName(clazz) + strings[6] + pojoRule.getMatchClassType() + "");
        }
        POJOMatchType matchClassType = pojoRule.getMatchClassType();
        switch (matchClassType) {
            case MATCHES_CLASS: {
                // Either the runtime class name or the name reported by the environment matching
                // is enough, so a pattern may hit through either source.
                return classMatch.matchString(ClassLoaderLookup.getClassName(clazz)) || classMatch.matchString(reportedClassName);
            }
            case IMPLEMENTS_INTERFACE: {
                return ReflectionUtil.inheritsMatchingInterface(clazz, classMatch);
            }
            case INHERITS_FROM_CLASS: {
                return ReflectionUtil.extendsMatchingClass(clazz, classMatch);
            }
            case HAS_CLASS_ANNOTATION: {
                return ReflectionUtil.hasClassAnnotation(clazz, classMatch);
            }
        }
        return false;
    }

    /**
     * Name-only counterpart of matchesMethod, used when there is no receiver: the class pattern is
     * tested against the string, then the method patterns in order.
     */
    private boolean matchesClassName(String className, String methodName, POJOMatchRule pojoRule, StringMatch classMatch) {
        boolean agentFlag = AgentState.controlFlag != 0;
        if (classMatch.matchString(className)) {
            StringMatch[] methodMatches = pojoRule.getMethodMatch();
            int length = methodMatches.length;
            int i = 0;
            do {
                if (i >= length) break;
                StringMatch methodMatch = methodMatches[i];
                if (methodMatch.matchString(methodName)) {
                    return true;
                }
                ++i;
            } while (!agentFlag);
        }
        return false;
    }

    /**
     * Returns null when the rule has no split settings, when every resolved piece is empty, or
     * when the built name matches the excludes. The signature doubles as the default value, so a
     * missing or null source object yields the signature text as that piece.
     */
    public String resolveName(EnabledFlag enabledFlag, IMatchPointRule rule, String signature, MutableFlag updatePropName) {
        boolean agentFlag = AgentState.controlFlag != 0;
        MethodExecutionEnvironment environment = ((ExecutionContext)enabledFlag).getMethodExecutionEnvironment();
        POJOMatchRule pojoRule = (POJOMatchRule)rule;
        SplitConfig[] splitConfigs = pojoRule.getSplitConfig();
        if (null != splitConfigs) {
            StringBuilder stringBuilder = new StringBuilder();
            int i = 0;
            while (i < splitConfigs.length) {
                SplitConfig splitConfig = splitConfigs[i];
                // Split type 0 stands for no operation (resolveOperation returns null for it), so
                // it is skipped without a call.
                if (splitConfig.getSplitOperationType() != 0) {
                    String val = SplitOperations.resolveFromEnvironment(environment, splitConfig.getSplitOperationType(), splitConfig.getSplitOperation(), signature);
                    // Empty or null pieces are left out, so they add nothing to the name.
                    if (StringUtils.isNotEmpty(val)) {
                        if (stringBuilder.length() > 0) {
                            stringBuilder.append("");
                        }
                        stringBuilder.append(val);
                    }
                }
                ++i;
                if (agentFlag) break;
            }
            String newName = stringBuilder.toString();
            if (logger.isDebugEnabled()) {
                logger.debug(strings[7] + newName);
            }
            if (!StringUtils.isEmpty(newName)) {
                // The excludes are matched against the built suffix alone, not the signature plus
                // suffix.
                if (pojoRule.getExcludes() != null && pojoRule.getExcludes().matchString(newName)) {
                    return null;
                }
                // The final name is the signature followed by the joined split values.
                return new StringBuilder(signature).append("").append(newName).toString();
            }
        }
        return null;
    }

    /**
     * For an input shorter than two characters, XORs the first character with 46; longer inputs
     * come back unchanged, as the same array.
     */
    private static char[] toXorChars(String x) {
        char[] chars = x.toCharArray();
        if (chars.length < 2) {
            int first = 0;
            chars[first] = (char)(chars[first] ^ 46);
        }
        return chars;
    }

    // Reverses the XOR obfuscation of a string literal using a five-value rotating key.
    private static String decodeString(char[] chars) {
        // Works in place: position i is XORed with the key chosen by i % 5, in the order 15, 39,
        // 124, 48, 46, so position 7 uses 124. The result is interned so equal texts share one
        // instance.
        int length = chars.length;
        char[] buffer = chars;
        int i = 0;
        if ((length = length) > i) {
            char current;
            int key;
            char[] firstBuffer = buffer;
            int firstIndex = i;
            char firstChar = firstBuffer[firstIndex];
            switch (i % 5) {
                case 0: {
                    key = 15;
                    break;
                }
                case 1: {
                    key = 39;
                    break;
                }
                case 2: {
                    key = 124;
                    break;
                }
                case 3: {
                    key = 48;
                    break;
                }
                default: {
                    key = 46;
                }
            }
            firstBuffer[firstIndex] = (char)(firstChar ^ key);
            // The first position was handled above; this loop carries on from position 1 with the
            // same key rotation.
            while ((length = length) > ++i) {
                current = (buffer = buffer)[i];
                switch (i % 5) {
                    case 0: {
                        key = 15;
                        break;
                    }
                    case 1: {
                        key = 39;
                        break;
                    }
                    case 2: {
                        key = 124;
                        break;
                    }
                    case 3: {
                        key = 48;
                        break;
                    }
                    default: {
                        key = 46;
                    }
                }
                buffer[i] = (char)(current ^ key);
            }
        }
        String string = new String(buffer);
        return string.intern();
    }

    static {
        int next;
        // Eight entries, one for each index read from strings above; each passes through
        // toXorChars and then decodeString, and the logger name is built the same way.
        String[] encoded = new String[]{EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY};
        String[] decoded = encoded;
        int i = -1;
        while ((next = ++i) < 8) {
            String string = encoded[i];
            decoded[i] = PojoRuleMatcher.decodeString(PojoRuleMatcher.toXorChars(string));
        }
        strings = decoded;
        logger = Logger.getLogger(PojoRuleMatcher.decodeString(PojoRuleMatcher.toXorChars(EMPTY)));
    }
}

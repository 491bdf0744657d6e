/*
 * Decides whether an intercepted call satisfies a list of ArgumentMatchCondition objects. For each
 * condition, matchesAll calls extractValue to take the return value or a positional argument from
 * the MethodExecutionEnvironment. It then resolves that value through
 * ReflectionUtil.invokeMethodChain when getters are given, and tests the value's string form with
 * the condition's StringMatch. A null value, a failed match or a ReflectionException makes the
 * result false, and debug logging traces each step when enabled.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.pojo;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.MethodExecutionEnvironment;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import org.apache.log4j.Logger;

import java.util.List;

public class ConditionEvaluator {

    private static final Logger logger;

    /**
     * Message fragments built once at class load; matchesAll uses indexes 0 to 5.
     */
    private static final String[] strings = {decodeStrings(stringToChars("")),
        decodeStrings(stringToChars("")),
        decodeStrings(stringToChars("")),
        decodeStrings(stringToChars("")),
        decodeStrings(stringToChars("")),
        decodeStrings(stringToChars(""))};

    static {
        logger = Logger.getLogger(decodeStrings(stringToChars("")));
    }

    /**
     * An empty list returns true. Checking stops at the first condition whose value is null,
     * resolves to null or fails its match. When AgentState.toggleFlag was set on entry, only the
     * first condition is checked before true is returned.
     */
    public static boolean matchesAll(List<ArgumentMatchCondition> conditions, MethodExecutionEnvironment
         methodExecutionEnvironment) {
        final boolean flag = AgentState.toggleFlag;
        try {
            for (ArgumentMatchCondition condition : conditions) {
                Object target = extractValue(condition, methodExecutionEnvironment);
                if (target == null) {
                  if (logger.isDebugEnabled()) {
                      logger.debug(strings[5]);
                  }
                    return false;
                }
                if (logger.isDebugEnabled()) {
                    logger.debug(strings[0] + target);
                }
                Object valueToMatch = null;
                // With a non-empty getter array, the target and the getters go to
                // ReflectionUtil.invokeMethodChain; otherwise the target's toString is the value
                // to match.
                if (condition.getObjectStateGetters() != null && condition.getObjectStateGetters().length != 0) {
                    valueToMatch = ReflectionUtil.invokeMethodChain(target, condition.getObjectStateGetters());
                } else {
                    valueToMatch = target.toString();
                }
                if (logger.isDebugEnabled()) {
                    logger.debug(strings[4] + valueToMatch);
                }
                // A chain that yields null fails the condition; the text "null" is never matched.
                if (valueToMatch == null) {
                    return false;
                }
                if (logger.isDebugEnabled()) {
                    logger.debug(strings[1] + condition.getMatch() + strings[3] + valueToMatch.toString());
                }
                // Matching is always done on the string form, even when the getter chain returns a
                // non-string object.
                if (!condition.getMatch().matchString(valueToMatch.toString())) {
                    return false;
                }
                if (flag) break;
            }
            return true;
        } catch(ReflectionException ex) {
          if (!ex.isSuppressed()) {
              logger.warn(strings[2], ex);
          }
          return false;
        }
    }

    /**
     * A return-value condition ignores position. A position at or beyond the argument count yields
     * null: for example, position 2 on a two-argument call gives null, which matchesAll treats as
     * no match.
     */
    public static Object extractValue(ArgumentMatchCondition condition,
                                             MethodExecutionEnvironment methodExecutionEnvironment) {

        if (condition.isReturnValue2()) {
            return methodExecutionEnvironment.getReturnValue();
        } else {
            int position = condition.getPosition2();
            if (position < methodExecutionEnvironment.getParamValues().length) {
                return methodExecutionEnvironment.getParamValues()[position];
            } else {
                return null;
            }
        }
    }

    private static char[] stringToChars(String s) {
        char[] chars = s.toCharArray();
        if (chars.length < 2) {
            chars[0] = (char) (chars[0] ^ (char) (73));
        }
        return chars;
    }

    // decodes the obfuscated message strings
    private static String decodeStrings(char[] chars) {
        // Each character is XORed with a repeating five-character key, and the result is interned.
        for (int j = 0, l = chars.length; l > j; j++) {
            chars[j] = (char) (chars[j] ^ "%\u00156\"I".charAt(j % 5));
        }
        return new String(chars).intern();
    }
}

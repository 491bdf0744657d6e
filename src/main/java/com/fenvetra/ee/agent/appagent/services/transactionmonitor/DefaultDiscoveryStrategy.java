/*
 * Decides whether an intercepted call on a bean satisfies a Spring bean match rule. matches casts
 * the context and the rule, takes the invoked object from the method execution environment and
 * passes it to matchesRule. matchesRule runs five checks in a fixed order: bean id, class name,
 * business interface, superclass, then method name. Each check is skipped when its part of the
 * rule is null, returns false on a mismatch, and sets a shared AtomicReference to true on a hit. A
 * call matches only if no check failed and at least one check hit.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.EnabledFlag;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.ExecutionContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.MatchPointMatcher;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.IMatchPointRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.spring.beans.SpringBeanMatchRule;
import org.apache.log4j.Logger;

import java.util.concurrent.atomic.AtomicReference;

public class DefaultDiscoveryStrategy implements MatchPointMatcher
{
    /**
     * Message fragments used only in trace and debug logging, read by index; every index used
     * below must stay within these thirteen entries.
     */
    private static final String[] strings = {decode(toChars("")), decode(toChars("")),
            decode(toChars("")), decode(toChars("")), decode(toChars("")),
            decode(toChars("")), decode(toChars("")),
            decode(toChars("")), decode(toChars("")),
            decode(toChars("")), decode(toChars("")),
            decode(toChars("")), decode(toChars(""))};
    private static final Logger logger = Logger.getLogger(decode(toChars("")));

    /**
     * The methodName and doSignatureMatch parameters are not read; the method name comes from the
     * execution environment instead. A tp_ that is not an ExecutionContext, or a rule that is not
     * a SpringBeanMatchRule, throws ClassCastException here, outside the try block in matchesRule.
     */
    public boolean matches(EnabledFlag tp_, IMatchPointRule iMatchPointRule, String methodName, boolean doSignatureMatch)
    {
        ExecutionContext tp = (ExecutionContext)tp_;
        // Starts false, so a rule whose parts are all null gives no match even though every check
        // passes.
        AtomicReference<Boolean> matchStatus = new AtomicReference<Boolean>(false);
        SpringBeanMatchRule springMatchRule = (SpringBeanMatchRule) iMatchPointRule;
        if (logger.isTraceEnabled())
        {
            logger.trace(strings[6] + springMatchRule);
        }
        Object invokedObject = tp.getMethodExecutionEnvironment().getInvokedObject();
        //If there is no resolved invocation target, we cannot match
        if (invokedObject == null)
        {
            return false;
        }
        return matchesRule(springMatchRule, invokedObject, tp.getMethodExecutionEnvironment().getMethodName(), matchStatus);
    }

    /**
     * Returns false at the first failing check, and also when any check throws, because the catch
     * turns every Exception into a non-match. Example: a rule with only a class name pattern that
     * fits the bean makes matchClassName set the flag, the other four checks pass by skipping, and
     * the result is true.
     */
    public boolean matchesRule(SpringBeanMatchRule springMatchRule, Object beanInstance, String methodName, AtomicReference<Boolean> matchStatus)
    {
        try
        {
            //0.BeanId
            if (!matchBeanId(springMatchRule, beanInstance, methodName, matchStatus))
            {
                return false;
            }
            //1. class name
            if (!matchClassName(springMatchRule, beanInstance, methodName, matchStatus))
            {
                return false;
            }
            //2. business interface
            if (!matchBusinessIntf(springMatchRule, beanInstance, methodName, matchStatus))
            {
                return false;
            }
            //3. extends from class
            if (!matchExtendsFrom(springMatchRule, beanInstance, methodName, matchStatus))
            {
                return false;
            }
            //4. method matching
            if (!matchMethods(springMatchRule, beanInstance, methodName, matchStatus))
            {
                return false;
            }
        }
        catch (Exception e)
        {
            return false;
        }
        // The reference comes from the caller, so a caller that passes one already holding true
        // gets true even when no check hits; matches always passes a fresh false.
        return matchStatus.get().booleanValue();
    }

    /**
     * The bean id pattern is tested against the bean's runtime class name after
     * SpringBeanInterceptor.resolveAlias maps it, not against any id held by the instance.
     */
    private boolean matchBeanId(SpringBeanMatchRule springMatchRule, Object beanInstance, String methodName, AtomicReference<Boolean> matchStatus)
    {
        if (springMatchRule.getBeanID() != null)
        {
            if (logger.isDebugEnabled())
            {
                logger.debug(strings[5] + springMatchRule.getBeanID().getMatchPattern() + strings[3] + SpringBeanInterceptor.resolveAlias(beanInstance.getClass().getName()));
            }
            if (!springMatchRule.getBeanID().matchString(SpringBeanInterceptor.resolveAlias(beanInstance.getClass().getName())))
            {
                return false;
            }
            matchStatus.set(true);
            if (logger.isDebugEnabled())
            {
                logger.debug(strings[4] + SpringBeanInterceptor.resolveAlias(beanInstance.getClass().getName()));
            }
        }
        return true;
    }

    /**
     * Unlike matchBeanId, the pattern is tested against the raw runtime class name with no alias
     * resolution.
     */
    private boolean matchClassName(SpringBeanMatchRule springMatchRule, Object beanInstance, String methodName, AtomicReference<Boolean> matchStatus)
    {
        if (springMatchRule.getClassName() != null)
        {
            if (logger.isDebugEnabled())
            {
                logger.debug(strings[2] + springMatchRule.getClassName().getMatchPattern() + strings[0] + beanInstance.getClass().getName());
            }
            if (!springMatchRule.getClassName().matchString(beanInstance.getClass().getName()))
            {
                return false;
            }
            matchStatus.set(true);
            if (logger.isDebugEnabled())
            {
                logger.debug(strings[1] + beanInstance.getClass().getName());
            }
        }
        return true;
    }

    /**
     * ReflectionUtil.implementsMatchingInterface receives the bean's runtime class and the whole
     * StringMatch, so the interface test itself happens there.
     */
    private boolean matchBusinessIntf(SpringBeanMatchRule springMatchRule, Object beanInstance, String methodName, AtomicReference<Boolean> matchStatus)
    {
        if (springMatchRule.getBusinessIntf() != null)
        {
            if (logger.isDebugEnabled())
            {
                logger.debug(strings[11] + springMatchRule.getBusinessIntf().getMatchPattern());
            }
            if (!ReflectionUtil.implementsMatchingInterface(beanInstance.getClass(), springMatchRule.getBusinessIntf()))
            {
                return false;
            }
            if (logger.isDebugEnabled())
            {
                logger.debug(strings[12] + springMatchRule.getBusinessIntf().getMatchPattern());
            }
            matchStatus.set(true);
        }
        return true;
    }

    /**
     * The superclass test is delegated to ReflectionUtil.extendsMatchingClass with the bean's
     * runtime class and the rule's pattern.
     */
    private boolean matchExtendsFrom(SpringBeanMatchRule springMatchRule, Object beanInstance, String methodName, AtomicReference<Boolean> matchStatus)
    {
        if (springMatchRule.getExtendsFromClass() != null)
        {
            if (logger.isDebugEnabled())
            {
                logger.debug(strings[7] + springMatchRule.getExtendsFromClass().getMatchPattern());
            }
            if (!ReflectionUtil.extendsMatchingClass(beanInstance.getClass(), springMatchRule.getExtendsFromClass()))
            {
                return false;
            }
            matchStatus.set(true);
            if (logger.isDebugEnabled())
            {
                logger.debug(strings[8] + springMatchRule.getExtendsFromClass().getMatchPattern());
            }
        }
        return true;
    }

    private boolean matchMethods(SpringBeanMatchRule springMatchRule, Object beanInstance, String methodName, AtomicReference<Boolean> matchStatus)
    {
        // When AgentState.methodLoopFlag is nonzero, the loop below stops after the first pattern,
        // so later patterns are never tried.
        int flag = AgentState.methodLoopFlag;
        if (springMatchRule.getMethodMatchData() != null)
        {
            //Matches if any one rule is applicable.
            for (StringMatch m : springMatchRule.getMethodMatchData())
            {
                // The first pattern that matches methodName ends the search with success; order in
                // the list only affects which pattern is logged.
                if (m.matchString(methodName))
                {
                    if (logger.isDebugEnabled())
                    {
                        logger.debug(strings[10] + beanInstance.getClass().getName() + strings[9] + methodName);
                    }
                    matchStatus.set(true);
                    return true;
                }
                if (flag != 0)
                {
                    break;
                }
            }
            // Reached when no pattern matched, including a non-null but empty list, so an empty
            // method list rejects every call.
            return false;
        }
        return true;
    }

    // Decoding of the obfuscated string constants
    private static char[] toChars(String s)
    {
        // When the array is shorter than two characters, its first character is XORed with 0x5c
        // before decode applies its own keys.
        char[] chars = s.toCharArray();
        if (chars.length < 2)
        {
            chars[0] ^= 0x5c;
        }
        return chars;
    }

    private static String decode(char[] chars)
    {
        // Each character is XORed with a key chosen by its position modulo 5 (62, 4, 8, 94, 92),
        // so the keys repeat every five characters; index 7 gives 7 % 5 = 2 and key 8.
        for (int i = 0; i < chars.length; i++)
        {
            int key;
            switch (i % 5)
            {
                case 0:
                    key = 62;
                    break;
                case 1:
                    key = 4;
                    break;
                case 2:
                    key = 8;
                    break;
                case 3:
                    key = 94;
                    break;
                default:
                    key = 92;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        // Interning lets equal results share one String instance.
        return new String(chars).intern();
    }

}

/*
 * Decides whether an intercepted call belongs to an EJB match rule. matches rejects calls with no
 * invoked object. matchInvocation then picks the class and name to test: the resolved class and
 * name from a LazyClassReference context, or else the invoked object's runtime class and the
 * method name. matchClass runs six checks in a fixed order: EJB type, EJB name, class name,
 * business interface, extended class and method name. Each check either vetoes with false or
 * passes, and a pass caused by an actual match sets a shared flag that becomes the result.
 * Exceptions inside matchInvocation and matchClass are caught and become false.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.EnabledFlag;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.ExecutionContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.LazyClassReference;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.MatchPointMatcher;
import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.IMatchPointRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.ejb.EJBMatchRule;
import com.fenvetra.ee.util.string.StringUtils;
import org.apache.log4j.Logger;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds no instance fields; per-call state lives only in the AtomicReference that matchClass
 * creates.
 */
public class EjbRuleMatcher implements MatchPointMatcher
{
    /**
     * Built once at class initialisation by running each literal through toXorChars and then
     * decrypt. Code refers to entries only by index, so inserting or reordering entries changes
     * the text every later index yields. That includes the four names loaded into ejbBaseNames and
     * the interface names the type checks test.
     */
    private static final String[] encodedStrings = {
            decrypt(toXorChars("")),
            decrypt(toXorChars("")),
            decrypt(toXorChars("")),
            decrypt(toXorChars("")), decrypt(toXorChars("")),
            decrypt(toXorChars("")), decrypt(toXorChars("")),
            decrypt(toXorChars("")),
            decrypt(toXorChars("")),
            decrypt(toXorChars("")),
            decrypt(toXorChars("")), decrypt(toXorChars("")),
            decrypt(toXorChars("")),
            decrypt(toXorChars("")), decrypt(toXorChars("")),
            decrypt(toXorChars("")),
            decrypt(toXorChars("")), decrypt(toXorChars("")),
            decrypt(toXorChars("")),
            decrypt(toXorChars("")),
            decrypt(toXorChars("")), decrypt(toXorChars("")),
            decrypt(toXorChars("")), decrypt(toXorChars("")),
            decrypt(toXorChars("")), decrypt(toXorChars("")),
            decrypt(toXorChars("")),
            decrypt(toXorChars("")),
            decrypt(toXorChars("")),
            decrypt(toXorChars("")), decrypt(toXorChars("")),
            decrypt(toXorChars("")), decrypt(toXorChars("")),
            decrypt(toXorChars("")), decrypt(toXorChars("")),
            decrypt(toXorChars("")),
            decrypt(toXorChars("")),
            decrypt(toXorChars("")),
            decrypt(toXorChars(""))
    };
    /**
     * Its name also comes from decrypt. Most calls on it sit behind isDebugEnabled or
     * isTraceEnabled guards, so message concatenation runs only when that level is on.
     */
    private static final Logger logger = Logger.getLogger(decrypt(toXorChars("")));
    /**
     * Public mutable set filled in the static block. It holds the same four table entries (26, 23,
     * 20, 27) that matchEjbTypeByInterface tests as interface names, and matchEjbName passes it to
     * ReflectionUtil.getAttributeValue.
     */
    public static final Set<String> ejbBaseNames = new HashSet<String>(4);

    /**
     * Static initialisers run in textual order, so encodedStrings already exists here; moving this
     * block above the array would make the indexing fail on a null array.
     */
    static
    {
        ejbBaseNames.add(encodedStrings[26]);
        ejbBaseNames.add(encodedStrings[23]);
        ejbBaseNames.add(encodedStrings[20]);
        ejbBaseNames.add(encodedStrings[27]);

    }

    /**
     * Requires context to be an ExecutionContext and matchPoint an EJBMatchRule. The casts sit
     * outside any try, so another type throws ClassCastException to the caller. The className
     * argument is not used; the tested name comes from the context in matchInvocation.
     */
    public boolean matches(EnabledFlag context, IMatchPointRule matchPoint, String className, boolean checkClass)
    {
        ExecutionContext exCtx = (ExecutionContext) context;

        // A call with no invoked object cannot supply a runtime class to test, so it is logged at
        // debug and never matches.
        if (exCtx.getMethodExecutionEnvironment().getInvokedObject() == null)
        {
            logger.debug(encodedStrings[15] + exCtx.getMethodExecutionEnvironment().getMethodName() + encodedStrings[14] + exCtx.getMethodExecutionEnvironment().getClassName() + "");
            return false;
        }
        // Check if this matches up with EJB transactions interested in
        return matchInvocation((EJBMatchRule) matchPoint, exCtx, checkClass);
    }

    /**
     * Chooses what to test. A context that is a LazyClassReference with resolved class OrderBean
     * and resolved name "place" uses those two values. One whose resolved name is empty falls back
     * to the invoked object's class and the method name. Either way the chosen name reaches
     * matchClass as className, and matchMethodName compares it against the rule's method patterns.
     */
    private boolean matchInvocation(EJBMatchRule entryPoint, ExecutionContext exCtx, boolean checkClass)
    {
        try
        {
            Class ejbClass;
            String className;
            if (exCtx instanceof LazyClassReference &&
                    ((LazyClassReference) exCtx).getResolvedClass() != null &&
                    !StringUtils.isEmpty(((LazyClassReference) exCtx).getResolvedName()))
            {
                ejbClass = ((LazyClassReference) exCtx).getResolvedClass();
                className = ((LazyClassReference) exCtx).getResolvedName();
            }
            else
            {
                // matches has already rejected a null invoked object before this method is called.
                ejbClass = exCtx.getMethodExecutionEnvironment().getInvokedObject().getClass();
                className = exCtx.getMethodExecutionEnvironment().getMethodName();
            }

            // Check if this class matches the matchpoint rule
            return matchClass(entryPoint, ejbClass, className, checkClass);
        }
        catch (Exception e)
        {
            // Any failure while picking the class or name is logged at debug with its stack trace
            // and treated as no match.
            if (logger.isDebugEnabled())
            {
                logger.debug(encodedStrings[9], e);
            }
            return false;
        }
    }

    /**
     * Every check must pass, and the result is whether at least one check set isMatch. A rule with
     * only method patterns returns true when one pattern matches className, and false at
     * matchMethodName when none does. A rule with all six fields null passes every check but still
     * returns false, because isMatch never leaves false.
     */
    public boolean matchClass(EJBMatchRule matchPoint, Class ejbClass, String className, boolean checkClass)
    {
        // Used as a mutable boolean holder shared by the six helpers. It is created per call, so
        // nothing carries over between calls.
        AtomicReference<Boolean> isMatch = new AtomicReference<Boolean>(false);
        if (logger.isTraceEnabled()) logger.trace(encodedStrings[32] + ejbClass);
        try
        {
            if (!matchEjbType(matchPoint, ejbClass, className, isMatch))
            {
                return false;
            }
            if (!matchEjbName(matchPoint, ejbClass, className, isMatch))
            {
                return false;
            }
            if (!matchClassName(matchPoint, ejbClass, className, isMatch, checkClass))
            {
                return false;
            }
            if (!matchBusinessInterface(matchPoint, ejbClass, className, isMatch))
            {
                return false;
            }
            if (!matchExtendsClass(matchPoint, ejbClass, className, isMatch))
            {
                return false;
            }
            if (!matchMethodName(matchPoint, ejbClass, className, isMatch))
            {
                return false;
            }
        }
        catch (Exception e)
        {
            // Only the class name is logged here, not the exception itself.
            if (logger.isDebugEnabled())
            {
                logger.debug(encodedStrings[33] + ejbClass.getName());
            }
            return false;
        }

        // Reached only when no check vetoed; this message is written even when isMatch is still
        // false.
        if (logger.isDebugEnabled())
        {
            logger.debug(encodedStrings[34] + ejbClass.getName());
        }

        return isMatch.get();
    }

    /**
     * Tries the interface names first and only falls back to the strict names when that returns
     * false. An exception from either path is swallowed without logging and counts as a veto.
     */
    private boolean matchEjbType(EJBMatchRule rule, Class ejbClass, String className, AtomicReference<Boolean> isMatch)
    {
        try
        {
            if (logger.isTraceEnabled()) logger.trace(encodedStrings[31]);
            if (matchEjbTypeByInterface(rule, ejbClass, className, isMatch)) return true;
            // Fall back to the strict check.
            return matchEjbTypeStrict(rule, ejbClass, className, isMatch);
        }
        catch (Exception e)
        {
            return false;
        }
    }

    /**
     * isMatch is still false on entry, because this is the first check matchClass runs. A known
     * type passes only if ejbClass implements one of its table names: ENTITY accepts entry 26 or
     * 23, SESSION entry 20, and MESSAGE entry 27. A null type passes without setting isMatch.
     */
    private boolean matchEjbTypeByInterface(EJBMatchRule rule, Class ejbClass, String className, AtomicReference<Boolean> isMatch)
    {
        if (rule.getEjbType() != null)
        {
            switch (rule.getEjbType())
            {
                case ENTITY:
                    if (ReflectionUtil.implementsInterface(ejbClass, encodedStrings[26]) ||
                            ReflectionUtil.implementsInterface(ejbClass, encodedStrings[23]))
                    {
                        if (logger.isDebugEnabled())
                        {
                            logger.debug(ejbClass.getName() + encodedStrings[25]);
                        }
                        isMatch.set(true);
                    }
                    else
                    {
                        return false;
                    }
                    break;
                case SESSION:
                    if (ReflectionUtil.implementsInterface(ejbClass, encodedStrings[20]))
                    {
                        if (logger.isDebugEnabled())
                        {
                            logger.debug(ejbClass.getName() + encodedStrings[21]);
                        }
                        isMatch.set(true);
                    }
                    else
                    {
                        return false;
                    }
                    break;
                // Placing default before MESSAGE does not change dispatch: MESSAGE still reaches
                // its own label, and any other enum value breaks out here with isMatch left false.
                default:
                    break;
                case MESSAGE:
                    if (ReflectionUtil.implementsInterface(ejbClass, encodedStrings[27]))
                    {
                        if (logger.isDebugEnabled())
                        {
                            logger.debug(ejbClass.getName() + encodedStrings[24]);
                        }
                        isMatch.set(true);
                    }
                    else
                    {
                        return false;
                    }
                    break;
            }
            // Only a type handled by default gets here with isMatch false, because each named case
            // either sets the flag or has already returned. Such a type is rejected here and
            // therefore goes on to matchEjbTypeStrict.
            if (!isMatch.get())
            {
                if (logger.isDebugEnabled())
                {
                    logger.debug(ejbClass.getName() + encodedStrings[22]);
                }
                return false;
            }
        }
        return true;
    }

    /**
     * Second chance for a type rejected by the interface check, testing entries 38, 37 and 36
     * instead. A SESSION rule whose class lacks entry 20 but implements entry 37 passes here. An
     * unhandled type breaks out and returns true without setting isMatch, so it passes without
     * counting as a match.
     */
    private boolean matchEjbTypeStrict(EJBMatchRule rule, Class ejbClass, String className, AtomicReference<Boolean> isMatch)
    {
        if (logger.isDebugEnabled())
        {
            logger.debug(ejbClass.getName() + encodedStrings[35]);
        }

        if (rule.getEjbType() != null)
        {
            switch (rule.getEjbType())
            {
                case ENTITY:
                    if (ReflectionUtil.implementsInterface(ejbClass, encodedStrings[38]))
                    {
                        if (logger.isDebugEnabled())
                        {
                            logger.debug(ejbClass.getName() + encodedStrings[25]);
                        }
                        isMatch.set(true);
                    }
                    else
                    {
                        return false;
                    }
                    break;
                case SESSION:
                    if (ReflectionUtil.implementsInterface(ejbClass, encodedStrings[37]))
                    {
                        if (logger.isDebugEnabled())
                        {
                            logger.debug(ejbClass.getName() + encodedStrings[21]);
                        }
                        isMatch.set(true);
                    }
                    else
                    {
                        return false;
                    }
                    break;
                default:
                    break;
                case MESSAGE:
                    if (ReflectionUtil.implementsInterface(ejbClass, encodedStrings[36]))
                    {
                        if (logger.isDebugEnabled())
                        {
                            logger.debug(ejbClass.getName() + encodedStrings[24]);
                        }
                        isMatch.set(true);
                    }
                    else
                    {
                        return false;
                    }
                    break;
            }
        }
        return true;
    }

    /**
     * With an ejbName pattern set, the name to test comes from ReflectionUtil.getAttributeValue,
     * called with the class, the ejbBaseNames set and table entry 3. A ReflectionException from
     * that lookup vetoes the rule.
     */
    private boolean matchEjbName(EJBMatchRule rule, Class ejbClass, String className, AtomicReference<Boolean> isMatch)
    {
        if (rule.getEjbName() != null)
        {
            if (logger.isDebugEnabled())
            {
                logger.debug(encodedStrings[5] + rule.getEjbName().getMatchPattern() + encodedStrings[8]);
            }

            String ejbName = null;
            try
            {
                ejbName = (String) ReflectionUtil.getAttributeValue(ejbClass, ejbBaseNames, encodedStrings[3]);
            }
            catch (ReflectionException e)
            {
                if (logger.isDebugEnabled())
                {
                    logger.debug(encodedStrings[4] + e.getMessage(), e);
                }
                return false;
            }
            // An empty lookup result falls back to the simple class name, so a class
            // example.OrderBean is tested as "OrderBean".
            if (StringUtils.isEmpty(ejbName))
            {
                ejbName = ejbClass.getSimpleName();
            }

            if (!rule.getEjbName().matchString(ejbName))
            {
                if (logger.isDebugEnabled())
                {
                    logger.debug(encodedStrings[7] + ejbName);
                }
                return false;
            }
            isMatch.set(true);
            if (logger.isDebugEnabled())
            {
                logger.debug(encodedStrings[6] + ejbName);
            }
        }
        return true;
    }

    /**
     * className is ignored here; the tested name is always ejbClass.getName(). With checkClass
     * true only the exact runtime class is tested, so a pattern matching only a superclass fails.
     * With checkClass false, matchClassHierarchy tries every superclass as well.
     */
    private boolean matchClassName(EJBMatchRule rule, Class ejbClass, String className, AtomicReference<Boolean> isMatch, boolean checkClass)
    {
        if (rule.getClassName() != null)
        {
            if (logger.isDebugEnabled())
            {
                logger.debug(encodedStrings[12] + rule.getClassName().getMatchPattern() + encodedStrings[10] + ejbClass.getName());
            }
            if (checkClass)
            {
                if (!rule.getClassName().matchString(ejbClass.getName()))
                {
                    if (logger.isDebugEnabled())
                    {
                        logger.debug(encodedStrings[11] + rule.getClassName().getMatchPattern() + encodedStrings[10] + ejbClass.getName());
                    }
                    return false;
                }
                isMatch.set(true);
                if (logger.isDebugEnabled())
                {
                    logger.debug(encodedStrings[13] + ejbClass.getName());
                }
                // Returns at once so that the hierarchy walk below runs only when checkClass is
                // false.
                return true;
            }

            if (!matchClassHierarchy(rule, ejbClass))
            {
                if (logger.isDebugEnabled())
                {
                    logger.debug(encodedStrings[11] + rule.getClassName().getMatchPattern() + encodedStrings[10] + ejbClass.getName());
                }
                return false;
            }
            isMatch.set(true);
            if (logger.isDebugEnabled())
            {
                logger.debug(encodedStrings[13] + ejbClass.getName());
            }
        }

        return true;
    }

    /**
     * Walks up from ejbClass through getSuperclass until it returns null, testing each name. For C
     * extends B it tests C, then B, then java.lang.Object, and stops because Object has no
     * superclass. Interfaces are never visited by this walk.
     */
    private boolean matchClassHierarchy(EJBMatchRule matchPoint, Class ejbClass)
    {
        Class theClass = ejbClass;
        while (theClass != null)
        {
            if (matchPoint.getClassName().matchString(theClass.getName()))
            {
                return true;
            }
            theClass = theClass.getSuperclass();
        }
        return false;
    }

    /**
     * Vetoes only when both implementsMatchingInterface and inheritsMatchingInterface reject the
     * pattern; either one accepting marks the match.
     */
    private boolean matchBusinessInterface(EJBMatchRule rule, Class ejbClass, String className, AtomicReference<Boolean> isMatch)
    {
        if (rule.getBusinessIntf() != null)
        {
            if (logger.isDebugEnabled())
            {
                logger.debug(encodedStrings[0] + rule.getBusinessIntf());
            }

            if (!ReflectionUtil.implementsMatchingInterface(ejbClass, rule.getBusinessIntf()) &&
                    !ReflectionUtil.inheritsMatchingInterface(ejbClass, rule.getBusinessIntf()))
            {
                if (logger.isDebugEnabled())
                {
                    logger.debug(encodedStrings[2] + rule.getBusinessIntf() + "" + ejbClass.getName());
                }
                return false;
            }
            isMatch.set(true);
            if (logger.isDebugEnabled())
            {
                logger.debug(encodedStrings[1] + rule.getBusinessIntf().getMatchPattern() + "" + ejbClass.getName());
            }
        }
        return true;
    }

    /**
     * Delegates the whole test to ReflectionUtil.extendsMatchingClass; false vetoes, true marks
     * the match.
     */
    private boolean matchExtendsClass(EJBMatchRule rule, Class ejbClass, String className, AtomicReference<Boolean> isMatch)
    {
        if (rule.getExtendsFromClass() != null)
        {
            if (logger.isDebugEnabled())
            {
                logger.debug(encodedStrings[19] + rule.getExtendsFromClass());
            }

            if (!ReflectionUtil.extendsMatchingClass(ejbClass, rule.getExtendsFromClass()))
            {
                if (logger.isDebugEnabled())
                {
                    logger.debug(encodedStrings[18] + rule.getExtendsFromClass() + encodedStrings[17] + ejbClass.getName());
                }
                return false;
            }
            isMatch.set(true);
            if (logger.isDebugEnabled())
            {
                logger.debug(encodedStrings[16] + rule.getExtendsFromClass().getMatchPattern());
            }
        }
        return true;
    }

    /**
     * Compares className, which carries the method name chosen in matchInvocation, against each
     * pattern in order and stops at the first match. A non-null but empty pattern collection has
     * nothing to match, so it vetoes, while a null one skips the check.
     */
    private boolean matchMethodName(EJBMatchRule rule, Class ejbClass, String className, AtomicReference<Boolean> isMatch)
    {
        if (rule.getMethodMatchData() != null)
        {
            for (StringMatch methodMatch : rule.getMethodMatchData())
            {
                if (logger.isDebugEnabled())
                {
                    logger.debug(encodedStrings[29] + ejbClass.getName() + encodedStrings[30] + className);
                }
                if (methodMatch.matchString(className))
                {
                    if (logger.isDebugEnabled())
                    {
                        logger.debug(encodedStrings[28] + ejbClass.getName() + encodedStrings[30] + className);
                    }
                    isMatch.set(true);
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Alters only a one-character input, XORing that character with 53 before decrypt applies its
     * own keys; longer inputs pass through unchanged.
     */
    private static char[] toXorChars(String s) {
        char[] chrs = s.toCharArray();
        if(chrs.length < 2) chrs[0] = (char) (chrs[0]^53);
        return chrs;
    }

    /**
     * XORs each character in place with one of five keys chosen by position modulo 5; index 7
     * gives 7 % 5 = 2 and key 101. The result is then interned, so equal results share one String
     * instance.
     */
    private static String decrypt(char[] chrs) {
        for (int i = 0, len = chrs.length; i < len; i++) {
            switch (i % 5) {
                case 0:
                    chrs[i] ^= 93;
                    break;
                case 1:
                    chrs[i] ^= 12;
                    break;
                case 2:
                    chrs[i] ^= 101;
                    break;
                case 3:
                    chrs[i] ^= 59;
                    break;
                default:
                    chrs[i] ^= 53;
                    break;
            }
        }
        return new String(chrs).intern();
    }
}

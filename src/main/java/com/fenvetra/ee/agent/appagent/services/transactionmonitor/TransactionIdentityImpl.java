/*
 * Per-transaction message holding a URL pattern, an entry point name and a target object. Its
 * display name and key come from the class of a bean reached by reading two fields of the target
 * by reflection. initialize fills these fields and clears the cached class, and resetActive clears
 * all of them before delegating to the superclass. getDisplayName and getKey both go through
 * resolveClass, which caches the class once it is found. Field names and log texts come from a
 * static string table built at class load.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionMessageBase;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import org.apache.log4j.Logger;

public class TransactionIdentityImpl extends TransactionMessageBase implements TransactionIdentity
{
    /**
     * The logger
     */
    private static Logger logger = Logger.getLogger(decode(toChars("")));
    private String urlPattern;
    private String entryPointName;
    private Object target;
    /**
     * Cached result of resolveClass; null until a bean class is found.
     */
    private Class<?> resolvedClass;
    /**
     * Set while a lookup is in progress or has failed, and stops resolveClass from trying again.
     */
    private boolean resolving;

    /**
     * Field names and log fragments read by index; indexes 0 to 10 are used below.
     */
    private static final String[] strings = {decode(toChars("")), decode(toChars("")),
            decode(toChars("")), decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")), decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars(""))};

    @Override
    public void resetActive()
    {
        // All fields are cleared before super.resetActive so that a reused instance carries no
        // earlier target or cached class.
        urlPattern = null;
        entryPointName = null;
        resolvedClass = null;
        target = null;
        resolving = false;
        super.resetActive();
    }

    /**
     * Returns this so the call can be chained, and clears the cached class so a reused instance
     * does not report the previous target's class.
     */
    public TransactionIdentityImpl initialize(String pattern, String entryPoint, Object target)
    {
        this.urlPattern = pattern;
        this.entryPointName = entryPoint;
        this.target = target;
        this.resolvedClass = null;
        this.resolving = false;
        return this;
    }

    public String getUrlPattern()
    {
        return urlPattern;
    }

    public String getEntryPointName()
    {
        return entryPointName;
    }

    /**
     * Full class name of the resolved bean, or null when resolution failed.
     */
    public String getDisplayName()
    {
        resolveClass();
        return resolvedClass != null ? resolvedClass.getName() : null;
    }

    /**
     * Simple name of the resolved class, so a bean of class com.example.OrderService gives
     * "OrderService"; null when resolution failed.
     */
    public String getKey()
    {
        resolveClass();
        return resolvedClass != null ? resolvedClass.getSimpleName() : null;
    }

    // Resolves the target bean's class reflectively, attempting it only once until it succeeds
    private Class<?> resolveClass()
    {
        // resolving is set before the lookups and reset only when a bean is found. A null field,
        // or a ReflectionException, leaves it true, so later calls return null without trying
        // again until initialize or resetActive clears it.
        boolean flag = AgentState.resolveFlag;
        if (resolvedClass == null && !resolving)
        {
            try
            {
                resolving = true;
                // Reads the field named by strings[4] from the target, then the field named by
                // strings[6] from that object; the second object's runtime class is the result.
                Object springROI = ReflectionUtil.getFieldValue(target, strings[4]);
                if (springROI != null)
                {
                    Object targetBean = ReflectionUtil.getFieldValue(springROI, strings[6]);
                    if (targetBean != null)
                    {
                        resolvedClass = targetBean.getClass();
                        resolving = false;
                        if (flag)
                        {
                            logger.warn(strings[10]);
                        }
                    }
                    else
                    {
                        logger.warn(strings[10]);
                    }
                    // When AgentState.resolveFlag is true, warnings are logged even after a
                    // successful lookup.
                    if (flag)
                    {
                        logger.warn(strings[9]);
                    }
                }
                else
                {
                    logger.warn(strings[9]);
                }
            }
            catch (ReflectionException x)
            {
                // A null target is logged using strings[8] in its place, and the method falls
                // through to return null.
                logger.error(strings[5] + (target != null ? target.toString() : strings[8]) + strings[7] + x.toString(), x);
            }
        }
        return resolvedClass;
    }

    /**
     * A general-purpose toString method.
     *
     * @return String containing object field information
     */
    @Override
    public String toString()
    {
        // Each value is appended inside quotes after its label. When AgentState.counter is
        // nonzero, calling toString also flips AgentState.resolveFlag, so logging this object
        // changes that shared state.
        boolean flag = AgentState.resolveFlag;
        StringBuilder sBuilder = new StringBuilder();
        sBuilder.append(strings[3]);
        sBuilder.append(strings[0]).append(urlPattern).append('\'');
        sBuilder.append(strings[2]).append(entryPointName).append('\'');
        sBuilder.append(strings[1]).append(target).append('\'');
        sBuilder.append('}');
        String result = sBuilder.toString();
        if (AgentState.counter != 0)
        {
            AgentState.resolveFlag = !flag;
        }
        return result;
    }

    // Decoding of the obfuscated string constants
    private static char[] toChars(String s)
    {
        // When the array is shorter than two characters, its first character is XORed with 0x6d
        // before decode runs.
        char[] chars = s.toCharArray();
        if (chars.length < 2)
        {
            chars[0] ^= 0x6d;
        }
        return chars;
    }

    private static String decode(char[] chars)
    {
        // Each character is XORed with a key chosen by position modulo 5 (6, 88, 39, 1, 109);
        // index 9 gives 9 % 5 = 4 and key 109.
        for (int i = 0; i < chars.length; i++)
        {
            int key;
            switch (i % 5)
            {
                case 0:
                    key = 6;
                    break;
                case 1:
                    key = 88;
                    break;
                case 2:
                    key = 39;
                    break;
                case 3:
                    key = 1;
                    break;
                default:
                    key = 109;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }
}

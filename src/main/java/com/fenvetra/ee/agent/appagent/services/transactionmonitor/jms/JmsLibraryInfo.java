/*
 * Static helpers that read JMS library details by reflection. Version, build and release come from
 * static fields of a class looked up through a given ClassLoader, and each returns "" on failure.
 * resolveLibraryName reads a name from a factory object, first from a field and then through a
 * method. Two volatile flags shared by all calls make that lookup degrade: after the field path
 * yields nothing once, only the method is tried, and after a call ends without a name, every later
 * call returns the fallback strings[4] without reflection.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jms;

import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import org.apache.log4j.Logger;

public class JmsLibraryInfo
{
	private JmsLibraryInfo()
	{
	}
	
    private static Logger logger = null;
    /**
     * Cleared once a call ends without a name and never set back to true in this class.
     */
    private static volatile boolean lookupEnabled = true;
    /**
     * Set once the field lookup yields null and never reset, so later calls skip readNameField.
     */
    private static volatile boolean lookupInProgress = false;

    public static String getVersionFromLoader(ClassLoader loader)
    {
        try
        {
            // String.valueOf turns a null static value into the text "null" rather than the empty
            // string.
            return String.valueOf(ReflectionUtil.getStaticValue(strings[1], loader, strings[14]));
        }
        catch (ReflectionException ex)
        {
            if (!ex.isSuppressed())
            {
                logger.warn(strings[13], ex);
            }

            // Reflection failure gives the empty string, which callers cannot tell apart from an
            // empty field value.
            return "";
        }
    }

    public static String getBuildFromLoader(ClassLoader loader)
    {
        try
        {
            return String.valueOf(ReflectionUtil.getStaticValue(strings[1], loader, strings[2]));
        }
        catch (ReflectionException ex)
        {
            if (!ex.isSuppressed())
            {
                logger.error(strings[0], ex);
            }

            return "";
        }
    }

    public static String getReleaseFromLoader(ClassLoader loader)
    {
        try
        {
            return String.valueOf(ReflectionUtil.getStaticValue(strings[1], loader, strings[12]));
        }
        catch (ReflectionException ex)
        {
            if (!ex.isSuppressed())
            {
                logger.error(strings[11], ex);
            }
        }

        // Reached only after a caught failure, because the try block returns.
        return "";
    }

    /**
     * Example: the first call's field read returns null, so lookupInProgress becomes true and the
     * method is invoked. If it returns "X", the result is "X" and later calls go straight to the
     * method. If it throws or returns null, lookupEnabled becomes false and this and every later
     * call return strings[4].
     */
    public static String resolveLibraryName(Object factory)
    {
        String libName = null;

        if (lookupEnabled)
        {
            if (!lookupInProgress)
            {
                libName = readNameField(factory, libName);
            }
    
            // once the field lookup fails, only the method lookup is used
            if (libName == null)
            {
                lookupInProgress = true;
                libName = readNameMethod(factory, libName);
            }
        }
        if (libName == null)
        {
            lookupEnabled = false;
            libName = strings[4];
        }
        if (logger.isDebugEnabled())
        {
            logger.debug(strings[3] + libName);
        }
        return libName;
    }

    /**
     * The incoming libName is returned unchanged when the read fails, so null reaches
     * resolveLibraryName.
     */
    private static String readNameField(Object factory, String libName)
    {
        try
        {
            libName = (String) ReflectionUtil.getFieldValue(factory, strings[5], true);
        }
        catch (ReflectionException e)
        {
            if (!e.isSuppressed())
            {
                logger.warn(strings[7] + factory.getClass() + strings[6] + e);
            }
        }
        return libName;
    }

    private static String readNameMethod(Object factory, String libName)
    {
        try
        {
            libName = (String) ReflectionUtil.invokeMethod(factory, strings[10]);
        }
        catch (ReflectionException e)
        {
            if (!e.isSuppressed())
            {
                logger.warn(strings[9] + factory.getClass() + strings[8] + e);
            }
            // Any failing factory switches off lookup for every later call, not only for that
            // factory's class.
            lookupEnabled = false;
        }
        return libName;
    }

    /**
     * Runs before the strings initializer below, which comes later in the text, so this block must
     * not read strings.
     */
    static
    {
        logger = Logger.getLogger(decodeString(toXorChars("")));
    }

    private static char[] toXorChars(String s)
    {
        char[] charsCopy = s.toCharArray();

        if (charsCopy.length < 2)
        {
            charsCopy[0] = (char)(charsCopy[0] ^ 0x47);
        }
        return charsCopy;
    }

    /**
     * Each char is XORed in place with the key entry at its index modulo the key length. The
     * result is interned.
     */
    private static String decodeString(char[] s)
    {
        char[] keys = new char[]{49, 52, 74, 35, 71};
        for (int klen = s.length, i = 0; i < klen; ++i)
        {
            s[i] = (char)(s[i] ^ keys[i % keys.length]);
        }
        return new String(s).intern();
    }

    /**
     * Indexes 0 to 14 are used by position across the methods above.
     */
    private static final String[] strings = new String[]{
        decodeString(toXorChars(""))
        , decodeString(toXorChars(""))
        , decodeString(toXorChars(""))
        , decodeString(toXorChars(""))
        , decodeString(toXorChars(""))
        , decodeString(toXorChars(""))
        , decodeString(toXorChars(""))
        , decodeString(toXorChars(""))
        , decodeString(toXorChars(""))
        , decodeString(toXorChars(""))
        , decodeString(toXorChars(""))
        , decodeString(toXorChars(""))
        , decodeString(toXorChars(""))
        , decodeString(toXorChars(""))
        , decodeString(toXorChars(""))
    };
}

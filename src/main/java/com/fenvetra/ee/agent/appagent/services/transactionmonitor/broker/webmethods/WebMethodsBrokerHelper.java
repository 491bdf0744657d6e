package com.fenvetra.ee.agent.appagent.services.transactionmonitor.broker.webmethods;

import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import org.apache.log4j.Logger;

/**
 * Reads and writes a webMethods broker event by reflection: the key that names the event at the broker
 * (looked up by the entry interceptor to see whether it is tracked) and the transaction name the exit
 * interceptor attaches to an outgoing event for the receiving tier. The event's member names are hidden
 * in this build, so they stay empty and the calls find no member; a failure is logged and skipped.
 */
public class WebMethodsBrokerHelper
{
    /** The event's getter of its broker key (hidden). */
    private static final String KEY_GETTER = "";

    /** The event's setter that takes the transaction name (hidden). */
    private static final String NAME_SETTER = "";

    private static final Class<?>[] STRING_PARAM = new Class<?>[] { String.class };

    private WebMethodsBrokerHelper()
    {
    }

    /**
     * @return the broker key of the event, or null if there is no event or it can't be read
     */
    public static String getBrokerKey(Logger logger, Object event)
    {
        if (event == null)
        {
            return null;
        }
        try
        {
            Object key = ReflectionUtil.invokeMethod(event, KEY_GETTER);
            return key == null ? null : key.toString();
        }
        catch (ReflectionException e)
        {
            if (logger.isDebugEnabled())
            {
                logger.debug("Cannot read the broker key of " + event.getClass().getName(), e);
            }
            return null;
        }
    }

    /**
     * Attaches the transaction name to the outgoing event; nothing happens without an event or a name.
     */
    public static void attachTransactionName(Logger logger, Object event, String transactionName)
    {
        if (event == null || transactionName == null)
        {
            return;
        }
        try
        {
            ReflectionUtil.invokeMethod(event, NAME_SETTER, STRING_PARAM, new Object[] { transactionName });
        }
        catch (ReflectionException e)
        {
            if (logger.isDebugEnabled())
            {
                logger.debug("Cannot attach the transaction name to " + event.getClass().getName(), e);
            }
        }
    }
}

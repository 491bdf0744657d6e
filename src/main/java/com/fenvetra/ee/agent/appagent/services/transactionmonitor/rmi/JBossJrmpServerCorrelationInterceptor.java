/*
 * Reads a transaction name carried with an incoming call and stores it as the current transaction
 * name, acting only at method entry. onMethodBeginTracked takes the first argument and reads a Map
 * field from it by reflection. It then gets one entry from that map, reads a String field from the
 * entry, and passes that string to CurrentTransactionName. Along the way it reads the shared
 * AgentState.counter and, when AgentState.flag is nonzero, writes it back incremented. Field
 * names, map keys and log texts come from constants decoded once in the static initialiser, and
 * onMethodEndTracked always throws IllegalStateException.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.rmi;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.MethodExecutionEnvironment;
import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.bciengine.BaseInterceptor;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import org.apache.log4j.Logger;

import java.util.Map;

/**
 * An entry interceptor for a common Jboss Jrmp method
 */
public class JBossJrmpServerCorrelationInterceptor extends BaseInterceptor
{
    private final static int interceptorId =
                    FastInterceptorClassRegistry.Id.JBossJRMPServerCorrelationInterceptor.ordinal();

    private static Logger logger = Logger.getLogger(fromXorChars(toXorChars("")));

    public int getInterceptorId()
    {
        return interceptorId;
    }

    /**
     * Name of this instrumentation entity
     */
    private static final String name;

    /**
     * Description of this instrumentation entity
     */
    private static final String description;

    /**
     * Decoded string constants
     */
    private static final String[] strings;


    /**
     * onMethodBeginTracked indexes args directly, so parameters have to be passed to it.
     */
    public boolean shouldPassParamsToOnMethodBegin() {
        return true;
    }

    /**
     * AgentState.counter is read once into a local, and every check below uses that snapshot. The
     * result is always null. args must hold at least one element, because args[0] is read before
     * the try block.
     */
    public Object onMethodBeginTracked(Object providedIdentifier, String className, String methodName,
                                       Object[] args, int methodExecutionId)
    {
        int counter = AgentState.counter;
        boolean debugEnabled = logger.isDebugEnabled();
        Object karma = args[0];
        try
        {
            // When the field named by strings[2] is null, the name lookup is skipped and only the
            // debug message further down can run.
            Map map = (Map)ReflectionUtil.getFieldValue(karma, strings[2]);
            if(map != null)
            {
                Object transactionName = map.get(strings[7]);
                if(transactionName != null)
                {
                    // Only a non-null String replaces the current transaction name; a null field
                    // leaves the earlier value in place.
                    String urlstr = (String)ReflectionUtil.getFieldValue(transactionName, strings[3]);
                    if(urlstr!=null){
                        CurrentTransactionName.getInstance().setValue(urlstr);
                        if(debugEnabled){
                            logger.debug(strings[1] + urlstr);
                        }
                    }
                }
                // Logged when there is no entry, and also whenever the counter snapshot is
                // nonzero, even after a name was stored.
                if((transactionName == null || counter != 0) && debugEnabled){
                    logger.debug(strings[5]);
                }
            }
            if((map == null || counter != 0) && debugEnabled){
                logger.debug(strings[6]);
            }
        }catch (Exception e)
        {
            // Any exception from the reflective reads or casts is logged with a description of the
            // call and then swallowed, so the intercepted method still runs.
            logger.warn(strings[4] + MethodExecutionEnvironment.toString(providedIdentifier, className, methodName, args), e);
        }
        // Runs after the try block, so it also runs after a logged exception. Example: with
        // counter 3 and flag 1, AgentState.counter becomes 4; with flag 0 it stays 3.
        if(AgentState.flag!=0){
            counter++;
            AgentState.counter = counter;
        }
        return null;
    }

    public void onMethodEndTracked(Object result, Object providedIdentifier, String className,
                                   String methodName, Object[] args, Throwable exception, Object errorMessage, int
                                           methodExecutionId)
    {
        // Only the begin callback is supported here; any end callback call fails at once.
        throw new IllegalStateException(strings[0]);
    }

    public String getName()
    {
        return name;
    }

    /**
     * Get the description of this instrumentation entity
     */

    public String getDescription()
    {
        return description;

    }
    static
    {
        name = fromXorChars(toXorChars(""));

        description = fromXorChars(toXorChars(""));

        strings = new String[] {fromXorChars(toXorChars("")),
                fromXorChars(toXorChars("")),
                fromXorChars(toXorChars("")),
                fromXorChars(toXorChars("")),
                fromXorChars(toXorChars("")),
                fromXorChars(toXorChars("")),
                fromXorChars(toXorChars("")),
                fromXorChars(toXorChars(""))};
    }

    /**
     * Returns the characters of a. When the array has a single element, that character is first
     * XORed with 25; longer inputs pass through unchanged.
     */
    private static char[] toXorChars(String a)
    {
        char[] chars = a.toCharArray();
        if (chars.length < 2)
        {
            chars[0] = (char) (chars[0] ^ 25);
        }
        return chars;
    }


    /**
     * XORs each character in place with a key picked by its position modulo 5, in the order 8, 24,
     * 116, 47, 25. For example, index 6 uses 24. The result is interned.
     */
    private static String fromXorChars(char[] chars)
    {
        int leftSideInt = 0;
        final int length = chars.length;
        while ((length) > leftSideInt)
        {
            final char[] temp1 = chars;
            final int index = leftSideInt;
            final char charTemp = temp1[index];
            int charIntTemp;
            switch (leftSideInt % 5)
            {
                case 0:
                    charIntTemp = 8;
                    break;
                case 1:
                    charIntTemp = 24;
                    break;
                case 2:
                    charIntTemp = 116;
                    break;
                case 3:
                    charIntTemp = 47;
                    break;
                default:
                    charIntTemp = 25;
                    break;

            }
            temp1[index] = (char) (charTemp ^ charIntTemp);
            leftSideInt++;
        }
        return new String(chars).intern();
    }
}

/*
 * Reads a transaction name from a metadata Map passed as the fifth or sixth argument and stores it
 * as the current transaction name, acting only at method entry. The entry is removed from that
 * same map object, so it is gone by the time the intercepted method uses the map. When a map is
 * found and AgentState.counter is nonzero, AgentState.flag is incremented. Map keys and log texts
 * come from constants decoded in the static initialiser, and onMethodEndTracked always throws
 * IllegalStateException.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.rmi;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.MethodExecutionEnvironment;
import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.bciengine.BaseInterceptor;
import com.fenvetra.protocol.agent.util.AgentState;
import org.apache.log4j.Logger;

import java.util.Map;

/**
 * An entry interceptor for a common Jboss Remoting3 method
 */
public class JBossRemoting3ServerCorrelationInterceptor extends BaseInterceptor
{
    // identifier for this interceptor class
    private final static int interceptorId =
                    FastInterceptorClassRegistry.Id.JBossRemoting3ServerCorrelationInterceptor.ordinal();
    // logger for this class
    static Logger logger = Logger.getLogger(fromXorChars(toXorChars("")));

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
     * returns true, if params to method (methodExecutionId, className, methodName, params)
     * should be passed to onMethodBegin
     *
     * @return  true, if params should be passed to onMetodBegin
     */
    public boolean shouldPassParamsToOnMethodBegin() {
        // The Map is taken straight from args, so parameters have to be passed to
        // onMethodBeginTracked.
        return true;
    }

    /**
     * Called at method begin; reads the transaction name from the metadata map argument.
     */
    public Object onMethodBeginTracked(Object providedIdentifier, String className, String methodName,
                                       Object[] args, int methodExecutionId)
    {
        // Snapshot of the shared counter that decides below whether AgentState.flag changes.
        int counter = AgentState.counter;

        try
        {
            Map map = null;


            // args[4] wins when both slots hold maps, and args[5] is checked only when there are
            // at least six arguments. An array shorter than five throws
            // ArrayIndexOutOfBoundsException, which the catch below logs and swallows.
            if (args[4] instanceof Map)
            {
                map = (Map) args[4];
            }
            else if ((args.length >= 6 && args[5] instanceof Map))
            {
                map = (Map) args[5];
            }


            if (map != null)
            {
                // A value that is not a String throws ClassCastException after the entry has
                // already been removed; the catch logs it.
                String transactionName = (String) map.remove(strings[3]);
                // if the transaction name is found, store it as the current transaction name

                if (transactionName != null)
                {
                    CurrentTransactionName.getInstance().setValue(transactionName);
                    if (logger.isDebugEnabled())
                    {
                        logger.debug(strings[0] + transactionName);
                    }
                }

                // With a zero counter, the method returns before touching the flag or the trace
                // log. Example: with counter 2 and a map found, AgentState.flag goes from 0 to 1.
                if (counter == 0)
                {
                    return null;
                }
                AgentState.flag++;
            }

            // Reached when no map was found, or when a map was found and the counter snapshot was
            // nonzero.
            if (logger.isTraceEnabled()) {
                logger.trace(strings[1]);
            }
        }
        catch (Exception e1)
        {
            // Failures are logged with a description of the call and do not reach the intercepted
            // method.
            logger.warn(strings[2] + MethodExecutionEnvironment.toString(providedIdentifier, className, methodName, args), e1);
        }
        return null;
    }

    /**
     * Not expected to be called for this interceptor.
     */
    public void onMethodEndTracked(Object result, Object providedIdentifier, String className,
                                   String methodName, Object[] args, Throwable exception, Object errorMessage, int
                                           methodExecutionId)
    {
        // Only the begin callback is supported here; any end callback call fails at once.
        throw new IllegalStateException(strings[4]);
    }

    public String getName()
    {
        return name;
    }

    public String getDescription()
    {
        return description;

    }
    static
    {
        name = fromXorChars(toXorChars(""));

        description = fromXorChars(toXorChars(""));

        strings = new String[] {
                fromXorChars(toXorChars("")),
                fromXorChars(toXorChars("")),
                fromXorChars(toXorChars("")),
                fromXorChars(toXorChars("")),
                fromXorChars(toXorChars(""))};
    }

    /**
     * Returns the characters of a. When the array has a single element, that character is first
     * XORed with 119; longer inputs pass through unchanged.
     */
    private static char[] toXorChars(String a)
    {
        char[] chars = a.toCharArray();
        if (chars.length < 2)
        {
            chars[0] = (char) (chars[0] ^ 119);
        }
        return chars;
    }


    /**
     * XORs each character in place with a key picked by its position modulo 5, in the order 57,
     * 19, 22, 54, 119. For example, index 4 uses 119. The result is interned.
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
                    charIntTemp = 57;
                    break;
                case 1:
                    charIntTemp = 19;
                    break;
                case 2:
                    charIntTemp = 22;
                    break;
                case 3:
                    charIntTemp = 54;
                    break;
                default:
                    charIntTemp = 119;
                    break;

            }
            temp1[index] = (char) (charTemp ^ charIntTemp);
            leftSideInt++;
        }
        return new String(chars).intern();
    }

}

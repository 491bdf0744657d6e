package com.fenvetra.ee.agent.appagent.services.transactionmonitor.rmi;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.MethodExecutionEnvironment;
import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.bciengine.BaseInterceptor;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import org.apache.log4j.Logger;

import java.util.Map;

/**
 * An entry interceptor for a common Jboss Remoting method
 */
public class JBossRemotingServerCorrelationInterceptor extends BaseInterceptor
{
    // identifier for this interceptor class
    private final static int interceptorId =
                    FastInterceptorClassRegistry.Id.JBossRemotingServerCorrelationInterceptor.ordinal();
    // logger for this class
    static Logger logger = Logger.getLogger(fromXorChars(toXorChars("")));

    /**
     * Get the interceptor id of this interceptor class
     *
     * @return interceptor id
     */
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
        return true;
    }

    /**
     * Called at method begin; reads the transaction name from the metadata map of the first argument.
     */
    public Object onMethodBeginTracked(Object providedIdentifier, String className, String methodName,
                                       Object[] args, int methodExecutionId)
    {
        // metadata object is the first argument
        Object metadata = args[0];
        try
        {

            Map map = (Map) ReflectionUtil.getFieldValue(metadata, strings[4]);

            if (map != null)
            {
                String transactionName = (String) map.remove(strings[1]);
                // if the transaction name is found, store it as the current transaction name
                if (transactionName != null)
                {
                    CurrentTransactionName.getInstance().setValue(transactionName);
                    if (logger.isDebugEnabled())
                    {
                        logger.debug(strings[3] + transactionName);
                    }
                }
                if (AgentState.counter == 0)
                {
                    return null;
                }
            }

            if (logger.isTraceEnabled()) {
                logger.trace(strings[0]);
            }
        }
        catch (Exception e1)
        {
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
        throw new IllegalStateException(strings[5]);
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

        strings = new String[] {
                fromXorChars(toXorChars("")),
                fromXorChars(toXorChars("")),
                fromXorChars(toXorChars("")),
                fromXorChars(toXorChars("")),
                fromXorChars(toXorChars("")),
                fromXorChars(toXorChars(""))};
    }
    private static char[] toXorChars(String a)
    {
        char[] chars = a.toCharArray();
        if (chars.length < 2)
        {
            chars[0]=(char)(chars[0]^4);
        }
        return chars;
    }


    private static String fromXorChars(char[] chars)
    {
        int leftSideInt = 0;
        final int length = chars.length;
        while((length)>leftSideInt)
        {
            final char[] temp1 = chars;
            final int index = leftSideInt;
            final char charTemp = temp1[index];
            int charIntTemp;
            switch(leftSideInt%5)
            {
                case 0: charIntTemp = 10; break;
                case 1: charIntTemp = 79; break;
                case 2: charIntTemp = 63; break;
                case 3: charIntTemp = 95; break;
                default: charIntTemp = 4; break;

            }
            temp1[index] = (char)(charTemp^charIntTemp);
            leftSideInt++;
        }
        return new String(chars).intern();
    }

}

/*
 * Intercepts EJB calls as transaction entry points. On method begin it reads a name from the
 * second parameter by reflection, stores it as the current transaction name, and then defers to
 * EjbEntryPoint. Entry-point creation is delegated to the LazyClassReference held by the
 * transaction context. When the entry point is attached, two names are read from the first
 * parameter through reflective method chains, and typed calls are registered with the snapshot
 * service. A static ConcurrentHashMap caches the fallback-chain name, keyed by the primary-chain
 * name.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.MethodExecutionEnvironment;
import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry.Id;
import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotService;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.rmi.CurrentTransactionName;
import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionFlags;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import com.fenvetra.ee.controller.api.constants.CallType;
import org.apache.log4j.Logger;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class EjbInterceptor extends EjbEntryPoint
{
    private static final int interceptorId;
    private static final Logger logger;
    private static final String[] maskedStrings;
    public static boolean enabled = false;
    /**
     * Maps a primary-chain name to its fallback-chain name; this class only adds entries, so it
     * grows with each distinct name.
     */
    private static Map<String, String> nameCache;
    private static final String[] primaryNamePath;
    private static final String[] fallbackNamePath;


    static
    {
        maskedStrings = new String[]{
                decodeString(stringToXorChars("")),
                decodeString(stringToXorChars("")),
                decodeString(stringToXorChars("")),
                decodeString(stringToXorChars("")),
                decodeString(stringToXorChars("")),
                decodeString(stringToXorChars("")),
                decodeString(stringToXorChars(""))
        };
        interceptorId = Id.WLSEJBInterceptor.ordinal();
        logger = Logger.getLogger(decodeString(stringToXorChars("")));
        nameCache = new ConcurrentHashMap<String, String>(128);
        // Two-element method-name chains passed to ReflectionUtil.invokeMethodChain in
        // attachEntryPoint.
        primaryNamePath = new String[]{decodeString(stringToXorChars("")), decodeString(stringToXorChars(""))};
        fallbackNamePath = new String[]{decodeString(stringToXorChars("")), decodeString(stringToXorChars(""))};
    }

    @Override
    protected com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.EnabledFlag createEntryPoint(TransactionContext transactionContext,
            Object invoker, String className, String sourceMethodName, Object[] paramValues, int modifiers)
    {
        // Assumes getEnabledFlag returns a LazyClassReference; any other type causes a
        // ClassCastException here.
        return ((com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.LazyClassReference) transactionContext.getEnabledFlag(com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.LazyClassReference.class)).create(invoker, className, sourceMethodName, paramValues);
    }

    @Override
    public int getInterceptorId()
    {
        return EjbInterceptor.interceptorId;
    }

    @SuppressWarnings("unused")
    @Override
    public Object onMethodBeginTracked(Object invoker, String className, String sourceMethodName, Object[] paramValues, int modifiers)
    {
        // Requires paramValues to have at least two elements; the event object is the second one.
        Object eventObj = paramValues[1];
        try
        {
            // Calls the method named maskedStrings[2] with the single int argument 31.
            Object result = ReflectionUtil.invokeMethod(eventObj, (maskedStrings[2]), ReflectionFlags.INT_PARAM_TYPES, new Object[]{31});
            if (result != null)
            {
                // A null result leaves the current transaction name unchanged.
                CurrentTransactionName.getInstance().setValue(result.toString());
                if (logger.isDebugEnabled())
                {
                    logger.debug((maskedStrings[1]) + result);
                }
            }
        }
        catch (ReflectionException e)
        {
            // Suppressed reflection exceptions are ignored without logging; either way, execution
            // continues to the superclass call.
            if (!e.isSuppressed())
            {
                logger.error((maskedStrings[0]) + MethodExecutionEnvironment.toString(invoker, className, sourceMethodName, paramValues), e);
            }
        }

        // Reached whether the reflective lookup succeeds or throws a ReflectionException.
        return super.onMethodBeginTracked(invoker, className, sourceMethodName, paramValues, modifiers);
    }

    @Override
    protected void attachEntryPoint(TransactionContext transactionContext, String methodSignature,
            com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.EnabledFlag entryPoint)
    {
        com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.LazyClassReference disc = (com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.LazyClassReference) entryPoint;
        MethodExecutionEnvironment mee = disc.getMethodExecutionEnvironment();
        // Uses the first parameter, while onMethodBeginTracked reads the second.
        Object eventObject = mee.getParamValues()[0];
        if (eventObject == null)
        {
            return;
        }
        try
        {
            String jndiName = (String) ReflectionUtil.invokeMethodChain(eventObject, primaryNamePath);
            // On a cache miss, the fallback chain is evaluated once and stored. ConcurrentHashMap
            // rejects null keys and values, so a null name raises a NullPointerException that the
            // catch below logs.
            String jndiRealName = nameCache.get(jndiName);
            if (jndiRealName == null)
            {
                jndiRealName = (String) ReflectionUtil.invokeMethodChain(eventObject, fallbackNamePath);
                nameCache.put(jndiName, jndiRealName);
            }
            SnapshotService snapSvc = TransactionMonitorService4.getTransactionMonitor().getSnapshotService();
            // Two typed calls are registered: one keyed by the primary name and labeled with the
            // prefix plus the fallback name, and one keyed by the method signature and labeled
            // with the prefix plus that signature.
            snapSvc.registerTypedCall(jndiName, CallType.EJB, maskedStrings[4] + jndiRealName);
            snapSvc.registerTypedCall(methodSignature, CallType.EJB, maskedStrings[4] + methodSignature);
        }
        catch (Exception e)
        {
            // Failures are logged with the method environment and not rethrown.
            logger.error((maskedStrings[3]) + mee.toString(), e);
        }
    }


    public String getName()
    {
        return maskedStrings[5];
    }

    public String getDescription()
    {
        return maskedStrings[6];
    }


    /**
     * When the input has fewer than two characters, its first character is XORed with 15;
     * otherwise the characters are returned unchanged.
     */
    static private char[] stringToXorChars(final String s)
    {
        final char encryptionKey = 15;
        final char[] chars = s.toCharArray();
        if (chars.length < 2)
        {
            chars[0] ^= encryptionKey;
        }

        return chars;
    }

    static private String decodeString(final char[] chars)
    {
        for (int i = 0, length = chars.length; i < length; i++)
        {
            char valueToXor;
            // The XOR value cycles every five positions; for example, index 8 gives 8 % 5 = 3, so
            // that character is XORed with 16.
            switch (i % 5)
            {
                case 0:
                    valueToXor = 83;
                    break;
                case 1:
                    valueToXor = 112;
                    break;
                case 2:
                    valueToXor = 61;
                    break;
                case 3:
                    valueToXor = 16;
                    break;
                default:
                    valueToXor = 15;
                    break;
            }
            chars[i] ^= valueToXor;
        }

        return new String(chars).intern();
    }

}

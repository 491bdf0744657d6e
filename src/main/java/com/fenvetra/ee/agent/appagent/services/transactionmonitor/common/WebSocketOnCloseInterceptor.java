/*
 * Acts on entry to an intercepted method to release tracked endpoints. It finds the first
 * parameter that is an instance of a class named by one of its strings, reads a Set field from it
 * by reflection, and passes each element to WebSocketEndpointTracker.release. Nothing happens on
 * method exit, and no state is returned. Reflection and runtime failures are logged and swallowed,
 * so the intercepted method carries on.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.BaseMethodInterceptorDelegatorBoot;
import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry.Id;
import com.fenvetra.ee.agent.appagent.services.bciengine.BaseInterceptor;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import org.apache.log4j.Logger;

import java.util.Set;

public class WebSocketOnCloseInterceptor extends BaseInterceptor {
    /**
     * Takes its id from the ordinal of FastInterceptorClassRegistry.Id, so reordering that enum
     * changes this value.
     */
    private static final int interceptorId = Id.WebSocketOnCloseInterceptor.ordinal();
    private static final String interceptorDescription = decode("");
    private static final String interceptorName = decode("");
    /**
     * The class name, the field name and log fragments, each picked by index in
     * onMethodBeginTracked.
     */
    private static final String[] lookupStrings = new String[]{
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode("")
    };
    private static final Logger logger = Logger.getLogger(interceptorName);

    /* XOR-decodes an embedded string. */
    private static String decode(String encoded) {
        // XORs each char with one of five fixed keys, chosen by position modulo 5, and interns the
        // result; the static fields above call it during class initialization.
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 84;
                    break;
                case 1:
                    key = 34;
                    break;
                case 2:
                    key = 81;
                    break;
                case 3:
                    key = 91;
                    break;
                default:
                    key = 76;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    @Override
    public int getInterceptorId() { return interceptorId; }

    @Override
    public String getName() { return interceptorName; }

    @Override
    public String getDescription() { return interceptorDescription; }

    /**
     * onMethodBeginTracked scans paramValues for the session argument, so it depends on parameters
     * being passed.
     */
    public boolean shouldPassParamsToOnMethodBegin() {
        return true;
    }

    @Override
    public Object onMethodBeginTracked(Object invokedObject, String className, String methodName, Object[] paramValues, int invocationIdentifier) {
        int dbgLevel = AgentState.debugLevel;

        /* check if agent disabled */
        if( BaseMethodInterceptorDelegatorBoot.isAgentDisabled() ) {
            return null;
        }

        try {
            Set connectionsEndpoints = null;
            // Only the first matching parameter is used; later matches are ignored.
            if ((paramValues != null) && (paramValues.length > 0)) {
                for (int i = 0; i < paramValues.length; i++) {
                    if ((paramValues[i] != null) && ReflectionUtil.isInstanceOf(lookupStrings[0], paramValues[i])) {
                        Object sessionObject = paramValues[i];
                        // The field value is cast straight to Set, so a value of another type
                        // raises a ClassCastException, which the RuntimeException handler below
                        // catches.
                        connectionsEndpoints = (Set) ReflectionUtil.getFieldValue(sessionObject, lookupStrings[4]);
                        break;
                    }
                }
                // If no parameter matched or the field is null, nothing is released and nothing is
                // logged.
                if (connectionsEndpoints != null) {
                    for (Object obj : connectionsEndpoints) {
                        WebSocketEndpointTracker.release(obj);
                        if (dbgLevel != 0){
                            break;
                        }
                    }
                    if (logger.isDebugEnabled()) {
                        logger.debug(lookupStrings[1] + connectionsEndpoints.size() + lookupStrings[3]);
                    }
                }
            }
        } catch (ReflectionException e) {
            // Suppressed reflection failures are dropped silently; all others are logged at warn
            // level.
            if (!e.isSuppressed()) {
                logger.warn(lookupStrings[2], e);
            }
        } catch (RuntimeException e) {
            // Any other runtime failure is logged with its message instead of propagating into the
            // intercepted call.
            logger.warn(lookupStrings[5] + e.getLocalizedMessage(), e);
        }
        return null;
    }

    /**
     * Does nothing after the method returns; all release work happens on method entry.
     */
    @Override
    public void onMethodEndTracked(Object invokedObject, Object returnValue, String className, String methodName, Object[] paramValues, Throwable throwable, Object state, int invocationIdentifier) {
    }
}

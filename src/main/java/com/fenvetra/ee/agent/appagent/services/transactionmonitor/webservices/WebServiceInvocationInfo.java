/*
 * Exit call data for a web service invocation, read through reflection from the intercepted call.
 * The invoked object supplies the service name and transport URL through no-argument methods
 * declared on its superclass, and the second call argument supplies the operation name from one of
 * its fields. Reflected Method objects are cached in static volatile fields shared by all
 * instances. Each lookup has its own static flag, cleared on that lookup's first failure, after
 * which it returns null for every instance. The constructor stores both objects before its debug
 * log calls the getters.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.MethodExecutionEnvironment;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionFlags;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import org.apache.log4j.Logger;

import java.lang.reflect.Method;

public class WebServiceInvocationInfo extends AbstractExitCallData {

    private static final String[] strings = new String[] {
            decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")) };

    private static Logger logger = Logger.getLogger(decodeString(decodeChars("")));

    /**
     * The intercepted method's second argument (index 1), so that method must take at least two
     * arguments.
     */
    private Object paramValue = null;
    private Object invokedObject = null;

    private static final Object[] stringArgs;

    /**
     * Each flag is cleared after a failure and never set again, so a failing class stops the
     * lookup for the life of this class instead of logging on every call.
     */
    private static volatile boolean nameLookupEnabled = true;
    private static volatile boolean paramLookupEnabled = true;
    private static volatile boolean valueLookupEnabled = true;

    /**
     * Resolved from the first invoked object's superclass and reused for later objects; if a later
     * object does not accept that method, invoke throws, and the catch disables the lookup.
     */
    private static volatile Method nameMethod, valueMethod, valueGetterMethod;

    private static char[] decodeChars(String s) {
        char[] c = s.toCharArray();
        if (c.length < 2) {
            c[0] = (char) (c[0] ^ 24);
        }
        return c;
    }

    private static String decodeString(char[] c) {
        for (int i = 0, max = c.length; i < max; i++) {
            c[i] = (char) (c[i] ^ ((i % 5 == 0) ? 118 : (i % 5 == 1) ? 67 : (i % 5 == 2) ? 75 : (i % 5 == 3) ? 89
                    : 24));
        }
        return new String(c).intern();
    }

    protected WebServiceInvocationInfo(MethodExecutionEnvironment executionEnv) {
        super(executionEnv);
        boolean flowFlag = AgentState.flowFlag != 0;

        // getParamValues() must hold at least two entries, or this index throws.
        paramValue = executionEnv.getParamValues()[1];
        invokedObject = executionEnv.getInvokedObject();
        if (logger.isDebugEnabled()) {
            logger.debug(strings[0] + getServiceName() + strings[2] + getOperationName() + strings[1]
                    + getTransportUrl());
        }

        if (flowFlag) {
            AgentState.counter++;
        }
    }

    @Override
    public String getServiceName() {
        if (nameLookupEnabled) {
            try {
                if (nameMethod == null) {
                    final Method m = invokedObject.getClass().getSuperclass()
                            .getDeclaredMethod(strings[4], ReflectionUtil.EMPTY_CLASS_ARRAY);
                    m.setAccessible(true);
                    nameMethod = m;
                }
                // The raw result of the reflected call goes to QNameUtils.getLocalPart2, whose
                // result is returned as the service name.
                return QNameUtils.getLocalPart2(nameMethod.invoke(invokedObject, ReflectionUtil.EMPTY_OBJECT_ARRAY));
            } catch (Throwable t) {
                logger.error(strings[3] + invokedObject.getClass(), t);
                nameLookupEnabled = false;
            }
        }
        return null;
    }

    @Override
    public String getTransportUrl() {
        if (valueLookupEnabled) {
            try {
                if (valueMethod == null) {
                    final Method m = invokedObject.getClass().getSuperclass()
                            .getDeclaredMethod(strings[7], ReflectionUtil.EMPTY_CLASS_ARRAY);
                    m.setAccessible(true);
                    valueMethod = m;
                }
                // Two steps: a no-argument method on the superclass returns a transport object,
                // then a one-String-parameter method declared on the transport's own class is
                // called with the single fixed argument in stringArgs.
                final Object transport = valueMethod.invoke(invokedObject, ReflectionUtil.EMPTY_OBJECT_ARRAY);

                if (valueGetterMethod == null) {
                    final Method m = transport.getClass().getDeclaredMethod(strings[6], ReflectionFlags.STRING_PARAM);
                    m.setAccessible(true);
                    valueGetterMethod = m;
                }
                // A non-String result throws ClassCastException, which the catch below handles
                // like any other failure.
                return (String) valueGetterMethod.invoke(transport, stringArgs);
            } catch (Throwable t) {
                logger.error(strings[5] + invokedObject.getClass(), t);
                valueLookupEnabled = false;
            }
        }
        return null;
    }

    @Override
    public String getOperationName() {
        if (paramLookupEnabled) {
            try {
                // Only ReflectionException is handled here. Suppressed ones skip the log, but any
                // of them still turns the lookup off.
                return (String) ReflectionUtil.getFieldValue(paramValue, strings[8]);
            } catch (ReflectionException ex) {
                if (!ex.isSuppressed()) {
                    logger.error(strings[9] + invokedObject.getClass(), ex);
                }
                paramLookupEnabled = false;
            }
        }
        return null;
    }

    static {
        // A one-element argument array built once and shared by every getTransportUrl call.
        stringArgs = new Object[] { decodeString(decodeChars("")) };
    }
}

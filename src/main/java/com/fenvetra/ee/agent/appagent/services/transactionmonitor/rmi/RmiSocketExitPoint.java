/*
 * Handles RMI calls whose endpoint is found by walking reflectively from the invoked object and
 * the second parameter down to an InetSocketAddress. The endpoint is then keyed by host name and
 * port. Tracking is always off, so the base onMethodBegin never takes its correlation branch, and
 * onTransactionStart throws if it is called. The target name is read from a Method field on the
 * first parameter. Resolution starts from the default key and replaces it only when an address is
 * found. Reflection and cast errors are logged and leave the default in place.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.rmi;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.MethodExecutionEnvironment;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import org.apache.log4j.Logger;

import java.lang.reflect.Method;
import java.net.InetSocketAddress;

public class RmiSocketExitPoint extends AbstractRmiExitPoint {
    @Override
    protected boolean isTrackingEnabled() {
        // Keeps the base class from calling onTransactionStart.
        return false;
    }

    @Override
    protected void onTransactionStart(MethodExecutionEnvironment exitPointEnv, TransactionContext3 trCtx) {
        // Not reached through the base onMethodBegin, because tracking is off here.
        throw new UnsupportedOperationException(strings[9]);
    }

    @Override
    protected String getTargetName(MethodExecutionEnvironment exitPointEnv) {
        String targetName;
        try {
            Method method = (Method) ReflectionUtil.getFieldValue(exitPointEnv.getParamValues()[0], methodFieldName);
            targetName = method.getDeclaringClass().getSimpleName() + "" + method.getName();
        } catch (ReflectionException e) {
            if (!e.isSuppressed()) logger33.error(strings[8], e);
            // The fixed fallback is used when the Method field cannot be read.
            targetName = unknownTargetName;
        }
        return targetName;
    }

    @Override
    protected RmiTransactionKey resolveEndpoint(
            MethodExecutionEnvironment exitPointEnv) {
        logger33.debug(strings[5]);
        // Starting from the default means every failure path returns a usable key, never null.
        RmiTransactionKey tk = RmiTransactionKey.defaultKey;
        try {
            InetSocketAddress socketAddress = getSocketAddress(exitPointEnv);
            if (socketAddress != null) {
                // InetSocketAddress.getHostName may trigger a reverse name lookup. The port is
                // kept as text, for example 1099 becomes "1099".
                tk = new RmiTransactionKey(socketAddress.getHostName(),
                        String.valueOf(socketAddress.getPort()), strings[7]);
                logger33.debug(strings[4]);
                // When flowState is nonzero, control falls through to the next log line, but the
                // same tk is still returned.
                if (AgentState.flowState == 0)
                    return tk;
            }
            // Reached when no address was found, or when flowState is nonzero.
            logger33.debug(strings[6]);
        } catch (ReflectionException e) {
            if (!e.isSuppressed()) logger33.error("", e);
        } catch (ClassCastException e) {
            // Raised when the address field holds something other than an InetSocketAddress; tk
            // remains the default.
            logger33.error(e);
        }
        return tk;
    }

    // Walks the remote reference chain down to the connection's socket address.
    private InetSocketAddress getSocketAddress(
            MethodExecutionEnvironment exitPointEnv)
            throws ReflectionException {
        // Read once so that all four steps of the walk log consistently.
        boolean debugFlag = logger33.isDebugEnabled();
        // Each step feeds the next: endpoint, then its delegate, then a nested field, then that
        // field's delegate, then the address field. A null at any step makes the getClass call in
        // the next step throw NullPointerException, which resolveEndpoint does not catch.
        Object endpoint = getEndpointObject(exitPointEnv);
        if (debugFlag) {
            logger33.debug(strings[0] + endpoint.getClass().getName());
        }
        Object objectV = getDelegate(endpoint);
        if (debugFlag) {
            logger33.debug(strings[1] + objectV.getClass().getName());
        }
        Object pluggableObjectStream = getNestedObject(objectV);
        if (debugFlag) {
            logger33.debug(strings[2]
                    + pluggableObjectStream.getClass()
                    .getName());
        }
        Object pluggableObjectStreamV = getDelegate(pluggableObjectStream);
        if (debugFlag) {
            logger33.debug(strings[3]
                    + pluggableObjectStreamV.getClass()
                    .getName());
        }
        Object o = ReflectionUtil
                .getFieldValue(pluggableObjectStreamV, addressFieldName);
        // A null field value gives a null address, which resolveEndpoint treats as no address
        // found.
        InetSocketAddress sa = (InetSocketAddress) o;
        return sa;
    }

    private Object getDelegate(Object w)
            throws ReflectionException {
        Class objClass = w.getClass();
        // Calls a no-argument method, named by delegateFieldName, on w itself and returns its
        // result.
        Object o = ReflectionUtil.invokeStatic(objClass, w, delegateFieldName,
                ReflectionUtil.EMPTY_CLASS_ARRAY, ReflectionUtil.EMPTY_OBJECT_ARRAY);
        return o;
    }

    private Object getNestedObject(Object endpointV)
            throws ReflectionException {
        Object o = ReflectionUtil.getFieldValue(endpointV, socketFieldName);
        return o;
    }

    private Object getEndpointObject(MethodExecutionEnvironment exitPointEnv)
            throws ReflectionException {
        Object paramObject = getParamObject(exitPointEnv);
        Class objClass = exitPointEnv.getInvokedObject().getClass();
        // Calls a one-argument method on the invoked object. The parameter type is taken from the
        // runtime class of paramObject.
        Object o = ReflectionUtil.invokeStatic(objClass, exitPointEnv.getInvokedObject(),
                invokeMethodName, new Class[]{paramObject.getClass()}, new Object[]{paramObject});
        return o;
    }

    private Object getParamObject(MethodExecutionEnvironment exitPointEnv)
            throws ReflectionException {
        // Reads a field of the second invocation parameter; the walk starts from this value.
        Object o = ReflectionUtil.getFieldValue(exitPointEnv.getParamValues()[1], paramFieldName);
        return o;
    }

    static Logger logger33;

    static {
        logger33 = Logger.getLogger(decodeStrings(toXorChars("")));
    }

    private static final String socketFieldName = decodeStrings(toXorChars(""));
    private static final String addressFieldName = decodeStrings(toXorChars(""));
    private static final String delegateFieldName = decodeStrings(toXorChars(""));
    private static final String paramFieldName = decodeStrings(toXorChars(""));
    private static final String methodFieldName = decodeStrings(toXorChars(""));
    @SuppressWarnings("unused")
    private static final String registryKeyName = decodeStrings(toXorChars(""));
    private static final String invokeMethodName = decodeStrings(toXorChars(""));
    /**
     * Target name returned when the Method field cannot be read.
     */
    private static final String unknownTargetName = decodeStrings(toXorChars(""));

    @Override
    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    private static final String name;
    private static final String description;

    static {
        name = decodeStrings(toXorChars(""));
        description = decodeStrings(toXorChars(""));
    }

    // Prepares an encoded string constant for decoding.
    private static char[] toXorChars(String in) {
        char[] out = in.toCharArray();
        if (out.length < 2) {
            out[0] ^= 25;
        }
        return out;
    }

    // Decodes an encoded string constant with a rotating XOR mask.
    private static String decodeStrings(char[] encodedString) {
        for (int i = 0, max = encodedString.length; i < max; i++) {
            char encodedChar = encodedString[i];
            int xorMask;
            switch (i % 5) {
                case 0:
                    xorMask = 30;
                    break;
                case 1:
                    xorMask = 96;
                    break;
                case 2:
                    xorMask = 96;
                    break;
                case 3:
                    xorMask = 77;
                    break;
                default:
                    xorMask = 25;
            }
            encodedString[i] = (char) (encodedChar ^ xorMask);
        }
        return new String(encodedString).intern();
    }

    private static final String[] strings = new String[]{
            decodeStrings(toXorChars("")),
            decodeStrings(toXorChars("")),
            decodeStrings(toXorChars("")),
            decodeStrings(toXorChars("")),
            decodeStrings(toXorChars("")),
            decodeStrings(toXorChars("")),
            decodeStrings(toXorChars("")),
            decodeStrings(toXorChars("")),
            decodeStrings(toXorChars("")),
            decodeStrings(toXorChars("")),};
}

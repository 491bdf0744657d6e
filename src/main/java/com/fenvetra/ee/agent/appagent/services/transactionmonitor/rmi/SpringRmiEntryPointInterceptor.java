/*
 * Reads a correlation identifier from the first argument of an incoming call and hands it to
 * CurrentTransactionName before the base entry logic runs. extractCorrelationId asks that argument
 * for the value through a reflective call with one String parameter and
 * PropertyMap.PROPERTY_NAME_ARGS. It yields null when the argument is missing or the reflection
 * fails. matchesRequest accepts a request only when CurrentTransactionName holds a non-null value,
 * and attachEntryPoint adds nothing to the transaction context.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.rmi;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ServiceEntryInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.EnabledFlag;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.PropertyMap;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import org.apache.log4j.Logger;

/**
 * Entry-point interceptor that reads a correlation identifier from the first method parameter
 * before the call begins.
 */

public class SpringRmiEntryPointInterceptor extends ServiceEntryInterceptor {
    /**
     * Registry ordinal returned by getInterceptorId.
     */
    private static final int clientInterceptorId = FastInterceptorClassRegistry.Id.SpringRMIEntryPointInterceptor.ordinal();

    private static final String name = decode("");
    private static final String description = decode("");

    /**
     * The logger's category is the interceptor name itself.
     */
    private static final Logger log = Logger.getLogger(name);

    /**
     * Single String parameter type for the reflective lookup on the first argument.
     */
    private static final Class[] paramTypes = new Class[] {String.class};

    /**
     * Message and method-name constants, filled by the static block near the end of the class.
     */
    private static final String[] strings;

    @Override
    public int getInterceptorId() {
        return clientInterceptorId;
    }


    // Stores the correlation identifier of the first parameter before the call begins.

    @Override
    public Object onMethodBeginTracked(Object target, String thisClass, String methodName, Object[] methodParams, int flags) {
        Object ret;

        // Read before the base call, so the counter below follows the flag value at entry, not
        // after the call.
        boolean isDebug = AgentState.flag != 0;
        // The extracted value, null included, is passed to setValue before the base call;
        // matchesRequest tests getValue for non-null.
        CurrentTransactionName.getInstance().setValue(extractCorrelationId(methodParams));

        ret = super.onMethodBeginTracked(target, thisClass, methodName, methodParams, flags);

        // Counts entries only when AgentState.flag was non-zero at entry.
        if(isDebug) AgentState.counter++;
        return ret;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    protected boolean matchesRequest(Object target, String thisClass, String methodName, Object[] methodParams) {
        return CurrentTransactionName.getInstance().getValue()!=null;
    }

    /**
     * Left empty: no entry-point detail is attached to the transaction context.
     */
    @Override
    protected void attachEntryPoint(TransactionContext tx, String requestText, EnabledFlag enabledFlagHolder) {

    }

    // Reads the identifier reflectively from the first parameter.
    private String extractCorrelationId(Object[] methodParams) {
        boolean isTrace = log.isTraceEnabled();

        if(isTrace) {
            log.trace(strings[3]);
        }

        String correlationId=null;
        // A null or empty argument array, or a null first argument, leaves the result null.
        if (methodParams != null && methodParams.length > 0) {
            Object target = methodParams[0];

            if (target != null) {
                try {
                    // The cast expects the reflective call to return a String or null; any other
                    // type throws ClassCastException, which this catch does not handle.
                    correlationId = (String) ReflectionUtil.invokeMethod(target, strings[0], paramTypes, PropertyMap.PROPERTY_NAME_ARGS);
                    if(log.isDebugEnabled()) {
                        if (correlationId != null) {
                            StringBuilder buf = new StringBuilder();
                            buf.append(strings[1]);
                            buf.append(correlationId);
                            buf.append(strings[2]);
                            log.debug(buf.toString());
                            // With debug on and an identifier found, the method returns right
                            // after logging it when AgentState.flag is zero; otherwise the second
                            // debug message is also written.
                            if (AgentState.flag == 0) {
                                return correlationId;
                            }
                        }
                        log.debug(strings[4]);
                    }
                } catch (ReflectionException  e ) {
                    // Suppressed reflection failures are silent; others are logged at warn level,
                    // and the result stays null.
                    if (!e.isSuppressed()) {
                        log.warn(strings[5], e);
                    }
                }
            }
        }
        return correlationId;
    }

    static {
        // Six constants at indexes 0 to 5, assigned once during class initialisation.
        String[] s = new String[6];
        s[0] = decode("");
        s[1] = decode("");
        s[2] = decode("");
        s[3] = decode("");
        s[4] = decode("");
        s[5] = decode("");
        strings = s;
    }

    // Decodes an obfuscated string constant.
    private static String decode(String s) {
        char[] chars = s.toCharArray();
        // Each character is XORed with one of five keys chosen by its index modulo 5, so index 8
        // uses the case 3 key, and the result is interned. Unlike the other two classes' versions,
        // no extra step is applied to one-character input.
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 81;
                    break;
                case 1:
                    key = 1;
                    break;
                case 2:
                    key = 79;
                    break;
                case 3:
                    key = 91;
                    break;
                default:
                    key = 98;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }
}

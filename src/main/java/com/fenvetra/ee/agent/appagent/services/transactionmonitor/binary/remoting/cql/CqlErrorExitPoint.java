/*
 * Records an error on a CQL exit call only when one is found at method end. For the method named
 * by strings[3], it reads an address field from the first parameter and asks the second parameter,
 * by reflection, for a result for that address; a Throwable result is taken as the error. For the
 * method named by strings[5], the third parameter is the error if it is a Throwable. A found error
 * goes to the inherited end handling. That handling uses createExitCall here to build a
 * CQLRemotingCurrentExitCall from state, socket address and host read by reflection.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.binary.remoting.cql;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionNode;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.AbstractExitCallInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.SnapshotExitCall;
import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import org.apache.log4j.Logger;

import java.net.InetSocketAddress;
import java.util.Arrays;

/**
 * Records errors of CQL requests on the exit call, which is created as a {@link CQLRemotingCurrentExitCall}.
 */
public class CqlErrorExitPoint extends CqlExitPoint {
    /** Interceptor's ID. */
    private static final int					interceptorId						= FastInterceptorClassRegistry.Id.CQLErrorInterceptor.ordinal();

    /** Name of this interceptor for BCI purposes */
    private static final String					name								= decrypt(stringToChars(""));

    /** Description of this interceptor for BCI purposes */
    private static final String					description							= decrypt(stringToChars(""));

    /** Parameter types for invoking CQL class methods by reflection */
    private static final Class					socketAddressParamTypes[]			= new Class[]{ InetSocketAddress.class };

    /**
     * Table is read by position: entries 3 and 5 name the handled methods, 4 the class name the
     * second parameter must have, 6 the address field, and 7 the host field; the rest are log
     * messages.
     */
    private static final String strings[] = {
        decrypt(stringToChars("")),      //  0
        decrypt(stringToChars("")),      //  1
        decrypt(stringToChars("")),      //  2
        decrypt(stringToChars("")),      //  3
        decrypt(stringToChars("")),      //  4
        decrypt(stringToChars("")),      //  5
        decrypt(stringToChars("")),      //  6
        decrypt(stringToChars("")),      //  7
        decrypt(stringToChars("")),      //  8
    };

    /** Names passed to findFieldValue when creating the exit call */
    private static final String methodNames[] = {
            decrypt(stringToChars("")),
            decrypt(stringToChars(""))
    };

    /** Logger. */
    private static final Logger log = Logger.getLogger(decrypt(stringToChars("")));

    /**
     * If neither branch finds an error, the superclass is never called, so successful calls record
     * nothing here.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onMethodEndTracked(Object topLevelObject, Object realmResult, String className, String methodName,
                                   Object[] params, Throwable t, Object transactionState, int time) {
        // Only an error found here is recorded; the passed-in throwable is not used.
        Throwable error = null;

        if (methodName.equals(strings[3])) {
            // The class name must match strings[4] exactly, so a subclass of that class does not
            // qualify.
            if (params.length >= 2 && params[1].getClass().getName().equals(strings[4])) {
                Object address;
                try {
                    address = ReflectionUtil.getFieldValue(params[0], strings[6]);
                } catch (ReflectionException e) {
                    if (!e.isSuppressed()) {
                        log.warn(strings[0], e);
                    }
                    // On a failed read, the call below still runs, with null as its only argument.
                    address = null;
                }

                Object ret = null;
                try {
                    // Arrays.asList(address).toArray() yields a one-element array holding address,
                    // even when address is null.
                    ret = ReflectionUtil.invokeMethod(params[1], strings[1], socketAddressParamTypes,
                            Arrays.asList(address).toArray());
                } catch (ReflectionException e) {
                    if (!e.isSuppressed()) {
                        log.warn(strings[2] + params[1], e);
                    }
                }
                // A null result or any non-Throwable result leaves error null, and nothing is
                // recorded.
                if (ret instanceof Throwable) {
                    error = (Throwable) ret;
                }
            }
        } else if (methodName.equals(strings[5]) && params != null && params.length >= 3 && params[2] instanceof Throwable) {
            // Here the third parameter itself is the error; no reflection is needed.
            error = (Throwable) params[2];
        }

        // If we have an exception, capture it on the exit point
        if (error != null) {
            // The found error is passed in place of the original throwable t.
            super.onMethodEndTracked(topLevelObject, realmResult, className, methodName, params, error, transactionState, time);
        }
    }

    /**
     * Creates the exit call, reading its state, address and host from the call when possible.
     */
    @Override
    protected TransactionNode createExitCall(TransactionContext transactionState, AbstractExitCallInterceptor backendResolver, Object topLevelObject, String className,
                                             String methodName, Object[] params, int timeMillis) {
        // Only the strings[3] method gets state, address and host; any other method gets a bare
        // exit call.
        if (methodName.equals(strings[3])) {
            try {
                // State is read from the intercepted object using the names in methodNames.
                Object state = ReflectionUtil.getFirstFieldValue(topLevelObject, methodNames);
                CQLRemotingCurrentExitCall thisExitCall = new CQLRemotingCurrentExitCall(this, state);
                thisExitCall.readSocketAddress(ReflectionUtil.getFieldValue(params[0], strings[6]), true);
                thisExitCall.setHostObject(ReflectionUtil.getFieldValue(topLevelObject, strings[7]));
                return thisExitCall;
            } catch (ReflectionException e) {
                if (!e.isSuppressed()) {
                    log.warn(strings[8], e);
                }
            }
        }
        // This fallback has null state and no address or host set.
        return new CQLRemotingCurrentExitCall(this, null);
    }

    @Override
    public int getInterceptorId() {
        return interceptorId;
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
    protected boolean isEnabled() {
        return true;
    }

    /**
     * Left empty, so no snapshot details are added to exit calls from this interceptor.
     */
    @Override
    protected void addSnapshotDetails(TransactionNode exitCall, Object topLevelObject, String className, String methodName, Object[] params, Throwable catchedThrowable, Object thisExitCallTimingToken, SnapshotExitCall capturedExitCall) {
        // No snapshots, thanks.
    }

    /**
     * Returning true marks every exit call from this interceptor for deferred completion.
     */
    @Override
    protected boolean isDeferredCompletion(TransactionNode exitCall) {
        return true;
    }

    // String decoding helpers
    private static char[] stringToChars(String s) {
        // Turns a literal into a char array that decrypt then changes in place.
        char[] xx = s.toCharArray();
        if (xx.length < 2) {
            xx[0] ^= 0x0054;
        }
        return xx;
    }

    /**
     * XORs each char with a key chosen by its position modulo 5, then interns the result.
     */
    private static String decrypt(char[] xx) {
        for (int i = 0, xxLength = xx.length; i < xxLength; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 71;
                    break;
                case 1:
                    key = 102;
                    break;
                case 2:
                    key = 28;
                    break;
                case 3:
                    key = 105;
                    break;
                default:
                    key = 84;
                    break;
            }
            xx[i] ^= key;
        }
        return new String(xx).intern();
    }
}

/*
 * Reads a value from an intercepted method call, turns it into a correlation string with
 * CustomCorrelationSupport, and then either requests it as the current transaction's name or
 * correlates the current transaction by it. Gatherers whose type equals strings[4] are handled at
 * method end, where the return value is available; all others are handled at method begin.
 * onMethodBeginTracked picks the path through the state it returns: null ends the work, skipMarker
 * sends the call to end-time gathering, and any Byte state is forwarded to the base class's end
 * handling. Both hooks look up the same TransactionMatchDefinition from the match point handle.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.MethodExecutionEnvironment;
import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.snapshot.callstack.CallStackRoot;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.MethodDataMatcher;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionMonitor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.pojo.PojoEntryPoint;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.MethodInvocationDataGathererConfig;
import com.fenvetra.ee.util.string.StringUtils;
import org.apache.log4j.Logger;

public class CustomCorrelationInterceptor extends PojoEntryPoint {
    private static final String name;
    private static final String description;

    @Override
    public int getInterceptorId() {
        return interceptorId;
    }

    @Override
    public Object onMethodBeginTracked(Object invokedObject, String invokedClass, String invokedMethod, Object[] params, int matchPointHandle) {
        // When the support reports the service disabled, returning null makes the end hook do
        // nothing for this call.
        if (CustomCorrelationSupport.disableService())
            return null;

        Object state = null;
        TransactionMatchDefinition matchDefinition = MatchPointHandleHolder.findHandle(matchPointHandle);
        // The data gatherer config may be null, and both the deferral check and the gathering
        // block test for that.
        MethodInvocationDataGathererConfig dataGathererConfig = matchDefinition.getDataGathererConfig();
        // A deferred gatherer returns skipMarker instead of null, so onMethodEndTracked receives a
        // state that is neither null nor a Byte and goes on to gather from the return value.
        if (dataGathererConfig != null && dataGathererConfig.getGathererType().equals(strings[4]))
            return skipMarker;

        if (logger.isDebugEnabled()) {
            logger.debug(strings[7] + MethodExecutionEnvironment.toString(invokedObject, invokedClass, invokedMethod, params));
            logger.debug(strings[3] + dataGathererConfig);
        }

        if (dataGathererConfig != null) {
            String customName = matchDefinition.getMatchRule().getName();
            // An empty rule name is passed on as null rather than as an empty string.
            if (StringUtils.isEmpty(customName)) {
                customName = null;
            }

            // state is still null here and fills the return-value argument, since no return value
            // exists before the method runs.
            Object buData = MethodDataMatcher.gatherValueOfType(invokedObject, invokedClass, invokedMethod, params, state, dataGathererConfig, customName);
            if (logger.isDebugEnabled()) {
                logger.debug(strings[1] + buData);
            }
            if (buData != null) {
                // Any Throwable from conversion or correlation is caught and logged as a warning,
                // so it never leaves the interceptor.
                try {
                    String correlationString = CustomCorrelationSupport.toCorrelationString(buData, matchDefinition.getMatchRule());
                    if (logger.isDebugEnabled()) {
                        logger.debug(strings[6] + correlationString + "");
                    }

                    // An empty correlation string leaves state null, so nothing is named or
                    // correlated and the end hook does nothing.
                    if (!StringUtils.isEmpty(correlationString)) {
                        if (matchDefinition.getMatchRule().shouldNameTransaction()) {
                            if (logger.isDebugEnabled()) {
                                logger.debug(strings[2]);
                            }

                            // use the correlation string as the transaction name
                            TransactionMonitorService4.getTransactionMonitor().getCurrentContext().setRequestedTransactionName(correlationString);
                            // state is still null on the naming path, so the end hook does no
                            // further work for this call.
                            return state;
                        }
                        TransactionMonitor tm = TransactionMonitorService4.getTransactionMonitor();
                        // Only a successful correlate sets state; the boxFlags((byte) 1) result is
                        // handed to the base class at method end when it is a Byte.
                        if (tm.correlate(correlationString)) {
                            state = boxFlags((byte) 1);
                        }
                        if (logger.isDebugEnabled()) {
                            logger.debug(strings[5]);
                        }
                    }
                } catch (Throwable t) {
                    logger.warn(strings[0] + MethodExecutionEnvironment.toString(invokedObject, invokedClass, invokedMethod, params), t);
                }
            }
        }

        return state;
    }

    @Override
    public void onMethodEndTracked(Object state, Object invokedObject, String invokedClass, String invokedMethod, Object[] args, Throwable thrownException, Object returnValue, int matchPointHandle) {
        // A disabled service skips all end-time work, whatever state the begin hook returned.
        if (CustomCorrelationSupport.disableService())
            return;
        if (state == null) {
            return;
        }
        if (state instanceof Byte) // pass-through markers are handled by the base class
        {
            super.onMethodEndTracked(state, invokedObject, invokedClass, invokedMethod, args, thrownException, returnValue, matchPointHandle);
            return;
        }

        try {
            // The match definition is looked up again from the handle, because the begin hook
            // passes only its state.
            TransactionMatchDefinition matchDefinition = MatchPointHandleHolder.findHandle(matchPointHandle);
            MethodInvocationDataGathererConfig dataGathererConfig = matchDefinition.getDataGathererConfig();

            // Only deferred gatherers continue; a non-null, non-Byte state with any other gatherer
            // type ends here.
            if (!dataGathererConfig.getGathererType().equals(strings[4])) {
                return;
            }

            if (logger.isDebugEnabled()) {
                logger.debug(strings[11] + MethodExecutionEnvironment.toString(invokedObject, invokedClass, invokedMethod, args));
                logger.debug(strings[8] + dataGathererConfig);
            }

            String customName = matchDefinition.getMatchRule().getName();
            if (StringUtils.isEmpty(customName)) {
                customName = null;
            }

            // returnValue takes the slot that held null at begin, so the gatherer can read the
            // method's result.
            Object buData = MethodDataMatcher.gatherValueOfType(invokedObject, invokedClass, invokedMethod, args, returnValue, dataGathererConfig, customName);
            if (logger.isDebugEnabled()) {
                logger.debug(strings[1] + buData);
                if (buData != null) {
                    logger.debug(buData.getClass().getName());
                }
            }

            // A null gathered value ends the work with nothing named or correlated.
            if (buData != null) {
                String correlationString = CustomCorrelationSupport.toCorrelationString(buData, matchDefinition.getMatchRule());
                if (logger.isDebugEnabled()) {
                    logger.debug(strings[6] + correlationString + "");
                }

                TransactionMonitor tm = TransactionMonitorService4.getTransactionMonitor();
                if (!StringUtils.isEmpty(correlationString)) {
                    if (matchDefinition.getMatchRule().shouldNameTransaction()) {
                        // use the correlation string as the transaction name
                        if (logger.isDebugEnabled()) {
                            logger.debug(strings[10]);
                        }
                        
                        tm.getCurrentContext().setRequestedTransactionName(correlationString);
                        
                        // After naming, the current transaction is marked as a continuation: if
                        // both it and the context's correlation id exist, the id is copied into
                        // its correlation info and its call stack is set with the default root;
                        // with no id only a debug line is written.
                        TransactionContext tc = tm.getCurrentContext();
                        String originalIncomingRegistrationId = tc.getCorrelationId();
                        TransactionContext3 originalParentTxInfo = tc.getCurrentTransaction();
                        if (originalParentTxInfo != null) {
                            if (logger.isDebugEnabled()) {
                                logger.debug(strings[9] + originalParentTxInfo.getTransactionId());
                            }

                            if (originalIncomingRegistrationId != null) {
                                originalParentTxInfo.setContinuation(true);
                                originalParentTxInfo.getCorrelationInfo().setCorrelationId(originalIncomingRegistrationId);
                                
                                tm.setCallStack(originalParentTxInfo, CallStackRoot.DEFAULT_ROOT);
                            } else {
                                logger.debug(strings[13]);
                            }
                        }
                        // Returning here skips correlate and the timeout scheduling below.
                        return;
                    }

                    // Unlike the begin path, the result of correlate is not checked; the timeout
                    // is scheduled on the current context whenever the string is non-empty.
                    tm.correlate(correlationString);
                    TransactionContext tc = tm.getCurrentContext();
                    IncomingRegistration.scheduleTimeout(timeoutMillis, tc);
                }
            }

        } catch (Throwable t) {
            // Any Throwable from lookup, gathering or correlation is logged as a warning and not
            // rethrown.
            logger.warn(strings[12] + MethodExecutionEnvironment.toString(invokedObject, invokedClass, invokedMethod, args), t);
        }

        return;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public int getPriority() {
        return 10000;
    }

    private static final String[] strings;

    private static final int interceptorId;

    /**
     * Compared by reference only; being a plain Object, it never passes the Byte check in
     * onMethodEndTracked.
     */
    private static final Object skipMarker = new Object();

    /**
     * 30000 ms, that is 30 seconds, passed to IncomingRegistration.scheduleTimeout after end-time
     * correlation.
     */
    private static final long timeoutMillis = 30000L;

    private static final Logger logger = Logger.getLogger(decodeString(stringToXorChars("")));

    static {
        name = decodeString(stringToXorChars(""));
        description = decodeString(stringToXorChars(""));
        strings = new String[]{decodeString(stringToXorChars("")), decodeString(stringToXorChars("")), decodeString(stringToXorChars("")), decodeString(stringToXorChars("")), decodeString(stringToXorChars("")), decodeString(stringToXorChars("")), decodeString(stringToXorChars("")), decodeString(stringToXorChars("")), decodeString(stringToXorChars("")), decodeString(stringToXorChars("")), decodeString(stringToXorChars("")), decodeString(stringToXorChars("")), decodeString(stringToXorChars("")), decodeString(stringToXorChars(""))};
        // The id is the constant's ordinal, so it changes if FastInterceptorClassRegistry.Id is
        // reordered.
        interceptorId = FastInterceptorClassRegistry.Id.CustomCorrelationIncomingInterceptor.ordinal();
    }

    /**
     * Returns the string's characters unchanged, except that an array shorter than two characters
     * has its first character XORed with 23 before decodeString applies its positional key.
     */
    private static char[] stringToXorChars(String string) {
        char[] ca = string.toCharArray();
        if (ca.length < 2) {
            ca[0] ^= 23;

        }
        return ca;
    }

    /**
     * XORs each character in place with one of five values chosen by its index modulo 5 (index 0
     * uses 53, index 6 uses 7), then interns the result so equal decoded strings share one
     * instance.
     */
    private static String decodeString(char[] ca) {
        for (int n = 0, caLength = ca.length; n < caLength; n++) {
            ca[n] ^= (char) (n % 5 == 0 ? 53 : n % 5 == 1 ? 7 : n % 5 == 2 ? 25 : n % 5 == 3 ? 94 : 23);
        }
        return new String(ca).intern();
    }
}

/*
 * Tracks the work done when an intercepted task object runs as a continuation of the transaction
 * that recorded an exit call for that object. On method begin it looks up that exit call. If the
 * thread already carries a transaction, it invalidates the call and clears that transaction's node
 * and snapshot. Otherwise it begins a continuing transaction, links it to the originating context
 * and records a custom asynchronous exit call. The value returned from begin comes back to
 * onMethodEndTracked as its context, and end uses it to detach the thread or end the continuing
 * transaction.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.appdynamics.apm.appagent.api.AgentDelegate;
import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.bciengine.BaseInterceptor;
import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotData;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionNode;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;
import org.apache.log4j.Logger;

import java.util.List;

/**
 * Interceptor that continues a tracked transaction in the thread running a forked task
 * and ends it again when the task finishes.
 */
@Deprecated
public class ContinuingTransactionInterceptor extends BaseInterceptor
{
    public static final String name;
    public static final String description;

    private static final Logger logger;

    private static final int interceptorId;

    private static final String[] messages;

    // Strings are stored masked and decoded once when the class is loaded.
    static {
        String[] strings = new String[8];
        name = decode(unmask(""));
        description = decode(unmask(""));
        strings[0] = decode(unmask(""));
        strings[1] = decode(unmask(""));
        strings[2] = decode(unmask(""));
        strings[3] = decode(unmask(""));
        strings[4] = decode(unmask(""));
        strings[5] = decode(unmask(""));
        strings[6] = decode(unmask(""));
        strings[7] = decode(unmask(""));
        messages = strings;
        logger = Logger.getLogger(decode(unmask("")));
        // The id is an enum ordinal, so it depends on the declaration order of the registry's
        // entries.
        interceptorId = FastInterceptorClassRegistry.Id.ForkingThreadRunTrackerInterceptor.ordinal();
    }

    public Object onMethodBeginTracked(Object invokedObject, String className, String methodName, Object[] params, int executionData)
    {
        // Objects with no recorded exit call are not tracked; returning null makes
        // onMethodEndTracked return at once.
        ExitCallInfo2 exitCallInfo = TransactionMonitorService4.getTransactionMonitor().getExitCallInfo(invokedObject);
        if (exitCallInfo == null) {
            return null;
        }

        String currContCorrId = null;
        TransactionContext3 context = TransactionMonitorService4.getTransactionMonitor().getCurrentTransaction();
        if (logger.isDebugEnabled()) {
            logger.debug(messages[2] + className + "" + methodName + messages[4] + context + messages[3] + exitCallInfo.getName());
        }
        if (context != null)
        {
        	if(logger.isDebugEnabled()){
                logger.debug(messages[1] + invokedObject.getClass().getName());
           }
            // Because the thread is already inside a tracked transaction, the recorded exit call
            // is marked invalid and the current transaction's node and snapshot are cleared.
            if (exitCallInfo.getExitCall() != null)
            {
                exitCallInfo.getExitCall().setValid(false);
            }
            clearSnapshotState(context);
            // With a zero return guard the method stops here and returns null, so no continuing
            // transaction is begun and end does nothing.
            if (AgentState.returnGuard == 0) {
                return currContCorrId;
            }
        }
        if(logger.isDebugEnabled()){
            logger.debug(messages[0] + exitCallInfo);
        }
        // A null id means no continuing transaction was started, and nothing further is recorded.
        currContCorrId = AgentDelegate.getTransactionDemarcator().beginContinuingTransactionAndAddCurrentThread(exitCallInfo.getName(), null);

        if (currContCorrId != null) {
            TransactionContext3 currContext = TransactionMonitorService4.getTransactionMonitor().getCurrentTransaction();
            if (currContext != null) {
                // Links the new transaction back to the context that made the exit call.
                currContext.setParentOrigin(exitCallInfo.getContext());
                List<ExitPoint> exitPoints = currContext.getSegments();
                // The segment list must not be empty here; its last entry supplies the identifier
                // used by both records below.
                String identifier = ((ExitPoint)exitPoints.get(exitPoints.size() - 1)).getIdentifier();
                TransactionExitPointType cType = TransactionExitPointType.CUSTOM_ASYNC;

                TransactionMonitorService4.getTransactionMonitor().getMetricsRecorder().recordTypeMetric(identifier, exitPoints, cType);
                // The exit call is recorded on the originating context's metrics as a custom
                // asynchronous call, with the new transaction as its target.
                exitCallInfo.getContext().getMetrics().recordExitCall(currContext, identifier, cType, exitPoints, cType.name(), true, 0, false, false, null, false);
            }
        }

        return currContCorrId;
    }

    private void clearSnapshotState(TransactionContext3 context)
    {
        // The snapshot is discarded only when a node was set; a context without a node keeps its
        // snapshot.
        if (context.getTransactionNode() != null) {
            context.setTransactionNode((TransactionNode) null);
            if (context.isSnapshotting()) {
                SnapshotData snapshotData = context.getSnapshot();
                if (snapshotData != null) {
                    snapshotData.discard();
                }
            }
        }
    }

    public void onMethodEndTracked(Object context, Object invokedObject, String className, String methodName, Object[] params, Throwable thrownException, Object returnValue, int executionData)
    {
        // A null context means begin tracked nothing for this call.
        if (context == null) {
            return;
        }
        if ((context instanceof Boolean)) {
            if (logger.isDebugEnabled()) {
                logger.debug(messages[6] + context);
            }
            // A Boolean context detaches only this thread from the transaction named by its string
            // form, passing on any exception the task threw.
            AgentDelegate.getTransactionDemarcator().removeCurrentThreadFromTransaction(context.toString(), thrownException);
            logger.debug(messages[5]);
            // With a zero guard, the Boolean path returns without ending a continuing transaction.
            if (AgentState.returnGuard == 0) {
                return;
            }
        }
        // Ends the continuing transaction that begin opened and removes the current thread from
        // it.
        AgentDelegate.getTransactionDemarcator().endContinuingTransactionAndRemoveCurrentThread();
        logger.debug(messages[7]);
    }

    public int getInterceptorId()
    {
        return interceptorId;
    }
    public String getName() { return name; }
    public String getDescription() { return description; }

    public boolean shouldPassParamsToOnMethodBegin()
    {
        // Begin needs the call parameters, and end must run to close what begin opened.
        return true;
    }

    public boolean shouldCallOnMethodEnd()
    {
        return true;
    }

    public int getPriority()
    {
        return 9700;
    }

    /**
     * Strings shorter than two characters get an extra XOR of their first character with 0x19
     * before decode; longer ones pass through unchanged.
     */
    private static char[] unmask(String value)
    {
        char[] chars = value.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 0x19;
        }
        return chars;
    }

    /**
     * Changes the given array in place, XORing each character with a key chosen by its position
     * modulo 5, then interns the result.
     */
    private static String decode(char[] chars)
    {
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 96;
                    break;
                case 1:
                    key = 44;
                    break;
                case 2:
                    key = 36;
                    break;
                case 3:
                    key = 38;
                    break;
                default:
                    key = 25;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }
}

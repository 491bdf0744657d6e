/*
 * Method hook that settles pending transaction correlations when instrumented methods start and
 * end. At method begin, it looks up the correlation for the invoked object. If the agent context
 * already has a current transaction, it marks that correlation's exit call invalid. If there is no
 * current transaction, it renames the correlation where the naming config allows, completes it,
 * and creates a detached endpoint for it. At method end, a non-null result removes the thread from
 * its transaction or ends a continuing transaction after collecting count metrics. Both hooks do
 * nothing unless the new demarcator mode is on.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.bciengine.BaseInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.CorrelationInfo;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.serviceendpoints.ServiceEndpointDetector;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.serviceendpoints.ServiceEndpointFactory;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.SnapshotExitCall;
import org.apache.log4j.Logger;

import java.util.List;

public class TransactionMonitorInterceptor
        extends BaseInterceptor implements MethodHook
    {
    private static final Logger LOGGER;
    public static final String NAME;
    public static final String DESCRIPTION;
    private static final int INTERCEPTOR_ID;
    /**
     * Supplies the transaction store, the current transaction, the instrumentation context, the
     * name-update switch and the one-shot skip flag.
     */
    private final AgentContext context;
    /**
     * Maps transaction names to numeric ids, which are used to retarget exit points when a
     * transaction is renamed.
     */
    private final CorrelationCache idMapper;
    /**
     * Each interceptor instance gets its own endpoint detector.
     */
    private final ServiceEndpointFactory endpoints;
    private static final String[] strings;

    /**
     * Binds to the global transaction monitor. The protected constructor lets another AgentContext
     * be supplied.
     */
    public TransactionMonitorInterceptor() {
        this(TransactionMonitorService4.getTransactionMonitor());
    }

    protected TransactionMonitorInterceptor(AgentContext context) {
        super();
        this.context = context;
        idMapper = context.getTransactionStore();
        endpoints = new ServiceEndpointDetector();
    }

    /**
     * The demarcator is fetched on every call and cast to TransactionMonitorService before the
     * shared begin logic runs.
     */
    public Object onMethodBeginTracked(Object invokedObj, String clazzName, String methodName, Object[] paramValues, int bciOrdinal) {
        TransactionMonitorService service = (TransactionMonitorService) TransactionMonitorService4.getDemarcator();

        return doMethodBegin(invokedObj, clazzName, methodName, paramValues, bciOrdinal, service);
    }

    /**
     * Returns the completed correlation, or null in every case where nothing was completed.
     */
    protected Object doMethodBegin(Object invokedObj, String clazzName, String methodName, Object[] paramValues, int bciOrdinal, TransactionMonitorService service)
            {
        CorrelationInfo completed = null;

        if (!TransactionMonitorService4.newDemarcatorMode) {
            return null;
        }

        // The skip flag is cleared as soon as it is seen, so each setting skips a single begin
        // call.
        if (context.shouldSkipBegin()) {
            context.clearSkipBegin();
            if (LOGGER.isTraceEnabled()) {
                LOGGER.trace(strings[2]);
            }
            return null;
        }

        // With the default passThrough the lookup key is the invoked object itself.
        CorrelationInfo transaction = service.getCurrentTransaction(passThrough(invokedObj, paramValues));

        TransactionContext3 txnContext = context.getCurrentTransaction();

        if (txnContext != null) {
            // Another context is active: invalidate the pending exit call instead of continuing the transaction
            if (null != transaction) {
                SnapshotExitCall bEC = transaction.getExitCall();
                if (null != bEC) {
                    bEC.setValid(false);
                    txnContext.onExitCallInvalidated();
                    if (LOGGER.isDebugEnabled()) {
                        LOGGER.debug((new StringBuilder()).append(strings[5]).append(bEC.getCallElement()).append(strings[4])
                                                          .append(strings[1]).append(txnContext).append("").toString());
                    }
                }
            }
        } else if (transaction != null) {
            if (LOGGER.isDebugEnabled()) {
                int state = transaction.getState();
                LOGGER.debug((new StringBuilder()).append(strings[3]).append(state).toString());
            }

            // The rename must happen before completion, so the completed correlation carries the
            // updated name.
            TransactionNamingConfig exitCall = getEntryInfo(bciOrdinal);
            updateTransactionName(invokedObj, clazzName, methodName, paramValues, exitCall, transaction);

            // A null return means nothing was completed, so no detached endpoint is created and
            // null is returned.
            completed = service.completeTransaction(transaction);

            if (LOGGER.isDebugEnabled()) {
                LOGGER.debug((new StringBuilder()).append(strings[0]).append(completed).toString());
            }
            if (completed != null) {
                endpoints.createDetachedEndpoint(invokedObj, clazzName, methodName, paramValues, bciOrdinal, transaction, service, context);
            }
        }
        return completed;
    }

    private TransactionNamingConfig getEntryInfo(int bciOrdinal) {
        // Reads the first binding of the instrumented method for this ordinal. The bindings must
        // be non-empty, and the first binding's configurable must be a TransactionNamingConfig.
        return (TransactionNamingConfig) context.getInstrumentationContext().getInstrumentedMethod(bciOrdinal).getBindings()[0].getConfigurable();
    }

    protected void updateTransactionName(Object invokedObj, String clazzName, String methodName, Object[] paramValues, TransactionNamingConfig exitCall, CorrelationInfo transaction) {
        Long targetId;
        String targetIdText;
        List exitInfos;
        ExitPoint exitPoint;
        boolean isTsdDebugLog = LOGGER.isDebugEnabled();
        // Renames only when name updates are enabled and the naming type is 5 or 6; all other
        // types return at once.
        if (!context.isNameUpdateEnabled()) {
            return;
        }
        switch (exitCall.getType()) {
            case 5:
            case 6:
                break;
            default:
                return;
        }
        String updatedTxNm = CustomEntryPointService.getTransactionName(invokedObj, clazzName, methodName,
                                                                               paramValues, exitCall);
        if (isTsdDebugLog) {
            LOGGER.debug((new StringBuilder()).append(strings[10]).append(updatedTxNm).append(strings[14]).toString());
        }
        String currTxNm = transaction.getName();
        // A null current name, or an unchanged one, needs no rename.
        if (currTxNm == null || currTxNm.equals(updatedTxNm)) {
            LOGGER.debug(strings[9]);
            return;
        }
        // The id is compared as text: an id of 42 becomes "42" and is matched against the last
        // exit point's node id.
        targetId = idMapper.lookupThreadTaskId(currTxNm);
        targetIdText = String.valueOf(targetId);
        if (targetId == null) {
            LOGGER.debug(strings[16]);
            return;
        }
        // Only the last entry is examined, and it is cast to ExitPoint.
        exitInfos = transaction.getEntries();
        if (exitInfos.isEmpty()) {
            LOGGER.debug(strings[15]);
            return;
        }
        exitPoint = (ExitPoint) exitInfos.get(exitInfos.size() - 1);
        if (exitPoint == null) {
            LOGGER.debug(strings[13]);
            return;
        }
        // Retarget the last exit point when it still points at the old transaction id
        if (exitPoint.getNodeId().equals(targetIdText)) {
            // For example, if the old name maps to 42, the node id is "42" and the new name maps
            // to 57, the node id becomes "57". If the new name has no id, the method returns and
            // the old name is kept.
            Long updatedTxId = idMapper.lookupThreadTaskId(updatedTxNm);
            if (updatedTxId == null) {
                if (isTsdDebugLog) {
                    LOGGER.debug((new StringBuilder()).append(strings[8]).append(updatedTxNm).append(strings[12]).toString());
                }
                return;
            }
            exitPoint.setNodeId((new StringBuilder()).append("").append(updatedTxId).toString());
            if (isTsdDebugLog) {
                LOGGER.debug((new StringBuilder()).append(strings[11]).append(updatedTxId).toString());
            }
        }
        // Also reached when the last exit point refers to another node; in that case only the name
        // changes.
        transaction.setName(updatedTxNm);
    }

    public void onMethodEndTracked(Object result, Object invokedObj, String clazzName, String methodName, Object[] paramValues, Throwable thrown, Object statekeeper,
            int bciOrdinal) {
        boolean isTsdDebugLoggable = LOGGER.isDebugEnabled();
        if (isTsdDebugLoggable) {
            LOGGER.debug((new StringBuilder()).append(strings[7]).append(result).append(strings[6]).toString());
        }

        // A null result ends the hook before any service lookup or metric work.
        if (result == null) {
            return;
        }

        if (!TransactionMonitorService4.newDemarcatorMode) {
            return;
        }

        TransactionMonitorService service = (TransactionMonitorService) TransactionMonitorService4.getDemarcator();

        if (result instanceof Boolean) {
            // The thread is removed from its transaction, with the thrown value passed along.
            service.removeCurrentThreadFromTransaction(thrown);

            if (AgentState.guardFlag == 0) {
                return;
            }
        }

        CorrelationInfo transaction = (CorrelationInfo) result;

        TransactionMonitorUtil.logAsyncConfig(LOGGER, transaction, context.getCurrentTransaction(), context.getTransactionDefinitions());

        // Count metrics are collected before the continuing transaction is ended and the current
        // thread removed.
        context.getTransactionDefinitions().collectCountMetrics(transaction);

        service.endContinuingTransactionAndRemoveCurrentThread(thrown);

        endpoints.setEnabled(null != thrown);

    }

    /**
     * Chooses the key used to find the current correlation. The default returns the invoked object
     * and ignores paramValues; subclasses can derive the key from the parameters instead.
     */
    public Object passThrough(Object param, Object[] paramValues) {
        return param;
    }

    public int getInterceptorId() {
        return INTERCEPTOR_ID;
    }

    public String getName() {
        return NAME;
    }

    public String getDescription() {
        return DESCRIPTION;
    }

    /**
     * Asks for parameter values at method begin, which passThrough may use.
     */
    public boolean shouldPassParamsToOnMethodBegin() {
        return true;
    }

    /**
     * Requests the end hook, which ends or leaves the transaction.
     */
    public boolean shouldCallOnMethodEnd() {
        return true;
    }

    public int getPriority() {
        // Fixed priority value reported with this interceptor.
        return 9700;
    }

    private static char[] stringToXorChars(String input) {
        char[] result = input.toCharArray();
        if (result.length < 2) {
            // When the input has fewer than two characters, its first character is XORed with 0x5b
            // (91); otherwise the characters are returned unchanged.
            result[0] = (char) (result[0] ^ 0x5b);
        }
        return result;
    }

    // Decodes an obfuscated string constant.
    private static String decodeString(char[] text) {
        // XORs each character in place with the key for its position modulo 5, cycling 12, 23, 71,
        // 54, 91, and interns the result.
        int length = text.length;
        for (int c = 0; c < length; c++) {
            int key;
            switch (c % 5) {
                case 0:
                    key = 12;
                    break;
                case 1:
                    key = 23;
                    break;
                case 2:
                    key = 71;
                    break;
                case 3:
                    key = 54;
                    break;
                default:
                    key = 91;
                    break;
            }
            text[c] = (char) (text[c] ^ key);
        }
        return new String(text).intern();
    }

    static {
        // Order matters: DESCRIPTION and NAME come first, then 17 fragments fill indexes 0 to 16
        // in call order. LOGGER and the interceptor id are assigned after that.
        int ci = 0;
        String decoded[] = new String[17];
        DESCRIPTION = decodeString(stringToXorChars(""));
        NAME = decodeString(stringToXorChars(""));
        decoded[ci++] = decodeString(stringToXorChars(""));
        decoded[ci++] = decodeString(stringToXorChars(""));
        decoded[ci++] = decodeString(stringToXorChars(""));
        decoded[ci++] = decodeString(stringToXorChars(""));
        decoded[ci++] = decodeString(stringToXorChars(""));
        decoded[ci++] = decodeString(stringToXorChars(""));
        decoded[ci++] = decodeString(stringToXorChars(""));
        decoded[ci++] = decodeString(stringToXorChars(""));
        decoded[ci++] = decodeString(stringToXorChars(""));
        decoded[ci++] = decodeString(stringToXorChars(""));
        decoded[ci++] = decodeString(stringToXorChars(""));
        decoded[ci++] = decodeString(stringToXorChars(""));
        decoded[ci++] = decodeString(stringToXorChars(""));
        decoded[ci++] = decodeString(stringToXorChars(""));
        decoded[ci++] = decodeString(stringToXorChars(""));
        decoded[ci++] = decodeString(stringToXorChars(""));
        decoded[ci++] = decodeString(stringToXorChars(""));
        strings = decoded;
        LOGGER = Logger.getLogger(decodeString(stringToXorChars("")));
        // The id is the ordinal of the AsyncHandOffExecutionInterceptor entry in the registry
        // enum.
        INTERCEPTOR_ID = FastInterceptorClassRegistry.Id.AsyncHandOffExecutionInterceptor.ordinal();
    }
}

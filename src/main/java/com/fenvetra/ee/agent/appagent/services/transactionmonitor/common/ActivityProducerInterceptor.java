/*
 * Intercepts instrumented method entries and exits and, for the configuration found by join point
 * id, starts a custom activity in the current transaction during only one of the two phases. Both
 * hooks feed the same intercept path: entry passes the receiver with no exception or begin state,
 * while exit passes the return value. intercept stops early if the thread is already in a custom
 * activity, fails the name-source filters, has no current transaction, targets an entry-point
 * object or is over the activity limit. Otherwise it records a described exit point, or starts an
 * activity, applies async correlation, bumps latency counters and completes the correlation; any
 * Throwable is logged so the instrumented method carries on.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.FastInterceptorClassRegistryBoot;
import com.fenvetra.ee.agent.appagent.services.bciengine.BaseInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.AgentContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorUtil;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.AverageAsyncProcessingTimeCounter;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.EndToEndLatencyMetric;
import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.custom.activity.CustomActivityNameSource;
import org.apache.log4j.Logger;

public class ActivityProducerInterceptor extends BaseInterceptor {

    public static final String interceptorName = "".intern();
    public static final String interceptorDescription = "".intern();
    private static final Logger logger = Logger.getLogger("".intern());

    /**
     * Returns null as its begin state, so this interceptor hands no state of its own to the exit
     * hook.
     */
    public Object onMethodBeginTracked(Object invokedObject, String className, String methodName, Object[] parameters, int jointPointId) {
        try {
            TransactionDefinitionConfig config = CustomActivityUtils.findHandler(jointPointId);
            // On entry end is false, so only handlers that do not record the return value act
            // here.
            intercept(config, invokedObject, className, methodName, parameters ,null, null, jointPointId, false);

        } catch (Throwable ex) {
            // Don't let the exception cause the app to fail.
            getLogger().error("".intern(), ex);
        }
        return null;

    }

    public void onMethodEndTracked(Object invokedObject, Object returnValue, String className, String methodName,
                            Object[] parameters, Throwable exception, Object stateFromOnBegin, int jointPointId) {

        try {
            TransactionDefinitionConfig config = CustomActivityUtils.findHandler(jointPointId);
            // The return value goes into the invokedObject slot, so on exit the filters, the
            // entry-point check and activity naming see the returned object rather than the
            // receiver.
            intercept(config, returnValue, className, methodName, parameters,exception, stateFromOnBegin, jointPointId, true);

        } catch (Throwable ex) {
            // Don't let the exception cause the app to fail.
            getLogger().error("".intern(), ex);
        }
    }

    protected void intercept(TransactionDefinitionConfig handler, Object invokedObject, String className, String methodName,
                             Object[] parameters, Throwable exception, Object stateFromOnBegin, int jointPointId, boolean end)
            throws ReflectionException, ClassNotFoundException {

        boolean isDebug = getLogger().isDebugEnabled();

        // Don't create a new activity if we are already in a custom activity.
        if (CustomActivityUtils.isInCustomActivity()) {
            if(isDebug) {
                getLogger().debug("".intern() + className + "".intern() + methodName);
            }
            return;
        }

        // Check to make sure this thread passes the filters.
        if (!CustomActivityUtils.passesFilters(handler.getNameSource(), invokedObject, className, methodName, parameters, null, null)) {
            if (isDebug)
                getLogger().debug("".intern() + className + "".intern() + methodName);
            return;
        }
        // Selects the phase: a handler with isRecordReturn true acts only when end is true (exit
        // hook), and one with it false acts only when end is false (entry hook).
        if (handler.isRecordReturn() && end || !handler.isRecordReturn() && !end) {

            AgentContext handlerAgentCtx = TransactionMonitorService4.getTransactionMonitor();
            TransactionContext3 txContext = handlerAgentCtx.getCurrentTransaction();

            // With no transaction on this thread there is nothing to attach to; the exception is
            // created only so the debug log carries a stack trace.
            if (txContext == null) {
                Exception cause = new Exception("".intern());
                getLogger().debug("".intern(), cause);
                return;
            }

            // The object is already tracked, so it is not handled here.
            if(((TransactionMonitorService) TransactionMonitorService4.getDemarcator()).isEntryPoint(invokedObject)) {
                getLogger().debug("".intern());
                return;
            }

            CustomActivityNameSource secondaryName = handler.getSecondaryNameSource();

            // The comparison is strict: with a maximum of 100, an exit call count of 100 still
            // proceeds and 101 stops.
            if (txContext.getExitCallCount() > handlerAgentCtx.getMaxActivityCount()) {
                if (logger.isDebugEnabled()) {
                    logger.debug("".intern() + handlerAgentCtx.getMaxActivityCount());
                }
                return;
            }

            // Handlers with a description only record an exit point and skip activity start,
            // correlation and the latency counters.
            if (handler.hasDescription()) {
                CustomActivityUtils.recordExitPoint(secondaryName, txContext, invokedObject, className, methodName,
                        parameters, exception, stateFromOnBegin, handler, getLogger());
                return;
            }

            CorrelationInfo correlationInfo = CustomActivityUtils.startCustomActivity(secondaryName, txContext,
                        handler, invokedObject, className, methodName, parameters, exception, stateFromOnBegin,
                        getLogger());

            // If this is an async transaction, register this as a correlatable exit call.
            boolean isAsync = ExitCallSupport.applyAsyncFlag(txContext);
            if (isAsync) {
                ExitCallSupport.applyCorrelation(txContext, correlationInfo);
            }
            AverageAsyncProcessingTimeCounter nwLatencyMetric = TransactionMonitorUtil.resolveTransaction(txContext,
                    correlationInfo, getLogger(), handlerAgentCtx.getConfigurationChannel(), TransactionMonitorService4.correlationEnabled);
            EndToEndLatencyMetric e2eLatencyMetric = TransactionMonitorUtil.resolveAsyncTransaction(isAsync, txContext,
                    correlationInfo, getLogger(), TransactionMonitorService4
                    .getTransactionStore());

            // Identity comparison: the counter is bumped only when the resolved metric is the very
            // instance held by correlationInfo.
            if (nwLatencyMetric != null && nwLatencyMetric == correlationInfo.getAverageAsyncProcessingTimeCounter()) {
                if(isDebug) {
                    // identityHashCode tags the object in the log without calling its own hashCode
                    // or toString.
                    int id = System.identityHashCode(invokedObject);
                    getLogger().debug("".intern() + correlationInfo
                            + "".intern() + className + "".intern() + id + "".intern());
                }
                nwLatencyMetric.add(1);
            }
            if (e2eLatencyMetric != null && e2eLatencyMetric == correlationInfo.getEndToEndLatencyMetric()) {
                if(isDebug) {
                    int id = System.identityHashCode(invokedObject);
                    getLogger().debug("".intern() + correlationInfo
                            + "".intern() + className + "".intern() + id + "".intern());
                }
                e2eLatencyMetric.add(1);
            }

            // Reached only after an activity was started, once both metrics are handled.
            TransactionMonitorUtil.completeCorrelation(correlationInfo);
        }
    }

    /**
     * intercept logs through this overridable method, except the activity-limit message, which
     * uses the static logger directly.
     */
    protected Logger getLogger() {
        return logger;
    }

    public int getInterceptorId() {
        return FastInterceptorClassRegistryBoot.getActivityProducerInProcessCorrelationInterceptorId();
    }

    public String getName() {
        return interceptorName;
    }

    public String getDescription() {
        return interceptorDescription;
    }

    /**
     * These three flags ask the engine for parameters on entry, an exit call and the return value;
     * the last is what lets onMethodEndTracked hand the return value to intercept.
     */
    public boolean shouldPassParamsToOnMethodBegin() {
        return true;
    }

    public boolean shouldCallOnMethodEnd() {
        return true;
    }

    public boolean shouldPassReturnValueToOnMethodEnd() {
        return true;
    }

    public int getPriority() {
        return 5000;
    }
}

package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.appdynamics.apm.appagent.api.AgentDelegate;
import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.bciengine.BaseInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.BusinessTransactionInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.CustomActivityUtils;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionDefinitionConfig;
import org.apache.log4j.Logger;

/**
 * Takes the place of a {@link BusinessTransactionInterceptor} binding in the new demarcator mode
 * (see {@link TransactionMonitorManager2}): names the business transaction as the binding's
 * definition says and begins it on the calling thread through the transaction demarcator, then
 * ends it when the method returns.
 */
public class BusinessTransactionTransformer extends BaseInterceptor {
    private static final Logger logger = Logger.getLogger(BusinessTransactionTransformer.class);

    public Object onMethodBeginTracked(Object invokedObject, String className, String methodName, Object[] params, int bindingId) {
        if (CustomActivityUtils.isInCustomActivity()) {
            return null;
        }
        TransactionDefinitionConfig handler = CustomActivityUtils.findHandler(bindingId);
        if (handler == null || handler.isRecordReturn()
                || !CustomActivityUtils.passesFilters(handler.getNameSource(), invokedObject, className, methodName, params, null, null)) {
            return null;
        }
        Object transactionName = CustomActivityUtils.executeAndTrace(handler, invokedObject, className, methodName, params, null, null, logger);
        if (!(transactionName instanceof String) || CustomActivityUtils.isExcludedName((String)transactionName, logger)) {
            return null;
        }
        String correlationHeader = AgentDelegate.getTransactionDemarcator().beginOriginatingTransactionAndAddCurrentThread((String)transactionName, null);
        if (logger.isDebugEnabled()) {
            logger.debug("began " + transactionName + " at " + className + "." + methodName + ": " + correlationHeader);
        }
        return correlationHeader;
    }

    public void onMethodEndTracked(Object state, Object invokedObject, String className, String methodName, Object[] params, Throwable thrownException, Object returnValue, int bindingId) {
        if (state == null) {
            return;
        }
        boolean ended = AgentDelegate.getTransactionDemarcator().endOriginatingTransactionAndRemoveCurrentThread();
        if (logger.isDebugEnabled()) {
            logger.debug("ended " + state + " at " + className + "." + methodName + ": " + ended);
        }
    }

    /** It stands in for the business transaction interceptor, under that interceptor's number. */
    public int getInterceptorId() {
        return FastInterceptorClassRegistry.getBusinessTransactionInterceptorId();
    }

    public boolean shouldPassParamsToOnMethodBegin() {
        return true;
    }

    public boolean shouldCallOnMethodEnd() {
        return true;
    }
}

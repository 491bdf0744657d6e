package com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices.jaxrs;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.AbstractTransactionInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.EnabledFlag;
import com.fenvetra.ee.controller.api.constants.CallType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionEntryPointType;

/**
 * The JAX-RS entry point that JaxRsInterceptorRegistrar binds to the resource method invocation:
 * the transaction is named after the resource (JaxrsResourceDescriptor) the call reaches.
 */
public class JaxRsEntryInterceptor extends AbstractTransactionInterceptor {

    private static final int interceptorId = FastInterceptorClassRegistry.Id.JaxRsEntryInterceptor.ordinal();

    public int getInterceptorId() {
        return interceptorId;
    }

    @Override
    public TransactionEntryPointType getEntryPointType() {
        return TransactionEntryPointType.WEB_SERVICE;
    }

    @Override
    protected EnabledFlag createEntryPoint(TransactionContext context, Object target, String className, String methodName, Object[] args, int callerStackTraceFactor) {
        return ((JaxrsResourceDescriptor) context.getEnabledFlag(JaxrsResourceDescriptor.class))
                .bind(context, target, className, methodName, args);
    }

    @Override
    protected void attachEntryPoint(TransactionContext context, String interceptorName, EnabledFlag enabledFlag) {
        TransactionMonitorService4.getTransactionMonitor()
                .getSnapshotService().registerTypedCall(interceptorName, CallType.WEB_SERVICE, interceptorName);
    }

    public String getName() {
        return JaxRsEntryInterceptor.class.getSimpleName();
    }

    public String getDescription() {
        return "JAX-RS resource entry point";
    }
}

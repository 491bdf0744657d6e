package com.fenvetra.ee.agent.appagent.services.transactionmonitor.amazon;

import com.fenvetra.ee.agent.appagent.kernel.spi.DoNotObfuscate;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.CallContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.AbstractExitCallInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionNode;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.ExitCallInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.generic.AGenericExitPointDelegate;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.SnapshotExitCall;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;
import org.apache.log4j.Logger;

/**
 * Bound by {@link RuleApplier} to the AWS SDK client calls: each call is an exit call of the AWS
 * generic exit point type ({@link AWSCurrentExitCall}, which reads the endpoint and service from the
 * client), resolved to its backend by the resolver of {@link AWSExitPointDelegate}, as the MongoDB
 * exit interceptors do for theirs.
 */
public class AWSClientExitInterceptor extends AbstractExitCallInterceptor implements DoNotObfuscate {
    private static final Logger logger = Logger.getLogger(AWSClientExitInterceptor.class);

    // The exit point name (the key of AWSExitPointDelegate among the custom demarcators) and the
    // interceptor's name and description are hidden in this build.
    private static final String EXIT_POINT_NAME = "";
    private static final String NAME = "";
    private static final String DESCRIPTION = "";

    private final ExitCallInterceptor backendResolver;

    public AWSClientExitInterceptor() {
        AGenericExitPointDelegate delegate = (AGenericExitPointDelegate) TransactionMonitorService4.customDemarcators.get(EXIT_POINT_NAME);
        this.backendResolver = delegate == null ? null : delegate.getBackendResolver();
        if (delegate == null && logger.isDebugEnabled()) {
            logger.debug(getClass().getSimpleName() + ": no AWS exit point delegate registered");
        }
    }

    @Override
    protected TransactionNode createExitCall(TransactionContext transactionContext, AbstractExitCallInterceptor interceptor, Object invokedObject, String className, String methodName, Object[] params, int key) {
        AWSCurrentExitCall exitCall = new AWSCurrentExitCall(this);
        exitCall.setClient(invokedObject);
        return exitCall;
    }

    @Override
    protected ExitCallInterceptor createExitCallHandler(Object invokedObject, String className, String methodName, Object[] params, Throwable thrown, Object returnValue, CallContext callContext, TransactionNode transactionNode) {
        return backendResolver;
    }

    @Override
    protected boolean shouldCaptureCallBegin(int key) {
        return false;
    }

    @Override
    protected boolean shouldCaptureCallEnd(int key) {
        return false;
    }

    @Override
    protected void captureSnapshot(Object invokedObject, String className, String methodName, Object[] params, Throwable thrown, Object returnValue, TransactionContext3 transaction, int key) {
    }

    @Override
    protected void addSnapshotDetails(TransactionNode transactionNode, Object invokedObject, String className, String methodName, Object[] params, Throwable thrown, Object returnValue, SnapshotExitCall snapshotExitCall) {
    }

    @Override
    protected boolean isEnabled() {
        return backendResolver != null;
    }

    @Override
    protected boolean isAsyncCall(TransactionNode transactionNode) {
        return false;
    }

    @Override
    protected TransactionExitPointType getExitPointType() {
        return TransactionExitPointType.CUSTOM;
    }

    @Override
    protected String getExitPointName() {
        return EXIT_POINT_NAME;
    }

    /** No fixed id: the engine numbers the interceptor when it binds it. */
    @Override
    public int getInterceptorId() {
        return -1;
    }

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public String getDescription() {
        return DESCRIPTION;
    }
}

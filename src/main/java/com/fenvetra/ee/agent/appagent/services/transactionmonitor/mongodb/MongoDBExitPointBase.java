package com.fenvetra.ee.agent.appagent.services.transactionmonitor.mongodb;

import com.fenvetra.ee.agent.appagent.kernel.spi.DoNotObfuscate;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.CallContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.AbstractExitCallInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionNode;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.ExitCallInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.generic.AGenericExitPointDelegate;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.generic.AGenericExitTypeBackendResolver;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;

public abstract class MongoDBExitPointBase extends AbstractExitCallInterceptor implements DoNotObfuscate {

    private final AGenericExitTypeBackendResolver backendResolver;
    private static final String name;

    protected MongoDBExitPointBase() {
        AGenericExitPointDelegate genericExitPointDelegate = (AGenericExitPointDelegate) TransactionMonitorService4.customDemarcators.get(name);
        this.backendResolver = genericExitPointDelegate.getBackendResolver();
    }

    @Override
    protected boolean shouldCaptureCallBegin(int transactionState) {
        return false;
    }

    @Override
    protected boolean shouldCaptureCallEnd(int transactionState) {
        return false;
    }

    @Override
    protected void captureSnapshot(Object caller, String methodSignature, String methodName, Object[] params, Throwable throwable, Object chainKey, TransactionContext3 inner, int transactionState) {

    }

    @Override
    protected TransactionExitPointType getExitPointType() {
        return TransactionExitPointType.CUSTOM;
    }

    @Override
    protected String getExitPointName() {
        return name;
    }

    @Override
    protected ExitCallInterceptor createExitCallHandler(Object caller, String methodSignature, String methodName, Object[] params, Throwable throwable, Object chainKey, CallContext callContext, TransactionNode transactionNode) {
        return backendResolver;
    }

    // XOR-decodes the obfuscated exit point name
    static {
        char[] chars = "".toCharArray();
        int length = chars.length;

        for(int i = 0; length > i; ++i) {
            chars[i] = (char)((int)chars[i] ^ "~\u0018\u0007\u0001z".charAt(i % 5));
        }

        name = (new String(chars)).intern();
    }
}

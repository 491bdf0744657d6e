package com.fenvetra.ee.agent.appagent.kernel.spi;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;

/**
 * The running kernel, published for code that has no kernel at hand: the kernel chosen for the
 * agent's type (ProxyRequestHandler) is set as the instance, and it keeps its own state here.
 */
public class AgentKernel {
    protected static AgentKernel kernel;

    protected volatile boolean registered;
    protected volatile boolean startupSuccessful;
    protected volatile TransactionExitPointType currentExitPointType;

    public static AgentKernel getInstance() {
        return kernel;
    }

    public boolean isRegistered() {
        return registered;
    }

    public boolean isStartupSuccessful() {
        return startupSuccessful;
    }

    public TransactionExitPointType getCurrentExitPointType() {
        return currentExitPointType;
    }
}

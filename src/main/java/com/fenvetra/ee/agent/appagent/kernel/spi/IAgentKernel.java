package com.fenvetra.ee.agent.appagent.kernel.spi;

import com.appdynamics.apm.appagent.api.debug.IAgentCommunicator;

import java.lang.instrument.Instrumentation;

/**
 * The agent kernel: the directories it runs in, the Instrumentation, its config and the services.
 */
public interface IAgentKernel {

    void start() throws KernelException;

    void setAgentArgs(String args);

    Instrumentation getInstrumentation();

    LifeCycleManager getLifeCycleManager();

    IConfigManager getConfigManager();

    String getInstallDir();

    String getLogsDir();

    String getAgentRuntimeDir();

    String getNodeDirName();

    String getConfigDir();

    IAgentCommunicator getInlineAgentCommunicator();
}

package com.fenvetra.ee.agent.appagent.kernel.spi;

import com.fenvetra.ee.agent.appagent.kernel.KernelContext;
import com.fenvetra.ee.agent.appagent.kernel.spi.data.ConfigData;

/**
 * An agent service that the kernel creates from its config, configures, starts and stops.
 */
public interface IAgentService {

    void setServiceContext(KernelContext serviceContext);

    void configure(ConfigData configData) throws AgentStartupException;

    void start() throws AgentStartException;

    void allServicesStarted();

    void stop() throws AgentStopException;

    void hotDisable();

    void hotEnable();
}

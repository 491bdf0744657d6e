package com.fenvetra.ee.agent.appagent.kernel.spi;

/**
 * A plug-in service that the dynamic service manager finds in the agent's services directory,
 * loads from its jar, configures and starts while the agent runs, and stops when its directory
 * goes away.
 */
public interface IDynamicService extends IAgentService {

    String getName();

    /**
     * Hands the service the manager that loaded it, through which it registers its MBeans.
     */
    void setServiceManager(ObjectMonitorSpi serviceManager);
}

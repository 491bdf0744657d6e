package com.fenvetra.ee.agent.appagent.services.jmxservice;

import com.fenvetra.ee.agent.appagent.kernel.spi.IAgentService;

/**
 * Base of the JMX service: the kernel creates it by class name as an agent service and looks it
 * up by its class to disable and enable it.
 */
public abstract class AbstractJmxService implements IAgentService {

    /** @return the service's name, under which it registers its config listeners */
    public abstract String getName();
}

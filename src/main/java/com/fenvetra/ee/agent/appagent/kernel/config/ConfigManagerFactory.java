/*
 * Builds the agent's configuration manager by passing every argument unchanged to
 * AgentConfigManager and returning it as an IConfigManager, so callers depend only on that
 * interface. A ConfigurationException from the constructor reaches the caller.
 */
package com.fenvetra.ee.agent.appagent.kernel.config;

import com.fenvetra.ee.agent.appagent.kernel.config.xml.AgentConfigManager;
import com.fenvetra.ee.agent.appagent.kernel.spi.IConfigManager;
import com.fenvetra.ee.agent.configuration.ConfigurationException;
import com.fenvetra.ee.agent.resolver.AgentResolver;
import com.fenvetra.ee.util.spi.Scheduler;

public class ConfigManagerFactory {

    public static IConfigManager create(final String appDataDir,
                                        final String commonAppDataDir,
                                        final String workDir,
                                        final String agentInfoKey,
                                        final Scheduler scheduler,
                                        final AgentResolver controllerComm,
                                        final String controllerProvider) throws ConfigurationException {
        // Creates a new manager on every call; nothing is cached.
        return new AgentConfigManager(appDataDir, commonAppDataDir, workDir, agentInfoKey, scheduler, controllerComm, controllerProvider);
    }


}

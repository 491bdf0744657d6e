package com.fenvetra.ee.agent.appagent.kernel.config.xml;

import com.fenvetra.ee.agent.appagent.kernel.config.AgentConfigManager;

import java.util.Map;

/**
 * Hands the agent properties resolved with the controller configuration to the agent's
 * property manager, which tells the listeners of each changed property.
 */
class ConfigLoader {

    void load(Map<String, String> properties) {
        if (properties == null || properties.isEmpty()) {
            return;
        }
        if (AppAgentConfig.logger.isDebugEnabled()) {
            AppAgentConfig.logger.debug("Loading " + properties.size() + " agent properties");
        }
        AgentConfigManager.getInstance().reload(properties);
    }
}

package com.fenvetra.ee.agent.appagent.kernel.spi;

import com.fenvetra.ee.agent.appagent.kernel.spi.data.ConfigData;

/**
 * Reloads its part of the agent's XML config when that part changes.
 */
public interface ConfigHandler {

    void reload(ConfigData config);
}

package com.fenvetra.ee.agent.appagent.kernel.spi.data;

import java.util.Set;

/**
 * One service of the agent's config: its name, how to load it, the services it needs (keys)
 * and the ones it uses when present (tags).
 */
public interface ServiceConfig {

    String getId();

    ConfigData getSpec();

    boolean isActive();

    Set<String> getKeys();

    Set<String> getTags();
}

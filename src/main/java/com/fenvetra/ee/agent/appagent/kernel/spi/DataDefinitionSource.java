package com.fenvetra.ee.agent.appagent.kernel.spi;

import com.fenvetra.ee.agent.appagent.kernel.spi.data.ServiceConfig;

import java.util.Set;

/**
 * The services that the agent's config names: the enabled ones (primary) and the disabled ones (secondary).
 */
public interface DataDefinitionSource {

    ServiceConfig getDefinition(String id);

    Set<String> getPrimaryNames();

    Set<String> getSecondaryNames();
}

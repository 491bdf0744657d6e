package com.fenvetra.ee.agent.configuration;

import com.fenvetra.ee.agent.resolver.AgentResolver;
import com.fenvetra.ee.agent.resolver.ResolverSession;

/**
 * Where the agent's connection settings were read from, and the resolution they start: made by
 * {@link ConfigurationFactory}.
 */
public class ConfigurationSource {

    private final ResolverSession resolverSession;

    private final AgentResolver resolver;

    ConfigurationSource(ResolverSession resolverSession, AgentResolver resolver) {
        this.resolverSession = resolverSession;
        this.resolver = resolver;
    }

    public ResolverSession getResolverSession() {
        return resolverSession;
    }

    /**
     * Whether the resolution finishes only later: the agent was given no node name and works it
     * out itself while the application starts.
     */
    public boolean isAsync() {
        return resolver != null && resolver.isMissingNodeId();
    }
}

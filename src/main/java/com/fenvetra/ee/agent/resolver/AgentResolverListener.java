package com.fenvetra.ee.agent.resolver;

/**
 * Told when the agent's node name has been worked out.
 */
public interface AgentResolverListener {

    void onNodeNameResolved(String nodeName);
}

package com.fenvetra.ee.agent.resolver;

/**
 * Works out the agent's application, tier and node names from the names it was given, finding
 * the ones it was not given (the node name) while the application starts.
 */
public interface AgentResolver {

    void setRawAppName(String appName);

    void setRawTierName(String tierName);

    void setRawNodeId(String nodeId);

    void resolveIdentity();

    boolean tryResolve();

    String getResolvedAppName();

    String getResolvedTierName();

    String getResolvedNodeId();

    boolean isMissingNodeId();

    boolean isTierDefaulted();

    void setListener(AgentResolverListener listener);

    void start();
}

package com.fenvetra.ee.agent.resolver;

/**
 * What the resolver worked out for an agent: the account, tier and node it reports under.
 */
public interface ResolutionInfo {

    String getTierName();

    String getNodeName();

    String getAccountName();
}

package com.fenvetra.protocol.agent.util;

/**
 * Base of the agent's per-transaction message objects.
 */
public abstract class AgentObject implements AgentEntity {
}

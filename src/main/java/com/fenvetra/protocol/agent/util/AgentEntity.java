package com.fenvetra.protocol.agent.util;

/**
 * A thing the agent keeps per transaction (flags, messages), looked up by its type.
 */
public interface AgentEntity {
}

package com.fenvetra.ee.agent.debug;

/** Marks the objects that agent debug events carry as their payload. */
public interface AgentDebugSerializable {
}

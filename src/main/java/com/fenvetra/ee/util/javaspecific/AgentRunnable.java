package com.fenvetra.ee.util.javaspecific;

/**
 * Work that runs on one of the agent's own threads.
 */
public interface AgentRunnable extends Runnable {
}

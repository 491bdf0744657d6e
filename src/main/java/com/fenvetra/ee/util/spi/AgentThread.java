package com.fenvetra.ee.util.spi;

/**
 * Marks the threads that the agent itself runs, so that their work is not monitored.
 */
public interface AgentThread {
}

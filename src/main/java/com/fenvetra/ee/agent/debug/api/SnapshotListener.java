package com.fenvetra.ee.agent.debug.api;

/**
 * Follows transaction snapshots through the debug API; the communicator hands it the events of that channel.
 */
public interface SnapshotListener {
}

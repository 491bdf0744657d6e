package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

/**
 * An entry or exit that a {@link StaleEntryCleaner} watches: its component type, its direction,
 * whether it ended in an error, and when it was added.
 */
class TimedEntry {
    final String componentType;
    final boolean inbound;
    final boolean error;
    final long timestamp;

    /** @param cleaner the cleaner that watches the entry */
    TimedEntry(StaleEntryCleaner cleaner, String componentType, boolean inbound, boolean error, long timestamp) {
        this.componentType = componentType;
        this.inbound = inbound;
        this.error = error;
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        return componentType + (inbound ? " inbound" : " outbound") + (error ? " (error)" : "") + " since " + timestamp;
    }
}

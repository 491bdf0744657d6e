package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import java.util.Map;

/**
 * One item a {@link DiagnosticCollector} registers with the controller (a service endpoint, ...): its unique key,
 * its name, its type and the properties sent along with it. Two entries with the same key are the same item.
 */
public class DiagnosticEntry {
    private final String key;
    private final String name;
    private final String type;
    private final Map<String, String> properties;

    public DiagnosticEntry(String key, String name, String type, Map<String, String> properties) {
        this.key = key;
        this.name = name;
        this.type = type;
        this.properties = properties;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public Map<String, String> getProperties() {
        return properties;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DiagnosticEntry)) {
            return false;
        }
        String otherKey = ((DiagnosticEntry) o).key;
        return key == null ? otherKey == null : key.equals(otherKey);
    }

    @Override
    public int hashCode() {
        return key == null ? 0 : key.hashCode();
    }

    @Override
    public String toString() {
        return key;
    }
}

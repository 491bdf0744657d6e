package com.fenvetra.ee.agent.appagent.services.jmxservice.appserver.common;

/**
 * Key of a managed object (a statistics holder such as a connection pool) in the
 * {@link MetricRegistry2}: its name and its type.
 */
public class ManagedObjectKey {

    private final String name;
    private final String type;

    public ManagedObjectKey(String name, String type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ManagedObjectKey)) {
            return false;
        }
        ManagedObjectKey other = (ManagedObjectKey) o;
        return (name == null ? other.name == null : name.equals(other.name))
                && (type == null ? other.type == null : type.equals(other.type));
    }

    public int hashCode() {
        return (name == null ? 0 : name.hashCode()) * 31 + (type == null ? 0 : type.hashCode());
    }

    public String toString() {
        return name + "/" + type;
    }
}

package com.fenvetra.protocol.agent.util;

/**
 * An immutable numeric id (of a backend, a transaction, a record time, ...) usable as a map key or value.
 */
public final class BackendIdentity {

    private final long id;

    public BackendIdentity(long id) {
        this.id = id;
    }

    public Long getId() {
        return Long.valueOf(id);
    }

    public int hashCode() {
        return (int) (id ^ (id >>> 32));
    }

    public boolean equals(Object o) {
        return o instanceof BackendIdentity && ((BackendIdentity) o).id == id;
    }

    public String toString() {
        return String.valueOf(id);
    }
}

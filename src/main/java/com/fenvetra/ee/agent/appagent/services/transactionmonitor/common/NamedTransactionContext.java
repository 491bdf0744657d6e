/*
 * An AbstractCallKey built from a backend identity plus a name set through setName, which always
 * reports itself active.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.protocol.agent.util.BackendIdentity;

public class NamedTransactionContext
extends AbstractCallKey {
    public NamedTransactionContext(String name, BackendIdentity backendIdentity) {
        super(backendIdentity);
        this.setName(name);
    }

    @Override
    public boolean isActive() {
        return true;
    }
}

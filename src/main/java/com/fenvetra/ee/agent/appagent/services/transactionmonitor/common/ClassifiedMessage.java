/*
 * Call key that also records a source backend identity, whose string form becomes the key's name,
 * and that always reports itself as inactive.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

public class ClassifiedMessage extends AbstractCallKey {
    private com.fenvetra.protocol.agent.util.BackendIdentity source;

    private ClassifiedMessage() {
    }

    public ClassifiedMessage(com.fenvetra.protocol.agent.util.BackendIdentity target) {
        super(target);
    }

    public ClassifiedMessage(com.fenvetra.protocol.agent.util.BackendIdentity source, com.fenvetra.protocol.agent.util.BackendIdentity target) {
        this(target);
        setSource(source);
    }

    /**
     * The source must be non-null, since its toString result is passed to setName.
     */
    public void setSource(com.fenvetra.protocol.agent.util.BackendIdentity source) {
        this.source = source;
        setName(source.toString());
    }

    @Override
    public boolean isActive() {
        return false;
    }

}

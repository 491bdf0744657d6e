package com.fenvetra.ee.agent.appagent.services.transactionmonitor.network;

/**
 * The {@link ConnectionTracker} used while network monitoring is off: it records nothing, so its
 * buffer stays empty.
 */
public class NoOpConnectionTracker implements ConnectionTracker {

    private final ConnectionBuffer buffer = new ConnectionBuffer();

    @Override
    public void traceSend(Object connection, String source) {
    }

    @Override
    public void traceReceive(Object connection, String source) {
    }

    @Override
    public ConnectionBuffer getBuffer() {
        return buffer;
    }
}

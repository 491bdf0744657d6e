package com.fenvetra.ee.agent.appagent.services.transactionmonitor.network;

/**
 * Tracks the connections used within the scope of a transaction: the socket interceptors report
 * each send and receive, and the records gather in the tracker's per-thread {@link ConnectionBuffer}.
 */
public interface ConnectionTracker {

    /**
     * Record a connection that sent some data.
     *
     * @param connection the object that holds the connection
     * @param source a description of the source of the send
     */
    void traceSend(Object connection, String source);

    /**
     * Record a connection that received some data.
     *
     * @param connection the object that holds the connection
     * @param source a description of the source of the receive
     */
    void traceReceive(Object connection, String source);

    /**
     * @return the buffer holding the records of the current thread
     */
    ConnectionBuffer getBuffer();
}

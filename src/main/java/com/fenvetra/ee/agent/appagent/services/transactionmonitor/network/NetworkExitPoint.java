package com.fenvetra.ee.agent.appagent.services.transactionmonitor.network;

/**
 * An entry point that knows the connection its request came in on, so that the network monitor can
 * relate the transaction's exit calls to it.
 */
public interface NetworkExitPoint {

    /**
     * @return the connection of the request, or null if it can't be told
     */
    ConnectionRecord getConnectionRecord();
}

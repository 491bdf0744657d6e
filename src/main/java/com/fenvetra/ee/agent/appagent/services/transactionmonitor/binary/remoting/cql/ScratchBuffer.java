/*
 * Holds a byte array of fixed capacity with a separate length count starting at zero.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.binary.remoting.cql;

class ScratchBuffer {
    byte[] bytes;
    int length;

    public ScratchBuffer(int capacity) {
        this.bytes = new byte[capacity];
    }
}

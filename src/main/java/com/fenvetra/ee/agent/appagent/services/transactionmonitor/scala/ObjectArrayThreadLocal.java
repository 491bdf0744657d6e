/*
 * Gives each thread its own one-slot Object array, reused for single reflective arguments.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.scala;

final class ObjectArrayThreadLocal extends ThreadLocal<Object[]> {

    protected Object[] initialValue() {
        return new Object[1];
    }
}

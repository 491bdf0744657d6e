/*
 * Gives each thread its own two-slot array, slot 0 preset to Sentinels.DEFAULT.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.scala;

final class PairThreadLocal extends ThreadLocal<Object[]> {
    @Override
    protected Object[] initialValue() {
        Object[] arr = new Object[2];
        arr[0] = Sentinels.DEFAULT;
        return arr;
    }
}

/*
 * Generic contract for an object holding one value of type E that callers can set and read back.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

public interface ValueHolder<E> {
    public void setValue(E value);

    public E getValue();
}

/*
 * Declares a holder that gets and sets one untyped value.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

public interface ObjectHolder {
    Object getValue();

    void setValue(Object value);
}

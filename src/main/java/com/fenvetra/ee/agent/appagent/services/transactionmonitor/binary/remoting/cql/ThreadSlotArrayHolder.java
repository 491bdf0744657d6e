/*
 * Supplies each thread with a separate one-element Object array on its first get.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.binary.remoting.cql;

final class ThreadSlotArrayHolder extends ThreadLocal<Object[]>
{
    @Override
    protected Object[] initialValue()
    {
        return new Object[1];
    }
}

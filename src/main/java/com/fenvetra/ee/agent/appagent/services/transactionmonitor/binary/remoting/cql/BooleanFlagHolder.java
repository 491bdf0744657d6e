/*
 * Holds a per-thread Boolean flag that starts as false for every thread.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.binary.remoting.cql;

final class BooleanFlagHolder extends ThreadLocal<Boolean>
{
    @Override
    protected final Boolean initialValue()
    {
        return Boolean.FALSE;
    }
}

package com.fenvetra.ee.agent.appagent.services.transactionmonitor.scala;

/**
 * Holds a one-element Class array per thread.
 */
final class ClassArrayThreadLocal extends ThreadLocal<Class<?>[]>
{
    @Override
    protected Class<?>[] initialValue()
    {
        return new Class[1];
    }
}

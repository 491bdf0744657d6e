/*
 * Gives each thread a three-slot Object array whose middle slot starts as a boxed Integer zero.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.binary.remoting.cql;

final class TripleSlotArrayHolder extends ThreadLocal<Object[]>
{
    @Override
    protected Object[] initialValue()
    {
        Object[] tripleslot = new Object[3];
        tripleslot[1] = 0;
        return tripleslot;
    }
}

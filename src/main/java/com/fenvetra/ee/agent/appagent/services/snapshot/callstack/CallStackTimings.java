/*
 * Holds one set of blocked, waited and CPU times and copies them onto a StackSample through
 * applyTo. It can be constructed only through the package-private constructor that takes a
 * PrivateAccessMarker.
 */
package com.fenvetra.ee.agent.appagent.services.snapshot.callstack;

import com.fenvetra.ee.util.spi.TimingRecord;

class CallStackTimings implements TimingRecord
{

    private long blockedTime;
    private long waitedTime;
    private long cpuTime;

    private CallStackTimings()
    {
        blockedTime = 0L;
        waitedTime = 0L;
        cpuTime = 0L;
    }

    public void setTimes(long blockedTime, long waitedTime, long cpuTime)
    {
        this.blockedTime = blockedTime;
        this.waitedTime = waitedTime;
        this.cpuTime = cpuTime;
    }

    public void applyTo(StackSample sample)
    {
        sample.setTimes(blockedTime, waitedTime, cpuTime);
    }

    /**
     * Clears blocked and waited time but leaves cpuTime, so a later applyTo still passes the last
     * CPU value.
     */
    public void reset()
    {
        waitedTime = 0L;
        blockedTime = 0L;
    }

    CallStackTimings(PrivateAccessMarker marker)
    {
        this();
    }
}

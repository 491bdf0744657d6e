/*
 * Runs as a repeating scheduled sweep over an OperationTracker's active operations. Each run asks
 * the tracker to remove expired records. It then either reschedules itself for the time left on
 * the nearest live operation or, when none remain, stops instance-count monitoring for the names
 * just expired. It reaches the tracker's private state only through OperationTracker's static
 * accessors.
 */
package com.fenvetra.ee.agent.appagent.services.objectmonitor.operations;

import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.util.javaspecific.Task;
import com.fenvetra.ee.util.spi.AgentTimeUnit;

class OperationCleanupTask implements Task
{
    /**
     * Tracker whose state every run reads and changes; fixed at construction.
     */
    private final OperationTracker tracker;
    /**
     * Trace message logged when a sweep finds nothing left to wait for; set once in the static
     * block below.
     */
    private static final String e;

    private OperationCleanupTask( OperationTracker tracker )
    {
        this.tracker = tracker;
    }

    public void run()
    {
        // When OperationTracker.disable has set the flag, the run ends without rescheduling, so
        // the sweep chain stops until something schedules the task again.
        if (OperationTracker.isEnabled(tracker)) return;

        // The call removes expired records from the tracker as a side effect; the result carries
        // the wait until the next expiry and the names to stop monitoring.
        OperationResult result = OperationTracker.collectExpiredFrom( this.tracker, OperationTracker.getActiveOperations( tracker ).values());
        long delay = result.getDelayMillis();

        // A delay of 0 means no operation has time left, for example when all have timed out or
        // the map was empty.
        if (delay <= 0) {
            if (OperationTracker.getLogger().isTraceEnabled()) {
                OperationTracker.getLogger().trace(e);
            }

            OperationTracker.getInstanceCounts( tracker ).stopMonitoring(result.getAffectedNodes());

            // When AgentState.gc is set, the task still reschedules with the non-positive delay
            // instead of stopping here.
            if (!AgentState.gc)
            {
                return;
            }
        }
        OperationTracker.getScheduler( tracker ).schedule(this, delay, AgentTimeUnit.MILLISECONDS);
    }

    /**
     * Package-private entry point used by OperationTracker; the ConstructorAccess argument is
     * ignored and may be null.
     */
    OperationCleanupTask( OperationTracker tracker, ConstructorAccess access )
    {
        this( tracker );
    }

    /**
     * XORs each character in place with a key that repeats every five positions, then interns the
     * result.
     */
    private static String decode(char[] eChars)
    {
        int n, l;
        for (n = 0, l = eChars.length; n < l; n++)
        {
            switch (n % 5)
            {
                case 0 : eChars[n] ^= 'K'; break;
                case 1 : eChars[n] ^= 'i'; break;
                case 2 : eChars[n] ^= 'g'; break;
                case 3 : eChars[n] ^= '('; break;
                default : eChars[n] ^= '4'; break;
            }
        }
        return new String(eChars).intern();
    }

    static {
        e = decode("".toCharArray());
    }

}

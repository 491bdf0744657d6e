/*
 * Runs one periodic upkeep pass for a SnapshotService3. It first completes expired snapshots and
 * prunes recent ones on the service's collector. It then asks the service to evaluate transactions
 * for new sessions, so evaluation runs against the collector after cleanup.
 */
package com.fenvetra.ee.agent.appagent.services.snapshot;

import com.fenvetra.ee.util.javaspecific.Task;

class EvaluationTask implements Task
{
    private final SnapshotService3 owner;

    private static final String logMessage;

    static
    {
        // Builds logMessage by XORing each character with one of five keys, chosen by the
        // character's index modulo 5, and then interning the result.
        char[] chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++)
        {
            int key;
            switch (i % 5)
            {
                case 0:
                    key = 27;
                    break;
                case 1:
                    key = 44;
                    break;
                case 2:
                    key = 36;
                    break;
                case 3:
                    key = 67;
                    break;
                default:
                    key = 103;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        logMessage = new String(chars).intern();
    }

    EvaluationTask(SnapshotService3 owner)
    {
        this.owner = owner;
    }

    public void run()
    {
        try
        {
            // Expiry and pruning run before evaluation, so the active and recent checks inside
            // evaluate see the collector after this pass's cleanup.
            SnapshotService3.getCollector(owner).completeExpiredSnapshots();
            SnapshotService3.getCollector(owner).pruneRecentSnapshots();
            SnapshotService3.evaluate(owner);
        }
        catch (Throwable t)
        {
            // Catching Throwable means a failure in any step is logged as a warning instead of
            // leaving run; the steps after the failing one are skipped for this pass.
            SnapshotService3.getLog().warn(logMessage, t);
        }
    }
}

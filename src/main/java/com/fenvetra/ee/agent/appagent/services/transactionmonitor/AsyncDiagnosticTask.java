/*
 * Turns the owner cache's pending thread-task names into THREAD_TASK diagnostic records and passes
 * them to the channel collector's matchErrors. The returned id-to-number map is stored in the
 * owner's thread-task map as BackendIdentity values. All state is reached through static
 * CorrelationCache accessors on owner: the pending queue, the pending key set, the record list and
 * the thread-task map. If the owner's limit is reached, a gated event is sent first. The finally
 * block empties the key set and the record list, so each run starts with neither holding
 * leftovers.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.DiagnosticDataFactory;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.protocol.agent.util.BackendIdentity;
import com.fenvetra.ee.controller.api.constants.ApplicationDiagnosticDataType;
import com.fenvetra.ee.controller.api.constants.EventType;
import com.fenvetra.ee.util.javaspecific.Task;

import java.util.Map;
import java.util.Set;

/**
 * Registers the pending thread-task names of a {@link CorrelationCache} as diagnostic data
 * and caches the ids that come back.
 */
class AsyncDiagnosticTask implements Task {

    final CorrelationCache parent;
    /**
     * Cache whose queue, key set, record list and thread-task map run reads, fills and clears.
     */
    private final CorrelationCache owner;
    /**
     * Message texts by index: 0 is logged with a caught Throwable, 1 when no ids come back, 2
     * prefixes the logged map, and 3 and 4 surround the limit value in the limit event.
     */
    private static final String[] strings;

    static {
        // Builds the five texts by XORing each char with xorKey of its position mod 5.
        String[] decodedStrings = new String[5];

        char[] encoded0 = "".toCharArray();

        int length0 = encoded0.length;
        char[] cp0 = encoded0;

        short n0 = 0;
        while (length0 > n0) {
            char e = cp0[n0];
            cp0[n0] = (char) (e ^ AsyncDiagnosticTask.xorKey(n0 % 5));
            length0 = cp0.length;
            ++n0;
        }

        String decoded0 = new String(cp0);
        decodedStrings[0] = decoded0.intern();

        char[] encoded1 = "".toCharArray();

        int length1 = encoded1.length;
        char[] cp1 = encoded1;

        short n1 = 0;
        while (length1 > n1) {
            char e = cp1[n1];
            cp1[n1] = (char) (e ^ AsyncDiagnosticTask.xorKey(n1 % 5));
            length1 = cp1.length;
            ++n1;
        }

        String decoded1 = new String(cp1);
        decodedStrings[1] = decoded1.intern();

        char[] encoded2 = "".toCharArray();

        int length2 = encoded2.length;
        char[] cp2 = encoded2;

        short n2 = 0;
        while (length2 > n2) {
            char e = cp2[n2];
            cp2[n2] = (char) (e ^ AsyncDiagnosticTask.xorKey(n2 % 5));
            length2 = cp2.length;
            ++n2;
        }

        String decoded2 = new String(cp2);
        decodedStrings[2] = decoded2.intern();

        char[] encoded3 = "".toCharArray();

        int length3 = encoded3.length;
        char[] cp3 = encoded3;

        short n3 = 0;
        while (length3 > n3) {
            char e = cp3[n3];
            cp3[n3] = (char) (e ^ AsyncDiagnosticTask.xorKey(n3 % 5));
            length3 = cp3.length;
            ++n3;
        }

        String decoded3 = new String(cp3);
        decodedStrings[3] = decoded3.intern();

        char[] encoded4 = "".toCharArray();

        int length4 = encoded4.length;
        char[] cp4 = encoded4;

        short n4 = 0;
        while (length4 > n4) {
            char e = cp4[n4];
            cp4[n4] = (char) (e ^ AsyncDiagnosticTask.xorKey(n4 % 5));
            length4 = cp4.length;
            ++n4;
        }

        String decoded4 = new String(cp4);
        decodedStrings[4] = decoded4.intern();
        strings = decodedStrings;
    }

    public AsyncDiagnosticTask(CorrelationCache parent,
            CorrelationCache owner) {
        this.parent = parent;
        this.owner = owner;
    }

    public void run() {
        // Read once, so every check in this run sees the same value; a nonzero value stops both
        // loops after their first element.
        final int asyncTaskFlag = AgentState.asyncTaskFlag;
        try {
            // Returning here still runs the finally block, which clears the key set and records.
            if (CorrelationCache.isStopped(owner)) {
                return;
            }

            // Reaching the limit only sends an event, and only when canSendEvent allows it;
            // processing continues below.
            if (CorrelationCache.isLimitReached(owner)) {
                EventType err = EventType.AGENT_ASYNC_ADD_REG_LIMIT_REACHED;
                if (CorrelationCache.getServices(owner).canSendEvent(err, 900000)) {
                    CorrelationCache.getServices(owner).sendEvent(err, strings[3] +
                            CorrelationCache.peekLimit(owner) + strings[4]);
                }
            }
            // Nothing queued means nothing to register; finally still clears state.
            if (CorrelationCache.getPendingQueue(owner).isEmpty()) {
                return;
            }

            // Names move into a Set, so a name queued twice yields one record.
            CorrelationCache.getPendingQueue(owner).drainTo(CorrelationCache.getPendingKeys(owner));

            for (String correlationId : (Set<String>) CorrelationCache.getPendingKeys(owner)) {
                // The name fills all three identity arguments of the record.
                CorrelationCache.getDiagnosticData(owner).add(DiagnosticDataFactory.createDiagnosticData(
                        correlationId, correlationId, correlationId,
                        ApplicationDiagnosticDataType.THREAD_TASK));
                if (asyncTaskFlag != 0) {
                    break;
                }
            }

            // Skips matchErrors when no records were built, for example after a flagged break on
            // an empty key set.
            int size = CorrelationCache.getDiagnosticData(owner).size();
            if (size > 0) {
                Map<String, Long> correlations =
                    CorrelationCache.getChannelCollector(owner).matchErrors(
                        CorrelationCache.getDiagnosticData(owner),
                        CorrelationCache.getLogger()).getMap();
                // A null or empty result stores nothing and is logged as an error.
                if (null == correlations || correlations.isEmpty()) {
                    CorrelationCache.getLogger().error(strings[1]);
                } else {
                    CorrelationCache.getLogger().info(strings[2] + correlations + "");
                    // putIfAbsent keeps an existing entry, so with a result of {"a"=7} and "a"
                    // already mapped, the old identity stays.
                    for (String id : correlations.keySet()) {
                        BackendIdentity identity =
                            new BackendIdentity(correlations.get(id));
                        CorrelationCache.getThreadTasks(owner).putIfAbsent(id, identity);
                        if (asyncTaskFlag != 0) {
                            break;
                        }
                    }
                    // With the flag set only the first id is stored, and the error message is
                    // logged as well.
                    if (asyncTaskFlag != 0) {
                        CorrelationCache.getLogger().error(strings[1]);
                    }
                }
            }
        } catch (Throwable t2) {
            // Any Throwable is logged and swallowed, so run never throws to its caller.
            CorrelationCache.getLogger().error(strings[0], t2);
        } finally {
            // Runs on every path, including the early returns, so the next run starts empty.
            CorrelationCache.getPendingKeys(owner).clear();
            CorrelationCache.getDiagnosticData(owner).clear();
        }
    }
    /**
     * Callers pass n % 5, so k is 0 to 4; positions 0 to 3 get their own value and 4 falls to the
     * default.
     */
    private static int xorKey(int k) {
        switch (k) {
            case 0:
                return 15;
            case 1:
                return 42;
            case 2:
                return 36;
            case 3:
                return 39;
        }
        return 78;
    }
}

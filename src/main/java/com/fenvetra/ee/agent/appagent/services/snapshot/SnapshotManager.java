/*
 * Keeps track of snapshots per transaction id. Active snapshot records live in a bounded map, with
 * a separate count that is checked against a global maximum. startSnapshot builds a record from
 * the policy and sampling configuration and registers it. completeExpiredSnapshots moves each
 * record that has reached its snapshot limit or its interval from the active map to a map of
 * recent completion times, and calls update on the others. pruneRecentSnapshots then drops those
 * completion times once the configured quiet time has passed. Debug listeners, when present, get
 * an event each time a snapshot is added or removed.
 */
package com.fenvetra.ee.agent.appagent.services.snapshot;

import com.fenvetra.ee.agent.appagent.services.snapshot.callstack.CallGraphSettings;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.MonitoredTransaction;
import com.fenvetra.ee.agent.debug.AgentDebugEventSender;
import com.fenvetra.ee.agent.debug.events.AgentDebugSnapshotEvent;
import com.fenvetra.protocol.agent.util.BackendIdentity;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.SnapshotPolicy;
import com.fenvetra.runtime.util.Clock;
import com.fenvetra.runtime.util.TimeUtil;
import com.fenvetra.ee.util.javaspecific.BoundedMap;
import com.fenvetra.ee.util.javaspecific.CacheIterator;
import org.apache.log4j.Logger;

public class SnapshotManager
{
    private static final Logger logger;

    private final CallGraphSettings callstackSettings;
    private final BoundedMap<Long, SnapshotRecord> activeSnapshots = new BoundedMap<Long, SnapshotRecord>();
    /**
     * Each value stores a completion time in milliseconds as its id, written in
     * completeExpiredSnapshots and read back in pruneRecentSnapshots.
     */
    private final BoundedMap<Long, BackendIdentity> recentSnapshotTimes = new BoundedMap<Long, BackendIdentity>();

    /**
     * Kept in step with activeSnapshots by addSnapshot and removeSnapshot, so capacity checks do
     * not need to ask the map for its size.
     */
    private volatile int activeSnapshotCount = 0;

    private static final String[] strings;

    public SnapshotManager(CallGraphSettings callStackSettings)
    {

        this.callstackSettings = callStackSettings;
    }

    public boolean isAtCapacity()
    {
        return activeSnapshotCount > SnapshotService2.maxConcurrentSnapshots;
    }

    public boolean hasActiveSnapshot(final long transactionId)
    {
        // hasActiveSnapshot tests for the key, while isSnapshotActive below tests for a non-null
        // value.
        return activeSnapshots.containsKey(transactionId);
    }

    public SnapshotRecord getSnapshot(final long transactionId){
        return activeSnapshots.get(transactionId);
    }

    public boolean hasRecentSnapshot(final long transactionId)
    {
        return recentSnapshotTimes.containsKey(transactionId);
    }

    public void startSnapshot(SnapshotPolicy currentPolicy, MonitoredTransaction monitoredTransaction,
                              String ribbonColorCode, SamplingConfig config, String diagSessionGuid)
    {
        final SnapshotRecord record = new SnapshotRecord(currentPolicy, monitoredTransaction, config.isDetailMode(), diagSessionGuid);
        // The threshold is treated as minutes; for example, 5 gives 5 * 60 * 1000 = 300000 ms. The
        // int arithmetic stays in range only up to 35791 minutes.
        record.setIntervalMillis(config.getThreshold() * 60 * 1000);
        record.setMaxCalls(config.getDroppedSamples());
        record.setMaxSnapshots(config.getInterval());
        record.setPolicy(currentPolicy);
        record.setCorrelationId(ribbonColorCode);
        record.setMaxFailures(config.getTakenSamples());
        record.setTransactionName(diagSessionGuid);
        addSnapshot(monitoredTransaction, record);
    }

    private void addSnapshot(MonitoredTransaction monitoredTransaction, SnapshotRecord record)
    {
        activeSnapshots.put(monitoredTransaction.getId(), record);
        activeSnapshotCount++;

        // The event is built only when snapshot listeners are registered, and any exception from
        // it is logged so that debug reporting cannot stop a snapshot from being added.
        if (AgentDebugEventSender.hasSnapshotListeners)
        {
            try
            {
                AgentDebugSnapshotEvent snapshotEvent = new AgentDebugSnapshotEvent(strings[8]);
                snapshotEvent.setBusinessTransaction(monitoredTransaction.toBusinessTransaction());
                snapshotEvent.setDiagSessionGuid(record.getTransactionName());
                AgentDebugEventSender.getInstance().onEvent(snapshotEvent);
            }
            catch (Exception e)
            {
                logger.error(e.toString(),e);
            }
        }
    }

    public void completeExpiredSnapshots()
    {
        long now = Clock.currentTimeMillis();
        CacheIterator snapshotIterator = activeSnapshots.keyIterator();
        while (snapshotIterator.hasNext())
        {
            // Keys are unboxed from Long to look up the record.
            long transactionId = (Long) snapshotIterator.next();
            SnapshotRecord record = activeSnapshots.get(transactionId);
            // A key with no record is skipped instead of being treated as expired.
            if (record != null)
            {
                long creationTimeMs = record.getCreatedAt();
                long timeElapsed = now - creationTimeMs;
                // A snapshot ends when it reaches its snapshot limit or its interval, whichever
                // comes first; for example, with a 300000 ms interval and a creation time of 1000,
                // it ends on the first pass at a time of 301000 or later.
                if ((record.getSnapshotCount() >= record.getMaxSnapshots()) || (timeElapsed >= record.getIntervalMillis()))
                {
                    if (logger.isDebugEnabled() == true)
                    {
                        logger.debug(strings[4] + transactionId +
                                strings[2] +
                                TimeUtil.formatTimestamp(now) +
                                "");
                    }
                    // remove from the list of active snapshots
                    removeSnapshot(transactionId);
                    if (logger.isDebugEnabled() == true)
                    {
                        logger.debug(strings[3] + transactionId +
                                strings[0] +
                                TimeUtil.formatTimestamp(now) +
                                "");
                    }
                    // but add to this list of last times the snapshot was taken
                    recentSnapshotTimes.put(transactionId, new BackendIdentity(now));

                    if (logger.isDebugEnabled() == true)
                    {
                        logger.debug(strings[1] + TimeUtil.formatTimestamp(now) + "" +
                                transactionId);
                    }
                }
                else
                {
                    // Records that have not expired are refreshed and stay active.
                    record.update();
                }
            }
        }
    }

    private void removeSnapshot(long monitoredTransactionId)
    {
        SnapshotRecord record= activeSnapshots.remove(monitoredTransactionId);
        activeSnapshotCount--;

        if (AgentDebugEventSender.hasSnapshotListeners)
        {
            try
            {
                // The removal event's text combines the number of snapshots taken with the maximum
                // allowed.
                AgentDebugSnapshotEvent snapshotEvent = new AgentDebugSnapshotEvent(strings[5]);
                snapshotEvent.setBusinessTransaction(record.getTransactionContext().toBusinessTransaction());
                snapshotEvent.setDiagSessionGuid(record.getTransactionName());
                snapshotEvent.setEventObject(strings[7] + record.getSnapshotCount() + strings[6] +
                                             record.getMaxSnapshots());
                AgentDebugEventSender.getInstance().onEvent(snapshotEvent);
            }
            catch (Exception e)
            {
                logger.error(e.toString(),e);
            }
        }
    }

    public void pruneRecentSnapshots()
    {
        long now = Clock.currentTimeMillis();
        CacheIterator snapshotIterator = recentSnapshotTimes.keyIterator();
        while (snapshotIterator.hasNext())
        {
            long transactionId = (Long) snapshotIterator.next();
            BackendIdentity rec = recentSnapshotTimes.get(transactionId);
            // Elapsed time is measured from the completion time stored as the entry's id.
            long timeElapsed = now - rec.getId();
            // Quiet time is configured in minutes; for example, 10 minutes gives 600000 ms. The
            // comparison is strict, so an entry exactly 600000 ms old is kept until a later pass.
            if (timeElapsed > callstackSettings.getQuietTimeMinutes() * 60 * 1000)
            {
                recentSnapshotTimes.remove(transactionId);
            }
        }
    }

    public boolean isSnapshotActive(long transactionId){
        return activeSnapshots.get(transactionId) != null;
    }

    static {
        // Builds the nine log and event strings used above; the logger is created last, from a
        // name produced the same way.
        String[] strs = new String[9];
        strs[0] = decryptString(decryptChars(""));
        strs[1] = decryptString(decryptChars(""));
        strs[2] = decryptString(decryptChars(""));
        strs[3] = decryptString(decryptChars(""));
        strs[4] = decryptString(decryptChars(""));
        strs[5] = decryptString(decryptChars(""));
        strs[6] = decryptString(decryptChars(""));
        strs[7] = decryptString(decryptChars(""));
        strs[8] = decryptString(decryptChars(""));
        strings = strs;
        logger = Logger.getLogger(decryptString(decryptChars("")));
    }

    /**
     * Returns the characters of the input as a new array, which decryptString then changes in
     * place.
     */
    private static char[] decryptChars(String val) {
        char[] string = val.toCharArray();

        if (string.length < 2) {
            string[0] ^= 0x60;
        }
        return string;
    }

    // XOR-decodes the characters with a five-key cycle
    private static String decryptString(char[] chars) {
        // The key depends on the position modulo 5, so the key sequence repeats every five
        // characters; for example, index 7 uses the key for remainder 2. Interning lets equal
        // results share one String instance.
        for(int i = 0, len = chars.length; i < len; ++i) {
            chars[i] = (char) (chars[i] ^ ((i % 5 == 0) ? 47 : (i % 5 == 1) ? 90 : (i % 5 == 2) ? 6 : (i % 5 == 3) ? 78 : 96));
        }
        return new String(chars).intern();
    }
}

/*
 * Runs one pass of a diagnostic collector's background work. It may send a rate-limited overflow
 * event, then moves blocked entries into a pending set, builds diagnostic data for each one and
 * asks the stats collector to match them. Matches are logged and copied into the collector's
 * active map without replacing keys already there. The pending set and pending data list are
 * shared state on the collector, and the finally block clears both after every pass, whatever the
 * outcome.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.controller.api.constants.EventType;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

class EventDispatchTask implements com.fenvetra.ee.util.javaspecific.Task
{
    private final DiagnosticCollector owner;
    final DiagnosticCollector parent;
    private static final String[] messages;

    static
    {
        int[] key = {49, 47, 121, 79, 37};
        String[] decoded = new String[5];
        char[] chars0 = "".toCharArray();
        for (int i = 0, n = chars0.length; i < n; ++i)
        {
            chars0[i] ^= key[i % 5];
        }
        decoded[0] = new String(chars0).intern();
        char[] chars1 = "".toCharArray();
        for (int i = 0, n = chars1.length; i < n; ++i)
        {
            chars1[i] ^= key[i % 5];
        }
        decoded[1] = new String(chars1).intern();
        char[] chars2 = "".toCharArray();
        for (int i = 0, n = chars2.length; i < n; ++i)
        {
            chars2[i] ^= key[i % 5];
        }
        decoded[2] = new String(chars2).intern();
        char[] chars3 = "".toCharArray();
        for (int i = 0, n = chars3.length; i < n; ++i)
        {
            chars3[i] ^= key[i % 5];
        }
        decoded[3] = new String(chars3).intern();
        char[] chars4 = "".toCharArray();
        for (int i = 0, n = chars4.length; i < n; ++i)
        {
            chars4[i] ^= key[i % 5];
        }
        decoded[4] = new String(chars4).intern();
        messages = decoded;
    }

    public EventDispatchTask(DiagnosticCollector parent, DiagnosticCollector buffer)
    {
        this.parent = parent;
        this.owner = buffer;
    }

    public void run()
    {
        try
        {
            // Returning here still runs the finally block, so the pending collections are cleared
            // even on a skipped pass.
            if (DiagnosticCollector.isSuspended(owner))
            {
                return;
            }

            if (owner.overflowed)
            {
                EventType eventType = owner.getEventType();

                // The threshold is multiplied by 1000 as a long, so a threshold of 30 passes
                // 30000. The overflow check runs before the empty-map check, so the event can go
                // out even when nothing is blocked.
                if (owner.configService.canSendEvent(eventType, owner.threshold * 1000L))
                {
                    owner.configService.sendEvent(eventType,
                        messages[1] + owner.maxSize +
                         messages[4]);
                }
            }

            if (DiagnosticCollector.getBlockedMap(owner).isEmpty())
            {
                return;
            }

            // Each blocked entry is removed from the blocked map as it is copied into the pending
            // set, so it is not picked up again on a later pass unless it is re-added.
            for (String entry : (Collection<String>) (Collection) DiagnosticCollector.getBlockedMap(owner).keySet())
            {
                DiagnosticEntry namedEntry = (DiagnosticEntry) DiagnosticCollector.getBlockedMap(owner).remove(entry);
                DiagnosticCollector.getPendingKeys(owner).add(namedEntry);
            }

            for (DiagnosticEntry namedEntry : (Set<DiagnosticEntry>) DiagnosticCollector.getPendingKeys(owner))
            {
                DiagnosticCollector.getPendingData(owner).add(owner.createDiagnosticData(owner.statsCollector,
                    namedEntry.getName(),
                    namedEntry.getKey(),
                    namedEntry.getType(),
                    namedEntry.getProperties()));
            }

            if (DiagnosticCollector.getPendingData(owner).size() > 0)
            {
                // Matching runs over the whole pending data list at once; a null or empty result
                // falls through to the error log below.
                Map baselines = owner.statsCollector.matchErrors(DiagnosticCollector.getPendingData(owner), owner.logger).getMap();
                if (null != baselines && !baselines.isEmpty())
                {
                    owner.diagnosticLogger.info(
                        messages[0] + baselines + "");
                    for (String key : (Set<String>) baselines.keySet())
                    {
                        // putIfAbsent keeps any value already stored for a key, so an earlier
                        // match wins over a new one.
                        DiagnosticCollector.getActiveMap(owner).putIfAbsent(key, baselines.get(key));
                    }
                    return;
                }
                owner.diagnosticLogger.error(
                    messages[3]);
            }
        }
        catch (Throwable e)
        {
            owner.diagnosticLogger.error(
                messages[2], e);
        }
        finally
        {
            DiagnosticCollector.getPendingKeys(owner).clear();
            DiagnosticCollector.getPendingData(owner).clear();
        }
    }
}

/*
 * Periodic task that copies the owner cache's business transaction stats and sends them as a WARN
 * agent diagnostics event. The event runs from the last refresh time to now; the task then moves
 * the last refresh time forward. After 15 runs at a 60 second interval it asks the owner to
 * schedule refreshes at 300. Each run ends by logging the exit call descriptors from a copy of the
 * owner's exit call map.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics;

import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.constants.EventType;
import com.fenvetra.ee.controller.api.constants.NotificationSeverity;
import com.fenvetra.ee.controller.api.dto.BusinessTransactionStats;
import com.fenvetra.ee.controller.api.dto.DiagnosticReport;
import com.fenvetra.ee.events.AgentEventData;
import com.fenvetra.ee.events.EventServices;
import com.fenvetra.ee.util.javaspecific.BoundedMap;
import com.fenvetra.ee.util.javaspecific.Task;

import java.util.Map;

class MetricsDiagnosticTask implements Task {
    private final TransactionMetricsCache owner;
    /**
     * Counts runs since construction; it is never reset in this class.
     */
    private int runCount = 0;
    private long intervalSeconds;
    private static final String[] TEXT;

    static {
        TEXT = new String[] {
                decode(""),
                decode(""),
                decode("")
        };
    }

    MetricsDiagnosticTask(TransactionMetricsCache owner, long intervalSeconds) {
        this.owner = owner;
        this.intervalSeconds = intervalSeconds;
    }

    public void run() {
        // Builds the report from a copy made with copyInto rather than from the owner's live map.
        BoundedMap<String, BusinessTransactionStats> dtos = (BoundedMap<String, BusinessTransactionStats>) TransactionMetricsCache.getBusinessTransactions(owner)
                .copyInto(new BoundedMap<String, BusinessTransactionStats>());
        // Read once, so the event end time and the new last refresh time are the same value.
        long nowTime = owner.getSkewAdjustedTime();
        // With no stats no event is sent, but the last refresh time still moves forward, so the
        // next event starts after the empty period.
        if (!dtos.isEmpty()) {
            Map<String, BusinessTransactionStats> map = MetricMapConverter.toMap(dtos);
            Map diagnostics = EventServices.getInstance().getReportConverter()
                    .convert(new DiagnosticReport(map));

            if (TransactionMetricsCache.getLog().isDebugEnabled()) {
                TransactionMetricsCache.getLog().debug(TEXT[0] + diagnostics);
            }

            // The start time is the previous last refresh time, which is why setLastRefreshTime
            // comes only after the event is built. TEXT[1] serves both as the description and as
            // the subtype.
            AgentEventData event = new AgentEventData(TransactionMetricsCache.getLastRefreshTime(owner), NotificationSeverity.WARN, EventType.AGENT_DIAGNOSTICS,
                    diagnostics, TEXT[1]);
            event.setEndTime(nowTime);
            event.setSubType(TEXT[1]);

            TransactionMetricsCache.getClock(owner).sendEvent(event);
        }
        TransactionMetricsCache.setLastRefreshTime(owner, nowTime);

        runCount++;
        // Example: with intervalSeconds 60, runs 1 to 14 do nothing here and run 15 calls
        // scheduleRefresh(300). This class never changes intervalSeconds, so every later run calls
        // it again.
        if (intervalSeconds == 60 && runCount >= 15) {
            owner.scheduleRefresh(300);
        }

        logMetrics();
    }

    private void logMetrics() {
        // When AgentState.flowFlag is nonzero, the loop stops after logging the first descriptor.
        boolean skip = AgentState.flowFlag != 0;
        BoundedMap<String, ExitCallDescriptor> copiedMap = (BoundedMap<String, ExitCallDescriptor>) TransactionMetricsCache.getExitCalls(owner).copyInto(
                new BoundedMap<String, ExitCallDescriptor>());
        // The header line is written only when there is at least one descriptor to follow it.
        if (copiedMap.size() > 0) {
            TransactionMetricsCache.getLog().info(TEXT[2]);
            for (ExitCallDescriptor d : copiedMap.values()) {
                TransactionMetricsCache.getLog().info(d.toString());
                if (skip) {
                    break;
                }
            }
        }
    }

    // Decodes an obfuscated string literal
    private static String decode(String encoded) {
        final int[] key = new int[]{48, 97, 88, 103, 108};
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            chars[i] ^= key[i % key.length];
        }
        return new String(chars).intern();
    }
}

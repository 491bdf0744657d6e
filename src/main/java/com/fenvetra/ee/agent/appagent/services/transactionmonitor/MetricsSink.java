/*
 * Receives per-entry-point transaction counts and timings and exposes the collected stats keyed by
 * string.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import java.util.Map;

public interface MetricsSink {
   void addTransactionEntry(String entryName, String entryType, String componentName, int count, int errorCount, int totalTime, int maxTime, String description);

   Map<String, EntryPointStats> getEntries();
}

package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

/**
 * Outcome of comparing a transaction's duration against its thresholds.
 */
public class ThresholdCompareResult {

    public enum Result {
        BELOW_THRESHOLD,
        SLOW,
        EXTREMELY_SLOW,
        STALL,
        ABANDONED
    }
}

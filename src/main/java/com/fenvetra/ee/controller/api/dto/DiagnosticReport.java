package com.fenvetra.ee.controller.api.dto;

import java.util.Map;

/**
 * The agent diagnostics of one interval, by business transaction name.
 */
public class DiagnosticReport {

    private Map<String, BusinessTransactionStats> entries;

    public DiagnosticReport(Map<String, BusinessTransactionStats> entries) {
        this.entries = entries;
    }

    public Map<String, BusinessTransactionStats> getEntries() {
        return entries;
    }
}

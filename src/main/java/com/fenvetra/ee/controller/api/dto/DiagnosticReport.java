package com.fenvetra.ee.controller.api.dto;

import java.util.Map;

/**
 * The agent diagnostics of one interval, by business transaction name.
 */
public class DiagnosticReport {

    private Map<String, DiagnosticEntry> entries;

    public DiagnosticReport(Map<String, DiagnosticEntry> entries) {
        this.entries = entries;
    }

    public Map<String, DiagnosticEntry> getEntries() {
        return entries;
    }
}

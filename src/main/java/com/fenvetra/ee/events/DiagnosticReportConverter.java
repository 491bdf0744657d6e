package com.fenvetra.ee.events;

import com.fenvetra.ee.controller.api.dto.BusinessTransactionStats;
import com.fenvetra.ee.controller.api.dto.DiagnosticReport;

import java.util.HashMap;
import java.util.Map;

/**
 * Turns a diagnostic report into the details of an agent event: for each business transaction
 * of the report, its key and how often it was seen.
 */
public class DiagnosticReportConverter {

    public Map<String, String> convert(DiagnosticReport report) {
        Map<String, String> details = new HashMap<String, String>();
        if (report.getEntries() != null) {
            for (Map.Entry<String, BusinessTransactionStats> entry : report.getEntries().entrySet()) {
                details.put(entry.getKey(), String.valueOf(entry.getValue().getCount()));
            }
        }
        return details;
    }
}

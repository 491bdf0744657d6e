package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics;

import com.fenvetra.ee.controller.api.dto.DiagnosticEntry;
import com.fenvetra.ee.util.javaspecific.BoundedMap;

import java.util.Map;

public class MetricMapConverter {
    public static Map<String, DiagnosticEntry> toMap(BoundedMap<String, DiagnosticEntry> map) {
        return map;
    }
}

/*
 * Returns the BoundedMap of business transaction stats as a plain Map. It hands back the same
 * object, not a copy, so a change made through either reference shows in both.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics;

import com.fenvetra.ee.controller.api.dto.BusinessTransactionStats;
import com.fenvetra.ee.util.javaspecific.BoundedMap;

import java.util.Map;

public class MetricMapConverter {
    public static Map<String, BusinessTransactionStats> toMap(BoundedMap<String, BusinessTransactionStats> map) {
        return map;
    }
}

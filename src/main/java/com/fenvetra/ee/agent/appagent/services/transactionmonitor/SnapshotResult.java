package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.RequestSegmentHandler;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.ResultSink;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.RequestSegmentData;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.SQLDataGathererConfig;

import java.util.Collection;
import java.util.Map;

/**
 * The SQL data gatherers' part of a snapshot's request segment: the values gathered under the names
 * of the business transaction's SQL data gatherers go into the segment's business data, for the
 * gatherers that are enabled for APM.
 */
public class SnapshotResult implements RequestSegmentHandler
{
    private final Map<String, Object> values;
    private final Collection<SQLDataGathererConfig> sqlConfigs;

    public SnapshotResult(Map<String, Object> values, Collection<SQLDataGathererConfig> sqlConfigs)
    {
        this.values = values;
        this.sqlConfigs = sqlConfigs;
    }

    public void handleSegment(ResultSink resultSink, RequestSegmentData requestSegment)
    {
        if (values == null || values.isEmpty() || sqlConfigs == null)
        {
            return;
        }
        for (SQLDataGathererConfig config : sqlConfigs)
        {
            if (config.isEnabledForApm() && values.containsKey(config.getName()))
            {
                resultSink.getBusinessData().put(config.getName(), values.get(config.getName()));
            }
        }
    }
}

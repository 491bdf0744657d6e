package com.fenvetra.ee.controller.api.dto.transientoperations;

import com.fenvetra.ee.controller.api.constants.MetricTimeRollupType;
import com.fenvetra.ee.controller.api.dto.RawMetricValue;
import java.util.Date;

public class StreamingMetricData implements ITransientOperationResult {

    private Long metricId;

    private String metricName;

    private RawMetricValue rawMetricValue;

    private Date timeStamp;

    private MetricTimeRollupType type;

    public void setMetricId(Long metricId) {
        this.metricId = metricId;
    }

    public void setMetricName(String metricName) {
        this.metricName = metricName;
    }

    public void setRawMetricValue(RawMetricValue rawMetricValue) {
        this.rawMetricValue = rawMetricValue;
    }

    public void setTimeStamp(Date timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setType(MetricTimeRollupType type) {
        this.type = type;
    }
}

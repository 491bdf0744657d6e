package com.fenvetra.ee.agent.appagent.services;

import static org.junit.Assert.assertEquals;

import com.fenvetra.ee.agent.commonservices.metricgeneration.aggregation.percentiles.PercentileMetricAggregator;
import com.fenvetra.ee.controller.api.dto.RawMetricValue;
import com.fenvetra.protocol.agent.util.FrameCollectionContext;
import org.apache.log4j.Logger;
import org.junit.Test;

import java.lang.reflect.Field;

public class AverageMetricTest {

    @Test
    public void collectedValueReportsSmallestPositiveSampleAsMinimum() throws Exception {
        // the metric keeps its own samples; the aggregator only takes the observer
        AverageMetric metric = new AverageMetric("m", 60L, new PercentileMetricAggregator(0, 0, null));
        metric.observe(5);
        metric.observe(3);
        metric.observe(8);

        RawMetricValue value = metric.collectValue(new FrameCollectionContext(Logger.getLogger(AverageMetricTest.class)));

        Field min = RawMetricValue.class.getDeclaredField("min");
        min.setAccessible(true);
        assertEquals(3L, min.getLong(value));
    }
}

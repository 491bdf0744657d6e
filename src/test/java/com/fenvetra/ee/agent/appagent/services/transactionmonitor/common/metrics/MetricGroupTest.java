package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ExitCallback;
import com.fenvetra.ee.agent.commonservices.metricgeneration.aggregation.AggregationObserver;
import com.fenvetra.ee.agent.commonservices.metricgeneration.aggregation.MetricAggregator;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.MetricAggregatorType;
import com.fenvetra.ee.controller.api.dto.RawMetricValue;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MetricGroupTest {

    /** Keeps what it is given, as "add v" and "bulk sum/count/min/max". */
    static class Recorded implements MetricAggregator {
        final List<String> values = new ArrayList<String>();

        public void add(long value) {
            values.add("add " + value);
        }

        public void addConditional(long value, boolean send) {
            add(value);
        }

        public void addBulk(long sum, long count, long min, long max) {
            values.add("bulk " + sum + "/" + count + "/" + min + "/" + max);
        }

        public RawMetricValue snapshot() {
            return null;
        }

        public long getAccumulated() {
            return 0;
        }

        public void reset() {
        }

        public void flush() {
        }

        public MetricAggregatorType getType() {
            return null;
        }

        public void setObserver(AggregationObserver observer) {
        }
    }

    private final Recorded average = new Recorded();
    private final Recorded calls = new Recorded();
    private final Recorded errors = new Recorded();

    @Test
    public void exitCallRecordsCallsResponseTimeAndErrors() {
        MetricGroup group = new MetricGroup(average, calls, errors);

        group.record(true, 40L, 2, 1, false, 10L, 30L);

        assertEquals(Arrays.asList("add 2"), calls.values);
        assertEquals(Arrays.asList("bulk 40/2/10/30"), average.values);
        assertEquals(Arrays.asList("add 1"), errors.values);
    }

    @Test
    public void nanosecondTimesGoToTheNanosMetricAndAsMillisToTheAverage() {
        MetricGroup group = new MetricGroup(average, calls, errors);
        Recorded nanos = new Recorded();
        group.setResponseTimeInNanosMetric(nanos);

        group.record(true, 7000000L, 1, 0, true, 7L, 7L);

        assertEquals(Arrays.asList("add 7000000"), nanos.values);
        assertEquals(Arrays.asList("bulk 7/1/7/7"), average.values);
        assertTrue(errors.values.isEmpty());
    }

    @Test
    public void untimedCallCountsOnlyTheCall() {
        MetricGroup group = new MetricGroup(average, calls, errors);

        group.record(false, 40L, 1, 0, false, 40L, 40L);
        group.record(false, 40L, 0, 0, false, 40L, 40L);

        assertEquals(Arrays.asList("add 1"), calls.values);
        assertTrue(average.values.isEmpty());
    }

    @Test
    public void socketMetricsAreSuppliedOnceAndThenRecorded() {
        final Recorded readBytes = new Recorded();
        final Recorded writeBytes = new Recorded();
        final int[] supplied = new int[1];
        MetricGroup group = new MetricGroup(average, calls, errors, new MetricSupplier() {
            public void supply(MetricGroup metricGroup) {
                supplied[0]++;
                metricGroup.setSocketMetrics(null, null, readBytes, null, null, writeBytes);
            }
        });

        group.report(callback(false));
        assertEquals(0, supplied[0]);

        group.report(callback(true));
        group.report(callback(true));

        assertEquals(1, supplied[0]);
        assertEquals(Arrays.asList("add 300", "add 300"), readBytes.values);
        assertEquals(Arrays.asList("add 60", "add 60"), writeBytes.values);
    }

    @Test
    public void cpuPercentageIsAveragedAndPercentileResponseTimeIsAPercentile() {
        assertEquals(MetricAggregatorType.AVERAGE, PerformanceCounterMappings.aggregatorTypeFor(BTPerformanceCounterType.ON_CPU_TIME_PERCENTAGE));
        assertEquals(MetricAggregatorType.PERCENTILE, PerformanceCounterMappings.createBtMetric("p", BTPerformanceCounterType.PERCENTILE_RESPONSE_TIME).getAggregatorType());
    }

    private static ExitCallback callback(final boolean socketIo) {
        return new ExitCallback() {
            public boolean isReportable() {
                return true;
            }

            public int getErrorCount() {
                return 0;
            }

            public int getHttpErrorCount() {
                return 0;
            }

            public int getExceptionCount() {
                return 0;
            }

            public int getRedirectCount() {
                return 0;
            }

            public int getSlaWarningCount() {
                return 0;
            }

            public int getSlaCriticalCount() {
                return 0;
            }

            public boolean hasSocketMetrics() {
                return socketIo;
            }

            public long getSocketReadCount() {
                return 3;
            }

            public long getSocketReadTime() {
                return 5;
            }

            public long getSocketReadBytes() {
                return 300;
            }

            public long getSocketWriteCount() {
                return 1;
            }

            public long getSocketWriteTime() {
                return 2;
            }

            public long getSocketWriteBytes() {
                return 60;
            }
        };
    }
}

/*
 * Maps each business-transaction and info-point counter type to the Metric definition handed to
 * the metric engine: an aggregation type plus time rollup, cluster rollup and hole-handling
 * settings. createBtMetric and createInfoPointMetric first ask their aggregator-type helper for
 * the aggregation, then choose the three rollup settings with a second switch over the same type.
 * A type either switch does not list raises IllegalArgumentException, with a message that starts
 * with an entry of the decoded message table. Apart from that table the class has no state.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics;

import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.Metric;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.MetricAggregatorType;
import com.fenvetra.ee.controller.api.constants.MetricClusterRollupType;
import com.fenvetra.ee.controller.api.constants.MetricHoleHandlingType;
import com.fenvetra.ee.controller.api.constants.MetricTimeRollupType;

public class PerformanceCounterMappings {

    /**
     * Message prefixes built once in the static initializer: entry 0 is used by the two metric
     * factories, entry 1 by the two aggregator-type lookups.
     */
    private static final String[] strings;

    static {
        String[] obf = new String[2];
        obf[0] = toStr("");
        obf[1] = toStr("");
        strings = obf;
    }

    // XOR-decodes an encoded literal with a five-character key
    private static String toStr(String in) {
        char[] arr = in.toCharArray();
        for (int i = 0; i < arr.length; i++) {
            arr[i] = (char) (arr[i] ^ ("\013;Y\\H".charAt(i % 5)));
        }
        return new String(arr).intern();
    }

    /**
     * Builds the Metric for a business-transaction counter. Because aggregatorTypeFor runs first,
     * a type missing there throws from that call before this switch is reached, and a null type
     * fails with NullPointerException. Example: CALLS_PER_MIN gives SUM aggregation, AVERAGE time
     * rollup, COLLECTIVE cluster rollup and RATE_COUNTER.
     */
    public static Metric createBtMetric(final String name, final BTPerformanceCounterType btMetricCounterType) {
        MetricAggregatorType aggregatorType = aggregatorTypeFor(btMetricCounterType);

        switch (btMetricCounterType) {
            case SOCKET_READ_TIME:
            case SOCKET_READ_BYTES:
            case SOCKET_WRITE_BYTES:
            case EXCEPTIONS_PER_MIN:
            case ERROR_PAGE_REDIRECTS_PER_MIN:
            case SOCKET_WRITE_TIME:
            case HTTP_ERRORS_PER_MIN:
            case INFRASTRUCTURE_ERRORS_PER_MIN:
            case TRANSACTIONS_VIOLATING_WARNING_SLA:
            case TRANSACTIONS_VIOLATING_CRITICAL_SLA:
            case AVERAGE_END_TO_END_LATENCY:
            case NUMBER_OF_SLOW_END_TO_END_MESSAGES:
            case ERRORS_PER_MIN:
            case NORMAL_ART:
            case END_TO_END_MESSAGES_RATE:
            case SLOW_TRANSACTION_CALLGRAPHS_PER_MIN:
            case VERY_SLOW_TRANSACTION_CALLGRAPHS_PER_MIN:
            case NUMBER_OF_STALLS:
            case ON_CPU_TIME_PERCENTAGE:
            case PERCENTILE_RESPONSE_TIME:
            case FSS_CASSANDRA_TOTAL_TIME:

                // Every type in this group gets AVERAGE time rollup, INDIVIDUAL cluster rollup and
                // REGULAR_COUNTER; only the aggregation differs: ADVANCED_AVERAGE for the socket
                // times and NORMAL_ART, PERCENTILE for PERCENTILE_RESPONSE_TIME, AVERAGE for the
                // rest.
                return new Metric(name, aggregatorType, MetricTimeRollupType.AVERAGE, MetricClusterRollupType.INDIVIDUAL, MetricHoleHandlingType.REGULAR_COUNTER);

            case SOCKET_WRITE_COUNT:
            case SOCKET_READ_COUNT:
            case CALLS_PER_MIN:
            case SLOW_TRANSACTIONS_PER_MIN:
            case VERY_SLOW_TRANSACTIONS_PER_MIN:

            case FSS_ELECTRON_WRITES:
            case FSS_CASSANDRA_READS:
            case FSS_CASSANDRA_WRITES: {

                // All these types aggregate as SUM and are the only business-transaction types
                // marked RATE_COUNTER.
                return new Metric(name, aggregatorType, MetricTimeRollupType.AVERAGE, MetricClusterRollupType.COLLECTIVE, MetricHoleHandlingType.RATE_COUNTER);
            }

            case FSS_ELECTRON_READS_COUNT:
            case FSS_ELECTRON_WRITES_COUNT:
            case FSS_ELECTRON_BYTES_READ:
            case FSS_ELECTRON_BYTES_WRITTEN:
            case FSS_ELECTRON_READ_TIME:
            case FSS_ELECTRON_WRITE_TIME:
            case FSS_ELECTRON_READS_ERROR_COUNT:
            case FSS_ELECTRON_READS_SUCCESS_COUNT:

            case FSS_CASSANDRA_READS_COUNT:
            case FSS_CASSANDRA_WRITES_COUNT:
            case FSS_CASSANDRA_TOTAL_COUNT:

            case THREAD_COUNT:
            case SILVER_QUERY_COUNT:
            case SILVER_ERROR_COUNT:
            case FSS_ELECTRON_READS: {
                // Every type here aggregates as SUM. FSS_ELECTRON_READS sits here while
                // FSS_ELECTRON_WRITES is in the rate group above, so the two get different time
                // rollup and hole handling.
                return new Metric(name, aggregatorType, MetricTimeRollupType.SUM, MetricClusterRollupType.COLLECTIVE, MetricHoleHandlingType.REGULAR_COUNTER);
            }

            case FSS_CASSANDRA_READ_TIME_80:
            case FSS_CASSANDRA_READ_TIME_90:
            case FSS_CASSANDRA_READ_TIME_99:
            case FSS_CASSANDRA_READ_TIME_MEAN:

            case FSS_CASSANDRA_WRITE_TIME_80:
            case FSS_CASSANDRA_WRITE_TIME_90:
            case FSS_CASSANDRA_WRITE_TIME_99:
            case FSS_CASSANDRA_WRITE_TIME_MEAN: {
                // The percentile and mean timings use SUM aggregation and SUM time rollup, but
                // INDIVIDUAL cluster rollup instead of COLLECTIVE.
                return new Metric(name, aggregatorType, MetricTimeRollupType.SUM, MetricClusterRollupType.INDIVIDUAL, MetricHoleHandlingType.REGULAR_COUNTER);
            }

            case SILVER_TIME:
            case FSS_CASSANDRA_READ_TIME:
            case SILVER_TIME_1_MIN_AVG_TREND:
            case FSS_CASSANDRA_WRITE_TIME:

            case AVERAGE_RESPONSE_TIME: {

                // CURRENT time rollup; aggregation is AVERAGE for each type here except
                // SILVER_TIME_1_MIN_AVG_TREND, which aggregatorTypeFor maps to OBSERVATION.
                return new Metric(name, aggregatorType, MetricTimeRollupType.CURRENT, MetricClusterRollupType.INDIVIDUAL, MetricHoleHandlingType.REGULAR_COUNTER);
            }

            default: {
                // Reached only for a type aggregatorTypeFor accepts but this switch does not list;
                // the message is the first table entry followed by the type name.
                throw new IllegalArgumentException(strings[0] + btMetricCounterType + "");
            }
        }
    }

    /**
     * Returns only the aggregation part of a business-transaction counter's definition.
     * createBtMetric calls it first, so a new counter type needs a case here as well as there, or
     * creation fails with IllegalArgumentException.
     */
    public static MetricAggregatorType aggregatorTypeFor(BTPerformanceCounterType btMetricCounterType) {
        switch (btMetricCounterType) {
            case SOCKET_READ_TIME:
            case SOCKET_WRITE_TIME:
            case NORMAL_ART: {
                // The only types given ADVANCED_AVERAGE.
                return MetricAggregatorType.ADVANCED_AVERAGE;
            }

            case SOCKET_READ_BYTES:
            case SOCKET_WRITE_BYTES:
            case EXCEPTIONS_PER_MIN:
            case ERROR_PAGE_REDIRECTS_PER_MIN:
            case HTTP_ERRORS_PER_MIN:
            case INFRASTRUCTURE_ERRORS_PER_MIN:
            case TRANSACTIONS_VIOLATING_WARNING_SLA:
            case TRANSACTIONS_VIOLATING_CRITICAL_SLA:
            case AVERAGE_END_TO_END_LATENCY:
            case NUMBER_OF_SLOW_END_TO_END_MESSAGES:
            case ERRORS_PER_MIN:
            case END_TO_END_MESSAGES_RATE:
            case SLOW_TRANSACTION_CALLGRAPHS_PER_MIN:
            case VERY_SLOW_TRANSACTION_CALLGRAPHS_PER_MIN:
            case NUMBER_OF_STALLS:
            case ON_CPU_TIME_PERCENTAGE:
            case FSS_CASSANDRA_TOTAL_TIME:

            case SILVER_TIME:
            case FSS_CASSANDRA_READ_TIME:
            case FSS_CASSANDRA_WRITE_TIME:
            case AVERAGE_RESPONSE_TIME: {
                return MetricAggregatorType.AVERAGE;
            }

            case PERCENTILE_RESPONSE_TIME: {
                return MetricAggregatorType.PERCENTILE;
            }

            case SOCKET_WRITE_COUNT:
            case SOCKET_READ_COUNT:
            case CALLS_PER_MIN:
            case SLOW_TRANSACTIONS_PER_MIN:
            case VERY_SLOW_TRANSACTIONS_PER_MIN:
            case FSS_ELECTRON_WRITES:
            case FSS_CASSANDRA_READS:
            case FSS_CASSANDRA_WRITES:

            case FSS_ELECTRON_READS_COUNT:
            case FSS_ELECTRON_WRITES_COUNT:
            case FSS_ELECTRON_BYTES_READ:
            case FSS_ELECTRON_BYTES_WRITTEN:
            case FSS_ELECTRON_READ_TIME:
            case FSS_ELECTRON_WRITE_TIME:
            case FSS_ELECTRON_READS_ERROR_COUNT:
            case FSS_ELECTRON_READS_SUCCESS_COUNT:
            case FSS_CASSANDRA_READS_COUNT:
            case FSS_CASSANDRA_WRITES_COUNT:
            case FSS_CASSANDRA_TOTAL_COUNT:
            case THREAD_COUNT:
            case SILVER_QUERY_COUNT:
            case SILVER_ERROR_COUNT:
            case FSS_ELECTRON_READS:

            case FSS_CASSANDRA_READ_TIME_80:
            case FSS_CASSANDRA_READ_TIME_90:
            case FSS_CASSANDRA_READ_TIME_99:
            case FSS_CASSANDRA_READ_TIME_MEAN:
            case FSS_CASSANDRA_WRITE_TIME_80:
            case FSS_CASSANDRA_WRITE_TIME_90:
            case FSS_CASSANDRA_WRITE_TIME_99:
            case FSS_CASSANDRA_WRITE_TIME_MEAN: {
                // Counts, rates and the FSS percentile timings all aggregate as SUM, whatever time
                // rollup createBtMetric pairs with them.
                return MetricAggregatorType.SUM;
            }

            case SILVER_TIME_1_MIN_AVG_TREND: {
                // The only OBSERVATION type; createBtMetric gives it CURRENT time rollup.
                return MetricAggregatorType.OBSERVATION;
            }

            default: {
                // An unlisted type fails with the second table entry plus the type name, a
                // different prefix from the factory's.
                throw new IllegalArgumentException(strings[1] + btMetricCounterType + "");
            }
        }
    }

    /**
     * Builds the Metric for an info-point counter, taking the aggregation from
     * infoPointAggregatorType first. Info-point AVERAGE_RESPONSE_TIME uses AVERAGE time rollup,
     * while the business-transaction type of that name uses CURRENT.
     */
    public static Metric createInfoPointMetric(String metricName, InfoPointPerformanceCounterType infoPointMetricCounterType) {

        MetricAggregatorType aggregatorType = infoPointAggregatorType(infoPointMetricCounterType);

        switch (infoPointMetricCounterType) {
            case AVERAGE_RESPONSE_TIME: {
                return new Metric(metricName, aggregatorType, MetricTimeRollupType.AVERAGE, MetricClusterRollupType.INDIVIDUAL, MetricHoleHandlingType.REGULAR_COUNTER);
            }
            case CALLS_PER_MIN:
            case ERRORS_PER_MIN: {
                // Same settings as the business-transaction rate counters: SUM, AVERAGE,
                // COLLECTIVE, RATE_COUNTER.
                return new Metric(metricName, aggregatorType, MetricTimeRollupType.AVERAGE, MetricClusterRollupType.COLLECTIVE, MetricHoleHandlingType.RATE_COUNTER);
            }
            case NUMBER_OF_CALLS:
            case NUMBER_OF_ERRORS: {
                // SUM aggregation with SUM time rollup and COLLECTIVE cluster rollup.
                return new Metric(metricName, aggregatorType, MetricTimeRollupType.SUM, MetricClusterRollupType.COLLECTIVE, MetricHoleHandlingType.REGULAR_COUNTER);
            }
            case AVERAGE_CPU_USED: {
                // Averaged like response time, but with COLLECTIVE cluster rollup instead of
                // INDIVIDUAL.
                return new Metric(metricName, aggregatorType, MetricTimeRollupType.AVERAGE, MetricClusterRollupType.COLLECTIVE, MetricHoleHandlingType.REGULAR_COUNTER);
            }
            default: {
                // Only reached if infoPointAggregatorType accepted the type; uses the same prefix
                // as createBtMetric.
                throw new IllegalArgumentException(strings[0] + infoPointMetricCounterType + "");
            }
        }
    }

    /**
     * AVERAGE for the response-time and CPU types, SUM for the four call and error types; anything
     * else throws with the second table entry as prefix.
     */
    protected static MetricAggregatorType infoPointAggregatorType(InfoPointPerformanceCounterType infoPointMetricCounterType) {
        MetricAggregatorType aggregatorType;
        switch (infoPointMetricCounterType) {
            case AVERAGE_RESPONSE_TIME: {
                aggregatorType = MetricAggregatorType.AVERAGE;
                break;
            }
            case CALLS_PER_MIN:
            case ERRORS_PER_MIN:
            case NUMBER_OF_CALLS:
            case NUMBER_OF_ERRORS: {
                aggregatorType = MetricAggregatorType.SUM;
                break;
            }
            case AVERAGE_CPU_USED: {
                aggregatorType = MetricAggregatorType.AVERAGE;
                break;
            }
            default: {
                throw new IllegalArgumentException(strings[1] + infoPointMetricCounterType + "");
            }
        }
        return aggregatorType;
    }
}

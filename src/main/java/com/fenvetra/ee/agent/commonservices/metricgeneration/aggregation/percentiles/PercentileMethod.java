package com.fenvetra.ee.agent.commonservices.metricgeneration.aggregation.percentiles;

/**
 * The algorithm that estimates a percentile metric.
 */
public enum PercentileMethod {
    METHOD_1_EXTENDED_PSQUARE_ALGORITHM,
    METHOD_2_QUANTILE_DIGEST_ALGORITHM
}

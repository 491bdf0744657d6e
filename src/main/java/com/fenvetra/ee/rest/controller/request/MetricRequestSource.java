package com.fenvetra.ee.rest.controller.request;

/**
 * A request that registers the agent's metrics with the controller.
 */
public interface MetricRequestSource {
}

package com.appdynamics.ee.agent.proxy;

/**
 * The proxy's health metrics: each request path and exit of it whose count and time HealthDataCollector records.
 */
public class ProxyHealthDataHolder {
    public enum METRIC {
        CONFIG,
        BTINFOREQUEST2,
        BTINFOREQUEST3,
        BTINFOREQUEST4,
        BTINFOREQUEST5,
        BTDETAILS1,
        BTDETAILS2,
        BTDETAILS3,
        BTDETAILS4,
        ERRORS
    }
}

package com.appdynamics.apm.appagent.api;

/**
 * Where data that the application adds to a transaction goes: its snapshots, its analytics, or both.
 */
public enum DataScope {
    SNAPSHOTS,
    ANALYTICS
}

package com.fenvetra.ee.agent.appagent.services.logmonitoring;

/**
 * Marks the package-private constructor of OperationTask that LogMonitor calls.
 */
class OperationAccessMarker {}

package com.fenvetra.ee.agent.appagent.services.objectmonitor.operations;

/**
 * Kinds of agent operations that the object and log monitors run.
 */
public class OperationInfo {

    public enum OperationType {
        DEEP_SIZE,
        OBJECT_CONTENT_SUMMARY,
        OBJECT_CONTENT_DUMP,
        LOG_LEVEL
    }
}

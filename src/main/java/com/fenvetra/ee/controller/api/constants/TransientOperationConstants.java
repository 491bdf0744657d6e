package com.fenvetra.ee.controller.api.constants;

/**
 * Names shared by the controller and the agent for transient operations: the kind of session an
 * operation belongs to and the operations themselves (sent by name).
 */
public final class TransientOperationConstants {

    private TransientOperationConstants() {
    }

    public enum SESSION_TYPE {
        LOGS,
        JMX,
        BT_DISCOVERY,
        METRIC_STREAM
    }

    public enum OPERATIONS {
        LOGS_TAIL_LOG,
        GET_JMX_DOMAINS,
        OPERATION_GET_URLS,
        OPERATION_GET_CLASS_INFO,
        OPERATION_GET_METHODS_INFO,
        OPERATION_RESET_TRANSIENT_BT_SUMMARY,
        OPERATION_GET_TRANSACTION_SNAPSHOT_DATA,
        QUERY_MBEANS,
        SET_MBEAN_ATTRIBUTES,
        EXECUTE_MBEAN_OPERATION
    }
}

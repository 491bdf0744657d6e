package com.fenvetra.ee.events;

import com.fenvetra.ee.controller.api.dto.transientoperations.ITransientOperationResult;

/**
 * The results of a transient operation, reported back to the controller.
 */
public class TransientEventData extends AgentEventData implements AgentEvent<ITransientOperationResult[]> {

    private static final long serialVersionUID = 1L;

    private String operation;
    private String opId;
    private String sessionId;
    private String sessionType;
    private long nodeId;
    private String exceptionMessage;
    private String transientBTSessionId;
    private String transientBTSessionOperationId;
    private ITransientOperationResult[] data;

    public String getOperation() {
        return operation;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public String getOpId() {
        return opId;
    }

    public void setOpId(String opId) {
        this.opId = opId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSessionType() {
        return sessionType;
    }

    public void setSessionType(String sessionType) {
        this.sessionType = sessionType;
    }

    public long getNodeId() {
        return nodeId;
    }

    public void setNodeId(long nodeId) {
        this.nodeId = nodeId;
    }

    public String getExceptionMessage() {
        return exceptionMessage;
    }

    public void setExceptionMessage(String exceptionMessage) {
        this.exceptionMessage = exceptionMessage;
    }

    public String getTransientBTSessionId() {
        return transientBTSessionId;
    }

    public void setTransientBTSessionId(String transientBTSessionId) {
        this.transientBTSessionId = transientBTSessionId;
    }

    public String getTransientBTSessionOperationId() {
        return transientBTSessionOperationId;
    }

    public void setTransientBTSessionOperationId(String transientBTSessionOperationId) {
        this.transientBTSessionOperationId = transientBTSessionOperationId;
    }

    public ITransientOperationResult[] getData() {
        return data;
    }

    public void setData(ITransientOperationResult[] data) {
        this.data = data;
    }
}

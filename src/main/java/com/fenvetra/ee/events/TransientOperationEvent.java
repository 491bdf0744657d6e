package com.fenvetra.ee.events;

import java.io.Serializable;

import com.fenvetra.ee.controller.api.dto.transientoperations.ITransientOperationParameters;

/**
 * A transient operation (log tail, JMX browse, BT discovery, ...) that the controller asks the agent to run.
 */
public class TransientOperationEvent implements Serializable, AgentEvent<ITransientOperationParameters[]> {

    private static final long serialVersionUID = 1L;

    private String operation;
    private String opId;
    private String sessionId;
    private String sessionType;
    private ITransientOperationParameters[] nvpList;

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

    public ITransientOperationParameters[] getNvpList() {
        return nvpList;
    }

    public void setNvpList(ITransientOperationParameters[] nvpList) {
        this.nvpList = nvpList;
    }

    /** The operation's parameters, as the data of the event. */
    public ITransientOperationParameters[] getData() {
        return nvpList;
    }
}

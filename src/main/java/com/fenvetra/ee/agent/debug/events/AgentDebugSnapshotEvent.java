package com.fenvetra.ee.agent.debug.events;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.RequestSegmentData;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.BusinessTransaction;

/**
 * A transaction snapshot that the agent took, sent or dropped: the business transaction, the
 * request and diagnostic session it belongs to, and where the request stands in its chain.
 */
public class AgentDebugSnapshotEvent extends AgentDebugEventBase {

    private static final long serialVersionUID = 1L;

    private BusinessTransaction businessTransaction;
    private String diagSessionGuid;
    private String requestGuid;
    private String chainPosition;
    private String callStackMode;
    private String snapshotGuid;
    private String deepDivePolicy;
    private Object appServerInfo;

    public AgentDebugSnapshotEvent(String eventType) {
        super(eventType, null);
    }

    /**
     * A request segment that went to the controller.
     */
    public AgentDebugSnapshotEvent(String eventType, RequestSegmentData segment, String chainPosition, String requestGuid,
                                   String diagSessionGuid, BusinessTransaction businessTransaction, String deepDivePolicy) {
        super(eventType, segment);
        this.chainPosition = chainPosition;
        this.requestGuid = requestGuid;
        this.diagSessionGuid = diagSessionGuid;
        this.businessTransaction = businessTransaction;
        this.deepDivePolicy = deepDivePolicy;
    }

    /**
     * A snapshot decision for a request under the given call stack mode.
     */
    public AgentDebugSnapshotEvent(String eventType, String callStackMode, String chainPosition, String requestGuid,
                                   String snapshotGuid, BusinessTransaction businessTransaction, Object appServerInfo) {
        super(eventType, snapshotGuid);
        this.callStackMode = callStackMode;
        this.chainPosition = chainPosition;
        this.requestGuid = requestGuid;
        this.snapshotGuid = snapshotGuid;
        this.businessTransaction = businessTransaction;
        this.appServerInfo = appServerInfo;
    }

    public void setBusinessTransaction(BusinessTransaction businessTransaction) {
        this.businessTransaction = businessTransaction;
    }

    public void setDiagSessionGuid(String diagSessionGuid) {
        this.diagSessionGuid = diagSessionGuid;
    }

}

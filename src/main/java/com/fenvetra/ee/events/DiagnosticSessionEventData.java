package com.fenvetra.ee.events;

import com.fenvetra.ee.controller.api.constants.EventType;
import com.fenvetra.ee.controller.api.constants.NotificationSeverity;
import com.fenvetra.ee.controller.api.dto.EntityDefinition;

/**
 * The start of a diagnostic session on some business transactions, which lasts until its end time.
 */
public class DiagnosticSessionEventData extends AgentEventData {

    private static final long serialVersionUID = 1L;

    private final long[] businessTransactionIds;

    private final String userId;

    public DiagnosticSessionEventData(long timestamp, NotificationSeverity severity, EventType type, String summary,
                                      long[] businessTransactionIds, long endTime, String userId,
                                      String subType, EntityDefinition triggeredEntity) {
        super(timestamp, severity, type, null, summary);
        this.businessTransactionIds = businessTransactionIds;
        this.userId = userId;
        setEndTime(endTime);
        setSubType(subType);
        setTriggeredEntity(triggeredEntity);
    }

    public long[] getBusinessTransactionIds() {
        return businessTransactionIds;
    }

    public String getUserId() {
        return userId;
    }
}
